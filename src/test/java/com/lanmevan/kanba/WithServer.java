package com.lanmevan.kanba;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.read.ReadActivityTest;
import com.lanmevan.kanba.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh server stand-in on a free port of this machine for each test (its
 * stop also lets ButterKnife's click debouncing, posted to the main looper, end), the seed user's login, and
 * waiting for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {

    public static final String SEED_TOKEN = "seed-user-token";

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(HttpUtils.BASE_URL_KEY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        ReadActivityTest.unregisterReaders();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void login() {
        UserUtils.putToken(RuntimeEnvironment.getApplication(), SEED_TOKEN);
        UserUtils.putUID(RuntimeEnvironment.getApplication(), "10001");
    }

    /** A tap on the view, then what it posted to the main looper. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (a reply has arrived), at most 30 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the toast MyToash showed last, or null. */
    protected static String toast() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog == null ? null : dialog.findViewById(R.id.dialog_toast_msg);
        return msg == null ? null : msg.getText().toString();
    }
}
