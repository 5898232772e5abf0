package com.lanmevan.kanba.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.ShareBean;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Builds the invite image (headline, invite code and QR code of a ShareBean) inside the view given
 * to initSaveImgView, draws it to a PNG file, and keeps it or hands it to a share client. The QR
 * code is a drawn placeholder: no QR encoder is served to this build.
 */
public class MyShareImageUtils {

    private static MyShareImageUtils myShareImageUtils;
    private ViewGroup saveImgView;

    public static MyShareImageUtils getInstance() {
        if (myShareImageUtils == null) {
            myShareImageUtils = new MyShareImageUtils();
        }
        return myShareImageUtils;
    }

    /** The hidden view the invite image is built in. */
    public void initSaveImgView(Activity activity, View view) {
        saveImgView = (ViewGroup) view;
    }

    /** Builds the invite image from the share info; with isSave it is saved at once. */
    public void SaveShareImgView(Activity activity, ShareBean shareBean, boolean isSave) {
        View shareView = LayoutInflater.from(activity).inflate(R.layout.share_invite_image, saveImgView, false);
        ((TextView) shareView.findViewById(R.id.share_invite_title)).setText(shareBean.title);
        ((TextView) shareView.findViewById(R.id.share_invite_code)).setText(shareBean.my_code);
        ((ImageView) shareView.findViewById(R.id.share_invite_qr)).setImageBitmap(getQrBitmap(shareBean.link, ImageUtil.dp2px(activity, 150)));
        saveImgView.removeAllViews();
        saveImgView.addView(shareView);
        if (isSave) {
            getShareSaveBitmap(activity, shareBean.my_code, "", true);
        }
    }

    /**
     * Draws the invite image to invite_<code>.png in the app's pictures. isSave keeps it there;
     * otherwise the channel's client gets it ("qq", "qq_friend": QQ; "weChat", "weChat_friend": WeChat).
     */
    public void getShareSaveBitmap(Activity activity, String code, String channel, boolean isSave) {
        View shareView = saveImgView.getChildAt(0);
        shareView.measure(View.MeasureSpec.makeMeasureSpec(ScreenSizeUtils.getInstance(activity).getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(shareView.getMeasuredWidth(), shareView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        shareView.draw(new Canvas(bitmap));
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invite_" + code + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MyToash.ToashError(activity, e.getMessage());
            return;
        }
        if (isSave) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.share_save_success));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.setPackage(channel.startsWith("qq") ? "com.tencent.mobileqq" : "com.tencent.mm");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * A QR-like picture of the text, size pixels square: the three finder squares, and 25 x 25
     * modules picked by the text's hash, so each text has its own picture.
     */
    public Bitmap getQrBitmap(String text, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int cell = size / 29;
        int margin = (size - 25 * cell) / 2;
        Random random = new Random(String.valueOf(text).hashCode());
        for (int y = 0; y < 25; y++) {
            for (int x = 0; x < 25; x++) {
                int ox = x < 8 ? 0 : x > 16 ? 18 : -1;
                int oy = y < 8 ? 0 : y > 16 ? 18 : -1;
                boolean dark;
                if (ox >= 0 && oy >= 0 && ox + oy < 36) {
                    // a finder square: dark ring, light ring, dark centre, light border around
                    int ring = Math.max(Math.abs(x - ox - 3), Math.abs(y - oy - 3));
                    dark = ring != 2 && ring < 4;
                } else {
                    dark = random.nextBoolean();
                }
                if (dark) {
                    canvas.drawRect(margin + x * cell, margin + y * cell, margin + (x + 1) * cell, margin + (y + 1) * cell, paint);
                }
            }
        }
        return bitmap;
    }
}
