/*
 * Keeps two app-wide switches in the private preferences file "BWNApplication". After onCreate has
 * run, the application is reachable from anywhere through the static applicationContext.
 */
package com.lanmevan.kanba.base;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application: holds the night-mode and personalised-recommendation flags, kept across starts.
 */
public class BWNApplication extends Application {

    public static BWNApplication applicationContext;

    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // A static handle to the one application object. It stays null until the system has called
        // onCreate.
        applicationContext = this;
        preferences = getSharedPreferences("BWNApplication", MODE_PRIVATE);
    }

    public boolean isUseNightMode() {
        return preferences.getBoolean("UseNightMode", false);
    }

    /**
     * This flips the stored value instead of setting it. apply() updates the in-memory value at
     * once, so the next isUseNightMode() already sees the change.
     */
    public void setUseNightMode() {
        preferences.edit().putBoolean("UseNightMode", !isUseNightMode()).apply();
    }

    public boolean getUseSave() {
        return preferences.getBoolean("UseSave", true);
    }

    public void setUseSave() {
        preferences.edit().putBoolean("UseSave", !getUseSave()).apply();
    }
}
