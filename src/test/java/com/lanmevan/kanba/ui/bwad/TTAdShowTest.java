/*
 * Checks three uses of TTAdShow. It renders a feed or banner ad (flags 1 and 3) into a
 * FrameLayout, falling back to an image when loading fails. It keeps the reader's pool of
 * preloaded express ads, and it reports reward videos through a callback. TTAdManager.setLoadError
 * makes loads fail for one block of the first test.
 */
package com.lanmevan.kanba.ui.bwad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.ui.read.ReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TTAdShowTest extends WithServer {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Builds a fresh BaseAd on each call, carrying a key and a 300×100 size.
     */
    private static BaseAd ad() {
        BaseAd ad = new BaseAd();
        ad.ad_android_key = "945000001";
        ad.ad_width = 300;
        ad.ad_height = 100;
        return ad;
    }

    @Test
    public void feedAndBannerRenderIntoTheFrameFallBackOnErrorAndDislikeHidesTheFeed() {
        FrameLayout feed = new FrameLayout(activity);
        new TTAdShow(activity, 1, ad()).getOpenAd(feed);
        assertEquals(1, feed.getChildCount());
        ArrayList<View> dislike = new ArrayList<>();
        // The dislike control is found by its content description, the only handle the test has on
        // it.
        feed.findViewsWithText(dislike, "dislike", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(dislike.get(0));
        assertEquals(View.GONE, feed.getVisibility());
        assertEquals(0, feed.getChildCount());

        FrameLayout banner = new FrameLayout(activity);
        new TTAdShow(activity, 3, ad()).getOpenAd(banner);
        assertEquals(1, banner.getChildCount());
        assertFalse(banner.getChildAt(0) instanceof ImageView);

        // Every load fails with this code until the finally restores 0, so an assertion failure
        // inside the block can't leave later tests failing.
        TTAdManager.setLoadError(40004);
        try {
            for (int flag : new int[]{1, 3}) {
                FrameLayout failed = new FrameLayout(activity);
                new TTAdShow(activity, flag, ad()).getOpenAd(failed);
                assertTrue(failed.getChildAt(0) instanceof ImageView);
            }
        } finally {
            TTAdManager.setLoadError(0);
        }
    }

    @Test
    public void readerPoolLoadsThreeRendersTheHeadAndDropsItOnTheNextLoad() {
        // Built but not set up: the activity only serves as the host the pool binds to.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class).get();
        FrameLayout frame = new FrameLayout(reader);
        TTAdShow show = new TTAdShow();
        show.bindAdListener(reader, ad(), frame);
        assertEquals(3, show.ttNativeExpressAds.size());
        int[] price = {0};
        show.renderAd(true, null, frame, (view, p) -> price[0] = p);
        assertEquals(1, frame.getChildCount());
        assertEquals(-1, price[0]);
        show.bindAdListener(reader, ad(), frame);
        // Rendering took the head, and this second bind drops it and loads three more: 3 − 1 + 3 =
        // 5.
        assertEquals(5, show.ttNativeExpressAds.size());
        assertFalse(show.ttNativeExpressAds.contains(show.tTNativeExpressAdOld));
    }

    @Test
    public void rewardVideoOfAPositionWithAnAdIsVerifiedAndOfOneWithoutIsNot() {
        List<String> rewards = new ArrayList<>();
        TTAdShow.loadRewardAd(activity, 16, (rewarded, advertId) -> rewards.add(rewarded + ":" + advertId));
        TTAdShow.loadRewardAd(activity, 3, (rewarded, advertId) -> rewards.add(rewarded + ":" + advertId));
        // Callbacks arrive asynchronously and in no fixed order, hence the await and contains
        // rather than indexes; position 3 reports false with an empty advert id.
        await(() -> rewards.size() == 2);
        assertTrue(rewards.contains("true:16"));
        assertTrue(rewards.contains("false:"));
    }
}
