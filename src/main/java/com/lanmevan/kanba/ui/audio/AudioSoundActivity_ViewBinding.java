/*
 * Binds the activity's views from a root view, sends clicks from five views to the activity's
 * onAudioClick, and undoes both in unbind. It follows the same pattern as the holder binding: one
 * pass of required lookups in the constructor, binding-owned references to clickable views, and an
 * unbind that throws if repeated.
 */
package com.lanmevan.kanba.ui.audio;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

public class AudioSoundActivity_ViewBinding implements Unbinder {
  private AudioSoundActivity target;

  private View view7f09017f;

  private View view7f090172;

  private View view7f0901ad;

  private View view7f09017a;

  private View view7f09017d;

  /**
   * Uses the window's decor view as root, so it has to be called after the activity's layout is
   * set; before that the required lookups would not find the ids and would throw.
   */
  @UiThread
  public AudioSoundActivity_ViewBinding(AudioSoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioSoundActivity_ViewBinding(final AudioSoundActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.audioInput = Utils.findRequiredViewAsType(source, R.id.audio_bottom_input, "field 'audioInput'", EditText.class);
    target.audio_bottom_comment_layout = Utils.findRequiredViewAsType(source, R.id.audio_bottom_comment_layout, "field 'audio_bottom_comment_layout'", LinearLayout.class);
    // The share view is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.audio_bottom_share, "field 'audioShareLayout' and method 'onAudioClick'");
    target.audioShareLayout = Utils.castView(view, R.id.audio_bottom_share, "field 'audioShareLayout'", LinearLayout.class);
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_back, "method 'onAudioClick'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // This view is also looked up again below as a TextView for audioTexts, so it must be a
    // TextView. Clicks and the text list then share one instance.
    view = Utils.findRequiredView(source, R.id.audio_toolbar_add_book, "method 'onAudioClick'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_bottom_comment, "method 'onAudioClick'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_bottom_download, "method 'onAudioClick'");
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // The order is fixed: the add-book text at index 0 and the comment count at index 1. Both
    // lookups are required, so the list always has two entries.
    target.audioTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_toolbar_add_book, "field 'audioTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_bottom_comment_num, "field 'audioTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSoundActivity target = this.target;
    // Repeated unbind calls fail here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.audioInput = null;
    target.audio_bottom_comment_layout = null;
    target.audioShareLayout = null;
    target.audioTexts = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity through the anonymous listeners.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
  }
}
