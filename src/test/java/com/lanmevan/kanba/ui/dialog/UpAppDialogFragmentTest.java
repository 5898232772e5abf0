/*
 * Tests the update dialog against the server's app_update entry. When the server reports a newer
 * version, the layout shows its notes, yes opens the download URL in a view intent and dismisses,
 * and no just dismisses. With version_code set to 0, the dialog closes without a tap.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class UpAppDialogFragmentTest extends WithServer {

    private UpAppDialogFragment show(BaseOptionActivity activity) {
        UpAppDialogFragment dialog = new UpAppDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "x");
        // Idling the main looper creates the dialog's view so the layout can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheNewerVersionAndYesOpensItsUrl() {
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class).setup().get();
        UpAppDialogFragment dialog = show(activity);
        View layout = dialog.getDialog().findViewById(R.id.dialog_upApp_layout);
        // The layout stays hidden until the version check answers with something newer.
        await(() -> layout.getVisibility() == View.VISIBLE);
        assertEquals("1. 新增本地笔记\n2. 搜索更快了", ((TextView) layout.findViewById(R.id.dialog_updateapp_sec)).getText().toString());

        click(layout.findViewById(R.id.dialog_updateapp_yes));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URL is built on the test server's base URL.
        assertEquals(server.url() + "/download/kanba-1.1.0.apk", view.getDataString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noDismissesAndWithNothingNewerItClosesUnseen() {
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class).setup().get();
        UpAppDialogFragment dialog = show(activity);
        View layout = dialog.getDialog().findViewById(R.id.dialog_upApp_layout);
        await(() -> layout.getVisibility() == View.VISIBLE);
        click(layout.findViewById(R.id.dialog_updateapp_no));
        assertFalse(dialog.isAdded());

        // Lowering the server's version_code leaves nothing newer to offer.
        server.state.getAsJsonObject("app_update").addProperty("version_code", 0);
        UpAppDialogFragment upToDate = show(activity);
        // The dialog removes itself without any user tap.
        await(() -> !upToDate.isAdded());
    }
}
