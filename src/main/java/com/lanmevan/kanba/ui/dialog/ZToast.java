/*
 * A shared toast helper that shows one ToastDialog at a time over an activity and hides it after a
 * delay. MakeText stores the activity, duration and listener and replaces any current dialog. show
 * displays it and restarts a delayed message 100. The handler dismisses the dialog and drops it
 * when that message arrives. clear cancels the timer, dismisses the dialog and resets the shared
 * instance, so the next getInstance builds a fresh one.
 */
package com.lanmevan.kanba.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanmevan.kanba.ui.utils.MyToash;

public class ZToast {
    /**
     * Created on the first getInstance call and set back to null by clear.
     */
    private static ZToast mToastInstance;
    private ToastDialog toastDialog;

    private Activity mActivity;
    private long times;
    private MyToash.ToastDismissListener listener;

    /**
     * 获取当前对象
     */
    public static ZToast getInstance() {
        if (mToastInstance == null) {
            mToastInstance = new ZToast();
        }

        return mToastInstance;
    }

    /**
     * 初始化Toast
     *
     * @param content
     */
    public ZToast MakeText(Activity activity, String content, long times, int icon, MyToash.ToastDismissListener listener) {
        mActivity = activity;
        this.times = times;
        this.listener = listener;
        // Dismissing the previous dialog first keeps at most one toast dialog alive.
        if (toastDialog != null) {
            toastDialog.dismiss(activity, toastDialog);
            toastDialog = null;
        }
        toastDialog = new ToastDialog(activity).setIcon(icon).setMsg(content);


        // Returning the shared instance lets callers chain calls, as in
        // getInstance().MakeText(...).show().
        return mToastInstance;
    }

    /**
     * 展示
     */
    public ZToast show() {
        // Without a prior MakeText, or after the timer has fired, show does nothing.
        if (mActivity == null || toastDialog == null) {
            return mToastInstance;
        }
        // Calling show while the dialog is visible does not show it twice; it only restarts the
        // timer below.
        if (!toastDialog.isShowing()) {
            toastDialog.show(mActivity, toastDialog);
        }
        // Clearing the pending message restarts the countdown. With times 2000, calls at 0ms and
        // 1500ms mean the dialog hides at 3500ms.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, times);
        return mToastInstance;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (toastDialog != null && toastDialog.isShowing()) {
                        toastDialog.dismiss(mActivity, toastDialog);
                    }
                    // Dropping the dialog here means a later show needs a new MakeText.
                    toastDialog = null;
                    break;
            }
        }
    };

    public void clear() {
        // After clear, this instance has no handler. getInstance then creates a new object with
        // its own handler.
        if (handler != null) {
            handler.removeMessages(100);
            handler = null;
        }
        if (toastDialog != null) {
            toastDialog.dismiss();
            toastDialog = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
        if (mToastInstance != null) {
            mToastInstance = null;
        }

    }
}
