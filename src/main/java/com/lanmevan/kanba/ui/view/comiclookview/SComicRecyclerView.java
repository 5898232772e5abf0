package com.lanmevan.kanba.ui.view.comiclookview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a comic chapter's images: a plain RecyclerView.
 */
public class SComicRecyclerView extends RecyclerView {

    public SComicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
