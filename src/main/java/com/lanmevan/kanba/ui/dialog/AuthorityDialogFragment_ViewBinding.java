/*
 * Provides a ButterKnife binding for the terms dialog. It fills the layout, title and content
 * fields, and it sends taps on both the cancel and ok views to authorityClick, whose switch on the
 * view id tells them apart. The two button views are kept only so unbind can remove their
 * listeners.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class AuthorityDialogFragment_ViewBinding implements Unbinder {
  private AuthorityDialogFragment target;

  private View cancelView;

  private View okView;

  @UiThread
  public AuthorityDialogFragment_ViewBinding(
      final AuthorityDialogFragment target, View rootView) {
    this.target = target;

    View view;
    // If any of these ids is missing from rootView, ButterKnife throws at construction.
    target.authorityLayout = Utils.findRequiredViewAsType(rootView, R.id.dialog_authority_layout, "field 'authorityLayout'", LinearLayout.class);
    target.authorityTitle = Utils.findRequiredViewAsType(rootView, R.id.dialog_authority_title, "field 'authorityTitle'", TextView.class);
    target.authorityContent = Utils.findRequiredViewAsType(rootView, R.id.dialog_authority_content, "field 'authorityContent'", TextView.class);
    view = Utils.findRequiredView(rootView, R.id.dialog_authority_cancel, "method 'authorityClick'");
    cancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.authorityClick(p0);
          }
        });
    view = Utils.findRequiredView(rootView, R.id.dialog_authority_ok, "method 'authorityClick'");
    okView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.authorityClick(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityDialogFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.authorityLayout = null;
    target.authorityTitle = null;
    target.authorityContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
