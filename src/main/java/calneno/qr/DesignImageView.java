/*
 * ImageView that tints its image on every dispatchDraw with a color from ColorUtils.getIconColor,
 * chosen by the hosting Activity and Utils.DESIGN_ID. SRC_ATOP keeps the image's alpha, so only
 * its visible pixels take the color.
 */
package calneno.qr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.utils.ColorUtils;
import com.example.utils.Utils;

public class DesignImageView extends ImageView {
    private String mCurrentDesignId = "";
    Paint paint = null;
    private boolean previousPress = false;
    private Context mContext;

    public DesignImageView(Context context) {
        super(context);
        this.mContext = context;
    }

    public DesignImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public DesignImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        try {

            // The context must be an Activity and DESIGN_ID must parse as an int; otherwise the
            // exception is swallowed and no new filter is set.
            int color = getResources().getColor(ColorUtils.getIconColor((Activity) mContext, Integer.parseInt(Utils.DESIGN_ID)));
            this.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        } catch (Exception ex) {

        }


    }


}
