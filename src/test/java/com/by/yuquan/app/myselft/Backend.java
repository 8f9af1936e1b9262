package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MockWebServer answering each path (or "path page=N" for a page) with the JSON the test gives;
 * Url.BASEURL points at it. Also opens screens the way the app does, through the router.
 */
class Backend extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    final Map<String, String> answers = new HashMap<>();
    final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();

    Backend() throws Exception {
        server.setDispatcher(this);
        server.start();
        // AppApplication's start-up thread sets the manifest's address first.
        waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
        Url.getInstance().BASEURL = "http://127.0.0.1:" + server.getPort();
    }

    Backend answer(String key, String json) {
        answers.put(key, json);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        Map<String, String> form = new HashMap<>();
        try {
            for (String pair : request.getBody().readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } catch (Exception ignored) {
        }
        form.put("path", request.getPath());
        forms.add(form);
        String answer = answers.get(request.getPath() + " page=" + form.get("page"));
        if (answer == null) answer = answers.get(request.getPath());
        return new MockResponse().setBody(answer == null ? "{\"code\":\"404\",\"msg\":\"not found\"}" : answer);
    }

    /** The forms sent to path so far. */
    List<Map<String, String>> sent(String path) {
        List<Map<String, String>> list = new CopyOnWriteArrayList<>();
        for (Map<String, String> form : forms) if (path.equals(form.get("path"))) list.add(form);
        return list;
    }

    /** Opens the screen of a link url through the router, as the app's rows and tabs do. */
    @SuppressWarnings("unchecked")
    static Activity open(String url) throws ClassNotFoundException {
        LinkedTreeMap<String, Object> link = new LinkedTreeMap<>();
        link.put("url", url);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().startActivity(from, link);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        android.os.SystemClock.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the screen started last. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (answers come on OkHttp's thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending answers arrive and be handled. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    void close() throws Exception {
        server.shutdown();
    }
}
