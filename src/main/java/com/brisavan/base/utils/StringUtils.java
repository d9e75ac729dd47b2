package com.brisavan.base.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Looks up the texts shown on screen.
 */
public class StringUtils {

    /**
     * Returns the text of the string resource id in the context's current language.
     */
    public static String getAppKeyValue(Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }
}
