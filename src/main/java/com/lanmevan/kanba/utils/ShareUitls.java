/*
 * Thin wrappers over the private SharedPreferences "kanba". Each getter returns the stored value
 * or the given default, and each setter writes one key with apply, which returns before the disk
 * write ends.
 */
package com.lanmevan.kanba.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (SharedPreferences "kanba").
 */
public class ShareUitls {

    /**
     * Looked up on each call; any context of the app gets the same preferences for this name.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("kanba", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return get(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return get(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Shares keys with getBoolean and putBoolean, so a value written by either pair is read by
     * both.
     */
    public static boolean getSetBoolean(Context context, String key, boolean def) {
        return getBoolean(context, key, def);
    }

    public static void putSetBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
