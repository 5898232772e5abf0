// Stand-in for the Pangle ad SDK (not served): makes the plain ad loader. No traffic.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** Error code every load answers with while non-zero; only a test's own call sets it. */
    static int loadError;

    public static void setLoadError(int code) {
        loadError = code;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
