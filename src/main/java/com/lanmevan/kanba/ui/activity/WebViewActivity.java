/*
 * Opens the url from the intent either in an outside browser or in this screen's WebView. With
 * is_otherBrowser the screen finishes straight away without touching its views. Otherwise it shows
 * the title extra and loads the url with JavaScript enabled.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;

/**
 * Shows the page at "url" under the title "title"; with "is_otherBrowser" the url goes to the
 * phone's browser instead.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_title)
    public TextView public_sns_topbar_title;
    @BindView(R.id.activity_webview)
    public WebView mWebView;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        String url = formIntent.getStringExtra("url");
        if (formIntent.getBooleanExtra("is_otherBrowser", false)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            finish();
            return;
        }
        public_sns_topbar_title.setText(formIntent.getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A missing url leaves the page blank rather than calling loadUrl with null.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
