/*
 * Binds a SearchActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the delete and cancel views to the activity's onSearchClick. The constructor fills the
 * fields and attaches the two click listeners. It keeps the two clicked views so that unbind can
 * later clear the fields and detach those listeners. Construction must happen on the UI thread
 * once the layout is in place. unbind may run only once.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.AdaptionGridViewNoMargin;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept only so that unbind can remove the delete view's click listener.
     */
    private View view7f09012b;
    private View view7f09012a;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the window's decor view, so any id anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.activity_serach_serach_layout=Utils.findRequiredViewAsType(source, R.id.activity_serach_serach_layout, "field 'activity_serach_serach_layout'", LinearLayout.class);
        // A single lookup serves both the field and the click listener, so the description string
        // mentions both.
        View view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
        target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
        view7f09012b = view;
        // A debouncing listener drops a click that comes right after another before re-enabling,
        // so a fast double tap calls onSearchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        // The field name differs from the layout id it binds, activity_search_keywords_listview.
        // The binding follows the id.
        target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview, "field 'fragment_option_listview'", SCRecyclerView.class);
        target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
        target.activity_search_hotwords_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'activity_search_hotwords_grid'", AdaptionGridViewNoMargin.class);
        target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", RecyclerView.class);
        target.activity_search_keywords_listview_noresult = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'activity_search_keywords_listview_noresult'", LinearLayout.class);
        target.activity_search_keywords_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'activity_search_keywords_scrollview'", NestedScrollView.class);
        // The cancel view has no field on the activity. It is found only to attach the listener,
        // and the local is reused.
        view = Utils.findRequiredView(source, R.id.activity_search_cancel, "method 'onSearchClick'");
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_serach_serach_layout = null;
        target.activity_search_delete = null;
        target.fragment_option_listview = null;
        target.activity_search_keywords = null;
        target.activity_search_hotwords_grid = null;
        target.activity_search_book_grid = null;
        target.activity_search_keywords_listview_noresult = null;
        target.activity_search_keywords_scrollview = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity through the
        // views.
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
    }
}
