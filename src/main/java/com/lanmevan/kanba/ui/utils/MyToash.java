/*
 * Every toast goes through show, which does nothing for a null or finishing activity or for null
 * or empty text, so callers need not check. Delayed work is posted to one Handler on the main
 * looper, so it runs on the UI thread even when scheduled from elsewhere; setDelayedFinash uses
 * this to finish a screen after the toast's time.
 */
package com.lanmevan.kanba.ui.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.dialog.ZToast;

/**
 * The app's toasts, shown one at a time through ZToast, and its log lines.
 */
public class MyToash {

    /**
     * Toast length in ms, and the delay setDelayedFinash waits before finishing.
     */
    public static final long TOAST_TIME = 2000;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface DelayedHandle {
        void handle();
    }

    public interface ToastDismissListener {
        void dismiss();
    }

    public static void ToashError(Activity activity, String msg) {
        show(activity, msg, R.mipmap.icon_toast_error);
    }

    public static void ToashError(Activity activity, int resId) {
        ToashError(activity, activity.getString(resId));
    }

    public static void ToashSuccess(Activity activity, String msg) {
        show(activity, msg, R.mipmap.icon_toast_success);
    }

    public static void ToashSuccess(Activity activity, int resId) {
        ToashSuccess(activity, activity.getString(resId));
    }

    /**
     * Shows the success toast, then closes the screen once the toast has had its time.
     */
    public static void setDelayedFinash(final Activity activity, int resId) {
        ToashSuccess(activity, resId);
        setDelayedHandle((int) TOAST_TIME, new DelayedHandle() {
            @Override
            public void handle() {
                activity.finish();
            }
        });
    }

    /**
     * Nothing removes the posted runnable, so the handle runs once delayMs have passed, whatever
     * the caller's screen is doing by then.
     */
    public static void setDelayedHandle(int delayMs, final DelayedHandle delayedHandle) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayedHandle.handle();
            }
        }, delayMs);
    }

    /**
     * Info level; String.valueOf turns a null msg into "null" rather than throwing.
     */
    public static void Log(String tag, Object msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void Log(String msg) {
        Log("kanba", msg);
    }

    private static void show(Activity activity, String msg, int icon) {
        if (activity == null || activity.isFinishing() || msg == null || msg.isEmpty()) {
            return;
        }
        // The last argument is passed as null to ZToast.
        ZToast.getInstance().MakeText(activity, msg, TOAST_TIME, icon, null).show();
    }
}
