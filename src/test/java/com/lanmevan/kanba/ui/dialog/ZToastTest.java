/*
 * Checks that the toast helper shows a single ToastDialog at a time. A new toast hides the
 * previous one, and each toast closes itself after MyToash.TOAST_TIME, driven by Robolectric's
 * paused main looper.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.utils.MyToash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZToastTest extends WithServer {

    @Test
    public void oneToastAtATimeReplacedByTheNextAndHiddenAfterItsTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyToash.ToashError(activity, "第一条");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ToastDialog && first.isShowing());
        // Advances the clock 1000 ms while the first toast is still up, so the second toast
        // arrives while the first is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MyToash.ToashSuccess(activity, "第二条");
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals("第二条", toast());
        // The second toast was shown at the current time. After TOAST_TIME - 100 ms it must still
        // be visible. Another 200 ms brings the total to TOAST_TIME + 100, by which point it must
        // be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyToash.TOAST_TIME - 100));
        assertTrue(second.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(second.isShowing());
    }
}
