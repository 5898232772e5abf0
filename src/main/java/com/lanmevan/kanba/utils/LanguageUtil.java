/*
 * Reads resource strings and switches the app's language at run time.
 */
package com.lanmevan.kanba.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Applies the locale and opens the given screen again under it.
     */
    public static void reFreshLanguage(Locale locale, Activity activity, Class<?> cls) {
        Locale.setDefault(locale);
        Resources resources = activity.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes the application's resources in place, so screens created afterwards load strings
        // in the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Saved under "Language" in ShareUitls' store; Locale("zh", "CN") is written as "zh_CN".
        ShareUitls.putString(activity, "Language", locale.toString());
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP closes screens above an existing cls in the task, and finish then closes the
        // calling screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
