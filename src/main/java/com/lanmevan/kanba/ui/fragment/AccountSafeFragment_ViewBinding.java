/*
 * Binds AccountSafeFragment's two view fields by looking up their ids in the given root view, and
 * clears them again on unbind. Each lookup with ButterKnife's findRequiredViewAsType throws if the
 * id is missing or the view has another type.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class AccountSafeFragment_ViewBinding implements Unbinder {
  private AccountSafeFragment target;

  @UiThread
  public AccountSafeFragment_ViewBinding(AccountSafeFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    // The field pinlic_recycleview_layout is filled from the id piblic_recycleview_layout.
    target.pinlic_recycleview_layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'pinlic_recycleview_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.pinlic_recycleview_layout = null;
  }
}
