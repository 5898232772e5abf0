package com.lanmevan.kanba.ui.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanmevan.kanba.R;

/**
 * Image loads through Glide.
 */
public class MyGlide {

    /**
     * A head image at the view's own size, with the default head when the url fails.
     */
    public static void GlideImageHeadNoSize(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).error(R.mipmap.icon_def_head).into(imageView);
    }
}
