package com.lanmevan.kanba.ui.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading mark of the audio player: a plain ProgressBar.
 */
public class AudioLoadingView extends ProgressBar {

    public AudioLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
