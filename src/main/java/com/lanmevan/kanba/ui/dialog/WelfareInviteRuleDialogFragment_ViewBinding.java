/*
 * Connects the rule dialog's three views to the fragment's fields and routes clicks on the dismiss
 * view to onWelfareDialogClick. unbind reverses every step and may run only once.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class WelfareInviteRuleDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings have already been cleared.
   */
  private WelfareInviteRuleDialogFragment target;

  /**
   * Keeps the dismiss view so that unbind can remove the click listener attached here.
   */
  private View view7f0902cc;

  @UiThread
  public WelfareInviteRuleDialogFragment_ViewBinding(
      final WelfareInviteRuleDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted string
    // names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_layout, "field 'frameLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_title, "field 'title'", TextView.class);
    target.ruleDescLayout = Utils.findRequiredViewAsType(source, R.id.dialog_welfare_invite_rule_desc_layout, "field 'ruleDescLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_welfare_invite_rule_dismiss, "method 'onWelfareDialogClick'");
    view7f0902cc = view;
    // A debouncing listener ignores a click that arrives right after another one, so a double tap
    // calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWelfareDialogClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInviteRuleDialogFragment target = this.target;
    // A second call to unbind fails here instead of silently touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.title = null;
    target.ruleDescLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
  }
}
