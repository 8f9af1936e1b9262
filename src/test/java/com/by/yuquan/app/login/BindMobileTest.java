package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import static com.by.yuquan.app.login.LoginTestSupport.click;
import static com.by.yuquan.app.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
    private LoginTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new LoginTestSupport().start();
        AppApplication.FOOTERDATA = null;
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void smsCodeForBindingStartsTheCountdown() throws Exception {
        backend.answers.put("/api/user/sms_code", "{\"code\":\"0\",\"msg\":\"验证码已发送\"}");
        MyBindMobileActivity activity = Robolectric.buildActivity(MyBindMobileActivity.class).setup().get();
        TextView label = activity.findViewById(R.id.tv_verification_code);
        type(activity, R.id.et_account, "1380013800");
        click(label);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_account, "13800138000");
        click(label);
        String request = backend.next();
        assertTrue(request, request.startsWith("/api/user/sms_code") && request.contains("mobile=13800138000")
                && request.contains("type=bind"));
        assertEquals("60S", label.getText().toString());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", label.getText().toString());
    }

    @Test
    public void boundPhoneIsStoredThenTheInvitationCode() throws Exception {
        SharedPreferencesUtils.put(AppApplication.getMyAppContext(), "REFERRER", "null");
        backend.answers.put("/api/user/bind_mobile", "{\"code\":\"0\",\"msg\":\"绑定成功\"}");
        MyBindMobileActivity activity = Robolectric.buildActivity(MyBindMobileActivity.class).setup().get();
        type(activity, R.id.et_account, "13800138000");
        type(activity, R.id.et_verification_code, "4321");
        click(activity.findViewById(R.id.rl_go_login));
        String request = backend.next();
        assertTrue(request, request.contains("mobile=13800138000") && request.contains("code=4321"));
        waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", SharedPreferencesUtils.get(activity, "MOBILE", ""));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("13800138000"));
        assertEquals(MyBindInvitationCodeActivity.class.getName(), started(activity));
    }

    @Test
    public void withAReferrerBindingOpensTheOnlyTabOrCloses() throws Exception {
        SharedPreferencesUtils.put(AppApplication.getMyAppContext(), "REFERRER", "20001");
        SharedPreferencesUtils.put(AppApplication.getMyAppContext(), "USERINFO", "{\"uid\":\"7\"}");
        backend.answers.put("/api/user/bind_mobile", "{\"code\":\"0\",\"msg\":\"绑定成功\"}");
        String oneTab = "{\"list\":[{\"name\":\"首页\",\"link\":{\"url\":\"/home\",\"label\":\"首页\",\"type\":\"1\"}}]}";
        for (String footer : new String[]{oneTab, null}) {
            AppApplication.FOOTERDATA = footer == null ? null : new Gson().fromJson(footer, HashMap.class);
            MyBindMobileActivity activity = Robolectric.buildActivity(MyBindMobileActivity.class).setup().get();
            type(activity, R.id.et_account, "13800138000");
            type(activity, R.id.et_verification_code, "4321");
            click(activity.findViewById(R.id.rl_go_login));
            waitFor(activity::isFinishing);
            assertEquals(footer == null ? null : MainTabAcitivity.class.getName(), started(activity));
        }
        assertTrue(String.valueOf(SharedPreferencesUtils.get(AppApplication.getMyAppContext(), "USERINFO", "")).contains("\"uid\":\"7\""));
    }

    @Test
    public void emptyCodeIsRefusedAndSkipGoesOn() throws Exception {
        MyBindMobileActivity activity = Robolectric.buildActivity(MyBindMobileActivity.class).setup().get();
        type(activity, R.id.et_account, "13800138000");
        click(activity.findViewById(R.id.rl_go_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.requests.peek());
        click(activity.findViewById(R.id.right_text));
        assertEquals(MyBindInvitationCodeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitationCodeShowsTheInviterAndBindsIt() throws Exception {
        backend.answers.put("/api/user/inviter_info", "{\"code\":\"0\",\"data\":{\"nickname\":\"鱼泉推广员\",\"avatar\":\"\",\"des\":\"Y8K2Q\"}}");
        backend.answers.put("/api/user/bind_inviter", "{\"code\":\"0\",\"msg\":\"绑定成功\",\"data\":{\"referrer\":\"20001\"}}");
        MyBindInvitationCodeActivity activity = Robolectric.buildActivity(MyBindInvitationCodeActivity.class).setup().get();
        click(activity.rlNext);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_invitation_code, "Y8K2Q");
        waitFor(() -> activity.llUserInfo.getVisibility() == View.VISIBLE);
        assertEquals("鱼泉推广员", activity.tvName.getText().toString());
        assertTrue(backend.next().endsWith("invitation_code=Y8K2Q"));
        click(activity.rlNext);
        waitFor(activity::isFinishing);
        assertEquals("20001", SharedPreferencesUtils.get(activity, "REFERRER", ""));
    }

    @Test
    public void unknownInvitationCodeShowsTheWrongRow() throws Exception {
        MyBindInvitationCodeActivity activity = Robolectric.buildActivity(MyBindInvitationCodeActivity.class).setup().get();
        type(activity, R.id.et_invitation_code, "NOPE");
        waitFor(() -> activity.rlWrong.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.llUserInfo.getVisibility());
    }
}
