/*
 * Binds ComicLookActivity's layout to its fields and click handling. The constructor looks up
 * views by resource id and stores twenty-seven of them in fields on the activity. It attaches a
 * debouncing click listener to seventeen views, and every one of those listeners forwards to the
 * activity's single getEvent(View) method. The views that carry listeners are also kept in this
 * binder's own fields, so that unbind() can detach the listeners later. Binding runs on the UI
 * thread after the layout exists, and unbind() works only once: it nulls the activity's fields and
 * clears every listener set here.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.comiclookview.SComicRecyclerView;
import com.lanmevan.kanba.ui.view.reward.RewardProgressLayout;
import com.wang.avi.AVLoadingIndicatorView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements Unbinder, so whoever holds this object can release every binding with one unbind()
 * call.
 */
public class ComicLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the anonymous listeners also capture it. unbind() nulls this
   * reference first, which is how a repeated call is detected.
   */
  private ComicLookActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener. For the seven bound only
   * to the method (titlebar_back, xiayihua_layout, shangyihua_layout, set, tucao_layout, xiazai,
   * quanji), this is the only reference.
   */
  private View noneClickView;

  private View tryClickView;

  private View shareClickView;

  private View bgClickView;

  private View footClickView;

  private View shoucangClickView;

  private View dingbuClickView;

  private View danmuLayoutClickView;

  private View danmuImg2ClickView;

  private View danmuFasheClickView;

  private View titlebarBackClickView;

  private View xiayihuaLayoutClickView;

  private View shangyihuaLayoutClickView;

  private View setClickView;

  private View tucaoLayoutClickView;

  private View xiazaiClickView;

  private View quanjiClickView;

  /**
   * Convenience form that searches the whole window from its decor view, the root of the
   * activity's hierarchy. The content view must already be set, or the first required lookup
   * throws.
   */
  @UiThread
  public ComicLookActivity_ViewBinding(ComicLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in the order below. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is absent, and the quoted
   * description names the field or method that failed. A failure partway through leaves the
   * earlier fields already assigned on the activity.
   */
  @UiThread
  public ComicLookActivity_ViewBinding(final ComicLookActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View with no cast, because the field takes a View; the danmu background
    // below is bound the same way.
    view = Utils.findRequiredView(source, R.id.activity_comiclook_none, "field 'activity_comiclook_none' and method 'getEvent'");
    target.activity_comiclook_none = view;
    noneClickView = view;
    // DebouncingOnClickListener drops a click that follows another before its posted re-enable
    // step has run, so a quick double tap reaches getEvent once. getEvent receives the clicked
    // view, which lets one handler serve all seventeen sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noresult_text'", TextView.class);
    // A view that is both a typed field and a click source is found once as View, then castView
    // checks its type and throws if the layout's type differs. The untyped reference is the one
    // that gets the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'noresult_try' and method 'getEvent'");
    target.noresult_try = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'noresult_try'", TextView.class);
    tryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_comiclook_xiayihua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_xiayihua, "field 'activity_comiclook_xiayihua'", ImageView.class);
    target.activity_comiclook_shangyihua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_shangyihua, "field 'activity_comiclook_shangyihua'", ImageView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_dialog_downadapter_RotationLoadingView, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.activity_comiclook_danmu_dangqianhua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_dangqianhua, "field 'activity_comiclook_danmu_dangqianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_share, "field 'activity_comiclook_share' and method 'getEvent'");
    target.activity_comiclook_share = Utils.castView(view, R.id.activity_comiclook_share, "field 'activity_comiclook_share'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_comiclook_lording = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording, "field 'activity_comiclook_lording'", RelativeLayout.class);
    target.lordingImage = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording_img, "field 'lordingImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_comic_look_danmu_layout_bg, "field 'activity_comic_look_danmu_layout_bg' and method 'getEvent'");
    target.activity_comic_look_danmu_layout_bg = view;
    bgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.activity_comiclook_RecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_RecyclerView, "field 'activity_comiclook_RecyclerView'", SComicRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rewardProgressLayout = Utils.findRequiredViewAsType(source, R.id.comic_look_progressLayout, "field 'rewardProgressLayout'", RewardProgressLayout.class);
    target.activity_comiclook_head = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_head, "field 'activity_comiclook_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_foot, "field 'activity_comiclook_foot' and method 'getEvent'");
    target.activity_comiclook_foot = Utils.castView(view, R.id.activity_comiclook_foot, "field 'activity_comiclook_foot'", LinearLayout.class);
    footClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_shoucang, "field 'activity_comiclook_shoucang' and method 'getEvent'");
    target.activity_comiclook_shoucang = Utils.castView(view, R.id.activity_comiclook_shoucang, "field 'activity_comiclook_shoucang'", ImageView.class);
    shoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_dingbu, "field 'activity_comiclook_dingbu' and method 'getEvent'");
    target.activity_comiclook_dingbu = Utils.castView(view, R.id.activity_comiclook_dingbu, "field 'activity_comiclook_dingbu'", ImageView.class);
    dingbuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_layout, "field 'activity_comiclook_danmu_layout' and method 'getEvent'");
    target.activity_comiclook_danmu_layout = Utils.castView(view, R.id.activity_comiclook_danmu_layout, "field 'activity_comiclook_danmu_layout'", LinearLayout.class);
    danmuLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_comicinfo_mulu_dangqian_layout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_dangqian_layout, "field 'fragment_comicinfo_mulu_dangqian_layout'", RelativeLayout.class);
    target.comicLookDanmuView = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmakuView, "field 'comicLookDanmuView'", DanmakuView.class);
    target.activity_comiclook_danmu_img = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_img, "field 'activity_comiclook_danmu_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_img2, "field 'activity_comiclook_danmu_img2' and method 'getEvent'");
    target.activity_comiclook_danmu_img2 = Utils.castView(view, R.id.activity_comiclook_danmu_img2, "field 'activity_comiclook_danmu_img2'", ImageView.class);
    danmuImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_comiclook_danmu_edit = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_edit, "field 'activity_comiclook_danmu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_fashe, "field 'activity_comiclook_danmu_fashe' and method 'getEvent'");
    target.activity_comiclook_danmu_fashe = Utils.castView(view, R.id.activity_comiclook_danmu_fashe, "field 'activity_comiclook_danmu_fashe'", TextView.class);
    danmuFasheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_comiclook_pinglunshu = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_pinglunshu, "field 'activity_comiclook_pinglunshu'", TextView.class);
    // The remaining seven lookups bind only the method, so if one of these ids is missing, the
    // error description names getEvent rather than a field.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    titlebarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_xiayihua_layout, "method 'getEvent'");
    xiayihuaLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_shangyihua_layout, "method 'getEvent'");
    shangyihuaLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_set, "method 'getEvent'");
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_tucao_layout, "method 'getEvent'");
    tucaoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_xiazai, "method 'getEvent'");
    xiazaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_quanji, "method 'getEvent'");
    quanjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  /**
   * Reverses the constructor in two passes: first the twenty-seven activity fields, then the
   * seventeen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComicLookActivity target = this.target;
    // Because target is cleared before any other step, a second call throws here. Without this
    // guard, it would hit the already-nulled click-view fields with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this pass, any access to these fields from the activity throws NullPointerException,
    // which makes use after unbinding visible at once.
    target.activity_comiclook_none = null;
    target.noresult_text = null;
    target.noresult_try = null;
    target.activity_comiclook_xiayihua = null;
    target.activity_comiclook_shangyihua = null;
    target.avLoadingIndicatorView = null;
    target.activity_comiclook_danmu_dangqianhua = null;
    target.activity_comiclook_share = null;
    target.activity_comiclook_lording = null;
    target.lordingImage = null;
    target.activity_comic_look_danmu_layout_bg = null;
    target.titlebar_text = null;
    target.activity_comiclook_RecyclerView = null;
    target.refreshLayout = null;
    target.rewardProgressLayout = null;
    target.activity_comiclook_head = null;
    target.activity_comiclook_foot = null;
    target.activity_comiclook_shoucang = null;
    target.activity_comiclook_dingbu = null;
    target.activity_comiclook_danmu_layout = null;
    target.fragment_comicinfo_mulu_dangqian_layout = null;
    target.comicLookDanmuView = null;
    target.activity_comiclook_danmu_img = null;
    target.activity_comiclook_danmu_img2 = null;
    target.activity_comiclook_danmu_edit = null;
    target.activity_comiclook_danmu_fashe = null;
    target.activity_comiclook_pinglunshu = null;

    // Each listener is an anonymous class holding the activity, so setting it to null breaks the
    // path from view through listener to activity. The binder's own reference is cleared right
    // after. Any click view added to the constructor needs its matching pair of lines here.
    noneClickView.setOnClickListener(null);
    noneClickView = null;
    tryClickView.setOnClickListener(null);
    tryClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    footClickView.setOnClickListener(null);
    footClickView = null;
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    dingbuClickView.setOnClickListener(null);
    dingbuClickView = null;
    danmuLayoutClickView.setOnClickListener(null);
    danmuLayoutClickView = null;
    danmuImg2ClickView.setOnClickListener(null);
    danmuImg2ClickView = null;
    danmuFasheClickView.setOnClickListener(null);
    danmuFasheClickView = null;
    titlebarBackClickView.setOnClickListener(null);
    titlebarBackClickView = null;
    xiayihuaLayoutClickView.setOnClickListener(null);
    xiayihuaLayoutClickView = null;
    shangyihuaLayoutClickView.setOnClickListener(null);
    shangyihuaLayoutClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    tucaoLayoutClickView.setOnClickListener(null);
    tucaoLayoutClickView = null;
    xiazaiClickView.setOnClickListener(null);
    xiazaiClickView = null;
    // Last pair. After it, the binder holds no view references and cannot be reused, since target
    // stays null.
    quanjiClickView.setOnClickListener(null);
    quanjiClickView = null;
  }
}
