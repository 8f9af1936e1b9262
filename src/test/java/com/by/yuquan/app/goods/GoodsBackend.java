package com.by.yuquan.app.goods;

import android.os.Looper;

import com.bumptech.glide.request.target.ViewTarget;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend of a goods test: each path answers with the body the test gives (404 otherwise);
 * the app is pointed at it once AppApplication has read the manifest. Also builds goods maps as
 * the services hand them on (HashMap, ArrayList).
 */
class GoodsBackend extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    private final Map<String, MockResponse> answers = new HashMap<>();

    GoodsBackend answer(String path, String json) {
        answers.put(path, new MockResponse().setBody(json));
        return this;
    }

    GoodsBackend answer(String path, byte[] bytes) {
        answers.put(path, new MockResponse().setBody(new Buffer().write(bytes)));
        return this;
    }

    GoodsBackend start() throws Exception {
        server.setDispatcher(this);
        server.start();
        waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
        Url.getInstance().BASEURL = url("");
        return this;
    }

    String url(String path) {
        String root = server.url("/").toString();
        return root.substring(0, root.length() - 1) + path;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
        return answer == null ? new MockResponse().setResponseCode(404) : answer;
    }

    /**
     * Lets the next test's AppApplication set Glide's view tag id again (once per class loader).
     */
    static void resetGlideTag() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            java.lang.reflect.Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers come on other threads).
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static ArrayList<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * A Tmall goods as the goods detail call answers it.
     */
    static HashMap<String, Object> good(List<Object> images) {
        return map("origin_id", "652310987654", "type", "12", "title", "纯棉短袖T恤", "price", "89.00",
                "coupon_price", "59.00", "coupon_money", "30", "coupon_start_time", "2026-12-01",
                "coupon_end_time", "2026-12-31", "volume", "5.6万", "commission", "3.54", "up_commission", "5.90",
                "description", "精梳棉面料", "images", images, "url", "https://item.taobao.com/item.htm?id=652310987654",
                "coupon_url", "https://uland.taobao.com/coupon/edetail?e=tb30", "shopName", "棉语原创服饰店",
                "shopIcon", "http://127.0.0.1:1/shop.png", "shopUrl", "https://shop.m.taobao.com/shop_index.htm?shop_id=104263157",
                "score", list("4.8", "4.7", "4.6"),
                "rate", map("totalCount", "1286", "rateList", list(map("userName", "t**9", "headPic", "//127.0.0.1:1/t9.jpg",
                        "content", "面料很舒服", "dateTime", "2026-11-28", "skuInfo", "白色;L",
                        "images", list("//127.0.0.1:1/r1.jpg", "//127.0.0.1:1/r2.jpg")))));
    }
}
