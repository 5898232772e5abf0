package com.lanmevan.kanba.ui.bwad;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one ad SDK manager of the app.
 */
public class TTAdManagerHolder {

    private static TTAdManager ttAdManager;

    public static TTAdManager get() {
        if (ttAdManager == null) {
            ttAdManager = new TTAdManager();
        }
        return ttAdManager;
    }
}
