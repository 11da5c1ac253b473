package com.example.utils;

import android.app.Activity;

import net.beltevo.R;

/**
 * Colours of the app's designs.
 */
public class ColorUtils {
    /**
     * The colour resource id of the design's icon colour; an id with no colour of its own gets
     * design 1's.
     */
    public static int getIconColor(Activity activity, int designId) {
        switch (designId) {
            case 2:
                return R.color.icon_design_2;
            default:
                return R.color.icon_design_1;
        }
    }
}
