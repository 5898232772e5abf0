/*
 * Drives SplashActivity under Robolectric to check its first-launch agreement dialog, which the
 * agreement helper finds by its fragment tag. The first test follows each clickable span into a
 * WebViewActivity page and fetches that page from its loaded URL. It then accepts, advances the
 * main looper by SPLASH_TIME and expects FirstStartActivity. Finally it stores a SEX value and
 * starts a second splash that shows no dialog. The other tests check that a recreated screen holds
 * exactly one dialog and that cancelling closes the app. The "FirstApp" preference links
 * acceptance to the later starts.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.utils.PreferenceUtils;
import com.lanmevan.kanba.ui.utils.PublicCallBackSpan;
import com.lanmevan.kanba.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends WithServer {

    /**
     * The Robolectric application, used here to resolve string resources and read preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when no fragment carries the tag, which is how the tests assert that the dialog
     * is gone.
     */
    private static DialogFragment agreement(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AuthorityDialogFragment");
    }

    @Test
    public void firstStartAsksAgreementWithItsPagesThenGoesOnAndSecondStartDoesNot() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = agreement(splash);
        TextView title = dialog.getView().findViewById(R.id.dialog_authority_title);
        TextView content = dialog.getView().findViewById(R.id.dialog_authority_content);
        assertEquals(app.getString(R.string.AboutActivity_user_private_tips), title.getText().toString());
        String text = content.getText().toString();
        String name = app.getString(R.string.app_name);
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of matches, even at the text's ends. For example, "A x A" split on "A" gives
        // three pieces, so two matches.
        assertEquals(2, text.split(name, -1).length - 1);
        // The spans are collected over the whole text, and spans[0] must cover exactly the
        // bracketed title checked below.
        PublicCallBackSpan[] spans = ((Spanned) content.getText()).getSpans(0, text.length(), PublicCallBackSpan.class);
        assertEquals("《隐私政策》", text.substring(((Spanned) content.getText()).getSpanStart(spans[0]), ((Spanned) content.getText()).getSpanEnd(spans[0])));
        for (PublicCallBackSpan span : spans) {
            span.onClick(content);
            // The click may start the page asynchronously, so the test polls until an intent is
            // queued before getNextStartedActivity removes it.
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            // The URL the WebView last loaded is opened from the test JVM, and its HTML must hold
            // an h1 equal to the intent's "title" extra.
            try (InputStream html = new URL(shadowOf(web.mWebView).getLastLoadedUrl()).openStream()) {
                assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + page.getStringExtra("title") + "</h1>"));
            }
        }

        click(dialog.getView().findViewById(R.id.dialog_authority_ok));
        // Accepting writes 1 under "FirstApp"; the decline test expects the value to stay 0.
        assertEquals(1, PreferenceUtils.getPrefInt(app, "FirstApp", 0));
        assertNull(agreement(splash));
        // Advancing the main looper's clock by SPLASH_TIME runs the delayed step that starts the
        // next screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        assertEquals(FirstStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once a SEX value is stored, the second splash shows the button whose click opens
        // BaseOptionActivity with OPTION 1.
        ShareUitls.putInt(app, FirstStartActivity.SEX, 2);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(agreement(second));
        click(second.findViewById(R.id.activity_home_viewpager_sex_next));
        Intent shelf = shadowOf(second).getNextStartedActivity();
        assertEquals(BaseOptionActivity.class.getName(), shelf.getComponent().getClassName());
        assertEquals(1, shelf.getIntExtra("OPTION", 0));
    }

    @Test
    public void afterTheScreenIsRecreatedTheAgreementAsksOnceAndAcceptingGoesOn() {
        // recreate() rebuilds the activity from its saved state, so a restored dialog and a newly
        // added one would both be counted below; exactly one must carry the tag.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        SplashActivity splash = controller.get();
        int asked = 0;
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if ("AuthorityDialogFragment".equals(fragment.getTag())) asked++;
        }
        assertEquals(1, asked);
        click(agreement(splash).getView().findViewById(R.id.dialog_authority_ok));
        // Accepting on the rebuilt screen must still lead to FirstStartActivity after the same
        // SPLASH_TIME delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        assertEquals(FirstStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancel finishes the activity without writing "FirstApp".
        click(agreement(splash).getView().findViewById(R.id.dialog_authority_cancel));
        assertTrue(splash.isFinishing());
        assertEquals(0, PreferenceUtils.getPrefInt(app, "FirstApp", 0));
    }
}
