/*
 * Opens NotifycationManagerActivity, an activity of this app, not the system notification
 * settings.
 */
package com.lanmevan.kanba.utils;

import android.app.Activity;
import android.content.Intent;

import com.lanmevan.kanba.ui.activity.NotifycationManagerActivity;

public class NotificationsUtils {

    /**
     * Opens the app's own notification settings.
     */
    public static void openPush(Activity activity) {
        activity.startActivity(new Intent(activity, NotifycationManagerActivity.class));
    }
}
