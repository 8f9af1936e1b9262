/*
 * Checks the earnings, settings, account-binding and cancellation screens under Robolectric. Each
 * test is backed by a FormBackend that returns canned JSON per path and keeps the forms sent to
 * it. setUp stores a logged-in user and token in SharedPreferences, and the screens read their
 * labels (nickname, id, mobile, binding states) from that user, so changing USER changes what
 * every test expects. ISDUG is a static flag that one test sets; tearDown resets it so the
 * debug-only server row stays hidden in the others. Clicks are spaced by advancing the clock and
 * followed by idling the main looper.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.login.MyBindMobileActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ProfitAndAccountTest {
    /**
     * The empty realname and alipay_account, wx_bind "1" and taobao_auth "0" make the screens show
     * WeChat bound, Alipay unbound and the platform unauthorized.
     */
    private static final String USER = "{\"uid\":10086,\"nickname\":\"小鱼\",\"realname\":\"\",\"wx_number\":\"fish_wx\",\"mobile\":\"13800138000\","
            + "\"alipay_account\":\"\",\"wx_bind\":\"1\",\"taobao_auth\":\"0\"}";
    private FormBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new FormBackend();
        // Each screen reads this user JSON back when it is created.
        SharedPreferencesUtils.put(null, "USERINFO", USER);
        SharedPreferencesUtils.put(null, "TOKEN", "tk");
    }

    @After
    public void tearDown() throws Exception {
        // ISDUG is static, so leaving it true would show the IP setting row in later tests; the
        // older settings test expects that row to be gone.
        AppApplication.ISDUG = false;
        backend.close();
    }

    private static void click(View v) {
        // Advancing the clock by 1100 ms keeps successive clicks more than a second apart; idling
        // then runs what the click posted.
        SystemClock.sleep(1100);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so an assertEquals against a class name fails
        // with a clear message instead of a NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void earningsOverviewPlatformsAndReminds() throws Exception {
        // No pdd object is given, so its sum must fall back to "0.00"; tb and jd carry different
        // today_payment values so that the platform switch can be seen.
        backend.answer("/api/profit/info", "{\"code\":\"0\",\"data\":{\"credit\":\"126.40\",\"sum_price\":\"1520.85\",\"withdraw\":\"1300.00\","
                + "\"unliquidated\":\"94.45\",\"tb\":{\"sum_price\":\"980.20\",\"today_payment\":\"12.60\"},\"jd\":{\"sum_price\":\"402.15\",\"today_payment\":\"4.50\"}}}");
        // Both versions of the profit screen must render the same response the same way.
        for (Class<? extends Activity> screen : new Class[]{ProfitMainActivity.class, ProfitMainActivity1.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Waits on credit3 because the numbers arrive only after the request answers.
            Backend.waitFor(() -> "126.40".equals(text(activity, R.id.credit3)));
            assertEquals("1520.85", text(activity, R.id.sum_price));
            assertEquals("402.15", text(activity, R.id.jd_sum_price));
            assertEquals("0.00", text(activity, R.id.pdd_sum_price));
            // Taobao is selected first, so today_payment shows the tb value.
            assertEquals("12.60", text(activity, R.id.today_payment));
            assertEquals("明细", text(activity, R.id.right_text));

            // Selecting JD changes today_payment to 4.50 and moves the check mark; tb_checked
            // becomes INVISIBLE, not GONE.
            click(activity.findViewById(R.id.jd_layout));
            assertEquals("4.50", text(activity, R.id.today_payment));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.jd_checked).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.tb_checked).getVisibility());

            // Only the start of the reminder's message is checked.
            click(activity.findViewById(R.id.remind3));
            assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString().startsWith("未结算"));
        }
    }

    @Test
    public void settingsShowTheUserAndOpenWhatTheirRowsName() throws Exception {
        // Turns on debug mode so the server-address row is shown and can be clicked.
        AppApplication.ISDUG = true;
        // The update check is answered with version_code 1, so it finds nothing newer.
        backend.answer("/api/user/change_info", "{\"code\":\"0\",\"msg\":\"ok\"}")
                .answer("/api/update/app", "{\"code\":\"0\",\"data\":{\"version_code\":1,\"version_name\":\"1.0\"}}");
        MySettingMainActivity activity = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("小鱼", text(activity, R.id.tv_nickname));
        assertEquals("10086", text(activity, R.id.tv_userid));
        assertEquals("fish_wx", text(activity, R.id.tv_weixin_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_setting_ip).getVisibility());

        // rows and screens are parallel arrays: row i must open screens[i], so both need the same
        // length and order.
        int[] rows = {R.id.rl_weixin, R.id.rl_accountnumber, R.id.rl_privacy, R.id.rl_setting_ip, R.id.rl_feedback};
        Class[] screens = {WeixNumberActivity.class, MyAccountnumberSafeActivity.class, PrivacySettingsActivity.class,
                SettingIpActivity.class, AutoWebViewActivity1.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(activity));
        }

        click(activity.findViewById(R.id.rl_nickname));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The nickname dialog's view is a LinearLayout with the field as its first child,
        // prefilled with the current nickname.
        EditText name = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals("小鱼", name.getText().toString());
        name.setText("大鱼");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form holds the new nickname and an empty wx_number, not the stored one.
        Map<String, String> form = backend.form("/api/user/change_info");
        assertEquals("大鱼", form.get("nickname"));
        assertEquals("", form.get("wx_number"));
        // The label changes only after the backend answers with success.
        Backend.waitFor(() -> "大鱼".equals(text(activity, R.id.tv_nickname)));

        click(activity.findViewById(R.id.rl_version));
        // The check is a request, so the test waits for the up-to-date toast.
        Backend.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.tv_clear));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // Logout starts the main tab screen with gohome "/home", blanks the stored user and token,
        // and finishes the activity.
        click(activity.findViewById(R.id.exit_login));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));
        // The default "x" would come back if the key were removed, so getting "" shows the key was
        // overwritten with an empty string.
        assertEquals("", SharedPreferencesUtils.get(null, "USERINFO", "x"));
        assertEquals("", SharedPreferencesUtils.get(null, "TOKEN", "x"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderSettingsBindingsAndRefusals() throws Exception {
        // Every change_info request here is refused with code 1, so the bindings must stay as they
        // were.
        backend.answer("/api/user/change_info", "{\"code\":\"1\",\"msg\":\"账号格式不对\"}");
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("13800138000", text(activity, R.id.bingding_mobile_txt));
        assertEquals("未绑定", text(activity, R.id.bingding_zfb_txt));
        assertEquals("已绑定", text(activity, R.id.weixin_binding_right_txt));
        // Hidden because ISDUG is false.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_ip).getVisibility());

        click(activity.findViewById(R.id.bingding_zfb_layout));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The Alipay dialog has the account field first and the name field second.
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText("a@b.c");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the name empty the dialog refuses locally, and the toast is checked before any
        // request.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(1)).setText("张三");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once both fields are filled the request carries the name; the refusal message then shows
        // as a toast and the label stays unbound.
        assertEquals("张三", backend.form("/api/user/change_info").get("alipay_name"));
        Backend.waitFor(() -> "账号格式不对".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(activity, R.id.bingding_zfb_txt));

        click(activity.findViewById(R.id.bingding_wx_layout));
        // Binding WeChat ends at a toast here, and no activity is started.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.chagedPWD));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // Password change opens the web screen at BASE_HTML_URL plus a fixed path.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/user/password", web.getStringExtra("url"));
        click(activity.findViewById(R.id.bingding_mobile_layout));
        assertEquals(MyBindMobileActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.weixNumber_layout));
        assertEquals(WeixNumberActivity.class.getName(), started(activity));
    }

    @Test
    public void accountCancellationSendsTheCodeAndLogsOut() throws Exception {
        backend.answer("/api/user/cancellation", "{\"code\":\"0\",\"msg\":\"注销申请已提交\"}");
        MyAccountnumberSafeActivity activity = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup().get();
        // The labels come from USER: wx_bind "1", the empty alipay_account and taobao_auth "0".
        assertEquals("已绑定", text(activity, R.id.tv_wx));
        assertEquals("未绑定", text(activity, R.id.tv_zfb));
        assertEquals("13800138000", text(activity, R.id.tv_mobile));
        assertEquals("未授权", text(activity, R.id.tv_tb_auth));

        click(activity.findViewById(R.id.rl_account_cancellation));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancellation row opens this specific dialog type, which shows the mobile number as
        // the account.
        assertTrue(dialog instanceof AccountCancellationDialog);
        assertEquals("13800138000", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_verification)).setText("123456");
        click(dialog.findViewById(R.id.btn_go));
        // The typed verification code is sent in the code field.
        assertEquals("123456", backend.form("/api/user/cancellation").get("code"));
        // On success the screen finishes, toasts the server message, opens the main tab screen and
        // clears the stored user.
        Backend.waitFor(activity::isFinishing);
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(MainTabAcitivity.class.getName(), started(activity));
        assertEquals("", SharedPreferencesUtils.get(null, "USERINFO", "x"));
    }
}
