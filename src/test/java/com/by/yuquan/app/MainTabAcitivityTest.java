/*
 * Robolectric tests of the main tab screen. Each test answers backend paths through TestBackend
 * before building the screen, then polls with waitFor or advances the main looper's clock. They
 * cover the splash ad, the update and activity dialogs and H5 home after the splash, tab
 * switching, intent extras and deep links, push broadcasts, the clipboard search dialog and the
 * back key. Static fields, stored preferences and EventBus carry state into the screen, so each
 * test sets what it relies on.
 */
package com.by.yuquan.app;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.jpush.LocalBroadcastManager;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.by.yuquan.app.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainTabAcitivityTest {
    /**
     * Three bottom tabs linking to /home, /customerService and /mobile; the tests click bottom_tab
     * children 0, 1 and 2 for them in that order.
     */
    private static final String FOOTER = "{\"list\":[{\"name\":\"首页\",\"link\":{\"url\":\"/home\",\"label\":\"首页\",\"type\":\"1\"}},"
            + "{\"name\":\"客服\",\"link\":{\"url\":\"/customerService\",\"label\":\"客服\",\"type\":\"1\"}},"
            + "{\"name\":\"电话\",\"link\":{\"url\":\"/mobile\",\"label\":\"电话\",\"type\":\"1\"}}]}";
    /**
     * An ad config whose STATUS is "0": the splash shows with no ad and hides after one second.
     */
    private static final String NO_AD = "{\"code\":\"0\",\"data\":{\"ad-config\":{\"STATUS\":\"0\"}}}";

    private final TestBackend backend = new TestBackend();
    /**
     * The what of each EventBus Message this test object receives, in the order posted.
     */
    private final List<Integer> posted = new ArrayList<>();
    private MainTabAcitivity main;

    @Before
    public void setUp() throws Exception {
        backend.start();
        // These statics outlive a test, so each one is set or cleared before the next test's
        // screen reads them.
        AppApplication.FOOTERDATA = new Gson().fromJson(FOOTER, HashMap.class);
        AppApplication.HOMEN_CHILD_CONTENT = null;
        AppApplication.H5_SHOUYE = null;
        // Registered for onMessage and unregistered in tearDown, so a finished test's instance
        // gets no later posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.server.shutdown();
    }

    @Subscribe
    public void onMessage(Message message) {
        posted.add(message.what);
    }

    /**
     * The ad answer is set before the screen is built, so it is in place whenever the screen asks;
     * each call builds a new screen and replaces main.
     */
    private MainTabAcitivity start(String adAnswer) {
        backend.answer("/api/config/ad", adAnswer);
        main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        return main;
    }

    /**
     * An image ad with TIMES 3, shown as 3s down to 0s. Its picture is served from /ad.png, and
     * JUMP_TARGET is JSON held in a string, hence the doubly escaped quotes. The given jumpUrl
     * becomes the url a tap opens.
     */
    private String imageAd(String jumpUrl) {
        backend.answer("/ad.png", "picture");
        return "{\"code\":\"0\",\"data\":{\"ad-config\":{\"STATUS\":\"1\",\"TYPE\":\"1\",\"TIMES\":\"3\",\"ANDROID_IMG\":\""
                + backend.server.url("/ad.png") + "\",\"JUMP_TARGET\":\"{\\\"url\\\":\\\"" + jumpUrl
                + "\\\",\\\"label\\\":\\\"活动\\\",\\\"type\\\":\\\"1\\\"}\"},\"chuanshanjia-config\":{}}}";
    }

    private boolean splashShown() {
        return main.rl_splash_ad_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Advances the main looper's clock by that many seconds, running each task that falls due on
     * the way.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void imageAdCountsDownThenHides() throws Exception {
        start(imageAd("http://shop.example/page"));
        // The ad answer comes in asynchronously, so the first 3s is polled for rather than idled
        // to.
        waitFor(() -> "3s".equals(main.tv_time.getText().toString()));
        for (String left : new String[]{"2s", "1s", "0s"}) {
            idle(1);
            assertEquals(left, main.tv_time.getText().toString());
            assertTrue(splashShown());
        }
        // One more second after 0s hides the splash: four ticks from 3s in all.
        idle(1);
        assertTrue(!splashShown());
    }

    @Test
    public void skipHidesAdAndTappingItOpensItsLink() throws Exception {
        AppApplication.H5_SHOUYE = new HashMap();
        HashMap link = new HashMap();
        link.put("url", "http://h5.example/home");
        AppApplication.H5_SHOUYE.put("link", link);
        // The same setup that opens the H5 home after a plain splash, so the checks below would
        // catch it opening.
        MainTabAcitivity.GOTOH5MAIN = true;
        start(imageAd("http://shop.example/page"));
        waitFor(() -> "3s".equals(main.tv_time.getText().toString()));
        main.iv_bg.performClick();
        // Tapping the picture opens the web view on the JUMP_TARGET url and hides the splash at
        // once.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UshangchengWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://shop.example/page", opened.getStringExtra("url"));
        assertTrue(!splashShown());
        // the countdown has stopped: the H5 home does not open over the ad's page
        idle(4);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second screen in the same test checks that the skip button stops the countdown too.
        start(imageAd("http://shop.example/page"));
        waitFor(() -> "3s".equals(main.tv_time.getText().toString()));
        main.ll_jump.performClick();
        assertTrue(!splashShown());
        idle(4);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unionAdWithoutAnAdAndNoAdHideAfterOneSecond() throws Exception {
        // A stored appid that differs from the answer's, so the wait below ends only once the
        // screen has stored APPID 5002.
        SharedPreferencesUtils.put(null, "chuanshanjia_appid", "5001");
        start("{\"code\":\"0\",\"data\":{\"ad-config\":{\"STATUS\":\"1\",\"TYPE\":\"2\",\"UNION_TYPE\":\"2\"},"
                + "\"chuanshanjia-config\":{\"APPID\":\"5002\",\"AD_OPEN_SCREEN\":\"887\"}}}");
        waitFor(() -> "5002".equals(SharedPreferencesUtils.get(null, "chuanshanjia_appid", "")));
        assertTrue(splashShown());
        // No union ad loads here, so the splash closes after one simulated second, with
        // AD_OPEN_SCREEN stored under chuanshanjia_open_screen.
        idle(1);
        assertTrue(!splashShown());
        assertEquals("887", SharedPreferencesUtils.get(null, "chuanshanjia_open_screen", ""));

        start(NO_AD);
        // The sleep gives the answer time to arrive; idle() then runs what is queued without
        // moving the clock, so the splash still shows until idle(1).
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splashShown());
        idle(1);
        assertTrue(!splashShown());
    }

    @Test
    public void failedAdRequestToastsAndHides() throws Exception {
        // An answer that is not JSON is expected to hide the splash and show a toast starting with
        // the text below.
        start("not json");
        waitFor(() -> !splashShown());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("服务器异常"));
    }

    @Test
    public void afterSplashChecksUpdateShowsActivityDialogsAndOpensH5HomeOnce() throws Exception {
        backend.answer("/api/update/app", "{\"code\":\"0\",\"data\":{\"version_code\":2,\"version_name\":\"2.0\",\"content\":\"新功能\"}}");
        // Two of the three entries are edit-activity-alert, so exactly two ActivityDialog windows
        // are expected; with the update dialog, that is the three waited for.
        AppApplication.HOMEN_CHILD_CONTENT = new Gson().fromJson("[{\"name\":\"edit-activity-alert\",\"params\":{\"img\":\"a.png\"}},"
                + "{\"name\":\"other\"},{\"name\":\"edit-activity-alert\",\"params\":{\"img\":\"b.png\"}}]", ArrayList.class);
        AppApplication.H5_SHOUYE = new HashMap();
        HashMap link = new HashMap();
        link.put("url", "http://h5.example/home");
        AppApplication.H5_SHOUYE.put("link", link);
        MainTabAcitivity.GOTOH5MAIN = true;
        start(NO_AD);
        waitFor(() -> !splashShown() && ShadowDialog.getShownDialogs().size() >= 3);
        long activityDialogs = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.getClass().getSimpleName().equals("ActivityDialog")).count();
        assertEquals(2, activityDialogs);
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.update_btn) != null).findFirst().get();
        assertEquals("发现新版本 2.0", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
        assertEquals("http://h5.example/home", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // After a Message with what 79 is posted on EventBus, the update button is expected to
        // show the text asserted below.
        EventBus.getDefault().post(message(79));
        assertEquals("立即更新", ((TextView) update.findViewById(R.id.update_btn)).getText().toString());

        // A second screen built afterwards is expected to open no activity, so the H5 home opens
        // only once.
        start(NO_AD);
        waitFor(() -> !splashShown());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsShowTheirFragmentReselectHomeAndStoreCallTokenOnTheThirdTab() throws Exception {
        // A stored TOKEN is in place before the third tab asks mobile_token, whose
        // call_phone_token is expected saved in preferences.
        SharedPreferencesUtils.put(null, "TOKEN", "user-token");
        backend.answer("/api/user/mobile_token", "{\"code\":\"0\",\"data\":{\"call_phone_token\":\"call-77\"}}");
        start(NO_AD);
        posted.clear();
        main.bottom_tab.getChildAt(0).performClick();
        // Clicking the home tab while it is already shown is expected to post a Message with what
        // 11.
        assertEquals(11, (int) posted.get(0));
        main.bottom_tab.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab fragments are found by the tag botton_tab_ plus the tab index and must sit in
        // fl_content.
        Fragment service = main.getSupportFragmentManager().findFragmentByTag("botton_tab_1");
        assertTrue(service instanceof CustomerServiceFragment && service.isVisible());
        assertEquals(R.id.fl_content, ((View) service.getView().getParent()).getId());
        main.bottom_tab.getChildAt(2).performClick();
        waitFor(() -> "call-77".equals(SharedPreferencesUtils.get(null, "call_phone_token", "")));
        // Leaving a tab hides its fragment rather than removing it; coming back shows the same
        // instance.
        assertTrue(service.isHidden());
        main.bottom_tab.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service == main.getSupportFragmentManager().findFragmentByTag("botton_tab_1") && service.isVisible());
        posted.clear();
        main.bottom_tab.getChildAt(0).performClick();
        // Selecting home from another tab posts nothing, unlike reselecting it.
        assertTrue(posted.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isHidden());
    }

    @Test
    public void intentExtrasAndDeepLinksPickTheTabOrTheMall() throws Exception {
        SharedPreferencesUtils.put(null, "TOKEN", "user-token");
        backend.answer("/api/user/mobile_token", "{\"code\":\"0\",\"data\":{\"call_phone_token\":\"call-88\"}}");
        // A pending deep link in the static map is expected to be opened by the new screen and
        // removed from the map.
        AppApplication.JUMP_DEEPLINK_LIST.put("url", "http://h5.example/mall/home");
        backend.answer("/api/config/ad", NO_AD);
        ActivityController<MainTabAcitivity> controller = Robolectric.buildActivity(MainTabAcitivity.class,
                new Intent().putExtra("tab_index", 2)).setup();
        main = controller.get();
        assertEquals("http://h5.example/mall/home", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        assertTrue(AppApplication.JUMP_DEEPLINK_LIST.isEmpty());
        idle(1);
        waitFor(() -> "call-88".equals(SharedPreferencesUtils.get(null, "call_phone_token", "")));

        // With a gohome extra and a pending transfer scheme, pause and resume are expected to
        // color the home tab 0xFFE8380D, hide tab 2 and open the mall page at a url ending in
        // /mall/home.
        main.onNewIntent(new Intent().putExtra("gohome", "/home"));
        AppApplication.JUMP_SCHEME_LIST.put("transfer", "app://mallhome");
        controller.pause().resume();
        idle(1);
        assertEquals(0xFFE8380D, ((TextView) main.bottom_tab.getChildAt(0)).getCurrentTextColor());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("botton_tab_2").isHidden());
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertEquals(UshangchengWebViewActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("url").endsWith("/mall/home"));
    }

    @Test
    public void pushMessagesOpenTheGoodsPageOfTheirType() throws Exception {
        String goods = "{\"origin_id\":\"77\",\"title\":\"T恤\",\"price\":\"9.90\",\"images\":[]}";
        // answer returns the backend, so calls chain; material_detail answers with a list, the
        // other two with one object, each holding the same goods.
        backend.answer("/api/goods/material_detail", "{\"code\":\"0\",\"data\":[" + goods + "]}")
                .answer("/api/goods/pdd_detail", "{\"code\":\"0\",\"data\":" + goods + "}")
                .answer("/api/goods/detail", "{\"code\":\"0\",\"data\":" + goods + "}");
        start(NO_AD);
        // goods_type codes paired with the detail screen each is expected to open, carrying the
        // goods as the good extra.
        Object[][] cases = {{"21", ShopJingDongInfoactivity.class}, {"31", ShopPddInfoactivity.class}, {"12", ShopTaobaoInfoactivity.class}};
        for (Object[] c : cases) {
            push("{\"msg_type\":\"1\",\"goods_type\":\"" + c[0] + "\",\"goods_id\":\"77\"}");
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class) c[1]).getName(), opened.getComponent().getClassName());
            assertEquals("T恤", ((HashMap) opened.getSerializableExtra("good")).get("title"));
        }
        // msg_type 2 is expected to open a web page whose url ends in /notice, with the label
        // asserted below.
        push("{\"msg_type\":\"2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals("消息中心", notice.getStringExtra("label"));
        assertTrue(notice.getStringExtra("url").endsWith("/notice"));
    }

    @Test
    public void clipboardTextAfterComingToFrontShowsTheSearchDialog() throws Exception {
        // istanchuang "1" with a goods_detail whose title is the clipboard text without its space.
        backend.answer("/api/goods/tanchuang", "{\"code\":\"0\",\"data\":{\"istanchuang\":\"1\",\"isqingchu\":\"0\","
                + "\"goods_detail\":{\"title\":\"纯棉T恤\",\"price\":\"59.00\"}}}");
        backend.answer("/api/config/ad", NO_AD);
        ActivityController<MainTabAcitivity> controller = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        main = controller.get();
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "纯棉 T恤"));
        controller.pause().stop().restart().start().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.search_text) != null);
        Dialog search = ShadowDialog.getLatestDialog();
        assertEquals("纯棉 T恤", ((TextView) search.findViewById(R.id.search_text)).getText().toString());
        assertEquals("纯棉T恤", ((TextView) search.findViewById(R.id.search_goods_title)).getText().toString());
        assertTrue(!AppApplication.IS_ON_FRONT);
    }

    @Test
    public void firstBackPressAsksForASecond() {
        start(NO_AD);
        // A single back press only shows the confirm toast and leaves the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    /**
     * Sends a push the way the screen receives it: a local broadcast with MESSAGE_RECEIVED_ACTION
     * and the JSON under KEY_EXTRAS.
     */
    private void push(String extras) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainTabAcitivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainTabAcitivity.KEY_EXTRAS, extras));
    }

    private static Message message(int what) {
        Message message = new Message();
        message.what = what;
        return message;
    }
}
