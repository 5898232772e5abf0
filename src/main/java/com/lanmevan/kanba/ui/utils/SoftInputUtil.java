/*
 * Focuses the view, then asks the input method to show; SHOW_IMPLICIT is a request the system may
 * decline, and without an InputMethodManager nothing is shown.
 */
package com.lanmevan.kanba.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a view.
 */
public class SoftInputUtil {

    public static void showSoftInputFrom(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
