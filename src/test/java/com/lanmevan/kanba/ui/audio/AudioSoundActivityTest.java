package com.lanmevan.kanba.ui.audio;

import android.content.Intent;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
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
        await(() -> tips.getText().toString().equals("1/3"));
        return activity;
    }

    /** Closes the player, so it leaves EventBus before the next test posts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void readsTheChapterAloudFromTheChosenSentenceThenTheNextChapter() {
        AudioSoundActivity activity = open(1);
        assertEquals("第一章 出山", ((TextView) activity.findViewById(R.id.audio_book_chapter_name)).getText().toString());
        click(activity.findViewById(R.id.item_head_audio_forward));
        click(activity.findViewById(R.id.item_head_audio_forward));
        click(activity.findViewById(R.id.item_head_audio_rewind));
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.audio_time_seekBar_tips)).getText().toString());

        click(activity.findViewById(R.id.audio_chapter_player_layout));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        await(() -> tts.getSpokenTextList().size() >= 4);
        List<String> spoken = Arrays.asList("少年背起长剑，走下石阶。", "师父站在门口，没有说话。", "小镇上人来人往。", "少年在茶棚里坐下，听人说起城里的事。");
        assertEquals(spoken, tts.getSpokenTextList().subList(0, 4));
    }
}
