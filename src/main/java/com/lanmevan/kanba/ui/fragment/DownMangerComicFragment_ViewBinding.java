/*
 * Finds the comic download screen's views in an inflated layout, puts them in the target
 * fragment's fields, and sends clicks on the two bottom-bar text views to the fragment's
 * onViewClicked. The constructor does all binding at once on the UI thread. unbind undoes it only
 * once, nulling the fragment fields and detaching both listeners. The two button views are also
 * kept here so that unbind can still reach them.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class DownMangerComicFragment_ViewBinding implements Unbinder {
    private DownMangerComicFragment target;
    private View publicRecycleviewButtom1View;
    private View publicRecycleviewButtom2View;

    @UiThread
    public DownMangerComicFragment_ViewBinding(final DownMangerComicFragment target, View source) {
        this.target = target;

        View view;
        target.mFragmentBookshelfNoresult = Utils.findRequiredViewAsType(source, R.id.mFragmentBookshelfNoresult, "field 'mFragmentBookshelfNoresult'", LinearLayout.class);
        target.mActivityDownmangerList = Utils.findRequiredViewAsType(source, R.id.mActivityDownmangerList, "field 'mActivityDownmangerList'", ListView.class);
        // This view needs both a typed field and a click listener, so it is fetched untyped first
        // and cast separately. If the id is missing, ButterKnife throws instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.public_recycleview_buttom_1, "field 'publicRecycleviewButtom1' and method 'onViewClicked'");
        target.publicRecycleviewButtom1 = Utils.castView(view, R.id.public_recycleview_buttom_1, "field 'publicRecycleviewButtom1'", TextView.class);
        publicRecycleviewButtom1View = view;
        // Both buttons share one handler, and the fragment tells them apart by the clicked view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_recycleview_buttom_2, "field 'publicRecycleviewButtom2' and method 'onViewClicked'");
        target.publicRecycleviewButtom2 = Utils.castView(view, R.id.public_recycleview_buttom_2, "field 'publicRecycleviewButtom2'", TextView.class);
        publicRecycleviewButtom2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.public_recycleview_buttom, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownMangerComicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind call fail at the check above
        // instead of touching released views.
        this.target = null;

        target.mFragmentBookshelfNoresult = null;
        target.mActivityDownmangerList = null;
        target.publicRecycleviewButtom1 = null;
        target.publicRecycleviewButtom2 = null;
        target.bottomLayout = null;

        // Each listener captures the fragment, so removing them stops the views from keeping it
        // reachable.
        publicRecycleviewButtom1View.setOnClickListener(null);
        publicRecycleviewButtom1View = null;
        publicRecycleviewButtom2View.setOnClickListener(null);
        publicRecycleviewButtom2View = null;
    }
}
