/*
 * Connects a FirstStartActivity to its layout views and later releases them. The constructor
 * resolves six views into activity fields and attaches a debounced click listener to four views.
 * All four listeners forward to the activity's getEvent, so that method receives the clicked view
 * and must branch on it. unbind reverses this once: it clears the fields and removes the four
 * listeners kept in the private view fields.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
  private FirstStartActivity target;

  private View view2131230914;

  private View view2131230917;

  private View view2131231280;

  private View view2131231278;

  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    // Searches the whole window from its decor view, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    // This field is filled from the activity_home_Book_layout id and checked as a LinearLayout, so
    // the field's type in the activity has to accept that class.
    target.activity_home_viewpager_Book_ScrollView = Utils.findRequiredViewAsType(source, R.id.activity_home_Book_layout, "field 'activity_home_viewpager_Book_ScrollView'", LinearLayout.class);
    target.activity_home_sex_layout = Utils.findRequiredViewAsType(source, R.id.activity_home_sex_layout, "field 'activity_home_sex_layout'", LinearLayout.class);
    // The description names both the field and getEvent, so a missing view reports both bindings
    // in its exception.
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage' and method 'getEvent'");
    target.chooseBoyImage = Utils.castView(view, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage'", ImageView.class);
    view2131230914 = view;
    // Boy choice, girl choice, confirm and next each get their own listener instance but share the
    // debounce, so a second tap on any of them during the same dispatch is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage' and method 'getEvent'");
    target.chooseGirlImage = Utils.castView(view, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_first_viewpager_ok, "field 'activity_home_viewpager_ok' and method 'getEvent'");
    target.activity_home_viewpager_ok = Utils.castView(view, R.id.activity_first_viewpager_ok, "field 'activity_home_viewpager_ok'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_home_viewpager_Book_GridView = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_Book_GridView, "field 'activity_home_viewpager_Book_GridView'", GridView.class);
    // The next view is only a click source: it has no activity field, so it is held solely here
    // and is released only through its listener in unbind.
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_next, "method 'getEvent'");
    view2131231278 = view;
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
    FirstStartActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_home_viewpager_Book_ScrollView = null;
    target.activity_home_sex_layout = null;
    target.chooseBoyImage = null;
    target.chooseGirlImage = null;
    target.activity_home_viewpager_ok = null;
    target.activity_home_viewpager_Book_GridView = null;

    // Removing the listeners frees the references to the activity captured by the anonymous
    // classes, even when the views outlive it.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
  }
}
