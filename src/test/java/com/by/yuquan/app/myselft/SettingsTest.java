/*
 * Covers the privacy switches, the server address choice and the WeChat number form under
 * Robolectric, with a FormBackend per test that answers endpoints and records the forms sent. The
 * privacy tests check three things: the switches mirror the server flags inverted, a change sends
 * one request however it is made, and a refused change is rolled back without another request. The
 * address test works on the Url singleton and SharedPreferences, and a second activity checks that
 * the stored choice is restored. The WeChat number tests check trimming, the result returned to
 * the caller and the guard against an empty number.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsTest {
    private FormBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new FormBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * This helper does not advance the clock; the address test sleeps on its own before its second
     * submit.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacySwitchesFollowTheServerAndAToggleIsSaved() throws Exception {
        // A flag of 1 leaves its switch off and 0 turns it on, so an on switch means hidden rather
        // than shown.
        backend.answer("/api/user/privacy_settings", "{\"code\":\"0\",\"data\":{\"if_show_user\":1,\"if_show_order\":0}}")
                .answer("/api/user/set_privacy_settings", "{\"code\":\"0\",\"msg\":\"ok\"}");
        Activity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton user = activity.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton order = activity.findViewById(R.id.sb_ios_ddyc);
        // Waits on the order switch because the flags arrive only after the request answers.
        Backend.waitFor(order::isChecked);
        assertFalse(user.isChecked());

        // Turning the user switch on sends type user with if_show 0.
        click(user);
        Map<String, String> form = backend.form("/api/user/set_privacy_settings");
        assertEquals("user", form.get("type"));
        assertEquals("0", form.get("if_show"));
        // After the response is handled the switch stays on and only one request was made, so
        // applying the server state does not send the change again.
        Backend.settle();
        assertTrue(user.isChecked());
        assertEquals(1, backend.count("/api/user/set_privacy_settings"));
    }

    @Test
    public void aRefusedOrDraggedToggleIsHandled() throws Exception {
        backend.answer("/api/user/privacy_settings", "{\"code\":\"0\",\"data\":{\"if_show_user\":0,\"if_show_order\":0}}")
                .answer("/api/user/set_privacy_settings", "{\"code\":\"1\",\"msg\":\"no\"}");
        Activity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton order = activity.findViewById(R.id.sb_ios_ddyc);
        // Both flags are 0, so both switches start on.
        Backend.waitFor(order::isChecked);

        order.setChecked(false); // as a drag of the thumb does: no click
        // Even without a click, the change sends if_show 1.
        assertEquals("1", backend.form("/api/user/set_privacy_settings").get("if_show"));
        Backend.waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal shows a toast and turns the switch back on, and the rollback sends no
        // request of its own.
        assertTrue(order.isChecked());
        assertEquals(1, backend.count("/api/user/set_privacy_settings"));
    }

    @Test
    public void serverAddressChoiceIsAppliedAndStored() {
        // This base URL matches none of the choices, so no checkbox starts checked.
        Url.getInstance().BASEURL = "http://manifest";
        SettingIpActivity activity = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        CheckBox prod = activity.findViewById(R.id.zhengshi);
        CheckBox custom = activity.findViewById(R.id.zidingyi);
        assertFalse(prod.isChecked() || custom.isChecked() || ((CheckBox) activity.findViewById(R.id.ceshi)).isChecked());

        prod.setChecked(true);
        click(activity.findViewById(R.id.submit));
        assertEquals("http://native.server-one.example", Url.getInstance().BASEURL);
        // Choosing production stores ip_state 1 alongside the new URL.
        assertEquals(1, SharedPreferencesUtils.get(activity, "ip_state", 0));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        custom.setChecked(true);
        // The boxes act as one choice: checking custom unchecks production and shows the custom
        // fields.
        assertFalse(prod.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zidingyi_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.serviceUrl)).setText("http://10.0.0.2:8080");
        ((EditText) activity.findViewById(R.id.h5Url)).setText("http://10.0.0.2/h5");
        // Keeps this submit more than a second after the previous click on the clock, since this
        // file's click helper does not.
        android.os.SystemClock.sleep(1100);
        click(activity.findViewById(R.id.submit));
        assertEquals("http://10.0.0.2:8080", Url.getInstance().BASEURL);
        assertEquals("http://10.0.0.2/h5", Url.getInstance().BASE_HTML_URL);
        assertEquals("http://10.0.0.2:8080", SharedPreferencesUtils.get(activity, "ip_zdy_url", ""));
        assertEquals("http://10.0.0.2/h5", SharedPreferencesUtils.get(activity, "ip_h5_url", ""));

        // A fresh activity reads the stored state and comes up with custom checked.
        SettingIpActivity again = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.zidingyi)).isChecked());
    }

    @Test
    public void weixinNumberIsSavedAndReturned() throws Exception {
        backend.answer("/api/user/change_info", "{\"code\":\"0\",\"msg\":\"ok\"}");
        // The user has only uid and wx_number, and the form is prefilled from wx_number.
        SharedPreferencesUtils.put(null, "USERINFO", "{\"uid\":\"7\",\"wx_number\":\"old_wx\"}");
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.weixNumber);
        assertEquals("old_wx", number.getText().toString());
        // The clear button shows because the field is not empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clearEdit).getVisibility());

        number.setText(" new_wx ");
        click(activity.findViewById(R.id.submit));
        // The spaces around the number are trimmed before sending.
        assertEquals("new_wx", backend.form("/api/user/change_info").get("wx_number"));
        Backend.waitFor(activity::isFinishing);
        assertEquals("微信号修改成功", ShadowToast.getTextOfLatestToast());
        // The screen returns result code 2 with the new number, and the stored user JSON is
        // rewritten with it.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("new_wx", shadowOf(activity).getResultIntent().getStringExtra("wx_number"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(null, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
    }

    @Test
    public void anEmptyWeixinNumberIsRefusedAndNoUserIsNoCrash() {
        // No USERINFO is stored here, so creating the screen must cope with a missing user.
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        click(activity.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        // An empty number is refused before any request is made.
        assertEquals(0, backend.count("/api/user/change_info"));
        activity.finish();
        // Finishing without a change still sets a result, with an empty wx_number.
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra("wx_number"));
    }
}
