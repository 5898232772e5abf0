/*
 * A TextView that gives press feedback once setMyText has stored the text, an animation type and a
 * rounded pressed background. When the type is 1 and the view is clickable, onTouchEvent scales
 * the view to 95% and shows that background on press. It scales back to full size and removes the
 * background on release or cancel. Every touch then still goes to TextView's own handling, so
 * clicks and long clicks fire as usual.
 */
package com.lanmevan.kanba.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;

/**
 * A text that, with animation type 1 and a click listener, shrinks a little and shows its pressed
 * colour while pressed.
 */
public class SizeAnmotionTextview extends TextView {

    private int animationType;
    private Drawable pressedBackground;

    public SizeAnmotionTextview(Context context) {
        super(context);
    }

    public SizeAnmotionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(Activity activity, String text, int animationType, int pressedColor, int radiusDp) {
        setText(text);
        this.animationType = animationType;
        pressedBackground = MyShape.setMyshape(ImageUtil.dp2px(activity, radiusDp), pressedColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until setMyText runs, animationType is 0 and pressedBackground is null, so no effect is
        // shown.
        if (animationType == 1 && isClickable()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animate().scaleX(0.95f).scaleY(0.95f).setDuration(100);
                    setBackground(pressedBackground);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animate().scaleX(1f).scaleY(1f).setDuration(100);
                    // Null removes any background the view had, including one set in layout, not
                    // only the pressed one.
                    setBackground(null);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
