/*
 * Tests an image ad placed by BaseAd.setAd. The frame gets an ImageView with a drawable, and a tap
 * opens WebViewActivity carrying the ad's url, title, advert id and url type. With an empty url, a
 * tap shows an error toast instead.
 */
package com.lanmevan.kanba.ui.bwad;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAdShowTest extends WithServer {

    @Test
    public void showsTheImageAndATapOpensTheAdOncePerSecond() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        // The frame sits in a parent at a 600×200 size, so it already has layout params when the
        // ad is set.
        parent.addView(frame, 600, 200);
        BaseAd ad = new BaseAd();
        ad.ad_type = 1;
        ad.ad_title = "新书推荐";
        ad.ad_skip_url = "http://localhost:8686/ad/1";
        ad.advert_id = "31";
        ad.ad_url_type = 2;
        ad.setAd(activity, frame, 1);
        assertTrue(frame.getChildAt(0) instanceof ImageView);
        assertNotNull(((ImageView) frame.getChildAt(0)).getDrawable());

        click(frame);
        // Two taps in a row start only one activity, as the null from the second
        // getNextStartedActivity shows.
        click(frame);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ad.ad_skip_url, intent.getStringExtra("url"));
        assertEquals("新书推荐", intent.getStringExtra("title"));
        assertEquals("31", intent.getStringExtra("advert_id"));
        assertEquals(2, intent.getIntExtra("ad_url_type", 0));
        // With ad_url_type 2 the intent also asks for an outside browser.
        assertTrue(intent.getBooleanExtra("is_otherBrowser", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ad.ad_skip_url = "";
        // A blank url makes the tap show the error toast.
        click(frame);
        assertEquals(activity.getString(R.string.web_ad_url_error), toast());
    }
}
