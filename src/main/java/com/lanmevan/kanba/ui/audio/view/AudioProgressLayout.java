package com.lanmevan.kanba.ui.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the listening progress on the reader.
 */
public class AudioProgressLayout extends FrameLayout {

    public AudioProgressLayout(Context context) {
        super(context);
    }

    public AudioProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
