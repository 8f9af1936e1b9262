/*
 * Covers three separate parts of the phone feature, each test setting up what it needs. The
 * dial-back test stores a user and call token, answers the dialback path from a local
 * MockWebServer and reads back the form the screen sent. The settings test reaches
 * AdvancedSetActivity through ActivityManager's link routing and follows switch changes into
 * preferences and the cache label. The sort test builds members from pinyin initials and checks
 * where PinYinComparator places letters and "#".
 */
package com.by.yuquan.app.mobile;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dial-back screen, the advanced settings and the contacts' pinyin order.
 */
@RunWith(AppTestRunner.class)
public class MobileScreensTest {

    /**
     * Idling after the click runs whatever the handler posted to the main looper before the
     * assertions look at the screen.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialBackAsksTheCallingServiceShowsItsAnswerAndGoesBack() throws Exception {
        // The stored user's mobile and this token are what the screen is expected to send as
        // Mobile and Token.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", "{\"uid\": \"8\", \"mobile\": \"13900000000\"}");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "call_phone_token", "cpt-1");
        BlockingQueue<String> asked = new LinkedBlockingQueue<>();
        MockWebServer service = new MockWebServer();
        service.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path is answered 404 and not recorded, so asked holds only dialback
                // forms.
                if (!"/Voip/dialback".equals(request.getPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(request.getBody().readUtf8());
                return new MockResponse().setBody("{\"code\":\"0\",\"msg\":\"回拨成功，请留意来电\"}");
            }
        });
        // Binds to the fixed port of the default base URL that LoginTestSupport.start waits for,
        // since this test leaves Url unchanged.
        service.start(InetAddress.getByName("127.0.0.1"), 2018);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialBackActivity.class)
                .putExtra("phone_name", "张三").putExtra("phone_number", "13800001111");
        DialBackActivity activity = Robolectric.buildActivity(DialBackActivity.class, intent).setup().get();
        assertEquals("张三", activity.tvCallphoneName.getText().toString());
        assertEquals("13800001111", activity.tvCallNumber.getText().toString());
        // The request is sent while the screen is set up, so nothing is tapped before polling for
        // it; the form is also the failure message, showing the sent body.
        String form = asked.poll(10, TimeUnit.SECONDS);
        assertTrue(form, form.contains("Called=13800001111") && form.contains("Mobile=13900000000")
                && form.contains("ParentId=1") && form.contains("Token=cpt-1"));
        // The msg field of the answer ends up in tvCallTishi once the response is handled.
        PhoneData.waitFor(() -> "回拨成功，请留意来电".equals(activity.tvCallTishi.getText().toString()));
        service.shutdown();
        click(activity.findViewById(R.id.img_dialback));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advancedSettingsStoreSwitchesAndCache() {
        // "Call" stored as the string "true" makes switchs start checked; "Yin" is unset here, so
        // switches starts unchecked.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "Call", "true");
        LinkedTreeMap<String, String> link = new LinkedTreeMap<>();
        link.put("url", "/mobile/advancedSet");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The "/mobile/advancedSet" route makes ActivityManager launch the screen from host; that
        // intent then builds it, so the routing is covered too.
        ActivityManager.getInstance().startActivity(host, link);
        Intent started = shadowOf(host).getNextStartedActivity();
        AdvancedSetActivity activity = Robolectric.buildActivity(AdvancedSetActivity.class, started).setup().get();
        assertTrue(activity.switchs.isChecked());
        assertFalse(activity.switches.isChecked());
        activity.switchs.setChecked(false);
        activity.switches.setChecked(true);
        // Each switch change is written to preferences at once, as the strings "false" and "true".
        assertEquals("false", SharedPreferencesUtils.get(activity, "Call", ""));
        assertEquals("true", SharedPreferencesUtils.get(activity, "Yin", ""));
        // The label shows 160KB in this environment, and tapping rr_introduction resets it to 0KB.
        assertEquals("160KB", activity.tv_banben.getText().toString());
        click(activity.rr_introduction);
        assertEquals("0KB", activity.tv_banben.getText().toString());
        click(activity.order_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinyinOrderPutsOthersLastAndKeepsTheContract() {
        List<GroupMemberBean> members = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            GroupMemberBean member = new GroupMemberBean();
            // i % 3 == 0 gives "#" to 14 of the 40 members (0, 3, ..., 39); of the other 26, even
            // i get a Chinese name and odd i a Latin one, 13 each.
            member.setPinyin(i % 3 == 0 ? "#" : Pinyin4jUtil.convertToFirstSpell(i % 2 == 0 ? "张" + i : "Li" + i));
            members.add(member);
        }
        Collections.sort(members, new PinYinComparator());
        // Sorted, positions 0-12 hold L, 13-25 Z and 26-39 "#": index 12 is the last L, 13 the
        // first Z and 26 the first "#".
        assertEquals("L", members.get(12).getFirstPinyin());
        assertEquals("Z", members.get(13).getFirstPinyin());
        assertEquals("#", members.get(26).getFirstPinyin());
        // Two "#" members compare as equal.
        assertEquals(0, new PinYinComparator().compare(members.get(30), members.get(39)));
    }
}
