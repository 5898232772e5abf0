package com.lanmevan.kanba.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Six boxes for a six-digit code, a dot for each digit typed. When the sixth digit comes: with no
 * code to compare yet the listener gets inputFinished, else onEqual or onDifference.
 */
public class PayPsdInputView extends EditText {

    private static final int LENGTH = 6;

    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }

    private onPasswordListener listener;
    private String comparePassword = "";
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setBackground(null);
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void setComparePassword(String psd) {
        comparePassword = psd;
    }

    /** Clears the digits typed; a code to compare stays. */
    public void cleanPsd() {
        setText("");
    }

    /** Starts over: clears the digits and the code to compare, and brings the keyboard back. */
    public void resertPsd(Activity activity) {
        comparePassword = "";
        setText("");
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the view is built, before the fields are set.
        if (listener == null || text.length() != LENGTH) {
            return;
        }
        String psd = text.toString();
        if (comparePassword == null || comparePassword.isEmpty()) {
            listener.inputFinished(psd);
        } else if (comparePassword.equals(psd)) {
            listener.onEqual(psd);
        } else {
            listener.onDifference(comparePassword, psd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / LENGTH;
        float height = getHeight();
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + 4, 4, (i + 1) * box - 4, height - 4, boxPaint);
            if (i < typed) {
                canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
