/*
 * Connects WithDrawManageActivity's fields to views found by id under a root view and routes
 * clicks on four views to its onClick, in the form Butter Knife binding classes take. The
 * constructor looks up each view, failing with the quoted description if an id is missing, and
 * keeps the four clickable views so unbind can detach their listeners. unbind clears every field
 * and listener and may run once; a second call throws.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class WithDrawManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private WithDrawManageActivity target;

  /**
   * Click-bound views kept only so unbind can remove their listeners.
   */
  private View bindPhoneBtnView;
  private View bindPhoneClearView;
  private View getMessageBtnView;
  /**
   * withdraw_vode_safe_layout2 is bound to onClick only, with no activity field, so this is the
   * sole reference to it here.
   */
  private View safeLayoutView;

  @UiThread
  public WithDrawManageActivity_ViewBinding(WithDrawManageActivity target) {
    // Uses the window's decor view as root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawManageActivity_ViewBinding(final WithDrawManageActivity target, View source) {
    this.target = target;

    View view;
    target.fragment_ali_title = Utils.findRequiredViewAsType(source, R.id.fragment_ali_title, "field 'fragment_ali_title'", TextView.class);
    target.mActivityBindPhoneText = Utils.findRequiredViewAsType(source, R.id.fragment_ali_number, "field 'mActivityBindPhoneText'", EditText.class);
    target.fragment_zhifubao_name_tv = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_name_tv, "field 'fragment_zhifubao_name_tv'", EditText.class);
    target.fragment_zhifubao_pay = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_pay, "field 'fragment_zhifubao_pay'", EditText.class);
    target.activityWithDrawZhifubaoLayout = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_zhifubao_layout, "field 'activityWithDrawZhifubaoLayout'", LinearLayout.class);
    // Views that are both a field and a click target are found first as plain Views, then cast to
    // the field type, so the listener is set on that same object.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activityBindPhoneBtn' and method 'onClick'");
    target.activityBindPhoneBtn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activityBindPhoneBtn'", TextView.class);
    bindPhoneBtnView = view;
    // Butter Knife's debouncing listener drops a repeat click arriving before its reset, posted to
    // the main thread, has run; this sits in front of the 1000 ms check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info_into_image_text = Utils.findRequiredViewAsType(source, R.id.user_info_into_image_text, "field 'user_info_into_image_text'", TextView.class);
    target.user_info_into_image = Utils.findRequiredView(source, R.id.user_info_into_image, "field 'user_info_into_image'");
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_clear, "field 'mActivityBindPhoneClear' and method 'onClick'");
    target.mActivityBindPhoneClear = Utils.castView(view, R.id.activity_bind_phone_clear, "field 'mActivityBindPhoneClear'", ImageView.class);
    bindPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_with_draw_phone_layout = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_phone_layout, "field 'activity_with_draw_phone_layout'", LinearLayout.class);
    target.withdraw_vode_layout = Utils.findRequiredView(source, R.id.withdraw_vode_layout, "field 'withdraw_vode_layout'");
    target.withdraw_vode_safe_layout = Utils.findRequiredView(source, R.id.withdraw_vode_safe_layout, "field 'withdraw_vode_safe_layout'");
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_get_message_btn, "field 'mActivityBindPhoneGetMessageBtn' and method 'onClick'");
    target.mActivityBindPhoneGetMessageBtn = Utils.castView(view, R.id.activity_bind_phone_get_message_btn, "field 'mActivityBindPhoneGetMessageBtn'", TextView.class);
    getMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityBindPhoneMessage = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_message, "field 'mActivityBindPhoneMessage'", EditText.class);
    target.withdraw_vode_safe_tip = Utils.findRequiredView(source, R.id.withdraw_vode_safe_tip, "field 'withdraw_vode_safe_tip'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.get_cash_reminder, "field 'linearLayout'", LinearLayout.class);
    // Bound for its click only; no field receives this view.
    view = Utils.findRequiredView(source, R.id.withdraw_vode_safe_layout2, "method 'onClick'");
    safeLayoutView = view;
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
    WithDrawManageActivity target = this.target;
    // A second unbind throws, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity holds no bound views after unbinding.
    target.fragment_ali_title = null;
    target.mActivityBindPhoneText = null;
    target.fragment_zhifubao_name_tv = null;
    target.fragment_zhifubao_pay = null;
    target.activityWithDrawZhifubaoLayout = null;
    target.activityBindPhoneBtn = null;
    target.user_info_into_image_text = null;
    target.user_info_into_image = null;
    target.mActivityBindPhoneClear = null;
    target.activity_with_draw_phone_layout = null;
    target.withdraw_vode_layout = null;
    target.withdraw_vode_safe_layout = null;
    target.mActivityBindPhoneGetMessageBtn = null;
    target.mActivityBindPhoneMessage = null;
    target.withdraw_vode_safe_tip = null;
    target.linearLayout = null;

    // Removing listeners stops later clicks from reaching onClick once its fields are null.
    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    bindPhoneClearView.setOnClickListener(null);
    bindPhoneClearView = null;
    getMessageBtnView.setOnClickListener(null);
    getMessageBtnView = null;
    safeLayoutView.setOnClickListener(null);
    safeLayoutView = null;
  }
}
