package com.lanmevan.kanba.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.ShareBean;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.utils.MyShareImageUtils;

/**
 * Face-to-face invite: the QR code and the invite code of the ShareBean "invite_info", for a friend
 * beside the user to scan or type in.
 */
public class FaceToFaceActivity extends BaseActivity {

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.FaceToFaceActivity_title;
        return R.layout.activity_face_to_face;
    }

    @Override
    public void initView() {
        ShareBean shareBean = (ShareBean) formIntent.getSerializableExtra("invite_info");
        ((TextView) findViewById(R.id.activity_face_to_face_code)).setText(shareBean.my_code);
        ((ImageView) findViewById(R.id.activity_face_to_face_qr)).setImageBitmap(
                MyShareImageUtils.getInstance().getQrBitmap(shareBean.qr_code, ImageUtil.dp2px(activity, 200)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
