package com.lanmevan.kanba.model;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmevan.kanba.ui.bwad.TTAdShow;
import com.lanmevan.kanba.ui.bwad.WebAdShow;

/**
 * An ad slot as the server describes it: an SDK ad (ad_android_key) or the app's own (ad_type 1).
 */
public class BaseAd {

    public String ad_android_key;
    public int ad_type;
    public int ad_width;
    public int ad_height;
    public String ad_image;
    public String ad_title;
    public String ad_skip_url;
    public String advert_id;
    public int ad_url_type;

    public interface GetAdShowBitmap {
        void getAdShowBitmap(View view, int price);
    }

    /**
     * Shows and fills the container: the app's own ad (ad_type 1) as an image, else an SDK ad of
     * the key.
     */
    public void setAd(Activity activity, FrameLayout container, int itemView) {
        container.setVisibility(View.VISIBLE);
        if (ad_type == 1) {
            WebAdShow.webAdShow(activity, container, this, itemView, null);
        } else {
            new TTAdShow(activity, itemView, this).getOpenAd(container);
        }
    }
}
