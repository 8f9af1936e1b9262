/*
 * Exercises the phone tab's fragment and its three pages against contacts and call records seeded
 * through PhoneData and a backend loaded with the BACKEND answers. setUp empties PhoneData's
 * lists, calls PhoneData.register, grants contact permissions and starts the server; open
 * optionally stores a login, builds Host, asks ActivityManager for the fragment behind the
 * "/mobile" link and adds it to the activity's content. page finds a child page by type and row
 * reaches a view inside a bound list row. Tests drive taps, dial pad keys, the index bar and
 * permission answers, idling the main looper after each step.
 */
package com.by.yuquan.app.mobile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppTestRunner;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

import static com.by.yuquan.app.mobile.PhoneData.waitFor;
import static com.by.yuquan.app.mobile.PhoneData.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone tab (MyMobileFragment) with its pages dial pad, call records and contacts, on the
 * phone's data from PhoneData and the backend stand-in's answers.
 */
@RunWith(AppTestRunner.class)
public class MyMobileFragmentTest {
    /**
     * Answers by path: the token endpoint returns cpt-1, and the carousel lists three ads, the
     * adtype 2 one giving the background image and the two adtype 3 ones becoming banner pages,
     * the first with a target page.
     */
    private static final String BACKEND = "{\"/api/user/mobile_token\": {\"code\": \"0\", \"data\": {\"call_phone_token\": \"cpt-1\"}},"
            + " \"/Voip/carousel\": {\"json\": [{\"adtype\": 3, \"path\": \"https://img.example/a.jpg\", \"url\": \"https://www.example.com/recharge\"},"
            + " {\"adtype\": 2, \"path\": \"https://img.example/bg.jpg\", \"url\": \"\"}, {\"adtype\": 3, \"path\": \"https://img.example/b.jpg\", \"url\": \"\"}]}}";
    private BackendServer backend;
    private ActivityController<Host> controller;
    private Host host;
    private MyMobileFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The seeded lists are emptied each time, so only what a test adds itself is present.
        PhoneData.clearSingletons();
        PhoneData.CONTACTS.clear();
        PhoneData.CALLS.clear();
        PhoneData.CALL_CURSORS.clear();
        PhoneData.register();
        // Contacts are granted by default; dialPadMatchesShowAfterContactsGranted denies them
        // again before opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        backend = PhoneData.backend(BACKEND);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void open(boolean loggedIn) {
        if (loggedIn) {
            // A stored TOKEN and USERINFO count as logged in; loggedOutTapAsksToLogIn opens
            // without them.
            SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "TOKEN", "t-1");
            SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", "{\"uid\": \"8\", \"mobile\": \"13900000000\"}");
        }
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        LinkedTreeMap<String, String> tab = new LinkedTreeMap<>();
        tab.put("url", "/mobile");
        // commitNow on the next line needs fragment already set, so the callback has to run before
        // getFragmentFromLink returns.
        ActivityManager.getInstance().getFragmentFromLink(host, tab, page -> fragment = (MyMobileFragment) page);
        // commitNow attaches the fragment synchronously, so its child pages exist for page right
        // after open.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout();
    }

    /** A screen of the app's own: BaseActivity hands permission answers on to the pages. */
    public static class Host extends BaseActivity {
    }

    private void grantCallLog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
    }

    private void layout() {
        // idleFor runs tasks posted up to 100 ms ahead on the main looper, short delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T> T page(Class<T> type) {
        // findFirst().get() throws when no child page of that type is attached.
        return type.cast(fragment.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private void click(View view) {
        view.performClick();
        layout();
    }

    private View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only rows on
        // screen can be read.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void tabsAndCallToken() throws Exception {
        open(true);
        ViewPager pager = fragment.vpViewpager;
        // Three pages, whose tabs are labelled dial pad, call records and contacts in that order.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("拨号盘", fragment.tlTablayout.getTabAt(0).getText());
        assertEquals("通话记录", fragment.tlTablayout.getTabAt(1).getText());
        assertEquals("通讯录", fragment.tlTablayout.getTabAt(2).getText());
        // The token comes from the mobile_token answer, off the main thread, and is stored under
        // call_phone_token.
        waitFor(() -> "cpt-1".equals(SharedPreferencesUtils.get(host, "call_phone_token", "")));
        click(fragment.getView().findViewById(R.id.tv_mobile_mine));
        Intent mine = nextStarted();
        assertEquals(UshangchengWebViewActivity.class.getName(), mine.getComponent().getClassName());
        // The mine link opens the in-app web view on the exchangeMall page under BASE_HTML_URL.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/exchangeMall/skypeHome", mine.getStringExtra("url"));
    }

    @Test
    public void dialPadBannerMatchesAndCallKey() throws Exception {
        // Two entries carry one number written two ways.
        PhoneData.contact("张三", "+86 138-0000-1111", 1);
        PhoneData.contact("张三", "13800001111", 1);
        PhoneData.contact("李四", "139 0000 2222", 2);
        open(true);
        MyMobileCallFragment call = page(MyMobileCallFragment.class);
        // 2 rows, not 3: both 张三 numbers reduce to 13800001111 once the +86 prefix, spaces and
        // dashes are removed.
        waitFor(() -> call.rvRecyclerview.getAdapter().getItemCount() == 2);
        // The banner's first child is its inner ViewPager of images.
        ViewPager images = (ViewPager) call.bBanner.getChildAt(0);
        // Only the two adtype 3 entries become pages; the adtype 2 path is stored as phonebg
        // instead.
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2);
        assertEquals("https://img.example/bg.jpg", SharedPreferencesUtils.get(host, "phonebg", ""));
        click(images.getChildAt(0));
        Intent banner = nextStarted();
        assertEquals(UshangchengWebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://www.example.com/recharge", banner.getStringExtra("url"));

        // Typing 1, 3, 8 hides the banner and filters the list to 138: 13800001111 matches and
        // 13900002222 does not, leaving one row.
        click(withText(call.dpvCallview, "1"));
        click(withText(call.dpvCallview, "3"));
        click(withText(call.dpvCallview, "8"));
        assertEquals(View.GONE, call.bBanner.getVisibility());
        assertEquals(View.VISIBLE, call.rvRecyclerview.getVisibility());
        assertEquals(1, call.rvRecyclerview.getAdapter().getItemCount());
        click(row(call.rvRecyclerview, 0, R.id.ll_layout));
        Intent dialBack = nextStarted();
        assertEquals(DialBackActivity.class.getName(), dialBack.getComponent().getClassName());
        assertEquals("张三", dialBack.getStringExtra("phone_name"));
        assertEquals("13800001111", dialBack.getStringExtra("phone_number"));

        // 1387 matches neither number, so the list empties.
        click(withText(call.dpvCallview, "7"));
        assertEquals(0, call.rvRecyclerview.getAdapter().getItemCount());
        // A long press on the delete key clears the whole input, which brings the banner back.
        withText(call.dpvCallview, "删除").performLongClick();
        layout();
        assertEquals(View.VISIBLE, call.bBanner.getVisibility());
        click(withText(call.dpvCallview, "拨打"));
        // With nothing typed, the call key only shows a toast asking for a phone number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTapAsksToLogIn() throws Exception {
        PhoneData.contact("李四", "13900002222", 2);
        open(false);
        MyMobileCallFragment call = page(MyMobileCallFragment.class);
        // Logged out, the list still fills from contacts; only acting on a row needs a login.
        waitFor(() -> call.rvRecyclerview.getAdapter().getItemCount() == 1);
        click(withText(call.dpvCallview, "9"));
        click(row(call.rvRecyclerview, 0, R.id.ll_layout));
        // The tap opens this dialog instead of DialBackActivity, and its positive button leads to
        // the login chooser.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还没有登录", shadowOf(dialog).getMessage());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MyLoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void contactsByPinyinFilterAndIndex() throws Exception {
        PhoneData.contact("王五", "13700003333", 3);
        PhoneData.contact("李四", "139 0000 2222", 2);
        PhoneData.contact("李四", "13900009999", 2);
        PhoneData.contact("刘备", "13600004444", 4);
        PhoneData.contact("123客服", "4008001234", 5);
        PhoneData.contact("阿明", "13500005555", 6);
        PhoneData.contact("Bob", "13400006666", 7);
        // Twenty Zhou contacts, Zhou10 to Zhou29, make the list long enough that the index jump
        // below must scroll.
        for (int i = 10; i < 30; i++) {
            PhoneData.contact("Zhou" + i, "1330000" + i, i);
        }
        open(true);
        MyMobileContactFragment contacts = page(MyMobileContactFragment.class);
        RecyclerView list = contacts.rvContactList;
        List<String> names = new ArrayList<>();
        for (GroupMemberBean member : ((MyCommonAdapter<GroupMemberBean>) list.getAdapter()).getData()) {
            names.add(member.getName());
        }
        // Both 李四 numbers make one row, so there are 26 rows: five named contacts, twenty Zhou
        // names, and 123客服, which begins with a digit, last at index 25.
        assertEquals("[阿明, Bob, 刘备, 李四, 王五, Zhou10]", names.subList(0, 6).toString());
        assertEquals("123客服", names.get(25));
        // Only the first row of a letter group shows its header: 刘备 opens L, and 李四 right after it
        // has it hidden, its number shown without spaces.
        assertEquals(View.VISIBLE, row(list, 2, R.id.stick_container).getVisibility());
        assertEquals("L", ((TextView) row(list, 2, R.id.header)).getText());
        assertEquals(View.GONE, row(list, 3, R.id.stick_container).getVisibility());
        assertEquals("13900002222", ((TextView) row(list, 3, R.id.phone)).getText());

        View index = contacts.pinYinSlideView;
        // A touch at the bottom edge of the index bar picks its last entry, "#", shown in the
        // circle, and scrolls so the last row, index 25, is visible.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() - 1, 0));
        layout();
        assertEquals("#", contacts.circleText.getText());
        assertEquals(25, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        // Lifting the finger hides the circle again.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, index.getHeight() - 1, 0));
        assertEquals(View.GONE, contacts.circleText.getVisibility());

        // Filtering matches pinyin: zhou1 keeps Zhou10 to Zhou19, ten rows, and wangw matches 王五
        // by the start of its full pinyin.
        contacts.filterEdit.setText("zhou1");
        layout();
        assertEquals(10, list.getAdapter().getItemCount());
        contacts.filterEdit.setText("wangw");
        layout();
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0, R.id.content));
        Intent dialBack = nextStarted();
        assertEquals("王五", dialBack.getStringExtra("phone_name"));
        assertEquals("13700003333", dialBack.getStringExtra("phone_number"));
        contacts.filterEdit.setText("nobody");
        // Checked without idling, so the empty view switches as the text changes.
        assertEquals(View.VISIBLE, contacts.tv_no_friends.getVisibility());
    }

    @Test
    public void callRecordsNewestFirst() throws Exception {
        // Two calls an hour (3,600,000 ms) apart; the later one, with no name, is expected at the
        // top.
        PhoneData.call("张三", "13800001111", 1700000000000L);
        PhoneData.call(null, "01012345678", 1700003600000L);
        open(true);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // On opening, the record page asks for both call-log permissions, write before read.
        assertEquals("[android.permission.WRITE_CALL_LOG, android.permission.READ_CALL_LOG]", Arrays.toString(asked.requestedPermissions));
        grantCallLog();
        // Answered by hand through Host, which BaseActivity hands on to the pages; the grant just
        // before lets the page's own permission check pass too.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        layout();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        MyMobileRecordFragment records = page(MyMobileRecordFragment.class);
        RecyclerView list = records.rvWangyi;
        assertEquals(View.GONE, records.icLoading.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // A call with a null name is listed under the unknown-contact label.
        assertEquals("未知联系人", ((TextView) row(list, 0, R.id.tv_name)).getText());
        assertEquals("张三", ((TextView) row(list, 1, R.id.tv_name)).getText());
        assertEquals("13800001111", ((TextView) row(list, 1, R.id.tv_number)).getText());
        // The expected text uses the default time zone, as the row does, so the check holds
        // wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(1700000000000L)),
                ((TextView) row(list, 1, R.id.tv_date)).getText());
        click(row(list, 1, R.id.content));
        Intent dialBack = nextStarted();
        assertEquals("张三", dialBack.getStringExtra("phone_name"));
        assertEquals("13800001111", dialBack.getStringExtra("phone_number"));
        // Each cursor PhoneData handed out for the call log has been closed once the list is
        // shown.
        assertTrue(PhoneData.CALL_CURSORS.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void refusedCallLogIsNotAskedAgainWhenItsDialogCloses() throws Exception {
        open(true);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Both refused; the first pause and resume, as when the permission dialog closes, brings
        // no new request, while the second one asks again with a new request object.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        assertSame(asked, shadowOf(host).getLastRequestedPermission());
        controller.pause().resume();
        assertNotSame(asked, shadowOf(host).getLastRequestedPermission());
    }

    @Test
    public void dialPadMatchesShowAfterContactsGranted() throws Exception {
        PhoneData.contact("张三", "13800001111", 1);
        PhoneData.contact("王五", "+86 138-0000-3333", 3);
        PhoneData.contact("李四", "13900002222", 2);
        String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        // Denied at open, so the dial pad has no contact rows until the grant below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(contacts);
        open(true);
        MyMobileCallFragment call = page(MyMobileCallFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(contacts);
        // Answering through Host with both grants makes the dial pad load contacts afterwards.
        host.onRequestPermissionsResult(100, contacts, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> call.rvRecyclerview.getAdapter().getItemCount() == 3);
        click(withText(call.dpvCallview, "1"));
        click(withText(call.dpvCallview, "3"));
        click(withText(call.dpvCallview, "8"));
        RecyclerView list = call.rvRecyclerview;
        // getChildCount counts the attached row views, here the two matches for 138.
        assertEquals(2, list.getChildCount());
        assertEquals("张三", ((TextView) row(list, 0, R.id.title)).getText());
        assertEquals("13800001111", ((TextView) row(list, 0, R.id.phone)).getText());
        assertEquals("王五", ((TextView) row(list, 1, R.id.title)).getText());
        // Stored as "+86 138-0000-3333", the number is shown as 13800003333.
        assertEquals("13800003333", ((TextView) row(list, 1, R.id.phone)).getText());
    }

    @Test
    public void emptyCallLogShowsPlaceholder() throws Exception {
        grantCallLog();
        open(true);
        MyMobileRecordFragment records = page(MyMobileRecordFragment.class);
        // Call log granted but empty: icLoading stays visible, unlike in callRecordsNewestFirst,
        // and nothing is launched.
        assertEquals(View.VISIBLE, records.icLoading.getVisibility());
        assertNull(nextStarted());
    }
}
