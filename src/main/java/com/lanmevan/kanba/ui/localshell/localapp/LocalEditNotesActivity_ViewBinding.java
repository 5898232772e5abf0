/*
 * Binds a LocalEditNotesActivity to its layout: the constructor finds each required view by id
 * under a root view, casts it to the expected widget type and stores it in the activity's fields.
 * Three of those views (the top-bar right area, the back text and the add-book layout) also get
 * debounced click listeners that forward to the activity's onClick, and they are kept here as
 * well. A later unbind call nulls the activity's fields and detaches those three listeners, and
 * only one unbind is allowed per binding.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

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
import com.lanmevan.kanba.ui.localshell.localapp.view.LineBreakLayout;

public class LocalEditNotesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LocalEditNotesActivity target;

  /**
   * Kept so unbind can detach the top-bar right view's click listener.
   */
  private View view2131821401;

  /**
   * Kept so unbind can detach the back text's click listener.
   */
  private View view2131821404;

  /**
   * Kept so unbind can detach the add-book layout's click listener.
   */
  private View view2131821407;

  @UiThread
  public LocalEditNotesActivity_ViewBinding(LocalEditNotesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // any missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalEditNotesActivity_ViewBinding(final LocalEditNotesActivity target, View source) {
    this.target = target;

    View view;
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.publicSnsTopbarRightImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'publicSnsTopbarRightImg'", ImageView.class);
    // Looked up untyped first, then cast, because the plain View is also needed to attach the
    // listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther' and method 'onClick'");
    target.publicSnsTopbarRightOther = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    view2131821401 = view;
    // The debounced listener ignores quick repeat taps; all three listeners share target.onClick,
    // which must tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back_tv, "field 'publicSnsTopbarBackTv' and method 'onClick'");
    target.publicSnsTopbarBackTv = Utils.castView(view, R.id.public_sns_topbar_back_tv, "field 'publicSnsTopbarBackTv'", TextView.class);
    view2131821404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    target.publicSnsTopbarLayout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'publicSnsTopbarLayout'", RelativeLayout.class);
    target.activityFeedbackContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    target.activityFeedbackPercentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'activityFeedbackPercentage'", TextView.class);
    target.editIdea = Utils.findRequiredViewAsType(source, R.id.edit_idea, "field 'editIdea'", EditText.class);
    target.tieziTags = Utils.findRequiredViewAsType(source, R.id.tiezi_tags, "field 'tieziTags'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.add_book_layout, "field 'add_book_layout' and method 'onClick'");
    target.add_book_layout = Utils.castView(view, R.id.add_book_layout, "field 'add_book_layout'", LinearLayout.class);
    view2131821407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The constructor binds thirteen activity fields in total, and unbind nulls the same thirteen.
    target.edit_note_title = Utils.findRequiredViewAsType(source, R.id.edit_note_title, "field 'edit_note_title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalEditNotesActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightImg = null;
    target.publicSnsTopbarRightOther = null;
    target.publicSnsTopbarBackImg = null;
    target.publicSnsTopbarBackTv = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarLayout = null;
    target.activityFeedbackContent = null;
    target.activityFeedbackPercentage = null;
    target.editIdea = null;
    target.tieziTags = null;
    target.add_book_layout = null;
    target.edit_note_title = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which in turn
    // reference the activity.
    view2131821401.setOnClickListener(null);
    view2131821401 = null;
    view2131821404.setOnClickListener(null);
    view2131821404 = null;
    view2131821407.setOnClickListener(null);
    view2131821407 = null;
  }
}
