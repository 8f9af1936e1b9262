/*
 * Opens a goods page, taps its share button, starts the screen that the captured intent names,
 * then checks its text, clipboard, toasts and backend requests. start sets up a GoodsBackend that
 * answers the share call with the given data, answers auto_send, and serves a real png for each
 * /img/ path. tearDown shuts it down after every test, so each test calls start first.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static com.by.yuquan.app.shopinfo.GoodsBackend.good;
import static com.by.yuquan.app.shopinfo.GoodsBackend.list;
import static com.by.yuquan.app.TestBackend.waitFor;
import static com.by.yuquan.app.shopinfo.GoodsPageTest.click;
import static com.by.yuquan.app.shopinfo.GoodsPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share screens, each opened by the share button of its goods page.
 */
@RunWith(AppTestRunner.class)
public class ShareScreensTest {
    /**
     * A sample share code, expected verbatim on screen and in the clipboard.
     */
    private static final String TKL = "￥Yq7bK2mXc9P￥";
    private GoodsBackend backend;

    @After
    public void tearDown() throws Exception {
        // backend is set by start; a test that fails before start would make this throw.
        backend.server.shutdown();
    }

    private void start(String shareData) throws Exception {
        backend = new GoodsBackend();
        // Read relative to the working directory, so image loads and saves get a decodable
        // picture.
        backend.picture = Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/gray_default.png"));
        // shareData is spliced raw into the JSON, so it must itself be a valid JSON object.
        backend.answer("/api/goods/share", "{\"code\":\"0\",\"data\":" + shareData + "}")
                .answer("/api/goods/auto_send", "{\"code\":\"0\",\"msg\":\"已加入发单队列\"}").start();
    }

    /**
     * Taps the page's share button and starts the screen it opens.
     */
    private <T extends Activity> T share(Activity page, Class<T> screen) {
        // The screen is built from the intent the click started, so it gets the same extras,
        // including the goods map.
        click(page.findViewById(R.id.share_layout));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T page(Class<T> type, HashMap good) {
        // The Intent has no component; buildActivity fills it in from type.
        return Robolectric.buildActivity(type, new Intent().putExtra("good", good)).setup().get();
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which exists only after something was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void taobaoShareBuildsTheTextFromTheTicksAndCopies() throws Exception {
        start("{\"tkl\":\"" + TKL + "\",\"share_url\":\"https://s.click.taobao.com/t?e=s1\",\"download_url\":\"https://app.example/d\"}");
        View screen = share(page(ShopTaobaoInfoactivity.class, good(list(backend.url("/img/1.png")))), ShareActivityV3_2.class)
                .getWindow().getDecorView();
        // The share data arrives in the background, so the test waits until the code shows.
        waitFor(() -> TKL.equals(text(screen, R.id.lingquan_txt)));
        assertEquals("纯棉短袖T恤", text(screen, R.id.title));
        assertEquals("59.00", text(screen, R.id.tv_after_price));
        // One image in the goods map, so one is selected.
        assertEquals("已选1张", text(screen, R.id.selectImg_txt));

        click(screen.findViewById(R.id.copy_wenan_button));
        // Line order: title, original price, coupon price, commission, download_url, the code, the
        // fixed line, then description.
        assertEquals("纯棉短袖T恤\n【原价】¥89.00\n【券后价】¥59.00\n【再省】¥3.54\n【下载地址】https://app.example/d\n" + TKL
                + "\n复制本条信息，打开购物APP即可领券购买\n【推荐理由】精梳棉面料", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Unticking these three boxes drops the saving, download and reason lines from the copied
        // text.
        click(screen.findViewById(R.id.show_shouyi_box));
        click(screen.findViewById(R.id.show_path_box));
        click(screen.findViewById(R.id.show_tjwa_box));
        click(screen.findViewById(R.id.copy_wenan_button));
        assertEquals("纯棉短袖T恤\n【原价】¥89.00\n【券后价】¥59.00\n" + TKL + "\n复制本条信息，打开购物APP即可领券购买", clip());

        // Copies the code alone.
        click(screen.findViewById(R.id.cope_tkl));
        assertEquals(TKL, clip());
    }

    @Test
    public void shareTargetsSaveSendAndHandOn() throws Exception {
        start("{\"tkl\":\"" + TKL + "\"}");
        ShareActivityV3_2 activity = share(page(ShopTaobaoInfoactivity.class, good(list(backend.url("/img/1.png")))), ShareActivityV3_2.class);
        View screen = activity.getWindow().getDecorView();
        click(screen.findViewById(R.id.weinxin_layout));
        // The test device has no WeChat installed, so this target only toasts.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.qq_layout));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, whose text starts with the title line.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("纯棉短袖T恤\n"));

        click(screen.findViewById(R.id.bc_layout));
        // Saves the one selected picture, fetched from the backend's /img/ path, and waits for its
        // toast.
        waitFor(() -> "已保存1张图片".equals(ShadowToast.getTextOfLatestToast()));

        // Select-all toggles, going from one selected to none, so saving then asks for a
        // selection.
        click(screen.findViewById(R.id.quanxuan_layout));
        assertEquals("已选0张", text(screen, R.id.selectImg_txt));
        click(screen.findViewById(R.id.bc_layout));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // Cleared so that poll returns the auto_send request and not an earlier picture fetch.
        backend.requests.clear();
        click(screen.findViewById(R.id.auto_send_chadui_layout));
        RecordedRequest request = backend.requests.poll(5, TimeUnit.SECONDS);
        assertEquals("/api/goods/auto_send", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("send_type=chadui"));
        waitFor(() -> "已加入发单队列".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void jdAndPddPagesShareOnTheirScreensWithTheLinkWhenNoTkl() throws Exception {
        // With no tkl, share_url takes the code's place on both screens.
        start("{\"share_url\":\"https://u.example/s1\"}");
        HashMap jd = good(list());
        jd.put("type", "21");
        // Type "21" on the JingDong page opens ShareActivity_2.
        View screen = share(page(ShopJingDongInfoactivity.class, jd), ShareActivity_2.class).getWindow().getDecorView();
        waitFor(() -> "https://u.example/s1".equals(text(screen, R.id.lingquan_txt)));
        // This screen hides the path box, and the copied text has no download line.
        assertEquals(View.GONE, screen.findViewById(R.id.show_path_box_layout).getVisibility());
        click(screen.findViewById(R.id.copy_wenan_button));
        assertFalse(clip().contains("下载地址"));
        assertTrue(clip().contains("\nhttps://u.example/s1\n"));

        HashMap pdd = good(list());
        pdd.put("type", "31");
        ShareActivity pddShare = share(page(ShopPddInfoactivity.class, pdd), ShareActivity.class);
        assertEquals(R.mipmap.pinduoduo_icon, shadowOf(((ImageView) pddShare.findViewById(R.id.from_logo)).getDrawable()).getCreatedFromResId());
        // The click sits inside waitFor because the share data may not have arrived yet, so it is
        // repeated until the copy ends with the link line.
        waitFor(() -> {
            click(pddShare.findViewById(R.id.fuzhi));
            return clip().endsWith("【券后价】¥59.00\n【下单链接】https://u.example/s1");
        });
    }
}
