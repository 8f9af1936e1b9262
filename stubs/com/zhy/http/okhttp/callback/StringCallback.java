package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Replacement for zhy okhttputils' StringCallback (not served by Maven Central): the answer of
 * OkHttpUtils' RequestCall.execute, called on the main thread. id is the request id, always 0 here.
 */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
