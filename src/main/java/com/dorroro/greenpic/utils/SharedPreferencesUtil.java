package com.dorroro.greenpic.utils;

import android.content.Context;

/**
 * Values of the device rather than of the user (e.g. the first-run flag), kept apart from
 * Constant so that a logout does not clear them.
 */
public class SharedPreferencesUtil {
    private static final String FILE = "config";

    /** The stored value, or "" when there is none. */
    public static String get(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void set(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
