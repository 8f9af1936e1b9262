/*
 * Robolectric tests of the equity centre and of the exchange screen with its records list. Screens
 * open through Backend.open, or are built directly from a captured intent. Each test registers the
 * JSON the screen will request before the screen starts. The centre test checks the level header,
 * one pager page per equity section, and the click targets on each page. The exchange tests check
 * the records list for one row and for an empty answer.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The equity centre and the exchange screen. */
@RunWith(AppTestRunner.class)
public class EquityTest {
    /**
     * Two sections: the first has three items and a more link, and the second has an empty list
     * and an empty more_url. Growth is 800 of a next_growth of 1000.
     */
    private static final String CENTER = "{\"code\":\"0\",\"data\":{\"nickname\":\"小明\",\"level_name\":\"VIP\",\"uplevel_des\":\"再得200升级\","
            + "\"level_btn\":\"去升级\",\"level_url\":\"http://x/level\",\"growth\":800,\"next_growth\":1000,\"equity\":["
            + "{\"title\":\"会员权益\",\"more_url\":\"http://x/more\",\"list\":[{\"name\":\"自购省钱\"},{\"name\":\"分享赚钱\"},{\"name\":\"专属客服\"}]},"
            + "{\"title\":\"运营商权益\",\"more_url\":\"\",\"list\":[]}]}}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void equityCenterShowsTheLevelAndOneGridPagePerSection() throws Exception {
        backend.answer("/api/user/equity_center", CENTER);
        Activity page = Backend.open("/equityCenter");
        // Text is read through the decor view because the text helper takes a View.
        Backend.waitFor(() -> "小明".equals(text(page.getWindow().getDecorView(), R.id.userName)));
        assertEquals("VIP", text(page.getWindow().getDecorView(), R.id.tv_level));
        assertEquals("800/1000", text(page.getWindow().getDecorView(), R.id.user_growup_value));
        // The progress holds the raw growth, 800, not a percentage.
        assertEquals(800, ((ProgressBar) page.findViewById(R.id.user_growup_progressbar)).getProgress());
        // The tab layout's first child holds one tab view per section, in answer order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.equity_goodlist_tablayout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("运营商权益", ((TextView) tabs.getChildAt(1)).getText().toString());

        // The page is found by its position, because the pager's child order is not its page
        // order.
        View first = page(page, 0);
        assertEquals("会员权益", text(first, R.id.equitycontent_title));
        assertEquals(3, ((GridView) first.findViewById(R.id.equitycontent_gridview)).getAdapter().getCount());
        // The first section's more row opens the web view with that section's more_url.
        Backend.click(first.findViewById(R.id.look_more_equity_layout));
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity_forApi.class.getName(), more.getComponent().getClassName());
        assertEquals("http://x/more", more.getStringExtra("url"));

        // The level button opens the answer's level_url.
        Backend.click(page.findViewById(R.id.level_btn_layout));
        assertEquals("http://x/level", shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        // After a scroll to 50, the go-to-top button must bring the first page back to 0.
        first.scrollTo(0, 50);
        Backend.click(page.findViewById(R.id.gotoTop_btn));
        assertEquals(0, first.getScrollY());

        // a section without items and link: no grid, no "more" row
        tabs.getChildAt(1).performClick();
        // Lets the pager's change to the tapped tab be handled before it is checked.
        Backend.settle();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.equity_pager)).getCurrentItem());
        View second = page(page, 1);
        assertEquals("运营商权益", text(second, R.id.equitycontent_title));
        // The empty list hides the grid's root, and the empty more_url hides the more row.
        assertEquals(View.GONE, second.findViewById(R.id.equitycontent_root_layout).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.look_more_equity_layout).getVisibility());
    }

    /** The view of the pager's page at position (pages lie side by side, one pager wide). */
    private static View page(Activity page, int position) {
        // Pages lie side by side at left offset position × pager width. For example, with a width
        // of 480, page 1 starts at 480. A page that is not laid out as a child raises the
        // AssertionError below.
        ViewPager pager = page.findViewById(R.id.equity_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == position * pager.getWidth()) return child;
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void exchangeOpensItsRecordsWhichShowTheAnswer() throws Exception {
        // No answer is registered for this screen, and the test checks only its title and its
        // records link.
        Activity exchange = Backend.open("/exchange");
        assertEquals("兑换", text(exchange.getWindow().getDecorView(), R.id.title_text));
        Backend.click(exchange.findViewById(R.id.right_text_layout));
        Intent records = shadowOf(exchange).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), records.getComponent().getClassName());

        // Registered after the click but before the records activity is built, because that
        // activity requests on start.
        backend.answer("/api/exchange/record", "{\"code\":\"0\",\"data\":[{\"title\":\"话费10元\",\"price\":\"-1000\",\"created_at\":\"0\"}]}");
        // Built from the captured intent, so it receives whatever extras the click put in.
        Activity list = Robolectric.buildActivity(ExchangeRecordActivity.class, records).setup().get();
        // One answer row must give the list exactly one child view.
        Backend.waitFor(() -> ((ViewGroup) list.findViewById(R.id.record_list)).getChildCount() == 1);
        assertEquals("话费10元", text(list.findViewById(R.id.record_list), R.id.tv_title));
        assertEquals(View.GONE, list.findViewById(R.id.nomessage_layout).getVisibility());
    }

    @Test
    public void noExchangesShowTheEmptyView() throws Exception {
        backend.answer("/api/exchange/record", "{\"code\":\"0\",\"data\":[]}");
        // Built without an intent, and an empty data array must show the empty view and hide the
        // list.
        Activity list = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        Backend.waitFor(() -> list.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.record_list).getVisibility());
    }
}
