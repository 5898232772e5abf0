/*
 * Binds the notification manager screen's views into fields of a NotifycationManagerActivity and
 * sends debounced clicks on the switch container to the activity's onViewClicked. The constructor
 * looks up each view under a source view and throws if a required one is missing. unbind then
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class NotifycationManagerActivity_ViewBinding implements Unbinder {
  private NotifycationManagerActivity target;

  /**
   * Keeps the switch container so unbind can still remove its click listener after the activity's
   * field for it has been cleared.
   */
  private View view7f09013e;

  @UiThread
  public NotifycationManagerActivity_ViewBinding(NotifycationManagerActivity target) {
    // The source defaults to the window's decor view, so the activity's content must already be
    // set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifycationManagerActivity_ViewBinding(final NotifycationManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.activitySettingsAuto = Utils.findRequiredViewAsType(source, R.id.activity_notify_auto, "field 'activitySettingsAuto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_container, "field 'activitySettingsSwitchContainer' and method 'onViewClicked'");
    target.activitySettingsSwitchContainer = Utils.castView(view, R.id.activity_settings_switch_container, "field 'activitySettingsSwitchContainer'", LinearLayout.class);
    view7f09013e = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.SettingsActivityNotifySet = Utils.findRequiredViewAsType(source, R.id.SettingsActivity_notify_set, "field 'SettingsActivityNotifySet'", TextView.class);
    target.SettingsActivity_notify_list = Utils.findRequiredViewAsType(source, R.id.SettingsActivity_notify_list, "field 'SettingsActivity_notify_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifycationManagerActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySettingsAuto = null;
    target.activitySettingsSwitchContainer = null;
    target.SettingsActivityNotifySet = null;
    target.SettingsActivity_notify_list = null;

    // The anonymous listener holds target, so removing it cuts the view's last link back to the
    // activity.
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
