/*
 * Binds a LocalShelfFragment's views from a root view and sends clicks on three of them to the
 * fragment's onViewClicked, then undoes that in unbind. The constructor finds each required view,
 * casts it into a fragment field and keeps each clickable one in a private field so unbind can
 * detach its listener. unbind works once per binding.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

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

public class LocalShelfFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as released, so a
   * second unbind throws.
   */
  private LocalShelfFragment target;

  private View view7f090357;

  private View view7f09060a;

  private View view7f090358;

  @UiThread
  public LocalShelfFragment_ViewBinding(final LocalShelfFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type makes the constructor fail rather
    // than leave a null field.
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'publicRecycleview'", SCRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_novel_allchoose, "field 'fragment_novel_allchoose' and method 'onViewClicked'");
    target.fragment_novel_allchoose = Utils.castView(view, R.id.fragment_novel_allchoose, "field 'fragment_novel_allchoose'", TextView.class);
    view7f090357 = view;
    // The debouncing listener ignores a click that comes right after one it already handled, so a
    // quick double tap reaches onViewClicked once; all three buttons share onViewClicked, which
    // gets the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.shelf_Book_delete_del, "field 'mDeleteBtn'", TextView.class);
    view7f09060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancle, "field 'fragmentNovelCancle' and method 'onViewClicked'");
    target.fragmentNovelCancle = Utils.castView(view, R.id.fragment_novel_cancle, "field 'fragmentNovelCancle'", TextView.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with no listener, so unbind only nulls the field.
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy still reaches the fragment's fields after this.target is nulled.
    LocalShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_novel_allchoose = null;
    target.mDeleteBtn = null;
    target.fragmentNovelCancle = null;
    target.shelfBookDeleteBtn = null;

    // Detaching the listeners drops their references to the fragment held by the views.
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
