package com.by.yuquan.app;

import android.os.Looper;

import com.by.yuquan.base.Url;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend for a test: answers each path with the JSON the test gives (404 otherwise), and
 * points the app at it once AppApplication's start-up thread has read the manifest.
 */
public class TestBackend extends Dispatcher {
    private final Map<String, String> answers = new HashMap<>();
    public final MockWebServer server = new MockWebServer();

    public TestBackend answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public TestBackend start() throws Exception {
        server.setDispatcher(this);
        server.start();
        waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
        String url = server.url("/").toString();
        Url.getInstance().BASEURL = url.substring(0, url.length() - 1);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String json = answers.get(request.getRequestUrl().encodedPath());
        return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on OkHttp's threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
