/*
 * Connects a SecurityCodeActivity to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the activity's fields, and routes clicks on the bind-phone
 * button and the get-message button to the activity's single onClick method. unbind reverses this
 * by clearing the activity's fields and both click listeners, and it can run only once per
 * instance. The constructor must run after the activity's content view exists, because every
 * lookup here is required and fails on a missing id.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.PayPsdInputView;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks bindings that are already
   * cleared.
   */
  private SecurityCodeActivity target;

  /**
   * Kept apart from the activity field so that unbind can still detach the click listener after it
   * has cleared the activity's references.
   */
  private View bindPhoneBtnView;

  private View getMessageBtnView;

  @UiThread
  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.activitySecurityTips = Utils.findRequiredViewAsType(source, R.id.activity_security_tips, "field 'activitySecurityTips'", TextView.class);
    target.activitySecurityPayInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input_layout, "field 'activitySecurityPayInputLayout'", LinearLayout.class);
    target.activitySecurityPayInput = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input, "field 'activitySecurityPayInput'", PayPsdInputView.class);
    // findRequiredView throws when the id is missing, and castView then checks the type. The
    // message strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn' and method 'onClick'");
    target.activity_bind_phone_btn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn'", TextView.class);
    bindPhoneBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_forget_security_code_layout = Utils.findRequiredViewAsType(source, R.id.activity_forget_security_code_layout, "field 'activity_forget_security_code_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_get_message_btn, "field 'activity_bind_phone_get_message_btn' and method 'onClick'");
    target.activity_bind_phone_get_message_btn = Utils.castView(view, R.id.activity_bind_phone_get_message_btn, "field 'activity_bind_phone_get_message_btn'", TextView.class);
    getMessageBtnView = view;
    // Both buttons pass the clicked view to the same onClick method, so the view it receives is
    // the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_bind_phone_message = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_message, "field 'activity_bind_phone_message'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // Guards against a second unbind. target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_title = null;
    target.activitySecurityTips = null;
    target.activitySecurityPayInputLayout = null;
    target.activitySecurityPayInput = null;
    target.activity_bind_phone_btn = null;
    target.activity_forget_security_code_layout = null;
    target.activity_bind_phone_get_message_btn = null;
    target.activity_bind_phone_message = null;

    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    getMessageBtnView.setOnClickListener(null);
    getMessageBtnView = null;
  }
}
