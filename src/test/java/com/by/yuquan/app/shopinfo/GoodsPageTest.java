/*
 * Drives ShopTaobaoInfoactivity under Robolectric with a map from GoodsBackend.good and checks
 * what its fragments show and what their clicks start. Fragments are found by class through part.
 * click idles the main looper, so posted work has run before each assert. The static helpers open,
 * part, click and text are reused by ShareScreensTest. One test starts a GoodsBackend to catch the
 * auto-send requests sent from the header.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static com.by.yuquan.app.shopinfo.GoodsBackend.good;
import static com.by.yuquan.app.shopinfo.GoodsBackend.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Taobao/Tmall goods page: its parts, the review and shop card's links, the header.
 */
@RunWith(AppTestRunner.class)
public class GoodsPageTest {
    /**
     * Used for the clipboard and for reading activities started by clicks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    static ShopTaobaoInfoactivity open(HashMap good) {
        // The map goes in as the Serializable extra "good", and setup() creates, starts and
        // resumes the activity, so its fragments are attached when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTaobaoInfoactivity.class).putExtra("good", good);
        return Robolectric.buildActivity(ShopTaobaoInfoactivity.class, intent).setup().get();
    }

    /**
     * Returns the first attached fragment of the class, or fails naming that class when none is
     * attached.
     */
    static <T extends Fragment> T part(ShopTaobaoInfoactivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    static void click(View view) {
        view.performClick();
        // Without this idle, toasts, clipboard writes and started intents posted to the main
        // thread would not be visible yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsGoodsReviewAndShopCard() {
        ShopTaobaoInfoactivity page = open(good(list("http://127.0.0.1:1/1.jpg")));
        View view = part(page, GoodBaseInfoFragment.class).getView();
        assertEquals("纯棉短袖T恤", text(view, R.id.goodName));
        assertEquals("59.00", text(view, R.id.shopinfo_jiage_x));
        // The label is built from price 89.00, while the big price above comes from coupon_price.
        assertEquals("原价¥89.00", text(view, R.id.shopinfo_jiage_y));
        assertEquals("5.6万", text(view, R.id.volume));
        // coupon_money "30" becomes the coupon label; the earnings line uses commission 3.54, not
        // up_commission.
        assertEquals("30元优惠券", text(view, R.id.shopinfo_yhq_num_1));
        assertEquals("预估收益 ¥3.54", text(view, R.id.yujishouyi));
        // Type "12" selects the tianmao_icon logo, checked by the resource the drawable was made
        // from.
        assertEquals(R.mipmap.tianmao_icon, shadowOf(((ImageView) view.findViewById(R.id.good_from_logo)).getDrawable()).getCreatedFromResId());
        click(view.findViewById(R.id.copy_bu));
        assertEquals("精梳棉面料", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        ShopCommentFragment card = part(page, ShopCommentFragment.class);
        assertEquals("宝贝评论(1286)", card.totalCount.getText().toString());
        assertEquals("t**9", card.userName.getText().toString());
        assertEquals("面料很舒服", card.pinglun_content.getText().toString());
        // dateTime and skuInfo are joined with two spaces.
        assertEquals("2026-11-28  白色;L", card.time_goodinfo.getText().toString());
        // Each review picture adds one child to the grid, so two here.
        assertEquals(2, card.shopcomment_layout_nine_grid.getChildCount());
        assertEquals("棉语原创服饰店", card.shopName.getText().toString());
        assertEquals("4.8 4.7 4.6", card.score_1.getText() + " " + card.score_2.getText() + " " + card.score_3.getText());
        assertEquals(R.mipmap.tianmao_icon, shadowOf(card.shopcomment_from_logo.getBackground()).getCreatedFromResId());
    }

    @Test
    public void noCouponHidesTheCouponAndTheGridShowsNinePictures() {
        // coupon_money "0" is expected to hide the coupon layout.
        HashMap good = good(list());
        good.put("coupon_money", "0");
        // Reaches into the one review that good() built, to give it ten pictures.
        HashMap review = (HashMap) ((java.util.List) ((HashMap) good.get("rate")).get("rateList")).get(0);
        review.put("images", list("//a/1", "//a/2", "//a/3", "//a/4", "//a/5", "//a/6", "//a/7", "//a/8", "//a/9", "//a/10"));
        ShopTaobaoInfoactivity page = open(good);
        assertEquals(View.GONE, part(page, GoodBaseInfoFragment.class).getView().findViewById(R.id.onGetYhqLayout).getVisibility());
        // Ten pictures in, nine shown: the grid caps at nine.
        assertEquals(9, part(page, ShopCommentFragment.class).shopcomment_layout_nine_grid.getChildCount());
    }

    @Test
    public void bottomBarGoesHomeKeepsFavouriteSharesAndBuys() {
        HashMap good = good(list());
        View bar = part(open(good), GoodPageDownFragment.class).getView();
        click(bar.findViewById(R.id.home_layout));
        // getNextStartedActivity pops one intent per call, so the checks must follow click order.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));

        // Favourite toggles: the first click sets the collected text and the second restores it.
        click(bar.findViewById(R.id._colletion_layout));
        assertEquals("已收藏", text(bar, R.id._colletion_txt));
        click(bar.findViewById(R.id._colletion_layout));
        assertEquals("收藏", text(bar, R.id._colletion_txt));

        click(bar.findViewById(R.id.share_layout));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        // The share intent carries the same goods map, compared by content.
        assertEquals(good, share.getSerializableExtra("good"));

        click(bar.findViewById(R.id.purchase_btn));
        Intent buy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // Buying opens coupon_url as a VIEW intent, not url.
        assertEquals("https://uland.taobao.com/coupon/edetail?e=tb30", buy.getDataString());
    }

    @Test
    public void shopCardOpensShopOrToastsAndReviewsOpenTaobao() {
        // ClickUtils lets one click a second through; move past any click of an earlier test.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + TimeUnit.DAYS.toMillis(1));
        click(part(open(good(list())), ShopCommentFragment.class).gotoShop);
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.m.taobao.com/shop_index.htm?shop_id=104263157", shop.getStringExtra("url"));

        // A goods without shop url nor reviews: the shop card is still filled, 进店 says so.
        HashMap bare = good(list());
        // Without shopUrl and rate, the card still takes the shop name and scores from the other
        // keys.
        bare.remove("shopUrl");
        bare.remove("rate");
        ShopCommentFragment card = part(open(bare), ShopCommentFragment.class);
        assertEquals("棉语原创服饰店", card.shopName.getText().toString());
        assertEquals("4.6", card.score_3.getText().toString());
        // Moves the clock forward again, so this second click on a shop card counts.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 2000);
        click(card.gotoShop);
        assertEquals("获取店铺地址失败", ShadowToast.getTextOfLatestToast());
        // A failed lookup only toasts, so no activity is started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        click(part(open(good(list())), ShopCommentFragment.class).getView().findViewById(R.id.lookcomment));
        Intent reviews = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActiuvity.class.getName(), reviews.getComponent().getClassName());
        // The review page URL is built from origin_id.
        assertEquals("https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=652310987654", reviews.getStringExtra("url"));
    }

    @Test
    public void headerGoesBackAndSendsGoodsToTheQueue() throws Exception {
        GoodsBackend backend = new GoodsBackend();
        // Answers auto_send with code 0 and the message that the toast later shows.
        backend.answer("/api/goods/auto_send", "{\"code\":\"0\",\"msg\":\"已加入发单队列\"}").start();
        ShopTaobaoInfoactivity page = open(good(list()));
        String[] sent = {"paidui", "chadui", "pyq"};
        int[] ids = {R.id.auto_send_paidui_iv, R.id.auto_send_chadui_iv, R.id.auto_send_pyq_iv};
        // Each header button must send origin_id and its own send_type: paidui, chadui and pyq in
        // that order.
        for (int i = 0; i < ids.length; i++) {
            // Reset so the wait below sees this click's toast and not the one from the previous
            // round.
            ShadowToast.reset();
            click(page.findViewById(ids[i]));
            // Waits up to five seconds for the request, which is sent off the main thread.
            RecordedRequest request = backend.requests.poll(5, TimeUnit.SECONDS);
            assertEquals("/api/goods/auto_send", request.getPath());
            String form = request.getBody().readUtf8();
            assertTrue(form, form.contains("origin_id=652310987654") && form.contains("send_type=" + sent[i]));
            // The toast follows the server's answer, so the test waits for it rather than
            // asserting at once.
            TestBackend.waitFor(() -> "已加入发单队列".equals(ShadowToast.getTextOfLatestToast()));
        }
        click(page.findViewById(R.id.back_layout));
        assertTrue(page.isFinishing());
        // Shut down only when every assertion above has passed.
        backend.server.shutdown();
    }

    static String text(View root, int id) {
        // The id must name a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
