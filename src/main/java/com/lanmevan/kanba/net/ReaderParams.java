package com.lanmevan.kanba.net;

import android.app.Activity;

import com.lanmevan.kanba.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a request: the common parameters (the user's token and uid, the client) plus the
 * values given with putExtraParams.
 */
public class ReaderParams {

    private final JSONObject params = new JSONObject();

    public ReaderParams(Activity activity) {
        put("token", UserUtils.getToken(activity));
        put("uid", UserUtils.getUID(activity));
        put("osType", "2");
        put("packageName", activity.getPackageName());
    }

    public void putExtraParams(String key, String value) {
        put(key, value);
    }

    public void putExtraParams(String key, int value) {
        put(key, value);
    }

    public void putExtraParams(String key, long value) {
        put(key, value);
    }

    public String generateParamsJson() {
        return params.toString();
    }

    private void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
