/*
 * Binds the recharge screen's views into fields of a RechargeActivity and attaches debounced click
 * listeners to four of them. All four listeners call the same onClick(View) with the clicked view.
 * The constructor looks up every view under a source view and throws if a required one is missing.
 * It keeps each clickable view in a view7f field so that unbind can detach the listeners. unbind
 * then nulls the activity's fields and those view7f fields, and a second call throws.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * These four fields hold exactly the views that received listeners. The fourth, view7f0905aa,
   * has no matching field on the activity and exists only so unbind can reach it.
   */
  private View view7f0905bd;

  private View view7f0905c4;

  private View view7f090114;

  private View view7f0905aa;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The source defaults to the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack' and method 'onClick'");
    target.publicSnsTopbarBack = Utils.castView(view, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is the only way the shared onClick can tell which of the four views fired.
        target.onClick(p0);
      }
    });
    // These lookups only fill fields and attach no listener, so unbind only has to null them.
    target.activityViewpager = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'activityViewpager'", ViewPager.class);
    target.pay_discount_tv = Utils.findRequiredViewAsType(source, R.id.pay_discount_tv, "field 'pay_discount_tv'", TextView.class);
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    target.pay_recharge_tv = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv, "field 'pay_recharge_tv'", TextView.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.public_sns_topbar_layout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'public_sns_topbar_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    target.public_sns_topbar_right_other = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'", RelativeLayout.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_tv, "field 'activity_pay_tv' and method 'onClick'");
    target.activity_pay_tv = Utils.castView(view, R.id.activity_pay_tv, "field 'activity_pay_tv'", TextView.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for pay_recharge_tv_layout. No activity field receives it, so
    // nothing about it is nulled on the target later.
    view = Utils.findRequiredView(source, R.id.pay_recharge_tv_layout, "method 'onClick'");
    view7f0905aa = view;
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
    RechargeActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any code touching them past unbind
    // must check for null.
    target.publicSnsTopbarBack = null;
    target.activityViewpager = null;
    target.pay_discount_tv = null;
    target.publicSnsTopbarBackImg = null;
    target.pay_recharge_tv = null;
    target.public_sns_topbar_title = null;
    target.public_sns_topbar_layout = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.activity_pay_tv = null;

    // Each anonymous listener captures target, so each is detached in the same order it was set.
    // This leaves no bound view holding a path back to the activity.
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
