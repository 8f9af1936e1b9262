/*
 * Exercises the points and cash withdrawal forms and the paged withdrawal records through Backend.
 * Backend opens screens by route, clicks, reports started activities and records the forms each
 * path received. setUp answers the info and submit endpoints for every test, and the record tests
 * add answers keyed by path and page. The forms read balances and bound accounts from INFO, and a
 * submit counts as done once the server's success message shows as a toast.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The two withdrawal forms and the paged withdrawal records. */
@RunWith(AppTestRunner.class)
public class WithdrawTest {
    /**
     * wechat is empty, which makes WeChat the unbound account; ketixian is the amount that
     * withdraw-all fills in.
     */
    private static final String INFO = "{\"code\":\"0\",\"data\":{\"jifenbao\":\"1280\",\"ketixian\":\"88.00\",\"tixianzhong\":\"20.00\","
            + "\"guize\":\"不少于10元\",\"tishi\":\"扣积分宝\",\"name\":\"张三\",\"alipay\":\"138****0000\",\"wechat\":\"\"}}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        backend.answer("/api/withdraw/info", INFO).answer("/api/withdraw/submit", "{\"code\":\"0\",\"msg\":\"提现申请已提交\"}");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Map<String, String> lastSubmit() throws InterruptedException {
        Backend.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the success toast, then takes the first submit; each test sends only one
        // submit, because the empty-amount attempt is refused before sending.
        return backend.sent("/api/withdraw/submit").get(0);
    }

    @Test
    public void pointsWithdrawalSendsTheAmountToTheChosenAccount() throws Exception {
        Activity page = Backend.open("/integral/withdraw");
        Backend.waitFor(() -> "88.00".equals(text(page, R.id.ketixian)));
        assertEquals("1280", text(page, R.id.jifenbaoNum));
        assertEquals("138****0000", text(page, R.id.zhanghao));
        // Switching to WeChat shows it as unbound, since INFO's wechat is empty; the next click
        // returns to Alipay.
        Backend.click(page.findViewById(R.id.changedZhiFuType));
        assertEquals("微信", text(page, R.id.zhifuName));
        assertEquals("未绑定", text(page, R.id.zhanghao));
        Backend.click(page.findViewById(R.id.zhifu_layout));
        assertEquals("支付宝", text(page, R.id.zhifuName));

        Backend.click(page.findViewById(R.id.submit));
        // With no amount entered the submit is refused locally and nothing is sent.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.sent("/api/withdraw/submit").isEmpty());

        // Withdraw-all fills in the full withdrawable 88.00.
        Backend.click(page.findViewById(R.id.tiquAll_layout));
        Backend.click(page.findViewById(R.id.submit));
        Map<String, String> form = lastSubmit();
        // type integral and pay_type alipay mark a points withdrawal to the account chosen last.
        assertEquals("integral", form.get("type"));
        assertEquals("alipay", form.get("pay_type"));
        assertEquals("88.00", form.get("amount"));
        Backend.click(page.findViewById(R.id.right_text_layout));
        // The header link opens the points record screen.
        assertEquals(MyIntegralRecordActivity.class.getName(), Backend.started(page));
    }

    @Test
    public void cashWithdrawalNeedsABoundAccountAndShowsItsRules() throws Exception {
        Activity page = Backend.open("/withdraw");
        Backend.waitFor(() -> "未绑定".equals(text(page, R.id.weixin_num_txt)));
        // WeChat is unbound, so choosing it shows a toast and leaves its box unchecked, while the
        // bound Alipay can be chosen.
        Backend.click(page.findViewById(R.id.gobing_wx));
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) page.findViewById(R.id.check_wx)).isChecked());
        Backend.click(page.findViewById(R.id.gobing_zfb));
        assertTrue(((CheckBox) page.findViewById(R.id.check_zfb)).isChecked());
        Backend.click(page.findViewById(R.id.show_guize_layout));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tixian_guize).getVisibility());

        Backend.click(page.findViewById(R.id.tiquAll_layout));
        Backend.click(page.findViewById(R.id.submit));
        Map<String, String> form = lastSubmit();
        // Cash withdrawals send type money.
        assertEquals("money", form.get("type"));
        assertEquals("88.00", form.get("amount"));
        Backend.click(page.findViewById(R.id.right_text_layout));
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(), Backend.started(page));
    }

    @Test
    public void recordsPageUntilEmptyAndAnOperatorOpensTheCommission() throws Exception {
        // This user level makes the records screen show the commission link.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", "{\"lv\":\"金牌运营商\"}");
        // Answers are keyed by path and page: page 1 has one record and page 2 has none, which
        // ends paging.
        backend.answer("/api/user/withdraw_list page=1", "{\"code\":\"0\",\"data\":[{\"title\":\"提现到支付宝\",\"money\":50,\"status\":\"已到账\",\"created_at\":1700000000}]}")
                .answer("/api/user/withdraw_list page=2", "{\"code\":\"0\",\"data\":[]}");
        Activity records = Backend.open("/withdraw/record");
        RecyclerView list = records.findViewById(R.id.listView);
        // Exactly two page requests are expected, and settle lets the footer be bound before the
        // items are counted.
        Backend.waitFor(() -> backend.sent("/api/user/withdraw_list").size() == 2);
        Backend.settle();
        // The two items are the record and a footer TextView with the no-more text.
        assertEquals(2, list.getAdapter().getItemCount());
        // money 50 is shown as "50".
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("没有更多了", ((TextView) list.getChildAt(1)).getText().toString());

        assertEquals("运营商返佣", text(records, R.id.right_text));
        Backend.click(records.findViewById(R.id.right_text_layout));
        assertEquals(FanyongActivity.class.getName(), Backend.started(records));
    }

    @Test
    public void aFailedPageEndsTheLoadingFooter() throws Exception {
        backend.answer("/api/user/withdraw_list page=1", "{\"code\":\"0\",\"data\":[{\"title\":\"提现到支付宝\",\"money\":50,\"status\":\"已到账\",\"created_at\":1700000000}]}")
                .answer("/api/user/withdraw_list page=2", "{\"code\":\"500\",\"msg\":\"服务器繁忙\"}");
        Activity records = Backend.open("/withdraw/record");
        RecyclerView list = records.findViewById(R.id.listView);
        Backend.waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1) instanceof TextView);
        assertEquals("没有更多了", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(2, backend.sent("/api/user/withdraw_list").size());
    }

    @Test
    public void noRecordsOrNoDataShowTheEmptyViewAndHideTheCommission() throws Exception {
        // Every page gets the same answer with no data, so the empty view replaces the list.
        backend.answer("/api/user/withdraw_list", "{\"code\":\"0\"}");
        Activity records = Backend.open("/withdraw/record");
        Backend.waitFor(() -> records.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.listView).getVisibility());
        // No operator level is stored here, so the commission link stays hidden.
        assertEquals(View.GONE, records.findViewById(R.id.right_text_layout).getVisibility());
    }
}
