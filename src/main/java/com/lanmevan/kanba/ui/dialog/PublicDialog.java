/*
 * Two static helpers: a confirm dialog built with AlertDialog.Builder that reports the chosen
 * button as a boolean, and a check for the storage write permission that starts a request when the
 * permission is missing.
 */
package com.lanmevan.kanba.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PublicDialog {

    public interface OnPublicListener {
        void onClickConfirm(boolean confirm);
    }

    /**
     * A confirm dialog: the confirm button answers true, the cancel button false.
     */
    public static void publicDialogVoid(Activity activity, String title, String content, String cancelText, String confirmText, final OnPublicListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title leaves the dialog with no title set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Closing the dialog by back or by touching outside presses neither button, so the
        // listener gets no answer at all.
        builder.setMessage(content)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickConfirm(false);
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickConfirm(true);
                    }
                })
                .show();
    }

    /**
     * Whether the app may save files for sharing; asks for the permission where it is missing.
     */
    public static boolean isHasPermission(Activity activity) {
        // From Android 10 on, the method returns true without checking WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request runs without blocking, so false comes back at once. The user's answer
        // reaches the activity later through onRequestPermissionsResult with request code 1, and
        // callers must try again after a grant.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
