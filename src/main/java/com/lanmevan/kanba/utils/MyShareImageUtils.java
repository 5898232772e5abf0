package com.lanmevan.kanba.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.ShareBean;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the invite image (headline, invite code and QR code of a ShareBean) inside the view given
 * to initSaveImgView, draws it to a PNG file, and keeps it or hands it to a share client.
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

    /** The QR code of the text, size pixels square. */
    public Bitmap getQrBitmap(String text, int size) {
        int[] pixels = new int[size * size];
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
        } catch (WriterException ignored) {
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
