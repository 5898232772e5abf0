/*
 * Binds the red-packet dialog's fields to views in rootView and routes its button to onClick;
 * unbind undoes both. All lookups run in the constructor, so the inflated layout must contain
 * every listed id, or ButterKnife throws with the quoted field name.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class AnswerRedPacketsDialogFragment_ViewBinding implements Unbinder {
  private AnswerRedPacketsDialogFragment target;

  private View buttonView;

  @UiThread
  public AnswerRedPacketsDialogFragment_ViewBinding(
      final AnswerRedPacketsDialogFragment target, View rootView) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_layout, "field 'dialogLayout'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_num_layout, "field 'linearLayout'", LinearLayout.class);
    // The button is both a field and a click source, so the view is also kept in buttonView for
    // unbind.
    view = Utils.findRequiredView(rootView, R.id.dialog_answer_red_packets_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.dialog_answer_red_packets_btn, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // listFilteringNull keeps argument order, which fixes the indexes the fragment uses: title,
    // subtitle, description; then amount, unit.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_title, "field 'textViews'", TextView.class),Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_subTitle, "field 'textViews'", TextView.class),Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_desc, "field 'textViews'", TextView.class));
    target.packetsTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_num, "field 'packetsTexts'", TextView.class),Utils.findRequiredViewAsType(rootView, R.id.dialog_answer_red_packets_unit, "field 'packetsTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerRedPacketsDialogFragment target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dialogLayout = null;
    target.linearLayout = null;
    target.button = null;
    target.textViews = null;
    target.packetsTexts = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
