/*
 * Empties the internal and external cache folders but leaves the folders themselves.
 */
package com.lanmevan.kanba.utils.cache;

import android.content.Context;

import java.io.File;

public class ClearCacheManager {

    /**
     * Deletes everything in the app's cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // getExternalCacheDir returns null when shared storage is unavailable, and that case is
        // skipped here.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete removes only empty folders.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
