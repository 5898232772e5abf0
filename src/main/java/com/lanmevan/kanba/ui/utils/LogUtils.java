/*
 * Writes error-level log lines under the fixed tag "kanba".
 */
package com.lanmevan.kanba.ui.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("kanba", msg);
    }
}
