/*
 * Stores and reads the user's token and uid through ShareUitls under the keys "token" and "uid",
 * both defaulting to an empty string.
 */
package com.lanmevan.kanba.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The logged-in user: the token the server knows the user by, and the uid.
 */
public class UserUtils {

    public static boolean isLogin(Context context) {
        // Logged in just when a non-empty token is stored; the uid is not checked.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    public static void putToken(Context context, String token) {
        ShareUitls.putString(context, "token", token);
    }

    public static String getUID(Context context) {
        return ShareUitls.getString(context, "uid", "");
    }

    public static void putUID(Context context, String uid) {
        ShareUitls.putString(context, "uid", uid);
    }
}
