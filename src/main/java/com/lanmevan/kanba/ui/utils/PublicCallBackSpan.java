package com.lanmevan.kanba.ui.utils;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.WebViewActivity;

import org.json.JSONObject;

/**
 * A tappable agreement name in a text: asks the server for the page of its type (1 user agreement,
 * 2 privacy policy) and opens it in WebViewActivity.
 */
public class PublicCallBackSpan extends ClickableSpan {

    private FragmentActivity activity;
    private int type;
    // On the first-start agreement the name keeps the text's own colour and has no underline.
    public boolean isSplashYinsi;

    public PublicCallBackSpan(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/service/agreement", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject page = new JSONObject(response);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", page.getString("url"));
                    intent.putExtra("title", page.getString("title"));
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        });
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (!isSplashYinsi) {
            super.updateDrawState(ds);
        }
    }
}
