/*
 * Asks PackageManager for the package's info; a NameNotFoundException means the package is not
 * installed.
 */
package com.lanmevan.kanba.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
