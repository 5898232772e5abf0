/*
 * A SeekBar subclass that forwards its two constructors and overrides nothing, so it acts as a
 * plain SeekBar.
 */
package com.lanmevan.kanba.ui.view.seekBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The reader's chapter progress bar.
 */
public class DragSeekBar extends SeekBar {

    public DragSeekBar(Context context) {
        super(context);
    }

    public DragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
