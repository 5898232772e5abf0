/*
 * Each method builds a new list pairing a shown label, from string resources, with the value the
 * dialog keeps: the speed factor, the pitch or the minutes, all as text.
 */
package com.lanmevan.kanba.ui.utils;

import android.content.Context;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.AudioPronunciationBean;
import com.lanmevan.kanba.model.AudioSpeedBean;
import com.lanmevan.kanba.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the audio settings dialog: reading speeds, pronunciations and timers.
 */
public class PublicStaticMethod {

    public static List<AudioSpeedBean> getAudioSpeedDate(Context context) {
        List<AudioSpeedBean> list = new ArrayList<>();
        // The label is the factor followed by the localised unit; the value stays the bare factor,
        // e.g. "1.25".
        for (String value : new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "2.0"}) {
            list.add(new AudioSpeedBean(value + LanguageUtil.getString(context, R.string.audio_speed_unit), value));
        }
        return list;
    }

    // 发音: 名字和音调
    public static List<AudioPronunciationBean> getPronunciationDate(Context context) {
        String[] names = context.getResources().getStringArray(R.array.audio_voices);
        // Pitches pair by index with the names of R.array.audio_voices: with more than four names
        // pitches[i] throws ArrayIndexOutOfBoundsException, and with fewer the extra pitches go
        // unused.
        String[] pitches = {"1.0", "1.3", "0.7", "1.6"};
        List<AudioPronunciationBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new AudioPronunciationBean(names[i], pitches[i]));
        }
        return list;
    }

    // 定时: 分钟数, 0 表示不开启
    public static List<AudioSpeedBean> getAudioTimeDate(Context context) {
        List<AudioSpeedBean> list = new ArrayList<>();
        for (int minutes : new int[]{0, 15, 30, 60}) {
            // The minutes fill the format's placeholder, so 30 gives the thirty-minute label and
            // the value "30".
            String name = minutes == 0 ? LanguageUtil.getString(context, R.string.audio_timing_off)
                    : String.format(LanguageUtil.getString(context, R.string.audio_timing_minutes), minutes);
            list.add(new AudioSpeedBean(name, String.valueOf(minutes)));
        }
        return list;
    }
}
