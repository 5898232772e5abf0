/*
 * Finds the invited-friends list and its empty-state panel in the inflated layout and assigns them
 * to the fragment's fields. No click handlers are bound here. unbind nulls both fields once and
 * throws if called again.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class GoodFriendFragment_ViewBinding implements Unbinder {
    private GoodFriendFragment target;

    @UiThread
    public GoodFriendFragment_ViewBinding(GoodFriendFragment target, View source) {
        this.target = target;

        // If either id is missing from the layout, ButterKnife throws here instead of leaving a
        // null field.
        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicRecycleview = null;
        target.fragment_option_noresult = null;
    }
}
