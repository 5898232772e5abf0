/*
 * A ProgressBar subclass that only forwards the code and XML constructors and overrides nothing,
 * so it behaves as a plain ProgressBar.
 */
package com.lanmevan.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress bar of the update dialog.
 */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
