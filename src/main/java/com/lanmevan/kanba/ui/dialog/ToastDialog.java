/*
 * Builds a centred dialog with an icon and a message, using the ToastDialog style; setIcon and
 * setMsg return the dialog, so calls can be chained before it is shown.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevan.kanba.R;

/**
 * The toast window that ZToast shows: an icon and a message in the middle of the screen, not
 * taking touches.
 */
public class ToastDialog extends Dialog {

    private final ImageView icon;
    private final TextView msg;

    public ToastDialog(Activity activity) {
        super(activity, R.style.ToastDialog);
        setContentView(R.layout.dialog_toast);
        icon = findViewById(R.id.dialog_toast_icon);
        msg = findViewById(R.id.dialog_toast_msg);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            // NOT_TOUCHABLE lets taps pass through to the screen below, and NOT_FOCUSABLE leaves
            // input focus and the keyboard with the activity.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public ToastDialog setIcon(int resId) {
        icon.setImageResource(resId);
        return this;
    }

    public ToastDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public String getMsg() {
        return msg.getText().toString();
    }

    public void show(Activity activity, ToastDialog dialog) {
        // Showing a dialog for a finishing activity would fail, so the passed dialog is shown only
        // while the activity is still live.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss(Activity activity, ToastDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
