/*
 * Writes debug-level log lines under the fixed tag "Debug" or a given one. String.valueOf turns a
 * null message into the text "null".
 */
package com.brisavan.base.component;

import android.util.Log;

/**
 * Debug logging.
 */
public class Debug {

    private static final String TAG = "Debug";

    public static void trace(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void trace(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
