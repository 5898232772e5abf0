package com.lanmevan.kanba.ui.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The place of the page-flip view; the reader shows its pages by scrolling.
 */
public class PageView extends View {

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
