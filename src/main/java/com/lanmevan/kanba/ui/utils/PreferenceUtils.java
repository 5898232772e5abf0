/*
 * Int preference read and write passed straight to ShareUitls, with def handed on as the fallback
 * value.
 */
package com.lanmevan.kanba.ui.utils;

import android.content.Context;

import com.lanmevan.kanba.utils.ShareUitls;

public class PreferenceUtils {

    public static void setPrefInt(Context context, String key, int value) {
        ShareUitls.putInt(context, key, value);
    }

    public static int getPrefInt(Context context, String key, int def) {
        return ShareUitls.getInt(context, key, def);
    }
}
