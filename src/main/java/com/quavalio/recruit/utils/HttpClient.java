/*
 * request gathers everything it needs on the caller's thread, calls showLoading, then starts a
 * thread that runs post and has Gson read the body into the tag's resultClass. Any exception
 * there, including an HTTP error status, becomes a plain BaseResult with NETWORK_ERROR and the
 * exception text as msg. Code 0 goes to onSuccess with the whole reply object, and any other code
 * goes to onFail with the code and msg.
 */
package com.quavalio.recruit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Sends a call to {server url}/{tag name} off the main thread, with the map as JSON and the stored token,
 * and answers the listener on the main thread.
 */
public class HttpClient {
    /** errCode given to onFail when no reply could be read. */
    public static final int NETWORK_ERROR = -1;

    /**
     * request calls getContext once, at its start, for the url resource and the token. onSuccess
     * receives an instance of the tag's resultClass, which the listener must cast itself.
     */
    public interface httpListener {
        void showLoading();

        void dismissLoading();

        void onSuccess(Config.ApiTag tag, Object result);

        void onFail(Config.ApiTag tag, int errCode, Object data);

        Context getContext();
    }

    /**
     * One shared client whose Gson and main-thread Handler serve every call, while each call still
     * runs on its own new thread.
     */
    private static final HttpClient instance = new HttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient shareInstance() {
        return instance;
    }

    public void request(Config.ApiTag tag, httpListener listener) {
        request(tag, new HashMap<>(), listener);
    }

    public void request(Config.ApiTag tag, HashMap<String, Object> map, httpListener listener) {
        Context context = listener.getContext();
        // The url is plain concatenation with the tag's enum name as the last path part, so
        // server_url must already carry any separator.
        String url = context.getString(R.string.server_url) + tag.name();
        // The token is read now, on the caller's thread. With no saved token, getString yields an
        // empty string, and that empty value is what gets sent.
        String token = Utils.getString(context, "token");
        // The map is serialized before the thread starts, so changes made to it after request
        // returns are not sent.
        String body = gson.toJson(map);
        listener.showLoading();
        new Thread(() -> {
            BaseResult result;
            try {
                result = gson.fromJson(post(url, token, body), tag.resultClass);
            } catch (Exception e) {
                result = new BaseResult();
                result.code = NETWORK_ERROR;
                result.msg = e.toString();
            }
            final BaseResult reply = result;
            // Posting to the main looper lets listeners touch views. Replies to several calls may
            // arrive in any order, since each call has its own thread.
            mainHandler.post(() -> {
                if (reply.code == 0) {
                    listener.onSuccess(tag, reply);
                } else {
                    listener.onFail(tag, reply.code, reply.msg);
                }
            });
        }).start();
    }

    /**
     * Returns the whole response body as a string. It throws on a connection failure, a timeout or
     * an HTTP error status, and request turns any of these into NETWORK_ERROR.
     */
    private static String post(String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each limit is ten seconds, one for connecting and one for every blocking read, so a
        // stalled call fails instead of holding its thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("token", token);
        // The body is fully written and the stream closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The collected bytes are decoded once, which keeps intact any UTF-8 character split
            // across two 4096-byte reads.
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
