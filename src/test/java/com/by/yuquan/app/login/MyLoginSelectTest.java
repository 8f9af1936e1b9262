package com.by.yuquan.app.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.by.yuquan.app.login.LoginTestSupport.click;
import static com.by.yuquan.app.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLoginSelectTest {
    private static final String USER = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"token\":\"tk_1\",\"uid\":\"7\","
            + "\"call_phone_token\":\"cp_1\",\"referrer\":\"0\",\"push_tags\":[\"a\"],\"mustBindMobile\":\"0\"";
    private LoginTestSupport backend;
    private ActivityController<MyLoginSelectActivity> controller;
    private MyLoginSelectActivity host;

    @Before
    public void setUp() throws Exception {
        backend = new LoginTestSupport().start();
        HashMap config = new HashMap();
        config.put("PHONE_LOGIN_MODE", "1");
        AppApplication.USER_CONFIG = config;
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private void open(boolean weChat, String agreed) {
        if (weChat) {
            LoginTestSupport.installWeChat();
        }
        SharedPreferencesUtils.put(AppApplication.getMyAppContext(), "isAgree", agreed);
        controller = Robolectric.buildActivity(MyLoginSelectActivity.class).setup();
        host = controller.get();
    }

    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void withoutWeChatOpensPhoneLogin() {
        open(false, "0");
        Intent next = nextStarted();
        assertEquals(MyLoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isBind", true));
        assertTrue(host.isFinishing());
    }

    @Test
    public void showsLogoAndAgreementFromPreference() {
        open(true, "1");
        assertTrue(((CheckBox) host.findViewById(R.id.cb_login_check)).isChecked());
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_wx_login).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_phone_login).getVisibility());
        assertFalse(host.isFinishing());
    }

    @Test
    public void phoneLoginNeedsTheAgreement() {
        open(true, "0");
        click(host.findViewById(R.id.ll_login_bottom));
        click(host.findViewById(R.id.rl_phone_login));
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void phoneLoginWithoutOneTapLogsInBySms() throws Exception {
        open(true, "0");
        click(host.findViewById(R.id.tv_login_check));
        click(host.findViewById(R.id.ll_login_bottom));
        click(host.findViewById(R.id.rl_phone_login));
        Intent next = nextStarted();
        assertEquals(MyLoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());

        backend.answers.put("/api/user/mobile_login", USER + ",\"mobile\":\"13800138000\"}}");
        MyLoginMobileActivity login = Robolectric.buildActivity(MyLoginMobileActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("1234");
        click(login.findViewById(R.id.rl_go_login));
        assertEquals("/api/user/mobile_login", backend.next().split(" ")[0]);
        waitFor(login::isFinishing);
        assertEquals("tk_1", SharedPreferencesUtils.get(login, "TOKEN", ""));
        assertEquals("13800138000", SharedPreferencesUtils.get(login, "MOBILE", ""));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(login, "USERINFO", "")).contains("\"uid\":\"7\""));
    }

    private void tapWeChatLogin() {
        click(host.findViewById(R.id.rl_wx_login));
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    private void answerFromWeChat(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.errCode = errCode;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        controller.pause().resume();
    }

    @Test
    public void weChatLoginWithoutMobileGoesToTheBindStep() throws Exception {
        open(true, "1");
        backend.answers.put("/api/user/wx_login", USER + ",\"mobile\":null}}");
        tapWeChatLogin();
        answerFromWeChat(0);
        assertTrue(backend.next().contains("code=wx-code-1"));
        waitFor(host::isFinishing);
        assertEquals("tk_1", SharedPreferencesUtils.get(host, "TOKEN", ""));
        Intent next = nextStarted();
        assertEquals(MyLoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isBind", false));
        MyLoginMobileActivity bindStep = Robolectric.buildActivity(MyLoginMobileActivity.class, next).setup().get();
        assertEquals(MyBindMobileActivity.class.getName(),
                shadowOf(bindStep).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginWithMobileClosesTheLoginScreen() throws Exception {
        open(true, "1");
        backend.answers.put("/api/user/wx_login", USER + ",\"mobile\":\"13900000000\"}}");
        tapWeChatLogin();
        answerFromWeChat(0);
        waitFor(host::isFinishing);
        assertEquals("13900000000", SharedPreferencesUtils.get(host, "MOBILE", ""));
        assertNull(nextStarted());
        assertEquals("", WXEntryActivity.code);
    }

    @Test
    public void cancelledWeChatAuthSendsNothingAndFreesTheButton() throws Exception {
        open(true, "1");
        tapWeChatLogin();
        answerFromWeChat(-2);
        assertEquals("", WXEntryActivity.code);
        assertNull(backend.requests.peek());
        MyLoginSelectFragment fragment = (MyLoginSelectFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fl_login_content);
        java.lang.reflect.Field flag = MyLoginSelectFragment.class.getDeclaredField("isWeiXinLogining");
        flag.setAccessible(true);
        assertFalse(flag.getBoolean(fragment));
    }

    @Test
    public void agreementLinksToggleAndClose() throws Exception {
        open(true, "0");
        click(host.findViewById(R.id.tv_yhxy));
        assertEquals("2", nextStarted().getStringExtra("type"));
        click(host.findViewById(R.id.tv_ysxy));
        Intent privacy = nextStarted();
        assertEquals(AboutAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("1", privacy.getStringExtra("type"));

        click(host.findViewById(R.id.ll_login_bottom));
        assertEquals("返回", ((TextView) host.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.rl_wx_login).getVisibility());
        click(host.findViewById(R.id.ll_login_bottom));
        assertEquals("其他登录方式", ((TextView) host.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_wx_login).getVisibility());

        backend.answers.put("/api/config/agreement", "{\"code\":\"0\",\"data\":{\"content\":\"隐私条款正文\"}}");
        AboutAgreementActivity agreement = Robolectric.buildActivity(AboutAgreementActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) agreement.findViewById(R.id.title_text)).getText().toString());
        TextView content = agreement.findViewById(R.id.tv_agreement_content);
        waitFor(() -> "隐私条款正文".contentEquals(content.getText()));

        click(host.findViewById(R.id.iv_close));
        assertTrue(host.isFinishing());
    }
}
