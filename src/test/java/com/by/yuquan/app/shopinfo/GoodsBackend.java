/*
 * Records every request the mock server receives, in arrival order, and answers each /img/ path
 * with the bytes in picture, handing other paths to TestBackend's dispatch. It also builds goods
 * maps shaped like the services' answers. Tests poll requests to check what the app sent in the
 * background.
 */
package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.TestBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend of a goods test: TestBackend that also keeps the requests in order and serves one
 * picture for every path under /img/. Also builds goods maps as the services hand them on.
 */
class GoodsBackend extends TestBackend {
    /**
     * Filled on the server's dispatch thread and drained by tests with poll(timeout), so a test
     * can wait for a request the app sends off the main thread.
     */
    final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    /**
     * Empty by default, so an /img/ request gets an empty body until a test sets real picture
     * bytes.
     */
    byte[] picture = new byte[0];

    /**
     * server.url("/") ends in a slash, which is cut so that a path with its own leading slash,
     * such as "/img/1.png", joins with just one.
     */
    String url(String path) {
        String root = server.url("/").toString();
        return root.substring(0, root.length() - 1) + path;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Recorded before the path check, so picture fetches also land in the queue; a test
        // waiting for a later request clears it first.
        requests.add(request);
        if (request.getPath().startsWith("/img/")) {
            return new MockResponse().setBody(new Buffer().write(picture));
        }
        return super.dispatch(request);
    }

    /**
     * Reads arguments as key, value pairs. A key that is not a String throws ClassCastException,
     * an odd count throws at i + 1, and a repeated key keeps its last value.
     */
    static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static ArrayList<Object> list(Object... items) {
        // Copied into an ArrayList so tests can change it.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * A Tmall goods as the goods detail call answers it.
     */
    static HashMap<String, Object> good(List<Object> images) {
        // A new map on each call, so a test may put or remove keys. images fills the "images" key,
        // and "rate" holds one review with two pictures.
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
