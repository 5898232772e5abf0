/*
 * Binds VoteTipsDialogFragment's four view fields and the close button's click handler, and undoes
 * both in unbind(). The close view is kept in closeView so that unbind() can detach its listener.
 * Clicks pass through a DebouncingOnClickListener, which drops rapid repeat clicks, before
 * reaching target.onClick.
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

public class VoteTipsDialogFragment_ViewBinding implements Unbinder {
  private VoteTipsDialogFragment target;

  /**
   * Kept only so that unbind() can remove the listener; it is not a field of the fragment.
   */
  private View closeView;

  @UiThread
  public VoteTipsDialogFragment_ViewBinding(final VoteTipsDialogFragment target, View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_layout, "field 'dialogLayout'", FrameLayout.class);
    target.dialogTips = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_tips, "field 'dialogTips'", TextView.class);
    target.dialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_des, "field 'dialogDes'", LinearLayout.class);
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_vote_tips_buy, "field 'dialogButton'", LinearLayout.class);
    View view;
    // The text "method 'onClick'" names the handler in the failure raised when the close id is
    // missing.
    view = Utils.findRequiredView(source, R.id.dialog_vote_tips_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteTipsDialogFragment target = this.target;
    // A second unbind() call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.dialogTips = null;
    target.dialogDes = null;
    target.dialogButton = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which was
    // captured in the constructor.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
