/*
 * Drives the audio player through Robolectric against the test server. open() starts the player
 * for a book and waits until the seek-bar tip has text. The reading test then moves the sentence
 * cursor and checks what text-to-speech spoke, and the ad test checks the player's ad slot. The
 * static controller lets other test classes call open() and still tear the player down afterwards.
 */
package com.lanmevan.kanba.ui.audio;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AudioSoundActivityTest extends WithServer {

    public static ActivityController<AudioSoundActivity> controller;

    /** Opens the player on the book and waits for its first chapter. */
    public static AudioSoundActivity open(long bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSoundActivity.class).putExtra("book_id", bookId);
        controller = Robolectric.buildActivity(AudioSoundActivity.class, intent).setup();
        AudioSoundActivity activity = controller.get();
        TextView tips = activity.findViewById(R.id.audio_time_seekBar_tips);
        await(() -> tips.getText().length() > 0);
        return activity;
    }

    /** Closes the player, so it leaves EventBus before the next test posts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void readsTheChapterAloudFromTheChosenSentenceOnUpToAPaidChapter() {
        AudioSoundActivity activity = open(1);
        assertEquals("第一章 出山", ((TextView) activity.findViewById(R.id.audio_book_chapter_name)).getText().toString());
        click(activity.findViewById(R.id.item_head_audio_forward));
        click(activity.findViewById(R.id.item_head_audio_forward));
        click(activity.findViewById(R.id.item_head_audio_rewind));
        assertEquals("2/10", ((TextView) activity.findViewById(R.id.audio_time_seekBar_tips)).getText().toString());

        click(activity.findViewById(R.id.audio_chapter_player_layout));
        // Two steps forward and one back leave the cursor at 2 of 10, so the spoken list starts at
        // that sentence: indices 0 to 8 are the nine remaining lines of the first chapter.
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals("少年陆长明在山上住了十六年，每天清晨都会对着云海练剑。", spoken.get(0));
        assertEquals("陆长明放下筷子，握了握腰间的剑，决定明天去河边看一看。", spoken.get(8));
        await(() -> "付费章节，请先购买".equals(toast()));
        spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        // 19 = 9 lines of the first chapter + 10 of the second; the third chapter is paid, so
        // reading stops there with the toast while the title moves on to it.
        assertEquals(19, spoken.size());
        assertEquals("夜色很深，河水在月光下泛着冷冷的光。", spoken.get(9));
        assertEquals("第三章 古城", ((TextView) activity.findViewById(R.id.audio_book_chapter_name)).getText().toString());
    }

    @Test
    public void thePlayerShowsTheServersAudioAd() {
        FrameLayout ad = open(1).findViewById(R.id.list_ad_view_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // One child means the ad view was placed into the slot.
        assertEquals(1, ad.getChildCount());
    }
}
