/*
 * Sends each request on a shared background pool, so callers never block. The JSON reply is
 * reduced to one string and posted back to the main thread through a Handler. A reply with code 0
 * yields the "data" member as JSON text, or "" when data is missing. Any other code yields the
 * code followed by "msg". Failures to connect, a non-success HTTP status and unreadable replies
 * are all reported with NET_ERROR. One HttpUtils and one Gson are shared by the whole app through
 * the synchronized getters.
 */
package com.lanmevan.kanba.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's requests to its server: a POST of the ReaderParams JSON to the base url + path.
 * The reply is {"code":0,"msg":"","data":{...}}: code 0 hands data to onResponse, any other code
 * hands code + msg to onErrorResponse, both on the main thread.
 */
public class HttpUtils {

    /** The server, a setting: the system property "kanba.server", else this machine's port 8686. */
    public static final String BASE_URL_KEY = "kanba.server";
    private static final String DEFAULT_BASE_URL = "http://localhost:8686";
    /**
     * The code used when no usable reply came back. It has three digits, like the codes that
     * errorMessage strips.
     */
    public static final String NET_ERROR = "600";

    private static HttpUtils httpUtils;
    private static Gson gson;

    /**
     * A cached pool starts threads as needed and reuses idle ones, so many requests can be in
     * flight at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Results are posted here, so listeners run on the main thread and may update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String error);
    }

    public static synchronized HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    /** The message of an onErrorResponse text, without its 3-digit code. */
    public static String errorMessage(String error) {
        // For example, "401Please log in" gives "Please log in". Null, or anything shorter than
        // three characters, gives "".
        return error == null || error.length() < 3 ? "" : error.substring(3);
    }

    public void sendRequestRequestParams(Activity activity, final String path, final String paramsJson, final ResponseListener listener) {
        final String url = getBaseUrl() + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String code;
                String result;
                try {
                    JsonObject reply = JsonParser.parseString(post(url, paramsJson)).getAsJsonObject();
                    // A reply without "code" throws here and is reported as NET_ERROR.
                    code = String.valueOf(reply.get("code").getAsInt());
                    if ("0".equals(code)) {
                        JsonElement data = reply.get("data");
                        result = data == null || data.isJsonNull() ? "" : data.toString();
                    } else {
                        // For example, {"code":401,"msg":"x"} gives "401x". With no msg, only the
                        // code is passed on.
                        result = code + (reply.has("msg") ? reply.get("msg").getAsString() : "");
                    }
                } catch (Exception e) {
                    code = NET_ERROR;
                    result = NET_ERROR + e.getMessage();
                }
                final boolean success = "0".equals(code);
                final String text = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null listener the request is still sent, but its result is
                        // dropped. ReadHistory relies on this.
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onResponse(text);
                        } else {
                            listener.onErrorResponse(text);
                        }
                    }
                });
            }
        });
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The connect timeout is 10 s and the read timeout 20 s. A timeout throws and ends up
            // as NET_ERROR.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, and that ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // The connection is released whether the exchange worked or threw.
            connection.disconnect();
        }
    }
}
