/*
 * Shows the user's withdrawable cash with the bound payment accounts and rules, and sends a
 * withdrawal request. initData fetches the "money" withdraw info and fills the views; it also
 * stores the balance that tiquAll_layout copies into the amount field. The two account rows share
 * the "未绑定" marker: account() writes it for an empty account and choose() refuses to select a row
 * showing it. tixian reads the amount and whichever checkbox is ticked, posts the request, then
 * reloads through initData on success. All server callbacks are replayed on the main looper before
 * any view is touched.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 提现: the cash that may be withdrawn, the Alipay and WeChat accounts (one chosen), the amount
 * and the rules; submit sends it, 提现明细 lists the withdrawals.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView ketixian;
    TextView tixian_guize;
    EditText cash_number;
    TextView zhifubao_num_txt;
    RelativeLayout zhifubao_layout;
    RelativeLayout weixin_layout;
    TextView gobing_wx;
    TextView gobing_zfb;
    CheckBox check_zfb;
    CheckBox check_wx;
    TextView weixin_num_txt;
    TextView tixian_name;
    Button submit;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last loaded withdrawable amount as text; stays "" until initData succeeds, so "withdraw all"
     * before then clears the field.
     */
    private String balance = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        initData();
        return mView;
    }

    private void initData() {
        // The "money" argument picks the kind of balance asked for; tixian passes the same value
        // so the request matches what is shown.
        MySelfService.getInstance(getContext()).getWithdrawInfo("money", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // Skips the update when the views are no longer bound or the reply has no
                    // "data" map, leaving the previous texts in place.
                    if (ketixian != null && map.get("data") instanceof HashMap) {
                        HashMap info = (HashMap) map.get("data");
                        balance = String.valueOf(info.get("ketixian"));
                        ketixian.setText("可提现金额：" + balance);
                        tixian_guize.setText(String.valueOf(info.get("guize")));
                        tixian_name.setText("收款人：" + info.get("name"));
                        // Both account rows go through account(), so an unbound row reads exactly
                        // "未绑定", the text choose() tests for.
                        zhifubao_num_txt.setText(account(info.get("alipay")));
                        weixin_num_txt.setText(account(info.get("wechat")));
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /**
     * A null value or one whose text is empty becomes "未绑定"; any other value, e.g. "abc", is shown
     * as is.
     */
    private static String account(Object value) {
        return value == null || TextUtils.isEmpty(String.valueOf(value)) ? "未绑定" : String.valueOf(value);
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    /** Withdraw to WeChat, if a WeChat account is bound. */
    public void gobing_wxClick() {
        // false ticks the wechat box and unticks the alipay one.
        choose(weixin_num_txt, "请先绑定微信", false);
    }

    /** Withdraw to Alipay, if an Alipay account is bound. */
    public void gobing_zfbClick() {
        choose(zhifubao_num_txt, "请先绑定支付宝", true);
    }

    /**
     * Keeps at most one of the two boxes ticked. A row whose text is still the unbound marker
     * shows the given hint instead and leaves both boxes as they were.
     */
    private void choose(TextView account, String unbound, boolean alipay) {
        if ("未绑定".equals(account.getText().toString())) {
            ToastUtils.showCenter(getContext(), unbound);
            return;
        }
        check_zfb.setChecked(alipay);
        check_wx.setChecked(!alipay);
    }

    public void showGuizeClick() {
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Copies the stored balance, not the displayed label, so the field gets the bare amount
     * without its prefix.
     */
    public void tiquAll_layout() {
        cash_number.setText(balance);
    }

    /**
     * Only an empty or blank amount is rejected here; any other text goes to the server unchanged.
     */
    public void tixian() {
        String amount = cash_number.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        // Only the wechat box decides: when neither box is ticked, "alipay" is sent.
        String payType = check_wx.isChecked() ? "wechat" : "alipay";
        MySelfService.getInstance(getContext()).withdraw("money", payType, amount, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                    // Reloads the info so the balance and accounts reflect the withdrawal just
                    // made.
                    initData();
                });
            }

            @Override
            public void fail(HashMap map) {
                // A failure only shows the server message; the entered amount stays for another
                // try.
                handler.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg"))));
            }
        }, this));
    }
}
