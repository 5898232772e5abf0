package com.lanmevan.kanba.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a border drawn around it.
 */
public class BorderTextView extends TextView {

    public BorderTextView(Context context) {
        super(context);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * borderWidths: left, top, right, bottom in px (the first one is drawn all round); radii: the
     * corners from top left clockwise in px.
     */
    public void setBorder(int color, int[] borderWidths, int[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(borderWidths[0], color);
        drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        setBackground(drawable);
    }
}
