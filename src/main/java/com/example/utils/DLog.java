package com.example.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class DLog {
    /**
     * Writes the message to Android's log as an error under the tag.
     */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
