package com.lanmevan.kanba.ui.bwad;

import android.app.Activity;

import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;

/**
 * Ad reports to the app's server.
 */
public class AdHttp {

    /**
     * Reports a watched reward video for a scene (e.g. "supple-sign"); the reply is not used.
     */
    public static void advertVideoCallback(Activity activity, String scene, String advertId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("scene", scene);
        if (advertId != null) {
            params.putExtraParams("advert_id", advertId);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/video-callback",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
    }
}
