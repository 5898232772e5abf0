/*
 * Keeps at most one loading dialog, in a static field; each showDialog first closes the previous
 * one.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.utils.ImageUtil;

/**
 * The one wait dialog of the app ("加载中…"), shown while something loads.
 */
public class WaitDialogUtils {

    private static Dialog waitDialog;

    public static void showDialog(Activity activity) {
        dismissDialog();
        waitDialog = new Dialog(activity);
        TextView textView = new TextView(activity);
        int padding = ImageUtil.dp2px(activity, 20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(R.string.WaitDialog_loading);
        waitDialog.setContentView(textView);
        // Not cancelable, so the back key and outside taps leave it open until dismissDialog runs.
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the old activity is no longer
        // referenced.
        waitDialog = null;
    }
}
