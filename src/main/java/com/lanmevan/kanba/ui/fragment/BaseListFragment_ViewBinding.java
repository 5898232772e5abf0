/*
 * Binds BaseListFragment's recycler view, its no-result container and that container's text view
 * by id from the root view, and sets them back to null on unbind. If any of the three ids is
 * missing, or its view is not of the expected class, ButterKnife's required lookup throws while
 * the constructor runs.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_base_noResult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.fragment_base_noResult_text, "field 'noResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind call fails here, because the target reference was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once their hierarchy is gone.
    target.public_recycleview = null;
    target.fragment_option_noresult = null;
    target.noResultText = null;
  }
}
