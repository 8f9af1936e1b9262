/*
 * Robolectric tests of the about page and the customer-service page. Each screen is opened through
 * Backend.open, which uses the app's router. Every test gets a fresh Backend whose answers are
 * registered before the screen opens, because the screens request on start. Answers arrive on
 * OkHttp's thread, so checks on the loaded data go through Backend.waitFor. Clicks go through
 * Backend.click, and their effects are read from started intents, dialogs, services and toasts.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.service.DownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The about page and the customer-service page, opened through the router. */
@RunWith(AppTestRunner.class)
public class AboutTest {
    /**
     * Created in setUp and shut down in tearDown, so each test's answers and recorded forms stay
     * separate.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionsAndOpensAgreementsAndTheUpdate() throws Exception {
        // Registered before open because the about page asks for the update on start.
        backend.answer("/api/update/app", "{\"code\":\"0\",\"data\":{\"version_code\":2,\"version_name\":\"2.0\",\"download_url\":\"http://x/app.apk\"}}");
        Activity about = Backend.open("/about");
        assertEquals("关于我们", text(about, R.id.title_text));
        assertEquals("1.0", text(about, R.id.version));
        // The update label depends on the answer, which is handled only after the main looper is
        // idled.
        Backend.waitFor(() -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));

        Backend.click(about.findViewById(R.id.rl_version));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows both versions on two lines and hides its cancel button, so submit is
        // the only way to close it.
        assertEquals("App版本：1.0\n接口版本：1.0", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertEquals(false, dialog.isShowing());

        // Each row must open AboutAgreementActivity with a "type" extra numbered by its position.
        // For example, the row at i = 0 sends "1" and the row at i = 2 sends "3".
        int[] rows = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        for (int i = 0; i < rows.length; i++) {
            Backend.click(about.findViewById(rows[i]));
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(AboutAgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
        }

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        // The drain above removes services started earlier, so the next one found comes from this
        // click.
        Backend.click(about.findViewById(R.id.updateApp));
        // peek does not consume the service, so the get below still returns it once it appears.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(DownLoadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void noNewVersionMeansTheUpdateRowDoesNothing() throws Exception {
        // With version_code 1, the label must show the no-update text, and the update row must
        // start no service.
        backend.answer("/api/update/app", "{\"code\":\"0\",\"data\":{\"version_code\":1}}");
        Activity about = Backend.open("/about");
        Backend.waitFor(() -> "暂无更新".equals(text(about, R.id.isupdate_app_txt)));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        Backend.click(about.findViewById(R.id.updateApp));
        // settle gives any late work time to run, so the null check is not made too early.
        Backend.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void customerServiceShowsTheServiceAndCopiesTheWeChatId() throws Exception {
        // The page fills its time and WeChat-id fields from this answer.
        backend.answer("/api/user/service_qrcode", "{\"code\":\"0\",\"data\":{\"openday\":\"周一至周五\",\"opentime\":\"9:00-18:00\",\"wechat\":\"kf_001\",\"qrcode\":\"http://x/qr.png\"}}");
        Activity page = Backend.open("/customerService");
        Backend.waitFor(() -> "kf_001".equals(text(page, R.id.service_weixin)));
        // openday and opentime are joined with one space after the label.
        assertEquals("服务时间：周一至周五 9:00-18:00", text(page, R.id.service_time));

        // The copy row puts the id on the clipboard and starts an activity in the com.tencent.mm
        // package, while the panel stays visible.
        Backend.click(page.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kf_001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_partA).getVisibility());

        // without WeChat: the id is still copied, a toast tells, and the panel closes
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an activity that nothing resolves fail, which
        // drives the page's not-installed branch.
        Backend.click(page.findViewById(R.id.btn_goAdd));
        assertEquals("已复制微信号，请安装微信后添加", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.rl_partA).getVisibility());
    }

    @Test
    public void closingThePanelOnlyHidesIt() throws Exception {
        // No answer is registered, so the qrcode request gets the fallback code "404" JSON.
        Activity page = Backend.open("/customerService");
        Backend.click(page.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, page.findViewById(R.id.rl_partA).getVisibility());
        // Closing the panel must start no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
