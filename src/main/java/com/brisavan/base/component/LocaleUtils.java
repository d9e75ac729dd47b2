package com.brisavan.base.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Keeps the app's chosen locale: stores its language code and applies it to the application's
 * resources and to every activity.
 */
public class LocaleUtils {

    /**
     * Set when the language is changed, so that screens already open reload their texts.
     */
    public static boolean isLocaleChanged = false;
    public static boolean isLocaleChangedDashboard = false;

    /**
     * Kept apart from PrefHelper's preferences, so that clearing those on logout keeps the
     * language.
     */
    private static final String PREF_NAME = "locale_preferences";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    private static Locale sLocale;

    /**
     * The stored language code, "en" when none is stored.
     */
    public static String getLocale(Context context) {
        return getPreferences(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setLocale(Context context, Locale locale) {
        sLocale = locale;
        Locale.setDefault(locale);
        getPreferences(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).apply();
    }

    /**
     * Called from an activity's constructor, before its resources are created.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null) {
            Configuration config = new Configuration(configuration);
            config.setLocale(sLocale);
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
