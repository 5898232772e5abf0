/*
 * Every method ends in a new GradientDrawable, so callers may change one without touching another.
 * The stroke, alpha and stroked four-corner forms call a simpler form and then add to its result,
 * casting it back to GradientDrawable; the cast holds because those simpler forms build one.
 * Colours are ARGB ints, not resource ids.
 */
package com.lanmevan.kanba.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded, stroked and gradient backgrounds made in code. Radii and widths are in px.
 */
public class MyShape {

    /**
     * One radius rounds all four corners, with a solid fill.
     */
    public static Drawable setMyshape(int radius, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * The context is not used; same as the two-argument form.
     */
    public static Drawable setMyshape(Context context, int radius, int fillColor) {
        return setMyshape(radius, fillColor);
    }

    /**
     * setCornerRadii takes eight values, an x and a y radius per corner (top-left, top-right,
     * bottom-right, bottom-left), so each corner's radius is given twice to keep its curve round.
     */
    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * Adds the outline to the filled four-corner shape from the five-argument form.
     */
    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = (GradientDrawable) setMyshape(topLeft, topRight, bottomRight, bottomLeft, fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * No fill colour is set, so the inside stays transparent and only the outline shows; the
     * context is not used.
     */
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * The same outline as the four-argument form, with its inside filled.
     */
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = (GradientDrawable) setMyshapeStroke(context, radius, strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * Gives the same result as the five-argument setMyshapeStroke.
     */
    public static Drawable setMyshapeStrokeMyBg(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        return setMyshapeStroke(context, radius, strokeWidth, strokeColor, fillColor);
    }

    /**
     * A gradient from startColor to endColor; orientation 0 runs left to right, any other top to
     * bottom.
     */
    public static Drawable setGradient(int startColor, int endColor, int radius, int orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation == 0 ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * alpha runs from 0 to 255 and fades the whole drawable, fill included.
     */
    public static Drawable setMyShapeWithAlpha(int radius, int color, int alpha) {
        GradientDrawable drawable = (GradientDrawable) setMyshape(radius, color);
        drawable.setAlpha(alpha);
        return drawable;
    }
}
