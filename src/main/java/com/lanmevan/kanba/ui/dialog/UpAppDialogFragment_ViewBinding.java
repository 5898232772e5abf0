/*
 * Connects an UpAppDialogFragment's view fields to views found under a layout root, and later
 * clears them, following the ButterKnife Unbinder pattern. The constructor looks up each required
 * id in source and assigns the view straight into a field of the target, so those fields must be
 * visible from this package. unbind() then sets those nine fields back to null, so the fragment
 * stops holding the views.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.ProgressBarView;

/**
 * One instance serves one target and can be unbound only once.
 */
public class UpAppDialogFragment_ViewBinding implements Unbinder {
  private UpAppDialogFragment target;

  @UiThread
  public UpAppDialogFragment_ViewBinding(UpAppDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted field name goes into that failure message.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_upApp_layout, "field 'dialogLayout'", LinearLayout.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.dialog_update_desc_layout, "field 'descLayout'", RelativeLayout.class);
    target.upAppDesc = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_sec, "field 'upAppDesc'", TextView.class);
    // These three fields take a plain View, so only the presence of the id is checked, not its
    // type.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.dialog_updateapp_no = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_no, "field 'dialog_updateapp_no'", TextView.class);
    target.dialog_updateapp_yes = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_yes, "field 'dialog_updateapp_yes'", TextView.class);
    target.dialog_updateapp_layout = Utils.findRequiredView(source, R.id.dialog_updateapp_layout, "field 'dialog_updateapp_layout'");
    target.dialog_updateapp_view = Utils.findRequiredView(source, R.id.dialog_updateapp_view, "field 'dialog_updateapp_view'");
    target.materialSeekBar = Utils.findRequiredViewAsType(source, R.id.materialSeekBar, "field 'materialSeekBar'", ProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpAppDialogFragment target = this.target;
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and the local copy keeps the reference needed for the
    // nulling below.
    this.target = null;

    target.dialogLayout = null;
    target.descLayout = null;
    target.upAppDesc = null;
    target.imageView = null;
    target.dialog_updateapp_no = null;
    target.dialog_updateapp_yes = null;
    target.dialog_updateapp_layout = null;
    target.dialog_updateapp_view = null;
    target.materialSeekBar = null;
  }
}
