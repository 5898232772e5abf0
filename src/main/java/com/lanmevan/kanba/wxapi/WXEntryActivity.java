/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass their intent to handleIntent, which
 * calls onReq or onResp on this screen. A successful authorisation reply posts its code on the
 * default EventBus. Any reply, whether it succeeds or not, then closes the screen.
 */
package com.lanmevan.kanba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanmevan.kanba.eventbus.WeChatLoginRefresh;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to this app: an authorisation's code goes out as WeChatLoginRefresh (a login and
 * a bind, as AccountSafeFragment asks), then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when this running screen gets another intent, which carries a further reply to
        // handle.
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied authorisations, and replies of other types, post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeChatLoginRefresh(true, true, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
