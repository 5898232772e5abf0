package com.lanmevan.kanba.ui.view.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the reading-reward progress on the reading screens.
 */
public class RewardProgressLayout extends FrameLayout {

    public RewardProgressLayout(Context context) {
        super(context);
    }

    public RewardProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
