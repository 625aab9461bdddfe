// Stand-in for OkGo 2.x (com.lzy.okgo): starts POST requests and runs them on OkHttp 3, callbacks on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger PENDING = new AtomicInteger();

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Requests started whose callback has not run yet. */
    public static int pending() {
        return PENDING.get();
    }

    public static void enqueue(Request request, final StringCallback callback) {
        PENDING.incrementAndGet();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                Exception error = null;
                try {
                    body = response.body().string();
                    if (!response.isSuccessful()) error = new IOException("HTTP " + response.code() + " " + response.message());
                } catch (IOException e) {
                    error = e;
                }
                deliver(callback, call, response, body, error);
            }
        });
    }

    private static void deliver(StringCallback callback, Call call, Response response, String body, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Only onSuccess or onError runs here. The library's callbacks also get onBefore
                // before the request and onAfter once it ends.
                if (error == null) callback.onSuccess(body, call, response);
                else callback.onError(call, response, error);
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }
}
