/*
 * Generated binding for WelfareInputCodeActivity that finds the code input, submit button and
 * description views, then routes button clicks to onCodeClick through a debouncing listener. It
 * keeps the button view so unbind can detach that listener and clear the activity's fields.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class WelfareInputCodeActivity_ViewBinding implements Unbinder {
  private WelfareInputCodeActivity target;

  private View viewButton;

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(WelfareInputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInputCodeActivity_ViewBinding(final WelfareInputCodeActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.welfare_input_code_edit, "field 'editText'", EditText.class);
    // The button is looked up as a plain View first because it serves both the field and the click
    // handler, and then it is cast for the field.
    View viewButton = Utils.findRequiredView(source, R.id.welfare_input_code_btn, "field 'button' and method 'onCodeClick'");
    target.button = Utils.castView(viewButton, R.id.welfare_input_code_btn, "field 'button'", TextView.class);
    this.viewButton = viewButton;
    // The debouncing listener drops rapid repeat taps, which keeps one burst of clicks from
    // sending the bind request several times.
    viewButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCodeClick(clicked);
      }
    });
    target.activity_welfare_input_code_des = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_des, "field 'activity_welfare_input_code_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;
    target.activity_welfare_input_code_des = null;

    // Detaching the listener stops a late click from calling onCodeClick on an activity whose
    // fields are now null.
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
