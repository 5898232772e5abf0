/*
 * Wires SplashActivity to its layout. The constructor finds the splash image, the next button and
 * the root layout by id, stores them in the activity's fields, and routes clicks on the image and
 * the button to the activity's onClick. unbind clears the three fields and both listeners, and it
 * throws if called twice.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashImView;

  private View sexNextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The image is clickable too. It shares onClick with the next button, and both go on.
    view = Utils.findRequiredView(source, R.id.activity_splash_im, "field 'activity_splash_im' and method 'onClick'");
    target.activity_splash_im = Utils.castView(view, R.id.activity_splash_im, "field 'activity_splash_im'", ImageView.class);
    splashImView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one is re-enabled on
    // the main thread, so a quick double tap on either view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next' and method 'onClick'");
    target.activity_home_viewpager_sex_next = Utils.castView(view, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next'", TextView.class);
    sexNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a field only, with no click listener.
    target.activity_splash_layout = Utils.findRequiredViewAsType(source, R.id.activity_splash_layout, "field 'activity_splash_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_splash_im = null;
    target.activity_home_viewpager_sex_next = null;
    target.activity_splash_layout = null;

    splashImView.setOnClickListener(null);
    splashImView = null;
    sexNextView.setOnClickListener(null);
    sexNextView = null;
  }
}
