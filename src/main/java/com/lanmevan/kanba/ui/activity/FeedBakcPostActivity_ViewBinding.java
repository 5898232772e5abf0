/*
 * Connects a FeedBakcPostActivity to the views of its layout and later undoes that link. The
 * constructor looks up each view by resource id, casts it to the declared widget type and stores
 * it in a field of the activity. Four of those views also get a click listener that forwards to
 * the activity's onClick. The same four views are kept in private fields here, so that unbind,
 * which can succeed only once, can detach their listeners and clear the activity's fields.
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

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.GridViewForScrollView;

public class FeedBakcPostActivity_ViewBinding implements Unbinder {
  private FeedBakcPostActivity target;

  /**
   * These fields hold the views that carry a click listener, kept only so unbind can remove those
   * listeners; the other bound views need no handle here.
   */
  private View view2131229724;

  private View view2131231653;

  private View view2131230908;

  private View view2131230912;

  @UiThread
  public FeedBakcPostActivity_ViewBinding(FeedBakcPostActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBakcPostActivity_ViewBinding(final FeedBakcPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, and the quoted field description goes into that exception's message.
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.publicSnsTopbarRightOther = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    target.fragmentComicinfoMuluXu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragmentComicinfoMuluXu'", TextView.class);
    target.fragmentComicinfoMuluXuImg = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragmentComicinfoMuluXuImg'", ImageView.class);
    target.fragmentComicinfoMuluLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
    target.publicSnsTopbarRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right, "field 'publicSnsTopbarRight'", LinearLayout.class);
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    // For clickable views the view is found first and cast separately, so the same reference can
    // be stored in the activity and also kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack' and method 'onClick'");
    target.publicSnsTopbarBack = Utils.castView(view, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    view2131229724 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onClick once; the anonymous class captures
    // target, which is why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    target.publicSnsTopbarLayout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'publicSnsTopbarLayout'", RelativeLayout.class);
    // The text box is also a click source, and all four listeners call the same onClick, so the
    // activity has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.activity_feedback_content, "field 'activityFeedbackContent' and method 'onClick'");
    target.activityFeedbackContent = Utils.castView(view, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.activity_feedback_photo, "field 'activityFeedbackPhoto'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber' and method 'onClick'");
    target.activityEditPhotoNumber = Utils.castView(view, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber'", EditText.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySubmit = Utils.findRequiredViewAsType(source, R.id.activitySubmit, "field 'activitySubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit' and method 'onClick'");
    target.activityFeedBackSubmit = Utils.castView(view, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit'", RelativeLayout.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last field bound; unbind clears the same set of fields, so any binding added
    // here needs a matching null assignment there.
    target.activity_feedback_percentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'activity_feedback_percentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBakcPostActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightOther = null;
    target.fragmentComicinfoMuluXu = null;
    target.fragmentComicinfoMuluXuImg = null;
    target.fragmentComicinfoMuluLayout = null;
    target.publicSnsTopbarRight = null;
    target.publicSnsTopbarBackImg = null;
    target.publicSnsTopbarBack = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarLayout = null;
    target.activityFeedbackContent = null;
    target.activityFeedbackPhoto = null;
    target.activityEditPhotoNumber = null;
    target.activitySubmit = null;
    target.activityFeedBackSubmit = null;
    target.activity_feedback_percentage = null;

    // Detaching each listener drops the view's reference to the activity held by the anonymous
    // listener, so a view that outlives the activity does not keep it reachable.
    view2131229724.setOnClickListener(null);
    view2131229724 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
