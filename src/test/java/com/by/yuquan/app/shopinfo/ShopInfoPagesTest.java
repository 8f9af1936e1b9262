/*
 * Builds ShopJingDongInfoactivity and ShopPddInfoactivity from one small goods map, and checks
 * that each shows the title, copies the description with a toast, marks a favourite and finishes
 * on back. It then checks that ShopTaobaoInfoactivity shows the same title somewhere in its
 * window. click idles the main looper after each tap, so toasts and text changes are visible to
 * the asserts.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ShopInfoPagesTest {
    private static Intent goods() {
        // Deliberately bare: type "11", three scores, and no images, coupon, rate or shop keys, so
        // the pages must cope with those keys missing.
        HashMap<String, Object> good = new HashMap<>();
        good.put("title", "纯棉T恤");
        good.put("description", "透气舒适");
        good.put("price", "59.00");
        good.put("type", "11");
        good.put("score", new ArrayList<>(Arrays.asList("4.8", "4.7", "4.9")));
        return new Intent().putExtra("good", good);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Runs work posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodsPagesShowTheirGoodsAndCopyFavouriteAndGoBack() {
        // Each page is built fresh from its own goods() intent.
        for (Class<? extends Activity> type : new Class[]{ShopJingDongInfoactivity.class, ShopPddInfoactivity.class}) {
            Activity page = Robolectric.buildActivity(type, goods()).setup().get();
            assertEquals("纯棉T恤", ((TextView) page.findViewById(R.id.goodName)).getText().toString());
            click(page, R.id.copy_bu);
            ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("透气舒适", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            click(page, R.id._colletion_layout);
            assertEquals("已收藏", ((TextView) page.findViewById(R.id._colletion_txt)).getText().toString());
            click(page, R.id.back_layout);
            assertTrue(page.isFinishing());
        }
        Activity taobao = Robolectric.buildActivity(ShopTaobaoInfoactivity.class, goods()).setup().get();
        // Checked by the text of the whole window rather than by a view id.
        assertTrue(shadowOf(taobao.getWindow().getDecorView()).innerText().contains("纯棉T恤"));
    }
}
