/*
 * Caches the display metrics of the application context in a lazily created singleton and reports
 * screen size in pixels and in dp.
 */
package com.lanmevan.kanba.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenSizeUtils {

    private static ScreenSizeUtils instance;
    private final DisplayMetrics metrics;

    private ScreenSizeUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is taken so the singleton holds no screen; later calls
            // ignore their context.
            instance = new ScreenSizeUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    public float getScreenWidthDP() {
        // dp is pixels divided by density, so 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public float getScreenHeightDP() {
        return metrics.heightPixels / metrics.density;
    }
}
