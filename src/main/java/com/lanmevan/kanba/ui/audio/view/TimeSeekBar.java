package com.lanmevan.kanba.ui.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The reading progress bar of the audio screen: a plain SeekBar.
 */
public class TimeSeekBar extends SeekBar {

    public TimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
