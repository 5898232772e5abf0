/*
 * Connects a RepairSignDialogFragment to its layout: it fills the four view fields from source and
 * sends clicks on the close view to repairSignClick. unbind nulls those fields and removes the
 * close listener, and a second call throws.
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

public class RepairSignDialogFragment_ViewBinding implements Unbinder {
  private RepairSignDialogFragment target;

  private View view7f0905de;

  @UiThread
  public RepairSignDialogFragment_ViewBinding(final RepairSignDialogFragment target, View source) {
    this.target = target;

    target.repairLayout = Utils.findRequiredViewAsType(source, R.id.repair_sign_dialog_layout, "field 'repairLayout'", LinearLayout.class);
    target.repairTitle = Utils.findRequiredViewAsType(source, R.id.repair_sign_dialog_title, "field 'repairTitle'", TextView.class);
    target.repairContent = Utils.findRequiredViewAsType(source, R.id.repair_sign_dialog_content, "field 'repairContent'", TextView.class);
    target.repairBtnLayout = Utils.findRequiredViewAsType(source, R.id.repair_sign_dialog_content_btn_layout, "field 'repairBtnLayout'", LinearLayout.class);
    // The close view is kept only so unbind can detach its listener. The dialog holds no field for
    // it.
    view7f0905de = Utils.findRequiredView(source, R.id.repair_sign_dialog_close, "method 'repairSignClick'");
    view7f0905de.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repairSignClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSignDialogFragment target = this.target;
    // A null target means unbind already ran. The check stops a repeat from clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairLayout = null;
    target.repairTitle = null;
    target.repairContent = null;
    target.repairBtnLayout = null;

    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
  }
}
