/*
 * Binds the views of a WelfareInviteActivity layout to that activity's fields and sends clicks
 * from twelve views to its onInviteClick method. The constructor looks up each view by id under a
 * root view. It stores single views and lists of views on the target, and keeps its own reference
 * to every view it gave a listener. unbind is meant to be called once afterwards: it nulls the
 * target's fields and detaches every listener the constructor set, so the activity no longer holds
 * the layout's views.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanmevan.kanba.R;

public class WelfareInviteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private WelfareInviteActivity target;

  /**
   * Each of these twelve fields keeps one view that received a click listener, so unbind can
   * remove the listener without searching the layout again.
   */
  private View view7f090514;

  private View view7f09051a;

  private View view7f090522;

  private View view7f09051d;

  private View view7f090526;

  private View view7f09051c;

  private View view7f090525;

  private View view7f090521;

  private View view7f09051f;

  private View view7f090520;

  private View view7f09051e;

  private View view7f090515;

  @UiThread
  public WelfareInviteActivity_ViewBinding(WelfareInviteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInviteActivity_ViewBinding(final WelfareInviteActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.welfare_invite_smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.announce = Utils.findRequiredViewAsType(source, R.id.welfare_invite_announce, "field 'announce'", TextView.class);
    // This view serves both a field and a click. It is found once and then cast, so a type
    // mismatch is reported against the field inviteImage.
    view = Utils.findRequiredView(source, R.id.welfare_invite_image, "field 'inviteImage' and method 'onInviteClick'");
    target.inviteImage = Utils.castView(view, R.id.welfare_invite_image, "field 'inviteImage'", ImageView.class);
    view7f090514 = view;
    // Each listener passes the clicked view through, so the single onInviteClick handler can tell
    // its twelve sources apart by id. The debouncing base class drops repeat clicks that arrive
    // before the previous click has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    target.rewardTexts = Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_title, "field 'rewardTexts'", TextView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_recyclerView, "field 'rewardRecyclerView'", RecyclerView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_recyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_layout, "field 'linearLayout'", LinearLayout.class);
    // Not cast, so this field receives a plain View whatever widget the layout uses.
    target.wrlfare_invite_bg_img_layout = Utils.findRequiredView(source, R.id.wrlfare_invite_bg_img_layout, "field 'wrlfare_invite_bg_img_layout'");
    // Views found under the description "method 'onInviteClick'" only get a listener; no field on
    // the target is set for them.
    view = Utils.findRequiredView(source, R.id.welfare_invite_money_balance_details, "method 'onInviteClick'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // The same cash-out view is also element 1 of topBeanTexts below, so it is both a click source
    // and a text target.
    view = Utils.findRequiredView(source, R.id.welfare_invite_now_cash_out, "method 'onInviteClick'");
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_look_friends, "method 'onInviteClick'");
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // The rules view is also element 0 of linearLayouts, cast there to LinearLayout.
    view = Utils.findRequiredView(source, R.id.welfare_invite_activity_rules, "method 'onInviteClick'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // The copy view is also element 1 of inviteCodeTexts.
    view = Utils.findRequiredView(source, R.id.welfare_invite_process_copy, "method 'onInviteClick'");
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // The weCate, circle-of-friends, qq and qq-space layouts are also gathered into bottomLayouts
    // below, in that order. The face-to-face layout is clickable but is not in that list.
    view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_weCate_layout, "method 'onInviteClick'");
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_circle_of_friends_layout, "method 'onInviteClick'");
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_face_to_face_layout, "method 'onInviteClick'");
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_qq_layout, "method 'onInviteClick'");
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_qq_space_layout, "method 'onInviteClick'");
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // Only the link layout is clickable. Its text, welfare_invite_activity_link_tv, is reached
    // through descTexts instead.
    view = Utils.findRequiredView(source, R.id.welfare_invite_activity_link_layout, "method 'onInviteClick'");
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
    // List indices follow argument order: 0 balance text, 1 cash-out, 2 friends text, 3
    // look-friends. Every required lookup throws rather than returning null, so this list always
    // holds four entries.
    target.topBeanTexts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_money_balance_tv, "field 'topBeanTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_now_cash_out, "field 'topBeanTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_friends_tv, "field 'topBeanTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_look_friends, "field 'topBeanTexts'", TextView.class));
    // Indices are 0 title, 1 subtitle and 2 link text; the caller addresses these texts by
    // position.
    target.descTexts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_title, "field 'descTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_subTitle, "field 'descTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_link_tv, "field 'descTexts'", TextView.class));
    // Indices are 0 rules, 1 bean layout, 2 reward layout and 3 process layout.
    target.linearLayouts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_rules, "field 'linearLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_bean_layout, "field 'linearLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_layout, "field 'linearLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_layout, "field 'linearLayouts'", LinearLayout.class));
    // Indices are 0 code, 1 copy button and 2 description.
    target.inviteCodeTexts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_code, "field 'inviteCodeTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_copy, "field 'inviteCodeTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_desc, "field 'inviteCodeTexts'", TextView.class));
    target.bottomLayouts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_weCate_layout, "field 'bottomLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_circle_of_friends_layout, "field 'bottomLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_qq_layout, "field 'bottomLayouts'", LinearLayout.class),
      Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_qq_space_layout, "field 'bottomLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInviteActivity target = this.target;
    // A second call to unbind throws here. The target is cleared before any other step, so the
    // repeat is always detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views of the layout.
    target.smartRefreshLayout = null;
    target.announce = null;
    target.inviteImage = null;
    target.rewardTexts = null;
    target.rewardRecyclerView = null;
    target.processRecyclerView = null;
    target.linearLayout = null;
    target.wrlfare_invite_bg_img_layout = null;
    target.topBeanTexts = null;
    target.descTexts = null;
    target.linearLayouts = null;
    target.inviteCodeTexts = null;
    target.bottomLayouts = null;

    // Each listener is detached before its field is cleared. This relies on the constructor having
    // set all twelve fields, which it does whenever it returns normally.
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
  }
}
