package com.lanmevan.kanba.model;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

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

    public void setAd(Activity activity, FrameLayout container, int itemView) {
    }
}
