/*
 * Finds every view a list holder needs under a given root view, stores them in the holder's
 * fields, and sends clicks from eleven of those views to the holder's one onAudioClick method. All
 * lookups and listener wiring happen once, in the constructor. The binding keeps its own
 * references to the holder and to each clickable view so that unbind can later null the holder's
 * fields and detach every listener. The holder must be bound before use, and unbind may run only
 * once, since a second call throws.
 */
package com.lanmevan.kanba.ui.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.audio.view.AudioLoadingView;
import com.lanmevan.kanba.ui.audio.view.TimeSeekBar;

public class AudioSoundActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set in the constructor and cleared in unbind, and a
   * null value here is how unbind detects a repeated call.
   */
  private AudioSoundActivity.ViewHolder target;

  /**
   * Each view field below holds one clickable view. It is kept only so unbind can remove that
   * view's listener, because some of these views have no field on the holder.
   */
  private View view7f09019e;

  private View view7f090195;

  private View view7f090193;

  private View view7f090196;

  private View view7f0901a5;

  private View view7f090190;

  private View view7f090436;

  private View view7f090434;

  private View view7f0901a7;

  private View view7f0901a1;

  private View view7f09018e;

  /**
   * Every id looked up here must exist under source; the required lookups throw
   * IllegalStateException otherwise. The quoted description ends up in that error message.
   */
  @UiThread
  public AudioSoundActivity$ViewHolder_ViewBinding(final AudioSoundActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs a click listener as well as, or instead
    // of, a holder field.
    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.audio_book_cover, "field 'cover'", ImageView.class);
    target.timeSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_time_seekBar, "field 'timeSeekBar'", TimeSeekBar.class);
    target.timeSeekBarTips = Utils.findRequiredViewAsType(source, R.id.audio_time_seekBar_tips, "field 'timeSeekBarTips'", TextView.class);
    target.speechSpeedImage = Utils.findRequiredViewAsType(source, R.id.audio_speech_speed_image, "field 'speechSpeedImage'", ImageView.class);
    target.audioTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_time_layout_tv, "field 'audioTimeTv'", TextView.class);
    target.audioLoadingImage = Utils.findRequiredViewAsType(source, R.id.audio_chapter_Loading, "field 'audioLoadingImage'", AudioLoadingView.class);
    target.audioPlayerImage = Utils.findRequiredViewAsType(source, R.id.audio_chapter_player, "field 'audioPlayerImage'", ImageView.class);
    // Looked up once as a plain View so that the same instance is cast into the holder field,
    // remembered for unbind and given the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.audio_sound_layout, "field 'audio_sound_layout' and method 'onAudioClick'");
    target.audio_sound_layout = Utils.castView(view, R.id.audio_sound_layout, "field 'audio_sound_layout'", LinearLayout.class);
    view7f09019e = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onAudioClick has to tell
        // the buttons apart by the view it receives.
        target.onAudioClick(p0);
      }
    });
    target.audio_sound_tv = Utils.findRequiredViewAsType(source, R.id.audio_sound_layout_tv, "field 'audio_sound_tv'", TextView.class);
    target.audio_recycleview = Utils.findRequiredViewAsType(source, R.id.audio_recycleview, "field 'audio_recycleview'", RecyclerView.class);
    // likeLine and audio_v1 are stored as plain View with no type check.
    target.likeLine = Utils.findRequiredView(source, R.id.audio_like_line, "field 'likeLine'");
    target.audio_v1 = Utils.findRequiredView(source, R.id.audio_v1, "field 'audio_v1'");
    target.audio_comment_label_image = Utils.findRequiredViewAsType(source, R.id.audio_comment_label_image, "field 'audio_comment_label_image'", ImageView.class);
    target.audio_comment_label_title = Utils.findRequiredViewAsType(source, R.id.audio_comment_label_title, "field 'audio_comment_label_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_look_book, "field 'audio_look_book' and method 'onAudioClick'");
    target.audio_look_book = Utils.castView(view, R.id.audio_look_book, "field 'audio_look_book'", LinearLayout.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_last_chapter, "field 'audio_last_chapter' and method 'onAudioClick'");
    target.audio_last_chapter = Utils.castView(view, R.id.audio_last_chapter, "field 'audio_last_chapter'", ImageView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_next_chapter, "field 'audio_next_chapter' and method 'onAudioClick'");
    target.audio_next_chapter = Utils.castView(view, R.id.audio_next_chapter, "field 'audio_next_chapter'", ImageView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_switch_type_layout, "field 'audio_switch_type_layout' and method 'onAudioClick'");
    target.audio_switch_type_layout = Utils.castView(view, R.id.audio_switch_type_layout, "field 'audio_switch_type_layout'", LinearLayout.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    target.audio_switch_type_image = Utils.findRequiredViewAsType(source, R.id.audio_switch_type_image, "field 'audio_switch_type_image'", ImageView.class);
    target.audio_book_layout = Utils.findRequiredView(source, R.id.audio_book_layout, "field 'audio_book_layout'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.item_head_audio_progress = Utils.findRequiredView(source, R.id.item_head_audio_progress, "field 'item_head_audio_progress'");
    // From here on, views are bound only for clicks. The holder gets no field for them, so the
    // binding's own field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.audio_chapter_player_layout, "method 'onAudioClick'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_head_audio_rewind, "method 'onAudioClick'");
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_head_audio_forward, "method 'onAudioClick'");
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_time_layout, "method 'onAudioClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_speed_layout, "method 'onAudioClick'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_chapter_layout, "method 'onAudioClick'");
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick(p0);
      }
    });
    // Both lookups are required and throw rather than return null, so this list always holds two
    // TextViews: chapter name first, author second.
    target.bookTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_book_chapter_name, "field 'bookTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_book_author, "field 'bookTexts'", TextView.class));
    // Same pattern: switch-type title at index 0, switch-type chapter name at index 1.
    target.audio_switch_type_text = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.audio_switch_type_title, "field 'audio_switch_type_text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.audio_switch_type_chapter_name, "field 'audio_switch_type_text'", TextView.class));
  }

  /**
   * Releases the holder's views and listeners. It is valid exactly once after construction.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioSoundActivity.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field resets, so any later call hits the check above even
    // though this binding object still exists.
    this.target = null;

    // Only the holder's fields are nulled; the views themselves are left as they are.
    target.cover = null;
    target.timeSeekBar = null;
    target.timeSeekBarTips = null;
    target.speechSpeedImage = null;
    target.audioTimeTv = null;
    target.audioLoadingImage = null;
    target.audioPlayerImage = null;
    target.audio_sound_layout = null;
    target.audio_sound_tv = null;
    target.audio_recycleview = null;
    target.likeLine = null;
    target.audio_v1 = null;
    target.audio_comment_label_image = null;
    target.audio_comment_label_title = null;
    target.audio_look_book = null;
    target.audio_last_chapter = null;
    target.audio_next_chapter = null;
    target.audio_switch_type_layout = null;
    target.audio_switch_type_image = null;
    target.audio_book_layout = null;
    target.list_ad_view_layout = null;
    target.item_head_audio_progress = null;
    target.bookTexts = null;
    target.audio_switch_type_text = null;

    // Removing each listener drops the anonymous listener's reference to the holder. The field is
    // then nulled so the binding holds no view either.
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
  }
}
