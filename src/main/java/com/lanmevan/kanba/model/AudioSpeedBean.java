package com.lanmevan.kanba.model;

/**
 * A choice of the audio settings dialog: a reading speed (value: the speech rate) or a timer
 * (value: the minutes until the reading stops, 0 for none).
 */
public class AudioSpeedBean {

    public String name;
    public String value;

    public AudioSpeedBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
