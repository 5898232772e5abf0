package com.lanmevan.kanba.model;

/**
 * A pronunciation of the audio settings dialog: its name and the voice pitch (value) it reads with.
 */
public class AudioPronunciationBean extends AudioSpeedBean {

    public AudioPronunciationBean(String name, String value) {
        super(name, value);
    }
}
