/*
 * Adds nothing to GridView but its name; both constructors pass straight to the platform class, so
 * layout is GridView's own.
 */
package com.lanmevan.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the search screen's hot words.
 */
public class AdaptionGridViewNoMargin extends GridView {

    public AdaptionGridViewNoMargin(Context context) {
        super(context);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
