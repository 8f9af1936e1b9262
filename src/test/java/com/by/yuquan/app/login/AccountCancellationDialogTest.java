package com.by.yuquan.app.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationDialogTest {
    private LoginTestSupport backend;
    private final List<String> codes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new LoginTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private AccountCancellationDialog show(String mobile) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountCancellationDialog dialog = new AccountCancellationDialog(activity, R.style.dialog, mobile, codes::add);
        dialog.show();
        return dialog;
    }

    /** Both buttons drop taps within a second of the last one. */
    private static void tap(AccountCancellationDialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginTestSupport.click(dialog.findViewById(id));
    }

    @Test
    public void codeIsAskedForAndSubmitted() throws Exception {
        backend.answers.put("/api/user/sms_code", "{\"code\":\"0\",\"msg\":\"验证码已发送\"}");
        AccountCancellationDialog dialog = show("13800138000");
        assertEquals("13800138000", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
        tap(dialog, R.id.tv_get_verification);
        String request = backend.next();
        assertTrue(request, request.startsWith("/api/user/sms_code") && request.contains("type=cancellation"));
        assertEquals("60S", ((TextView) dialog.findViewById(R.id.tv_get_verification)).getText().toString());

        tap(dialog, R.id.btn_go);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(codes.isEmpty());
        ((EditText) dialog.findViewById(R.id.et_verification)).setText(" 9999 ");
        tap(dialog, R.id.btn_go);
        assertEquals("[9999]", codes.toString());

        tap(dialog, R.id.iv_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongMobileAsksForNoCode() throws Exception {
        AccountCancellationDialog dialog = show("12345");
        tap(dialog, R.id.tv_get_verification);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.requests.peek());
    }
}
