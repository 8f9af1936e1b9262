package com.by.yuquan.app.login;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend of a test (path -> JSON, 404 otherwise, requests kept in order) and a fresh app
 * state: the singletons of the last test's Application dropped, the app pointed at the backend.
 */
class LoginTestSupport extends Dispatcher {
    final Map<String, String> answers = new HashMap<>();
    final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    final MockWebServer server = new MockWebServer();

    LoginTestSupport start() throws Exception {
        for (Class<?> c : new Class<?>[]{ShareUtils.class, LoginService.class, MySelfService.class, JpushLoginUtils.class}) {
            setStatic(c, "instance", null);
        }
        setStatic(ClickUtils.class, "lastClickTime", -1000L);
        WXEntryActivity.resp = null;
        WXEntryActivity.code = "";
        server.setDispatcher(this);
        server.start();
        waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
        String url = server.url("/").toString();
        Url.getInstance().BASEURL = url.substring(0, url.length() - 1);
        return this;
    }

    /** Also frees Glide's view-tag id, which the next test's Application sets again. */
    void stop() throws Exception {
        server.shutdown();
        setStatic(ViewTarget.class, "tagId", null);
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String json = answers.get(request.getPath());
        return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
    }

    /** The next request's path and form body, e.g. "/api/user/sms_code mobile=...&type=bind". */
    String next() throws InterruptedException {
        RecordedRequest request = requests.poll(5, TimeUnit.SECONDS);
        return request == null ? null : request.getPath() + " " + request.getBody().readUtf8();
    }

    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
