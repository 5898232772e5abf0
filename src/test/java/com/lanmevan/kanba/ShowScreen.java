/*
 * A single Robolectric test used as a runner. All steps after StubServer starts run inside try, so
 * the finally block frees the port even when the screen class is missing or setup throws. Login is
 * written before the activity is built, so it is in place when the screen starts.
 */
package com.lanmevan.kanba;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.lanmevan.kanba.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the server stand-in on this machine's port 8686, then a screen under
 * Robolectric (the launcher, or -Dscreen=class under com.lanmevan.kanba, with -Dextras=k=v;k=v where
 * 12L is a long, 12 an int, true/false a boolean, anything else a string; -Dlogin=true logs in the
 * seed user), and prints what the screen shows after -Dseconds (default 4) of its time.
 * Run: mvn -B -q test -Dtest=ShowScreen -Dsurefire.redirect=false [-Dscreen=...]
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            if (Boolean.getBoolean("login")) {
                UserUtils.putToken(RuntimeEnvironment.getApplication(), WithServer.SEED_TOKEN);
                UserUtils.putUID(RuntimeEnvironment.getApplication(), "10001");
            }
            Intent intent = new Intent();
            String screen = System.getProperty("screen", "");
            if (screen.isEmpty()) {
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                // Takes the first activity that resolves MAIN with LAUNCHER for the app's package;
                // get(0) throws when none is declared.
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
                screen = info.activityInfo.name;
            } else if (!screen.startsWith("com.")) {
                screen = "com.lanmevan.kanba." + screen;
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), screen);
            // An empty property splits to one empty string, which is skipped for lacking "=".
            // Splitting at the first "=" lets values hold "=", so "q=a=b" gives key q and value
            // "a=b".
            for (String extra : System.getProperty("extras", "").split(";")) {
                if (extra.contains("=")) {
                    putExtra(intent, extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            // setup drives create, start, postCreate, resume and visible before the waiting
            // begins.
            Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
            int seconds = Integer.getInteger("seconds", 4);
            // Each round sleeps 50 ms of real time so server replies can arrive, then moves the
            // looper clock 100 ms. The default 4 gives 40 rounds, or 4 s of screen time.
            for (int i = 0; i < seconds * 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + screen + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
            Intent next;
            // Each returned intent is removed from the queue, so the loop ends once every started
            // screen is listed.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("== started " + next + " " + next.getExtras());
            }
        } finally {
            server.stop();
        }
    }

    private static void putExtra(Intent intent, String key, String value) {
        // "12L" gives long 12, "-3" gives int -3, and "12.5" or "TRUE" stay strings. An int out of
        // range throws NumberFormatException.
        if (value.matches("-?\\d+L")) {
            intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
        } else if (value.matches("-?\\d+")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    private static void print(View view, String indent) {
        // Gone or invisible views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Lines look like '  TextView #title "Hi"', and checkable views add [on] or [off].
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
