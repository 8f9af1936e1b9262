/*
 * Resolves a link map's url into either an Intent or a fragment, using two lookup tables that the
 * private constructor fills once and the singleton keeps for the process. startActivity tries its
 * cases in a fixed order: the bottom tabs read from AppApplication.FOOTERDATA, then the screen
 * table, then the fragment table, then http urls. A url that matches none of them returns without
 * starting anything. getFragmentFromLink builds a fragment from the fragment table by reflection.
 * Tab positions are read from FOOTERDATA on each call, so they follow whatever configuration is
 * loaded at that moment.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.mobile.AdvancedSetActivity;
import com.by.yuquan.app.mobile.MyMobileFragment;
import com.by.yuquan.app.base.PageHostActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterFragment;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The router: a link {url, label, type} opens its screen, or gives the fragment of a bottom tab.
 * A url of a bottom tab (AppApplication.FOOTERDATA) opens the main screen on that tab; a url of
 * the table opens its screen with the extras "url" (a path is put on the H5 host) and "label";
 * any other http url opens in the web view. Other urls have no screen yet and open nothing.
 * A fragment's url that is no bottom tab opens the fragment as a page (PageHostActivity).
 */
public class ActivityManager {
    private static ActivityManager instance;

    /**
     * Maps an exact path to its activity. Several paths share the web view screen, which tells
     * them apart only by the "url" extra.
     */
    private final Map<String, Class<? extends Activity>> screens = new HashMap<>();
    /**
     * Maps a path to its fragment class. Each class needs a public no-argument constructor,
     * because getFragmentFromLink creates it with newInstance.
     */
    private final Map<String, Class<? extends BaseFragment>> tabFragments = new HashMap<>();

    /**
     * Keys are matched as whole strings, so "/integral/withdraw" never falls back to "/integral".
     */
    private ActivityManager() {
        screens.put("/mall/home", UshangchengWebViewActivity.class);
        screens.put("/exchangeMall/skypeHome", UshangchengWebViewActivity.class);
        screens.put("/notice", UshangchengWebViewActivity.class);
        screens.put("/mobile/advancedSet", AdvancedSetActivity.class);
        tabFragments.put("/mobile", MyMobileFragment.class);
        screens.put("/exchange", ExchangeMainActivity.class);
        screens.put("/integral/record", MyIntegralRecordActivity.class);
        screens.put("/withdraw/record", ExtractcashDetailed_tx_Activity.class);
        tabFragments.put("/about", AboutFragment.class);
        tabFragments.put("/customerService", CustomerServiceFragment.class);
        tabFragments.put("/equityCenter", EquityCenterFragment.class);
        tabFragments.put("/integral", MyIntegralFragment.class);
        tabFragments.put("/integral/withdraw", ExtractCashFragment.class);
        tabFragments.put("/withdraw", ExtractCash_tx_Fragment.class);
        screens.put("/order", com.by.yuquan.app.myselft.myorder.MyOrderMainActivity.class);
        screens.put("/profit", com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity.class);
        screens.put("/profit/v1", com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1.class);
        screens.put("/setting", com.by.yuquan.app.myselft.setting.MySettingMainActivity.class);
        screens.put("/setting/user", com.by.yuquan.app.myselft.setting.SettingMainActivity.class);
        screens.put("/upgrade", com.by.yuquan.app.webview.AutoTitleWebViewActivity1.class);
    }

    /**
     * Lazily creates the single instance under the class lock. The tables are not changed after
     * construction.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void startActivity(Context context, LinkedTreeMap link) {
        // A missing "url" becomes the text "null", which is not in either table and does not start
        // with http.
        String url = String.valueOf(link.get("url"));
        Intent intent;
        // The tab check runs first, so a path that is both a footer tab and a table entry opens
        // the main screen.
        int tab = tabIndex(url);
        if (tab >= 0) {
            intent = new Intent(context, MainTabAcitivity.class);
            // The first tab is requested with the "gohome" extra; other tabs pass their index,
            // e.g. "/mobile" at position 2 sends tab_index 2.
            if (tab == 0) {
                intent.putExtra("gohome", "/home");
            } else {
                intent.putExtra("tab_index", tab);
            }
        } else if (screens.containsKey(url)) {
            intent = new Intent(context, screens.get(url));
            // Paths are made absolute on the H5 host: "/order" becomes BASE_HTML_URL + "/order". A
            // url with no leading slash is passed on unchanged.
            intent.putExtra("url", url.startsWith("/") ? Url.getInstance().BASE_HTML_URL + url : url);
        } else if (tabFragments.containsKey(url)) {
            // The raw path is passed on; PageHostActivity calls getFragmentFromLink with it again.
            intent = new Intent(context, PageHostActivity.class);
            intent.putExtra("url", url);
        } else if (url.startsWith("http")) {
            intent = new Intent(context, UshangchengWebViewActivity.class);
            intent.putExtra("url", url);
        } else {
            return;
        }
        // The label extra is added only when the link has one.
        if (link.get("label") != null) {
            intent.putExtra("label", String.valueOf(link.get("label")));
        }
        context.startActivity(intent);
    }

    /**
     * The fragment for a tab's link, or null when no fragment is written for it.
     */
    public void getFragmentFromLink(Context context, LinkedTreeMap link, OnGetFragmentCallbcak callback) {
        // Uses the same String.valueOf key as startActivity, so a missing url finds no class.
        Class<? extends BaseFragment> type = tabFragments.get(String.valueOf(link.get("url")));
        BaseFragment fragment = null;
        if (type != null) {
            try {
                // If construction fails, the exception is printed and the callback still runs,
                // with null.
                fragment = type.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The callback runs synchronously and exactly once. It gets null when no class is
        // registered or construction failed.
        callback.callbackFragment(fragment);
    }

    /**
     * Returns the position of the footer tab whose link url equals url. It returns -1 for an empty
     * url, a missing footer, a "list" that is not an ArrayList, or no match; e.g. tabs [/home,
     * /mobile] with url "/mobile" gives 1.
     */
    private int tabIndex(String url) {
        if (TextUtils.isEmpty(url) || AppApplication.FOOTERDATA == null
                || !(AppApplication.FOOTERDATA.get("list") instanceof ArrayList)) {
            return -1;
        }
        ArrayList tabs = (ArrayList) AppApplication.FOOTERDATA.get("list");
        for (int i = 0; i < tabs.size(); i++) {
            // Each entry is cast to a Map. An entry without a "link" is skipped rather than
            // compared.
            Map tabLink = (Map) ((Map) tabs.get(i)).get("link");
            if (tabLink != null && url.equals(String.valueOf(tabLink.get("url")))) {
                return i;
            }
        }
        return -1;
    }

    public interface OnGetFragmentCallbcak {
        void callbackFragment(BaseFragment fragment);
    }
}
