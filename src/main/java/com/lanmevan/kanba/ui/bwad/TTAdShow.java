/*
 * Loads express ads from the ad SDK into host FrameLayouts and runs a separate static reward-video
 * flow. getOpenAd serves one container per instance: flag 3 loads a single banner, any other
 * non-zero flag loads up to three feed ads and shows one of them, and load errors leave a
 * placeholder image instead. For the reader, bindAdListener(ReadActivity, …) fills the shared
 * queue ttNativeExpressAds, and renderAd shows its head and remembers it in tTNativeExpressAdOld
 * so the next load can retire it. loadRewardAd asks the server through getReward for a key, then
 * loads the video, shows it and reports through OnRewardVerify.
 */
package com.lanmevan.kanba.ui.bwad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.read.page.PageLoader;
import com.lanmevan.kanba.ui.read.page.PageMode;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance holds the state for one getOpenAd slot, and also for the reader's ad queue when it
 * is used through bindAdListener and renderAd.
 */
public class TTAdShow {
    /**
     * Set to true on the first download-progress callback of a download-type feed ad; this class
     * never resets it.
     */
    private boolean mHasShowDownloadActive;
    private Activity activity;
    private int flag;//广告位置
    private String adKey;//广告id
    /**
     * Created on the first load from TTAdManagerHolder and reused by every later load on the same
     * instance.
     */
    public TTAdNative mTTAdNative;
    /**
     * Set on each getOpenAd call and read by all later callbacks of that flow, so callbacks always
     * write into the most recent container.
     */
    private FrameLayout frameLayoutToday;
    private BaseAd baseAd;
    /**
     * Queue of preloaded reader ads. bindAdListener appends to it and renderAd always shows index
     * 0. It stays null until the first reader load.
     */
    public List<TTNativeExpressAd> ttNativeExpressAds;

    /**
     * Leaves activity, flag and baseAd unset. Because flag is then 0, getOpenAd on such an
     * instance returns at once.
     */
    public TTAdShow() {
    }

    /**
     * baseAd must not be null, because its key is read right here.
     */
    public TTAdShow(Activity activity, int flag, BaseAd baseAd) {
        this.activity = activity;
        this.flag = flag;
        this.adKey = baseAd.ad_android_key;
        this.baseAd = baseAd;
    }

    public void getOpenAd(final FrameLayout frameLayoutToday) {
        // Flag 0 means there is no ad position: nothing is loaded and the container is left
        // untouched.
        if (flag == 0) return;
        this.frameLayoutToday = frameLayoutToday;
        // The loader is built from the Activity passed to the constructor, so that Activity must
        // be set before this call.
        if (mTTAdNative == null)
            mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Flag 3 selects the one-ad banner request. Every other non-zero flag uses the three-ad
        // feed request.
        if (flag != 3) loadInformationFlowAd();
        else loadBannerAd();
    }

    private void loadInformationFlowAd() {
        // Asks for up to three ads sized to the BaseAd's width and height, so the load callback
        // has several to pick from.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("loadNativeExp-error" + flag, message + "  " + code);
                // The view is changed only while the Activity is still alive. An error that
                // arrives after finish is logged and nothing else.
                if (frameLayoutToday != null && activity != null && !activity.isFinishing()) {
                    if (frameLayoutToday.getChildCount() != 0)
                        frameLayoutToday.removeAllViews();
                    // The light grey background fills the area around the placeholder image until
                    // a real ad renders.
                    frameLayoutToday.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_f8));
                    ImageView iv = new ImageView(activity);
                    iv.setScaleType(ImageView.ScaleType.FIT_END);
                    iv.setImageResource(R.mipmap.icon_ad_def_bg);
                    // The image wraps its width here; the banner and reader fallbacks use
                    // MATCH_PARENT for both.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    frameLayoutToday.addView(iv, layoutParams);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || flag == 0) return;
                // Math.random() lies in [0,1), so the index stays in range. For example, with
                // three ads, 0.7 × 3 = 2.1 truncates to index 2.
                TTNativeExpressAd tAd = ads.get((int) (Math.random() * ads.size()));
                // The ads not picked are released at once.
                for (TTNativeExpressAd other : ads)
                    if (other != tAd) other.destroy();
                // Only the chosen ad gets listeners and is rendered.
                bindAdListener(tAd);
            }
        });
    }

    /**
     * Wires one feed ad. The interaction listener is set before render() is called below, and the
     * view enters the container only inside onRenderSuccess.
     */
    public void bindAdListener(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyToash.Log("loadNativeExp_render", msg + "  " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Logs the flag and key of the ad that rendered.
                MyToash.Log("loadNativeExp_render", flag + "   " + baseAd.ad_android_key);
                // Switches the background to white once a real ad view is ready. The container is
                // not cleared here, so any earlier children stay beneath the ad.
                frameLayoutToday.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                frameLayoutToday.addView(view);
            }
        });
        //render, 必须等到[onRenderSuccess]回调后再展示广告。
        ad.render();
        //设置dislike弹窗
        bindDislike(ad);
        // 4: download-type interaction
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // The flag only ever moves from false to true.
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad) {
        // Choosing a dislike reason empties the container and sets it to GONE, so the slot takes
        // no layout space afterwards.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                frameLayoutToday.removeAllViews();
                frameLayoutToday.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Banner request: a single ad, with a smaller accepted image size than the feed request.
     */
    private void loadBannerAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height)
                .setImageAcceptedSize(360, 200)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("loadNativeExp_banner_error", flag + " " + code + "  " + message);
                if (frameLayoutToday != null && activity != null && !activity.isFinishing()) {
                    // Any earlier ad or placeholder is removed so that only one fallback image is
                    // shown.
                    if (frameLayoutToday.getChildCount() > 0)
                        frameLayoutToday.removeAllViews();
                    ImageView iv = new ImageView(activity);
                    iv.setScaleType(ImageView.ScaleType.FIT_END);
                    iv.setImageResource(R.mipmap.icon_ad_def_bg);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    frameLayoutToday.addView(iv, layoutParams);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. Its listeners are attached before render() is called,
                // so they are in place when the render callbacks arrive.
                if (ads == null || ads.isEmpty()) return;
                TTNativeExpressAd tAd = ads.get(0);
                buildBannerListener(tAd);
                tAd.render();
            }
        });
    }

    /**
     * Attaches the display, dislike and download listeners for the banner ad. The caller renders
     * it afterwards.
     */
    private void buildBannerListener(TTNativeExpressAd tAd) {
        tAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears any placeholder left by an earlier error before adding the ad view.
                frameLayoutToday.removeAllViews();
                frameLayoutToday.addView(view);
            }
        });
        tAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // A dislike only shows a thank-you toast; the banner view stays where it is.
                MyToash.ToashSuccess(activity, "感谢您的反馈,我们将尽量减少此类广告推送");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
        // Interaction type 4 gets a download listener whose callbacks are all empty.
        if (tAd.getInteractionType() == 4) {
            tAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    /**
     * Built once from the first reader BaseAd and reused for every later reader load. Any other
     * key or size passed in later is ignored.
     */
    private AdSlot adSlot;
    /**
     * The ad most recently handed to renderAd. The next reader load retires it from the queue.
     */
    public TTNativeExpressAd tTNativeExpressAdOld;//广告

    /**
     * Preloads reader ads into the queue. It returns without loading when ad is null, or when five
     * or more ads are queued, in which case it only retires the last shown ad. For example, with
     * five queued, one of them shown, the queue drops to four and the next call loads again.
     */
    public void bindAdListener(final ReadActivity activity, BaseAd ad, final FrameLayout frameLayout) {
        if (ad == null) return;
        if (ttNativeExpressAds == null)
            ttNativeExpressAds = new ArrayList<>();
        else if (ttNativeExpressAds.size() >= 5) {
            // The queue is full, so this call retires the last shown ad instead of loading.
            MyToash.Log("loadNativeExp_error", "size > 5");
            if (tTNativeExpressAdOld != null) {
                // In SCROLL page mode the shown ad is removed from the queue but not destroyed.
                if (activity.initPageMode != PageMode.SCROLL)
                    tTNativeExpressAdOld.destroy();
                ttNativeExpressAds.remove(tTNativeExpressAdOld);
            }
            return;
        }
        // Logs the queue size before the request.
        MyToash.Log("loadNativeExp_load_before", ttNativeExpressAds.size());
        if (adSlot == null)
            adSlot = new AdSlot.Builder()
                    .setCodeId(ad.ad_android_key)
                    .setSupportDeepLink(true)
                    .setAdCount(3)
                    .setExpressViewAcceptedSize(ad.ad_width, ad.ad_height)
                    .setImageAcceptedSize(640, 320)
                    .build();
        // The loader is created from the reader Activity when this instance has none yet.
        if (mTTAdNative == null) mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("loadNativeExp_error", message + "  " + code);
                // The fallback is skipped when there is no container or the reader is finishing.
                if (frameLayout == null || activity == null || activity.isFinishing())
                    return;
                if (frameLayout.getChildCount() != 0)
                    frameLayout.removeAllViews();
                // The same light grey backs the placeholder as in the other fallbacks.
                frameLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_END);
                iv.setImageResource(R.mipmap.icon_ad_def_bg);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                frameLayout.addView(iv, layoutParams);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the queue and tTNativeExpressAdOld unchanged.
                if (ads == null || ads.isEmpty()) return;
                MyToash.Log("loadNativeExp_load", ads.size());
                // Retires the shown ad before appending, so the next renderAd takes a different
                // head, the one after it or the first of the new ads.
                if (tTNativeExpressAdOld != null) {
                    if (activity.initPageMode != PageMode.SCROLL)
                        tTNativeExpressAdOld.destroy();
                    ttNativeExpressAds.remove(tTNativeExpressAdOld);
                }
                // Every returned ad is appended, up to three per request. The queue can therefore
                // exceed five, since the size check only stops the next load.
                for (TTNativeExpressAd ad : ads) {
                    ttNativeExpressAds.add(ad);
                    ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            MyToash.ToashSuccess(activity, "感谢您的反馈,我们将尽量减少此类广告推送");
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onRefuse() {
                        }
                    });
                }
                MyToash.Log("loadNativeExp_load_below", ttNativeExpressAds.size());
            }
        });
    }

    /**
     * Shows the queue head: it becomes tTNativeExpressAdOld, gets a new interaction listener and
     * is rendered. In scroll mode its view goes straight into frameLayout. In page mode the view
     * is added only while the current page has pageStyle 3, and onAdShow hands the view to
     * getAdShowBitmap with code 0.
     */
    public void renderAd(final boolean isScroll, final PageLoader mPageLoader, final FrameLayout frameLayout,
                         final BaseAd.GetAdShowBitmap getAdShowBitmap) {
        if (ttNativeExpressAds == null || ttNativeExpressAds.isEmpty()) return;
        // The head is not removed here. It leaves the queue only on the next bindAdListener call,
        // so two renderAd calls with no load in between render the same ad again.
        tTNativeExpressAdOld = ttNativeExpressAds.get(0);
        MyToash.Log("loadNativeExp_reader", isScroll + "-isScroll-" + (tTNativeExpressAdOld == null));
        tTNativeExpressAdOld.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                // The bitmap hand-off happens only in page mode; scroll mode shows the live view
                // instead.
                if (getAdShowBitmap != null && !isScroll)
                    getAdShowBitmap.getAdShowBitmap(view, 0);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyToash.Log("loadNativeExp_reader_error", msg + "  " + code);
                // A render failure is passed on with code -1 only while the current page is an ad
                // page, pageStyle 3. Otherwise it is just logged.
                if (mPageLoader == null || mPageLoader.mCurPage == null || mPageLoader.mCurPage.pageStyle != 3)
                    return;
                if (getAdShowBitmap != null)
                    getAdShowBitmap.getAdShowBitmap(view, -1);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                frameLayout.setBackgroundColor(Color.WHITE);
                // In scroll mode the view is added without checking the page style.
                if (isScroll) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                    // After attaching, the callback receives null with -1.
                    if (getAdShowBitmap != null)
                        getAdShowBitmap.getAdShowBitmap(null, -1);
                } else {
                    // By the time the render finishes, the reader may have moved off the ad page.
                    // The view is then not attached.
                    if (mPageLoader == null || mPageLoader.mCurPage == null || mPageLoader.mCurPage.pageStyle != 3)
                        return;
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.addView(view);
                }
            }
        });
        // The listener above must already be set, because the results come back only through its
        // callbacks.
        tTNativeExpressAdOld.render();
    }

    //广告验证
    public interface OnRewardVerify {
        /**
         * isSuccess is false when the server has no ad, when the native loader is null, or when
         * playback fails. Otherwise it carries the last verify result at close. advertId comes
         * from the server check and is empty when that check failed.
         */
        void onReward(boolean isSuccess, String advertId);
    }

    /**
     * Runs in two steps: getReward asks the server for a key for this position, then the video is
     * loaded with that key and shown on the UI thread.
     */
    public static void loadRewardAd(final Activity activity, int position, final OnRewardVerify onRewardVerify) {
        getReward(activity, position, new OnRewardAd() {
            @Override
            public void result(boolean hasAd, String adKey, String advertId) {
                // An empty key counts as "no ad", even if hasAd is true.
                if (!hasAd || TextUtils.isEmpty(adKey)) {
                    if (onRewardVerify != null)
                        onRewardVerify.onReward(false, advertId);
                    return;
                }
                // A new loader is created for each reward request; none is cached.
                TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
                if (adNative == null) {
                    if (onRewardVerify != null)
                        onRewardVerify.onReward(false, advertId);
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                    return;
                }
                // Full-screen request: the accepted size is the screen size in dp, with one ad and
                // a reward of amount 1 named in the slot.
                adNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(adKey)
                        .setSupportDeepLink(true)
                        .setRewardName("免广告")
                        .setRewardAmount(1)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidthDP(),
                                ScreenSizeUtils.getInstance(activity).getScreenHeightDP())
                        .setUserID("user123")
                        .setOrientation(1)
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Logs the key along with the SDK error.
                        MyToash.Log("loadNativeExp_video_error", adKey + "    " + code + "---" + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                        // Listener setup and showRewardVideoAd both run on the Activity's UI
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                    // Holds the latest value from onRewardVerify. It stays false
                                    // if the SDK never verifies, so closing before verification
                                    // reports failure.
                                    private boolean rewardVerified;
                                    // Set once onVideoError has answered, so the close that
                                    // follows does not answer the caller a second time.
                                    private boolean answered;

                                    @Override
                                    public void onAdShow() {
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Logs each close.
                                        MyToash.Log("loadNativeExp_video_close", "close");
                                        // The result is reported on close with whatever
                                        // verification was last received, unless onVideoError
                                        // already answered.
                                        if (onRewardVerify != null && !answered)
                                            onRewardVerify.onReward(rewardVerified, advertId);
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                    }

                                    @Override
                                    public void onVideoError() {
                                        if (onRewardVerify != null)
                                            onRewardVerify.onReward(false, advertId);
                                        // Set after the callback has run, so a close that follows
                                        // is silenced.
                                        answered = true;
                                        // An error toast is shown in addition to the callback.
                                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                        MyToash.Log("loadNativeExp_video_verify", "onRewardVerify" + rewardVerify);
                                        // A later call overwrites an earlier one; only the value
                                        // present at close counts.
                                        rewardVerified = rewardVerify;
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                    }
                                });
                                // Shown only after the listener is set, so no show-time callback
                                // is missed.
                                ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            }
                        });
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                });
            }
        });
    }

    /**
     * Result of the server check. hasAd true with a non-empty key means a video can be loaded.
     */
    private interface OnRewardAd {
        void result(boolean hasAd, String adKey, String advertId);
    }

    /**
     * Posts the position to /advert/video-check. The response counts as an ad only if it parses as
     * JSON with an ad_android_key field. Empty text, invalid JSON, or a missing advert_id, whose
     * getString throws before result runs, all end in result(false, "", "").
     */
    private static void getReward(final Activity activity, int position, final OnRewardAd onRewardAd) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("position", position);
        // ReaderParams adds its own standard request fields alongside the position.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/video-check",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // An empty response skips parsing and falls through to the negative result
                        // below.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject result = new JSONObject(response);
                                // Only the presence of the key is checked here; its value may
                                // still be empty, and loadRewardAd rejects that case.
                                if (result.has("ad_android_key")) {
                                    if (onRewardAd != null)
                                        onRewardAd.result(true, result.getString("ad_android_key"),
                                                result.getString("advert_id"));
                                    // The return prevents the negative result below from also
                                    // being sent.
                                    return;
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Reached on empty text, a parse failure, or a response with no key.
                        if (onRewardAd != null)
                            onRewardAd.result(false, "", "");
                    }

                    @Override
                    public void onErrorResponse(String errorMsg) {
                        // A network failure reports "no ad" and also shows the error message as a
                        // toast.
                        if (onRewardAd != null)
                            onRewardAd.result(false, "", "");
                        MyToash.ToashError(activity, errorMsg);
                    }
                });
    }
}
