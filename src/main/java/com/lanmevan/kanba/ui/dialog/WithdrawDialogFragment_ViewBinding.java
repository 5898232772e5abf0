/*
 * Binds the withdrawal dialog's six views into its fields and sends clicks from close,
 * change-account and confirm to the single onClick method, which tells them apart by id. unbind
 * clears every field and listener, and a second call throws.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class WithdrawDialogFragment_ViewBinding implements Unbinder {
  private WithdrawDialogFragment target;

  /**
   * The views that receive listeners are kept so unbind can detach them: view7f0902cf is
   * change-account, view7f0902d3 is confirm, and view7f0902d0 is close.
   */
  private View view7f0902cf;

  private View view7f0902d3;

  private View view7f0902d0;

  @UiThread
  public WithdrawDialogFragment_ViewBinding(final WithdrawDialogFragment target, View source) {
    this.target = target;

    View view;
    // dialogLayout is declared as a plain View, so this lookup checks only that the id exists, not
    // the view's type.
    target.dialogLayout = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_layout, "field 'dialogLayout'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_title, "field 'dialogTitle'", TextView.class);
    target.dialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_des, "field 'dialogDes'", TextView.class);
    target.dialogUser = Utils.findRequiredViewAsType(source, R.id.dialog_withdrawal_pay_user, "field 'dialogUser'", TextView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_change_pay, "field 'dialogChangePay' and method 'onClick'");
    target.dialogChangePay = Utils.castView(view, R.id.dialog_withdrawal_pay_change_pay, "field 'dialogChangePay'", TextView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The confirm button is bound the same way: a field plus a listener calling the same onClick.
    view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_sure, "field 'dialogSure' and method 'onClick'");
    target.dialogSure = Utils.castView(view, R.id.dialog_withdrawal_pay_sure, "field 'dialogSure'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The close view has no field, only a listener, so it is reachable afterwards only through
    // view7f0902d0.
    view = Utils.findRequiredView(source, R.id.dialog_withdrawal_pay_close, "method 'onClick'");
    view7f0902d0 = view;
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
    WithdrawDialogFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogTitle = null;
    target.dialogDes = null;
    target.dialogUser = null;
    target.dialogChangePay = null;
    target.dialogSure = null;

    // Detaching each listener drops the anonymous listeners' references to the fragment.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
