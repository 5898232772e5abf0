/*
 * Converts sp to px with the app's display metrics, which include the user's font scale; the cast
 * truncates, so 49.5 px becomes 49.
 */
package com.lanmevan.kanba.ui.read.util;

import android.util.TypedValue;

import com.lanmevan.kanba.base.BWNApplication;

/**
 * Sizes of the reader on this screen.
 */
public class ScreenUtils {

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                BWNApplication.applicationContext.getResources().getDisplayMetrics());
    }
}
