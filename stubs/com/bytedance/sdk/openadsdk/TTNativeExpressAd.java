// Stand-in for the Pangle ad SDK (not served): a plain ad view (a text and a dislike "×").
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final Context context;
    private final String text;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 2: opens a page (never 4, a download). */
    public int getInteractionType() {
        return 2;
    }

    /**
     * Builds the view and calls the listener at once, with width and height 0 and never a render
     * failure; the Pangle SDK renders the ad first and then reports its size.
     */
    public void render() {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("广告 " + text);
        ad.setBackgroundColor(Color.rgb(255, 224, 160));
        frame.addView(ad, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        TextView close = new TextView(context);
        close.setText("×");
        close.setContentDescription("dislike");
        close.setOnClickListener(v -> {
            if (dislike != null) dislike.onSelected(0, "不感兴趣");
        });
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        if (listener != null) {
            listener.onRenderSuccess(frame, 0, 0);
            listener.onAdShow(frame, 2);
        }
    }

    public void destroy() {
        listener = null;
    }
}
