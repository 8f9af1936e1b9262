/*
 * Robolectric tests of the points page and of the paged points records with their month picker.
 * Each test registers answers on Backend, opens the screen and polls the main looper until the
 * answer shows. Paging is driven by answers keyed "path page=N", which Backend matches against the
 * form's page field. One test swaps in a dispatcher that holds back the page-2 answer, to check
 * that a late answer does not overwrite rows reloaded for a month. What was sent is checked
 * through Backend.sent, which holds the parsed form of each request.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralRecordActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The points page and the paged points records with their month filter. */
@RunWith(AppTestRunner.class)
public class IntegralTest {
    /**
     * Template whose %s is the sign state, filled as "0" or "1" by String.format. The template has
     * one task and no records.
     */
    private static final String INFO = "{\"code\":\"0\",\"data\":{\"integral\":\"1280\",\"des\":\"可兑换话费\",\"rule_url\":\"http://x/rule\","
            + "\"sign\":{\"title\":\"每日签到\",\"price\":\"+5\",\"state\":\"%s\",\"des\":\"连续2天\"},"
            + "\"tasks\":[{\"title\":\"分享商品\",\"price\":\"+10\",\"des\":\"每日3次\"}],\"records\":[]}}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsPageShowsThePointsSignsInAndOpensItsRows() throws Exception {
        // With state "0", the sign label must show not signed, and the task list must hold its one
        // task.
        backend.answer("/api/integral/info", String.format(INFO, "0"))
                .answer("/api/integral/sign", "{\"code\":\"0\",\"msg\":\"签到成功，获得5积分\"}");
        Activity page = Backend.open("/integral");
        Backend.waitFor(() -> "1280".equals(text(page, R.id.tv_top_price)));
        assertEquals("今日未签到", text(page, R.id.tv_sign_state));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_recyclerview1)).getAdapter().getItemCount());

        // The answer is swapped before the click, so the info reload after signing reads state
        // "1".
        backend.answer("/api/integral/info", String.format(INFO, "1"));
        Backend.click(page.findViewById(R.id.tv_clock));
        Backend.waitFor(() -> "今日已签到".equals(text(page, R.id.tv_sign_state)));
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        // A second tap on the sign row only shows a toast. The sent count stays at 1.
        Backend.click(page.findViewById(R.id.rl_sign_layout));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.sent("/api/integral/sign").size());

        // Each top row and the title's right link must start its own activity, read through
        // Backend.started.
        Backend.click(page.findViewById(R.id.tv_top_rule));
        assertEquals(AutoTitleWebViewActivity_forApi.class.getName(), Backend.started(page));
        Backend.click(page.findViewById(R.id.tv_top_exchange));
        assertEquals(ExchangeMainActivity.class.getName(), Backend.started(page));
        Backend.click(page.findViewById(R.id.right_text_layout));
        assertEquals(MyIntegralRecordActivity.class.getName(), Backend.started(page));
    }

    /**
     * Builds an answer with count rows whose types are the sign text followed by their index. For
     * example, rows(2) gives two objects joined by a comma, and rows(0) gives an empty data array.
     */
    private static String rows(int count) {
        StringBuilder json = new StringBuilder("{\"code\":\"0\",\"data\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"types\":\"签到").append(i).append("\",\"price\":\"+5\",\"created_at\":\"1700000000\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void recordsLoadPageByPageUntilAnEmptyPage() throws Exception {
        // Keys carry the page number, so pages 1, 2 and 3 each get their own answer.
        backend.answer("/api/integral/detail page=1", rows(10))
                .answer("/api/integral/detail page=2", "{\"code\":\"0\",\"data\":[{\"types\":\"兑换\",\"price\":\"-100\"}]}")
                .answer("/api/integral/detail page=3", rows(0));
        Activity records = Backend.open("/integral/record");
        RecyclerView list = records.findViewById(R.id.profit_record_listview);
        // An item count of 11 after ten rows means one trailing item beyond the data. Position 11
        // later holds the no-more text.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the trailing item triggers the next page's request.
        list.scrollToPosition(10);
        // page 2's row has no time: it shows without one; page 3 is empty: "no more"
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // The third request, for page 3, gets an empty array, so the count must stay at 12.
        Backend.waitFor(() -> backend.sent("/api/integral/detail").size() == 3);
        Backend.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("没有更多了", ((TextView) list.getLayoutManager().findViewByPosition(11)).getText().toString());
        assertEquals("-100", ((TextView) list.getLayoutManager().findViewByPosition(10).findViewById(R.id.tv_price)).getText().toString());
        // A row with no created_at shows an empty time text.
        assertEquals("", ((TextView) list.getLayoutManager().findViewByPosition(10).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aLateLoadMoreAnswerDoesNotReplaceAMonthsRowsAndAFailureShowsTheEmptyView() throws Exception {
        backend.answer("/api/integral/detail page=1", rows(10))
                .answer("/api/integral/detail page=2", "{\"code\":\"0\",\"data\":[{\"types\":\"兑换\",\"price\":\"-100\"}]}");
        // Holds back the page-2 answer until the test counts the latch down.
        CountDownLatch late = new CountDownLatch(1);
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The body is cloned so backend.dispatch can still read it to parse the form.
                if (request.getBody().clone().readUtf8().contains("page=2")) late.await();
                return backend.dispatch(request);
            }
        });
        Activity records = Backend.open("/integral/record");
        RecyclerView list = records.findViewById(R.id.profit_record_listview);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        // Two requests mean page 1 was answered and page 2 is now held.
        Backend.waitFor(() -> backend.server.getRequestCount() == 2);

        // After this, the month confirm reloads page 1 with three rows while the page-2 answer is
        // still held.
        backend.answer("/api/integral/detail page=1", rows(3));
        Backend.click(records.findViewById(R.id.tv_date_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Releases the held page-2 answer. The list must keep the month's three rows.
        late.countDown();
        // Three requests: page 1, the held page 2, and page 1 again for the month.
        Backend.waitFor(() -> backend.sent("/api/integral/detail").size() == 3);
        Backend.settle();
        assertEquals(3, list.getAdapter().getItemCount());

        // A code "500" answer must show the empty view and hide the list.
        backend.answer("/api/integral/detail page=1", "{\"code\":\"500\",\"msg\":\"服务器繁忙\"}");
        Backend.click(records.findViewById(R.id.cleardata_layout));
        Backend.waitFor(() -> records.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aMonthReloadsForItAndClearReloadsAll() throws Exception {
        // A key without a page matches every page, because Backend falls back to the bare path.
        backend.answer("/api/integral/detail", rows(0));
        Activity records = Robolectric.buildActivity(MyIntegralRecordActivity.class).setup().get();
        Backend.waitFor(() -> records.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals("全部", text(records, R.id.tv_date));

        backend.answer("/api/integral/detail", rows(3));
        Backend.click(records.findViewById(R.id.tv_date_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.dp_year)).setValue(2024);
        ((NumberPicker) picker.findViewById(R.id.dp_month)).setValue(3);
        // Confirming the picked year and month relabels the date, shows the clear row and reloads.
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2024年3月", text(records, R.id.tv_date));
        assertEquals(View.VISIBLE, records.findViewById(R.id.cleardata_layout).getVisibility());
        Backend.waitFor(() -> records.findViewById(R.id.profit_record_listview).getVisibility() == View.VISIBLE);
        Backend.settle();
        List<Map<String, String>> sent = backend.sent("/api/integral/detail");
        // The last request must carry year 2024, month 3 and page 1 as form fields.
        assertEquals("2024", sent.get(sent.size() - 1).get("year"));
        assertEquals("3", sent.get(sent.size() - 1).get("month"));
        assertEquals("1", sent.get(sent.size() - 1).get("page"));

        Backend.click(records.findViewById(R.id.cleardata_layout));
        assertEquals("全部", text(records, R.id.tv_date));
        assertEquals(View.GONE, records.findViewById(R.id.cleardata_layout).getVisibility());
        // Clearing reloads all records, sending month "0" in the latest request.
        Backend.waitFor(() -> {
            List<Map<String, String>> all = backend.sent("/api/integral/detail");
            return "0".equals(all.get(all.size() - 1).get("month"));
        });
    }
}
