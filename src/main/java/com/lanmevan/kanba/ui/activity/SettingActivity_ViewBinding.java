/*
 * Wires SettingActivity to its layout. The constructor finds each required view by id under a root
 * view, stores typed references in the activity's fields, and sends clicks on six rows to the
 * activity's getEvent method, which branches on the view id. The notify row is bound only for its
 * click and gets no field. unbind clears every field and click listener, and it throws on a second
 * call. Because every lookup is required, the constructor needs the activity's content view in
 * place first.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a repeat call.
   */
  private SettingActivity target;

  /**
   * References to the clickable rows are kept here so that unbind can detach their listeners after
   * the activity fields are nulled.
   */
  private View clearCacheView;

  private View supportView;

  private View languageView;

  private View logoutView;

  private View accountSafeView;

  private View switchNotifyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mActivitySettingsAuto = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'mActivitySettingsAuto'", SwitchButton.class);
    target.activity_settings_night_mode_SwitchButton = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_SwitchButton, "field 'activity_settings_night_mode_SwitchButton'", SwitchButton.class);
    target.mActivitySettingsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_container, "field 'mActivitySettingsSwitchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache' and method 'getEvent'");
    target.mActivitySettingsClearCache = Utils.castView(view, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache'", RelativeLayout.class);
    clearCacheView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // post has run on the main thread, so a fast double tap reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_support, "field 'mActivitySettingsSupport' and method 'getEvent'");
    target.mActivitySettingsSupport = Utils.castView(view, R.id.activity_settings_support, "field 'mActivitySettingsSupport'", RelativeLayout.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_language, "field 'mActivitySettingsLanguage' and method 'getEvent'");
    target.mActivitySettingsLanguage = Utils.castView(view, R.id.activity_settings_language, "field 'mActivitySettingsLanguage'", RelativeLayout.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Bound to the night-mode row id with no click handler. The night-mode switch inside the row
    // gets its own listener in initView.
    target.mActivitySettingsAbout = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode, "field 'mActivitySettingsAbout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_account_safe, "field 'activity_settings_account_safe' and method 'getEvent'");
    // Kept as a plain View, so no cast is needed.
    target.activity_settings_account_safe = view;
    accountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // A click-only binding: the message names just the method, and no activity field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_notify, "method 'getEvent'");
    switchNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is read and cleared first, so a second unbind throws here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivitySettingsAuto = null;
    target.activity_settings_night_mode_SwitchButton = null;
    target.mActivitySettingsSwitchContainer = null;
    target.mActivitySettingsClearCache = null;
    target.mActivitySettingsSupport = null;
    target.mActivitySettingsLanguage = null;
    target.mActivitySettingsAbout = null;
    target.mActivitySettingsLogout = null;
    target.activity_settings_account_safe = null;

    // Listeners are removed through the retained views, because the notify row never had an
    // activity field and the other fields were just nulled.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    accountSafeView.setOnClickListener(null);
    accountSafeView = null;
    switchNotifyView.setOnClickListener(null);
    switchNotifyView = null;
  }
}
