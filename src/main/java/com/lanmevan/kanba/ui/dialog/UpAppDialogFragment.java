/*
 * initData sends this app's versionCode to /system/update, and the base fragment's response
 * listener hands the reply to initInfo. The layout stays hidden until that reply names an update
 * url; then the description is filled in and the layout appears. When the reply has no url, the
 * fragment dismisses itself without ever being seen. The yes button opens the stored url in
 * whichever app handles ACTION_VIEW, then closes the dialog.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.view.ProgressBarView;

/**
 * The update dialog: asks the server for a version newer than this app's and shows its description;
 * yes opens its url, no closes. With no newer version it closes unseen.
 */
public class UpAppDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_upApp_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_update_desc_layout)
    RelativeLayout descLayout;
    @BindView(R.id.dialog_updateapp_sec)
    TextView upAppDesc;
    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.dialog_updateapp_no)
    TextView dialog_updateapp_no;
    @BindView(R.id.dialog_updateapp_yes)
    TextView dialog_updateapp_yes;
    @BindView(R.id.dialog_updateapp_layout)
    View dialog_updateapp_layout;
    @BindView(R.id.dialog_updateapp_view)
    View dialog_updateapp_view;
    @BindView(R.id.materialSeekBar)
    ProgressBarView materialSeekBar;

    /**
     * Set only in initInfo, from the reply, before the layout becomes visible.
     */
    private String url;

    /**
     * A newer version as the server describes it; url is null when there is none.
     */
    static class UpdateBean {
        String desc;
        String url;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView() {
        // Shown once the server's reply has filled it in.
        dialogLayout.setVisibility(View.INVISIBLE);
        dialog_updateapp_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_updateapp_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout stays invisible until initInfo has set url, so a tap here carries the
                // server's address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        int versionCode = 0;
        try {
            // If the package lookup fails, versionCode stays 0 and is sent as 0.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        readerParams.putExtraParams("version_code", versionCode);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/system/update", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        UpdateBean bean = gson.fromJson(json, UpdateBean.class);
        if (bean.url == null) {
            // The reply may arrive after the host has saved its state, so the dismiss that
            // tolerates state loss is used.
            dismissAllowingStateLoss();
            return;
        }
        url = bean.url;
        upAppDesc.setText(bean.desc);
        dialogLayout.setVisibility(View.VISIBLE);
    }
}
