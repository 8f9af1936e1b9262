/*
 * Subclasses are singletons that name a path and parameters and pass their listener to post. Each
 * call builds one form body, enqueues it on the shared OkHttpClient and turns the answer into
 * plain Java through toJava before choosing success or fail. Transport errors, non-object answers
 * and answers whose code is not "0" all end in fail, with a map that holds "msg".
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request to the backend per call: a form POST to Url.BASEURL + path carrying the user's
 * token and the business id. The JSON answer (objects as HashMap, arrays as ArrayList) goes to
 * success when its code is "0", else to fail; fail always has a "msg". Callbacks come on
 * OkHttp's thread.
 */
abstract class BaseService {
    /**
     * One client serves all services, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected final Context context;

    BaseService(Context context) {
        // Keeps the application context, so a singleton service does not hold on to the activity
        // that first asked for it.
        this.context = context == null ? AppApplication.getMyAppContext() : context.getApplicationContext();
    }

    protected void post(String path, Map<String, String> params, final OnLoadListener<HashMap> listener) {
        // token and biz_id are added before the caller's parameters in every request; a null
        // parameter value is sent as "".
        FormBody.Builder body = new FormBody.Builder()
                .add("token", String.valueOf(SharedPreferencesUtils.get(null, "TOKEN", "")))
                .add("biz_id", String.valueOf(Url.getInstance().BIZID));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(Url.getInstance().BASEURL + path).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(failure("网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body reads as "", which does not parse to an object and so ends in the
                // server-error case.
                String text = response.body() == null ? "" : response.body().string();
                Object answer;
                try {
                    answer = toJava(new JsonParser().parse(text));
                } catch (Exception e) {
                    answer = null;
                }
                // Any answer that is not a JSON object, including an array or a bare value, fails
                // with the HTTP status in the message, e.g. "服务器异常(502)".
                if (!(answer instanceof HashMap)) {
                    listener.fail(failure("服务器异常(" + response.code() + ")"));
                    return;
                }
                HashMap map = (HashMap) answer;
                // Comparing as text accepts code as either a number or a string: toJava turns 0
                // into a Long, whose text is "0", the same as the string "0".
                if ("0".equals(String.valueOf(map.get("code")))) {
                    listener.success(map);
                } else {
                    // Keeps the server's msg when present, so fail can always show map.get("msg").
                    if (map.get("msg") == null) {
                        map.put("msg", "请求失败");
                    }
                    listener.fail(map);
                }
            }
        });
    }

    protected static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Takes keys and values in pairs, so an odd last key has no value and is dropped, and a
        // repeated key keeps its last value. params("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static HashMap failure(String msg) {
        HashMap map = new HashMap();
        map.put("msg", msg);
        return map;
    }

    /**
     * JSON as plain Java: HashMap, ArrayList, String, Boolean, and whole numbers as Long.
     */
    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                // longValueExact succeeds for whole numbers that fit a long, including 1.0, which
                // gives 1L. 2.5, or a value beyond long's range, throws and falls back to double.
                return number.longValueExact();
            } catch (ArithmeticException e) {
                return number.doubleValue();
            }
        }
        // Any remaining primitive is a JSON string.
        return primitive.getAsString();
    }
}
