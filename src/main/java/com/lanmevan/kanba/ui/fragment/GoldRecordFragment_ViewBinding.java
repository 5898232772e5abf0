/*
 * Binds the gold record list, its empty-state panel and text, and the retry/login text view from
 * an inflated layout. Clicks on that text view go to the fragment's onClick. Binding happens once
 * in the constructor on the UI thread. unbind clears the four fields and the listener, and it may
 * run only once.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class GoldRecordFragment_ViewBinding implements Unbinder {
    private GoldRecordFragment target;
    private View fragmentOptionNoresultTryView;

    @UiThread
    public GoldRecordFragment_ViewBinding(final GoldRecordFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
        // This view needs both a typed field and a listener, so it is fetched as a plain View
        // first and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'goLogin' and method 'onClick'");
        target.goLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'goLogin'", TextView.class);
        fragmentOptionNoresultTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldRecordFragment target = this.target;
        // A null target means unbind already ran, and the field is cleared right after so the same
        // check catches later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noResultLayout = null;
        target.noResult = null;
        target.goLogin = null;

        // Detaching the listener drops its captured reference to the fragment.
        fragmentOptionNoresultTryView.setOnClickListener(null);
        fragmentOptionNoresultTryView = null;
    }
}
