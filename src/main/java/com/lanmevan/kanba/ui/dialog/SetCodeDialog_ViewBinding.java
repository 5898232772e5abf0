/*
 * Connects a SetCodeDialog to its layout: it fills the four view fields and sends clicks on the
 * confirm, close and cancel views to the dialog's single onClick. unbind clears those fields and
 * detaches the three listeners, and a second call throws.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class SetCodeDialog_ViewBinding implements Unbinder {
  private SetCodeDialog target;

  private View view7f0902af;

  private View view7f0902ad;

  private View view7f0902ac;

  @UiThread
  public SetCodeDialog_ViewBinding(final SetCodeDialog target, View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_set_code_layout, "field 'dialogLayout'", FrameLayout.class);
    target.mDialogSetTitle = Utils.findRequiredViewAsType(source, R.id.dialog_set_title, "field 'mDialogSetTitle'", TextView.class);
    target.mSetEditCode = Utils.findRequiredViewAsType(source, R.id.set_edit_code, "field 'mSetEditCode'", EditText.class);
    // The confirm view serves as both a field and a click target. It is looked up once, then cast
    // to TextView for the field, which throws if it is some other view type.
    view7f0902af = Utils.findRequiredView(source, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure' and method 'onClick'");
    target.mDialogSetCodeSure = Utils.castView(view7f0902af, R.id.dialog_set_code_sure, "field 'mDialogSetCodeSure'", TextView.class);
    view7f0902af.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Close and cancel are kept only so unbind can remove their listeners. The dialog itself has
    // no fields for them.
    view7f0902ad = Utils.findRequiredView(source, R.id.dialog_set_code_finish, "method 'onClick'");
    view7f0902ad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f0902ac = Utils.findRequiredView(source, R.id.dialog_set_code_cancle, "method 'onClick'");
    view7f0902ac.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call fail at the check above.
    this.target = null;

    target.dialogLayout = null;
    target.mDialogSetTitle = null;
    target.mSetEditCode = null;
    target.mDialogSetCodeSure = null;

    // Detaching the listeners releases their reference to the dialog before the kept views are
    // dropped.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
