/*
 * An ImageView subclass that only forwards the code and XML constructors to ImageView and
 * overrides nothing, so it draws as an ImageView does.
 */
package com.lanmevan.kanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of heads and covers.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
