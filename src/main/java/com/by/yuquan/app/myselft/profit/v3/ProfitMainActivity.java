/*
 * Loads the earnings summary once, keeps the reply in data, and redraws everything through show().
 * The totals come from the top level of data; the detailed figures come from the map of the
 * selected platform key ("tb", "jd" or "pdd"). onTbJdPddClick switches only that key and calls
 * show() again, with no new request. Missing values read "0.00". The details and withdraw buttons
 * open in-app pages through ActivityManager, and each hint icon opens a dialog with its matching
 * text.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The earnings overview: balance and totals, and per platform (Taobao, JD, PDD) the monthly and
 * daily figures; details, withdraw and an explanation for each figure.
 */
public class ProfitMainActivity extends BaseActivity {
    /**
     * Hint texts in the same order as REMIND_IDS; entry i belongs to the view id at index i.
     */
    private static final String[] REMINDS = {
            "账户余额：已结算、可以提现的收益。",
            "累计收益：到目前为止结算到账户的全部收益。",
            "未结算：已付款、尚未结算的预估收益。",
            "上月结算：上月确认收货的订单结算的收益，每月25日到账。",
            "本月结算：本月确认收货的订单预估收益，下月25日结算。",
            "上月付款：上月付款的订单预估收益。",
            "今日/昨日：当天付款的订单预估收益和分享收益。"};
    private static final int[] REMIND_IDS = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};

    LinearLayout right_text_layout;
    TextView right_text, credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
            last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
            yesterday_payment, yesterday_share;
    LinearLayout tb_checked, jd_checked, pdd_checked;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Empty until the load succeeds, so a show() before then displays "0.00" everywhere.
     */
    private HashMap data = new HashMap();
    /**
     * Platform whose figures and highlight are shown; starts at "tb".
     */
    private String platform = "tb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        MySelfService.getInstance(this).getProfitInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // A reply without a "data" map keeps the current data, yet show() still
                    // redraws from it.
                    if (map.get("data") instanceof HashMap) {
                        data = (HashMap) map.get("data");
                    }
                    show();
                });
            }

            @Override
            public void fail(HashMap map) {
                // On failure show() is not called, so the views keep the text they had before the
                // load.
                handler.post(() -> ToastUtils.showCenter(ProfitMainActivity.this, String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    /**
     * A null map or a missing key gives "0.00"; a value of 12.5 is shown as "12.5", unformatted.
     */
    private static String money(HashMap map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "0.00" : String.valueOf(value);
    }

    /**
     * Any platform entry that is not a map counts as empty, so its figures fall back to "0.00".
     */
    private HashMap platformData(String name) {
        return data.get(name) instanceof HashMap ? (HashMap) data.get(name) : new HashMap();
    }

    private void show() {
        credit3.setText(money(data, "credit"));
        sum_price.setText(money(data, "sum_price"));
        withdraw.setText(money(data, "withdraw"));
        unliquidated.setText(money(data, "unliquidated"));
        tb_sum_price.setText(money(platformData("tb"), "sum_price"));
        jd_sum_price.setText(money(platformData("jd"), "sum_price"));
        pdd_sum_price.setText(money(platformData("pdd"), "sum_price"));
        // Only the marker of the current platform is visible; INVISIBLE keeps the other two in the
        // layout so nothing shifts.
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        HashMap figures = platformData(platform);
        last_month_Settlement.setText(money(figures, "last_month_settlement"));
        thismonth_settlement.setText(money(figures, "thismonth_settlement"));
        last_month_payment.setText(money(figures, "last_month_payment"));
        today_payment.setText(money(figures, "today_payment"));
        today_payment_share.setText(money(figures, "today_share"));
        yesterday_payment.setText(money(figures, "yesterday_payment"));
        yesterday_share.setText(money(figures, "yesterday_share"));
    }

    /**
     * Packs the path, title and type "1" into the map form that ActivityManager.startActivity
     * takes.
     */
    private void open(String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("label", label);
        link.put("type", "1");
        ActivityManager.getInstance().startActivity(this, link);
    }

    void onMingxiBtnClick() {
        open("/integral/record", "明细");
    }

    void onTixianClick() {
        open("/withdraw", "提现");
    }

    void onTbJdPddClick(View view) {
        // Any view other than the jd and pdd layouts selects "tb".
        platform = view.getId() == R.id.jd_layout ? "jd" : view.getId() == R.id.pdd_layout ? "pdd" : "tb";
        show();
    }

    void onRemindClick(View view) {
        // Looks up the tapped id in REMIND_IDS; an id not in the array opens no dialog.
        for (int i = 0; i < REMIND_IDS.length; i++) {
            if (REMIND_IDS[i] == view.getId()) {
                new AlertDialog.Builder(this).setTitle("说明").setMessage(REMINDS[i]).setPositiveButton("知道了", null).show();
            }
        }
    }
}
