/*
 * Base list holder that binds its annotated views to the item view as soon as it is created.
 */
package com.lanmevan.kanba.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
