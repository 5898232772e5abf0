/*
 * Exercises the choice dialog the player opens for speed, voice and sleep timer. open() taps a
 * player control and reads back the dialog's title and rows, starring the selected one. pick()
 * taps a row and checks that the dialog closed, and param() reads what the player last set on the
 * TextToSpeech engine. Each test opens the player with AudioSoundActivityTest.open, so close()
 * destroys that class's static controller.
 */
package com.lanmevan.kanba.ui.audio.dialog;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.audio.AudioSoundActivity;
import com.lanmevan.kanba.ui.audio.AudioSoundActivityTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AudioSpeedDialogFragmentTest extends WithServer {

    private AudioSoundActivity activity;

    // Opens the dialog through the player's control and answers its rows as "name" or "name*" (marked).
    private String open(int control) {
        click(activity.findViewById(control));
        // The rows live in the dialog's own window, not the activity's, so they are looked up from
        // its decor view.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment")).getDialog().getWindow().getDecorView();
        StringBuilder rows = new StringBuilder(((TextView) dialog.findViewById(R.id.dialog_audio_speed_title)).getText() + ":");
        RecyclerView list = dialog.findViewById(R.id.dialog_audio_speed_rcy);
        // Only rows the RecyclerView has attached are counted, so an option scrolled off screen
        // would be missing from the string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(" ").append(((TextView) row.findViewById(R.id.item_audio_speed_name)).getText())
                    .append(row.findViewById(R.id.item_audio_speed_check).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return rows.toString();
    }

    private void pick(int row) {
        RecyclerView list = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment"))
                .getDialog().findViewById(R.id.dialog_audio_speed_rcy);
        click(list.getChildAt(row));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment"));
    }

    @After
    public void close() {
        AudioSoundActivityTest.controller.pause().stop().destroy();
    }

    private int param(String key) {
        // mParams is a private field of the platform TextToSpeech, read by reflection;
        // Bundle.getInt gives 0 for an absent key.
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        return params.getInt(key);
    }

    @Test
    public void speedAndPronunciationPicksApplyToTheReading() {
        activity = AudioSoundActivityTest.open(1);
        assertEquals("语速: 0.5倍 0.75倍 1.0倍* 1.25倍 1.5倍 2.0倍", open(R.id.audio_speed_layout));
        pick(4);
        // Row 4 is 1.5x (0.5, 0.75, 1.0, 1.25, 1.5), and the engine's rate becomes 150, that is
        // 1.5 × 100.
        assertEquals(150, param("rate"));
        assertEquals("语速: 0.5倍 0.75倍 1.0倍 1.25倍 1.5倍* 2.0倍", open(R.id.audio_speed_layout));
        // The close button dismisses the dialog without picking a row.
        click(activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment").getView().findViewById(R.id.dialog_audio_speed_close));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment"));

        assertEquals("发音: 标准女声* 甜美女声 沉稳男声 可爱童声", open(R.id.audio_sound_layout));
        pick(2);
        // Row 2 is the third voice; choosing it sets pitch 70 and copies its name to the voice
        // label.
        assertEquals(70, param("pitch"));
        assertEquals("沉稳男声", ((TextView) activity.findViewById(R.id.audio_sound_layout_tv)).getText().toString());
    }

    @Test
    public void timerPickMarksItAndStopsTheReadingWhenItEnds() {
        activity = AudioSoundActivityTest.open(1);
        assertEquals("定时: 不开启* 15分钟 30分钟 60分钟", open(R.id.audio_time_layout));
        pick(1);
        TextView timer = activity.findViewById(R.id.audio_time_layout_tv);
        assertEquals("15分钟", timer.getText().toString());
        assertEquals("定时: 不开启 15分钟* 30分钟 60分钟", open(R.id.audio_time_layout));
        click(activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment").getView().findViewById(R.id.dialog_audio_speed_close));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AudioSpeedDialogFragment"));

        click(activity.findViewById(R.id.audio_chapter_player_layout));
        // Reading starts first, then the main looper advances by the picked 15 minutes so the
        // timer runs out, which stops the engine and resets the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("定时", timer.getText().toString());
        assertEquals(true, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
    }
}
