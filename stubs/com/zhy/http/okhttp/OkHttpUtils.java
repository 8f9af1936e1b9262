/*
 * One OkHttpClient, made on first use, sends every form. Fields with a null key are dropped and
 * null values are sent as empty text, where okhttputils hands them to okhttp3's
 * FormBody.Builder.add, which throws on null.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for zhy okhttputils' OkHttpUtils (not served by Maven Central), on okhttp3:
 * OkHttpUtils.post().url(u).params(map).build().execute(callback) sends the params as a POST form
 * to u and calls the callback back on the Android main thread: onResponse(body, 0) for a 2xx
 * answer, onError(call, exception, 0) for a failed request, another status or an unreadable body.
 */
public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler mainHandler;

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Collects the url and the form fields of a POST. */
    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    if (field.getKey() != null) {
                        form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
                    }
                }
            }
            return new RequestCall(new Request.Builder().url(url).post(form.build()).build());
        }
    }

    /** A built request; execute sends it in the background. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            deliverError(call, new IOException("HTTP " + response.code() + " for " + request.url()));
                            return;
                        }
                        final String body = response.body().string();
                        mainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body, 0);
                            }
                        });
                    } catch (IOException e) {
                        deliverError(call, e);
                    } finally {
                        response.close();
                    }
                }

                private void deliverError(final Call call, final Exception e) {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }
            });
        }
    }
}
