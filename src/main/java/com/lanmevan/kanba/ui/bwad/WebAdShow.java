/*
 * Shows one web image ad inside a given FrameLayout and opens its landing page on tap. webAdShow
 * reuses an ImageView with id list_ad_view_img or builds a new one, tells the callback a load is
 * starting, then hands off to lordImage. lordImage loads baseAd.ad_image with Glide and sets the
 * image and the container background itself from the listener. item_view picks the style: 0 sends
 * results to the callback and adds no click handler, 3 drops corner rounding and fills the
 * container, and -1 skips the resize on failure.
 */
package com.lanmevan.kanba.ui.bwad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.ui.activity.WebViewActivity;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

//网设置图片
public class WebAdShow {
    /**
     * Time in ms of the last accepted ad click, shared by every ad shown through this class, so a
     * tap on any ad within 1000 ms of it is ignored.
     */
    private static long ClickTime;

    @SuppressLint("CheckResult")
    public static void webAdShow(Activity activity, FrameLayout frameLayout, BaseAd baseAd, int item_view, BaseAd.GetAdShowBitmap getAdShowBitmap) {
        // Nothing is built for a missing or finishing activity, so no Glide request is started
        // against it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ImageView imageView = frameLayout.findViewById(R.id.list_ad_view_img);
        // Without the expected image view, any other children are cleared and a new view is added;
        // ad_width and ad_height replace MATCH_PARENT only when non-zero.
        if (imageView == null) {
            if (frameLayout.getChildCount() > 0) {
                frameLayout.removeAllViews();
            }
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_END);
            imageView.setImageResource(R.mipmap.icon_ad_def_bg);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (baseAd.ad_width != 0)
                layoutParams.width = baseAd.ad_width;
            if (baseAd.ad_height != 0)
                layoutParams.height = baseAd.ad_height;
            frameLayout.addView(imageView, layoutParams);
        }
        // Called with a null view and 1 before loading starts; the loaded view arrives later with
        // 0 from the Glide listener.
        if (getAdShowBitmap != null) {
            getAdShowBitmap.getAdShowBitmap(null, 1);
        }
        lordImage(activity, frameLayout, baseAd, item_view, getAdShowBitmap, imageView);
        // Ads shown with item_view 0 get no click handler here.
        if (item_view != 0) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty skip URL shows an error toast instead of opening anything, and that
                    // path is not debounced.
                    if (!TextUtils.isEmpty(baseAd.ad_skip_url)) {
                        long nowclick = System.currentTimeMillis();
                        if (nowclick-ClickTime>1000){
                            ClickTime=nowclick;
                            ClickWebAd(activity, baseAd, item_view);

                        }

                    } else {
                        MyToash.ToashError(activity, R.string.web_ad_url_error);
                    }
                }
            });
        }
    }

    /**
     * Both listener callbacks return true, so Glide does not update the view itself: the success
     * path sets the drawable by hand, and a failed load keeps the placeholder rather than the
     * error image.
     */
    private static void lordImage(Activity activity, FrameLayout frameLayout, BaseAd baseAd, int item_view, BaseAd.GetAdShowBitmap getAdShowBitmap, ImageView finalImageView) {
        int cornerRadius = ImageUtil.dp2px(activity, 8);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_ad_def_bg).error(R.mipmap.icon_ad_def_bg).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Center-crop first, then round the corners by 8 dp, or leave them square for item_view 3.
        options = options.transforms(new CenterCrop(), new RoundedCornersTransformation(item_view == 3 ? 0 : cornerRadius, 0));
        // Flat light background while loading; a success replaces it with a rounded white one.
        frameLayout.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.white_f8)));
        //这里可以加载网络图片，也可以加载资源文件
        Glide.with(activity)
                .load(baseAd.ad_image)
                .apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // With item_view 0 and a callback, the callback gets the view and no
                        // resize happens; with no callback the code falls through to the resize
                        // below.
                        if (item_view == 0) {
                            if (getAdShowBitmap != null) {
                                getAdShowBitmap.getAdShowBitmap(finalImageView, 0);
                                return true;
                            }
                        }
                        // Makes the container 3:1 from the image's current width: 1080 px wide
                        // gives 1080 * 500 / 1500 = 360 px high. A view that is not laid out yet
                        // reports width 0, which gives height 0.
                        if (item_view != 3 && item_view != -1) {
                            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                            layoutParams.height = finalImageView.getWidth() * 500 / 1500;
                            frameLayout.setLayoutParams(layoutParams);
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        finalImageView.setImageDrawable(resource);
                        if (item_view != 3) {
                            frameLayout.setBackground(MyShape.setMyshape(cornerRadius, ContextCompat.getColor(activity, R.color.white)));
                        }
                        if (item_view == 0) {
                            if (getAdShowBitmap != null) {
                                getAdShowBitmap.getAdShowBitmap(finalImageView, 0);
                                return true;
                            }
                        }
                        // For item_view 3 the image fills the container instead of keeping any
                        // fixed ad size set when it was created.
                        if (item_view == 3) {
                            ViewGroup.LayoutParams layoutParams = finalImageView.getLayoutParams();
                            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            finalImageView.setLayoutParams(layoutParams);
                        }
                        return true;
                    }
                })
                .into(finalImageView);
    }


    /**
     * Opens WebViewActivity with the ad's URL, title, id and URL type; is_otherBrowser is true
     * only when ad_url_type is 2.
     */
    public static void ClickWebAd(Activity activity, BaseAd baseAd, int item_view) {

        Intent intent = new Intent();
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtra("url", baseAd.ad_skip_url);
        intent.putExtra("title", baseAd.ad_title);
        intent.putExtra("advert_id", baseAd.advert_id);
        intent.putExtra("ad_url_type", baseAd.ad_url_type);
        intent.putExtra("is_otherBrowser", baseAd.ad_url_type == 2);
        activity.startActivity(intent);


    }
}
