/*
 * Drives the order screens under Robolectric against a local FormBackend, which answers the menu
 * and list endpoints with canned JSON and records each submitted form. One test enters through the
 * router and checks that the menu response decides which order kinds appear and where each row
 * leads. The other two open the list directly and check the form fields sent by the list, the
 * search, the platform filter and the date search. The tests share two things: a backend built
 * fresh in setUp, and the static order-type fields on MyOrderMainActivity, which setUp clears.
 * Each interaction is followed by idling the main looper, so posted work has run before anything
 * is asserted.
 */
package com.by.yuquan.app.myselft;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyTeamOrderFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrdersTest {
    /**
     * The menu lists three kinds, the first with an empty url, plus two order types; it has no
     * entry for the kind behind oto_layout, which the first test expects to be hidden.
     */
    private static final String MENU = "{\"code\":\"0\",\"data\":{\"menu\":[{\"type\":\"amoy\",\"url\":\"\",\"text\":\"淘客订单\"},"
            + "{\"type\":\"bbc\",\"url\":\"http://h5/mall/order\",\"text\":\"商城订单\"},{\"type\":\"credit\",\"url\":\"http://h5/credit\",\"text\":\"信用卡\"}],"
            + "\"order_types\":[{\"id\":1,\"name\":\"淘宝\"},{\"id\":5,\"name\":\"唯品会\"}]}}";
    /**
     * Holds a single record, so a list adapter count of 1 means the first page has arrived.
     */
    private static final String LIST = "{\"code\":\"0\",\"data\":[{\"title\":\"短袖T恤\",\"order_sn\":\"A1\",\"price\":\"59.00\",\"commission\":\"3.54\",\"status_text\":\"已付款\",\"created_at\":\"2026-12-01\"}]}";
    private FormBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new FormBackend().answer("/api/order/menu", MENU).answer("/api/order/list", LIST);
        // These statics outlive a test, so clearing them stops an earlier test's order types or
        // chosen platform from deciding the size and filter assertions.
        MyOrderMainActivity.ORDER_TYPES = null;
        MyOrderMainActivity.ORDER_TYPE_INTO = null;
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static void click(View v) {
        // Advances the Robolectric clock by 1100 ms, so consecutive clicks are always more than a
        // second apart on that clock.
        SystemClock.sleep(1100);
        v.performClick();
        // Runs the tasks the click posted, such as activity starts or dialogs, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuFromTheRouterShowsTheOrderKindsPresent() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", "/order");
        // Routing "/order" must start an activity, and the screen is then built from the intent it
        // recorded, so the test checks what the router really launches.
        ActivityManager.getInstance().startActivity(home, link);
        Intent started = shadowOf(home).getNextStartedActivity();
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, started).setup().get();
        // The menu comes from a request, so the test waits until the rows exist before reading
        // them.
        Backend.waitFor(() -> activity.findViewById(R.id.taoke_layout) != null);
        assertEquals("订单类型", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.oto_layout).getVisibility());
        assertEquals("商城订单", ((TextView) activity.findViewById(R.id.shangchengName)).getText().toString());
        // Two, from the two order_types entries in MENU.
        assertEquals(2, MyOrderMainActivity.ORDER_TYPES.size());

        // Own orders open a second MyOrderMainActivity with notmenu set, so that screen shows the
        // list instead of the menu.
        click(activity.findViewById(R.id.taoke_layout));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("notmenu", false));
        // The mall row passes its menu url on unchanged.
        click(activity.findViewById(R.id.shangcheng_layout));
        assertEquals("http://h5/mall/order", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        click(activity.findViewById(R.id.xingyongka_layout));
        Intent credit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), credit.getComponent().getClassName());
        assertEquals("http://h5/credit", credit.getStringExtra("url"));
    }

    private MyOrderMainActivity openOrders() throws Exception {
        // With notmenu set, the screen goes straight to the list instead of the menu.
        Intent intent = new Intent().putExtra("notmenu", true);
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
        Backend.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.order_list);
            // Ready once the single LIST record is bound; a null list means the view is not
            // inflated yet.
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        return activity;
    }

    @Test
    public void ownOrdersListSearchAndDateFilter() throws Exception {
        MyOrderMainActivity activity = openOrders();
        // The first list request is for own orders, with source 1 and status all.
        assertTrue(backend.forms("/api/order/list").stream().anyMatch(f -> "1".equals(f.get("source")) && "all".equals(f.get("status"))));

        click(activity.findViewById(R.id.sousou_layout));
        // The search dialog's whole view is one EditText that holds the keyword.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("A1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The search sends a second list request, so the count must reach 2 before its form is
        // read.
        Backend.waitFor(() -> backend.count("/api/order/list") >= 2);
        assertEquals("A1", backend.form("/api/order/list").get("keyword"));

        View dates = activity.findViewById(R.id.selectDate_layout);
        // The date search only reveals the date row; no request is asserted for it.
        click(activity.findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, dates.getVisibility());
    }

    @Test
    public void teamOrdersFilterByPlatformReloadsEveryTab() throws Exception {
        // Page 1 of the top pager holds the team orders.
        MyOrderMainActivity activity = openOrders();
        ((ViewPager) activity.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        // Idling lets the page switch create the team fragment and its own tab pager.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitFor(() -> activity.findViewById(R.id.myteamorder_viewpager) != null);
        ViewPager tabs = activity.findViewById(R.id.myteamorder_viewpager);
        assertEquals("已结算", tabs.getAdapter().getPageTitle(1));
        // Waits for at least three list requests, the own list plus the team tab loads, so that
        // later counts start from a quiet backend.
        Backend.waitFor(() -> backend.requests.stream().filter(r -> r.getPath().equals("/api/order/list")).count() >= 3);

        // Clearing the requests makes the counts below measure only what the platform filter
        // triggers.
        backend.requests.clear();
        click(activity.findViewById(R.id.shaixuan_layout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView platforms = popup.getContentView().findViewById(R.id.oredtype_listview);
        // Without a layout pass the popup's RecyclerView has no child views, and getChildAt(1)
        // would return null.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 300, 600);
        assertEquals(2, platforms.getAdapter().getItemCount());
        // Child 1 is the second order type, id 5.
        click(platforms.getChildAt(1));
        // The chosen platform id is kept in a static as a string.
        assertEquals("5", MyOrderMainActivity.ORDER_TYPE_INTO);
        // At least two reloads carry the platform, because more than one tab refreshes.
        Backend.waitFor(() -> backend.count("/api/order/list") >= 2);
        assertEquals("5", backend.form("/api/order/list").get("order_type"));

        MyTeamOrderFragment team = null;
        // The team fragment is a child of the first fragment the activity holds, so it is found in
        // that fragment's child manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof MyTeamOrderFragment) team = (MyTeamOrderFragment) f;
        }
        long before = backend.count("/api/order/list");
        // Calls the date search directly; exactly one request follows, with source 2 for team
        // orders and status all.
        team.searchFromTime("2026-12-01");
        Backend.waitFor(() -> backend.count("/api/order/list") == before + 1);
        Map<String, String> form = backend.form("/api/order/list");
        assertEquals("2026-12-01", form.get("time"));
        assertEquals("2", form.get("source"));
        assertEquals("all", form.get("status"));
    }
}
