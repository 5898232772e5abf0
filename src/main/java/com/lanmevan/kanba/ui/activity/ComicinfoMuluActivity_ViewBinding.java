/*
 * Binds ComicinfoMuluActivity's layout to its fields. Eleven views are looked up by id under a
 * source root and stored on the activity. Three of them also get a debouncing click listener that
 * passes the clicked view to the activity's getEvent(View). The binder keeps those three views
 * itself, so unbind() can detach their listeners after nulling the activity fields; a second
 * unbind() call throws.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class ComicinfoMuluActivity_ViewBinding implements Unbinder {
  private ComicinfoMuluActivity target;

  private View muluLayoutClickView;

  private View dangqianClickView;

  private View zhidingClickView;

  @UiThread
  public ComicinfoMuluActivity_ViewBinding(ComicinfoMuluActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws IllegalStateException that
   * names the quoted field. Fields assigned before the failure stay set on the activity.
   */
  @UiThread
  public ComicinfoMuluActivity_ViewBinding(final ComicinfoMuluActivity target, View source) {
    this.target = target;

    View view;
    target.fragment_comicinfo_mulu_list = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_list, "field 'fragment_comicinfo_mulu_list'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResultText'", TextView.class);
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    // The layout, dangqian and zhiding views are each found once as a plain View and type-checked
    // by castView. The plain reference gets the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout' and method 'getEvent'");
    target.fragmentComicinfoMuluLayout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
    muluLayoutClickView = view;
    // The listener suppresses a repeat click that arrives before its re-enable step runs, so a
    // double tap calls getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_dangqian, "field 'fragmentComicinfoMuluDangqian' and method 'getEvent'");
    target.fragmentComicinfoMuluDangqian = Utils.castView(view, R.id.fragment_comicinfo_mulu_dangqian, "field 'fragmentComicinfoMuluDangqian'", LinearLayout.class);
    dangqianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_mulu_zhiding_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhiding_img, "field 'fragment_comicinfo_mulu_zhiding_img'", ImageView.class);
    target.fragment_comicinfo_mulu_zhiding_text = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhiding_text, "field 'fragment_comicinfo_mulu_zhiding_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_zhiding, "field 'fragmentComicinfoMuluZhiding' and method 'getEvent'");
    target.fragmentComicinfoMuluZhiding = Utils.castView(view, R.id.fragment_comicinfo_mulu_zhiding, "field 'fragmentComicinfoMuluZhiding'", LinearLayout.class);
    zhidingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragmentComicinfoMuluDangqianLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_dangqian_layout, "field 'fragmentComicinfoMuluDangqianLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicinfoMuluActivity target = this.target;
    // Clearing target before anything else makes a second call throw here, rather than dereference
    // the null click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_comicinfo_mulu_list = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;
    target.fragmentComicinfoMuluLayout = null;
    target.fragmentComicinfoMuluDangqian = null;
    target.fragment_comicinfo_mulu_zhiding_img = null;
    target.fragment_comicinfo_mulu_zhiding_text = null;
    target.fragmentComicinfoMuluZhiding = null;
    target.fragmentComicinfoMuluDangqianLayout = null;

    // Removing each listener drops the views' path to the activity that the anonymous class
    // captured; the binder's reference to the view is cleared next.
    muluLayoutClickView.setOnClickListener(null);
    muluLayoutClickView = null;
    dangqianClickView.setOnClickListener(null);
    dangqianClickView = null;
    zhidingClickView.setOnClickListener(null);
    zhidingClickView = null;
  }
}
