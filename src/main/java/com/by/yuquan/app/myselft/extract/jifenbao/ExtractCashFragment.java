/*
 * Loads the withdrawal info for the "integral" kind into info, then shows its figures and rules
 * along with the account of the chosen pay type. payType toggles between alipay and wechat, and
 * showPayType reads info under that key. It therefore runs once with an empty map before the
 * answer and again after it. submit sends the trimmed amount with the current payType and reloads
 * the info on success.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 积分宝提现: the points, what may be withdrawn and what is being withdrawn, the account (Alipay
 * or WeChat, switched by tapping), the amount and the rules; submit sends it.
 */
public class ExtractCashFragment extends BaseFragment {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView jifenbaoNum;
    TextView ketixian;
    TextView tixianzhong;
    ImageView zhifubao_logo;
    TextView zhifuName;
    TextView changedZhiFuType;
    TextView tixian_guize;
    TextView tishi_guize;
    TextView zhanghao;
    EditText tixian_edt;
    TextView jifenbaoNum_txt;
    TextView ketixian_txt;
    TextView tixianzhong_txt;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Empty until loaded, so showPayType shows 未绑定 before the answer; each answer replaces the map
     * rather than merging into it.
     */
    private HashMap info = new HashMap();
    /**
     * Also the key into info for the account number: "alipay" or "wechat".
     */
    private String payType = "alipay";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("积分宝提现");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        jifenbaoNum_txt.setText("积分宝");
        ketixian_txt.setText("可提现");
        tixianzhong_txt.setText("提现中");
        // Runs before the answer so the account row starts with the Alipay name, its colour and
        // 未绑定.
        showPayType();
        initData();
        return mView;
    }

    private void initData() {
        MySelfService.getInstance(getContext()).getWithdrawInfo("integral", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // A null jifenbaoNum skips the update, and only a map under data is taken.
                    if (jifenbaoNum != null && map.get("data") instanceof HashMap) {
                        info = (HashMap) map.get("data");
                        jifenbaoNum.setText(String.valueOf(info.get("jifenbao")));
                        ketixian.setText(String.valueOf(info.get("ketixian")));
                        tixianzhong.setText(String.valueOf(info.get("tixianzhong")));
                        tixian_guize.setText(String.valueOf(info.get("guize")));
                        tishi_guize.setText(String.valueOf(info.get("tishi")));
                        // Redrawn because the account for the current payType now comes from the
                        // new info.
                        showPayType();
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /** The chosen account: its name, colour and number ("未绑定" when there is none). */
    private void showPayType() {
        boolean alipay = "alipay".equals(payType);
        // The account is looked up under the pay type itself: payType "wechat" reads info.wechat.
        Object account = info.get(payType);
        zhifuName.setText(alipay ? "支付宝" : "微信");
        // The logo is a solid colour drawable, blue for Alipay and green for WeChat.
        zhifubao_logo.setImageDrawable(new ColorDrawable(Color.parseColor(alipay ? "#FF1677FF" : "#FF07C160")));
        // A missing key and empty text both show 未绑定.
        zhanghao.setText(account == null || TextUtils.isEmpty(String.valueOf(account)) ? "未绑定" : String.valueOf(account));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), MyIntegralRecordActivity.class));
    }

    public void changedZhiFuType() {
        // Any value other than alipay switches to alipay, so two taps return to the start.
        payType = "alipay".equals(payType) ? "wechat" : "alipay";
        showPayType();
    }

    public void zhifuLayoutClick() {
        changedZhiFuType();
    }

    public void onAllClick() {
        // Copies the shown withdrawable figure into the amount field, so "12.50" shown gives
        // "12.50" typed.
        tixian_edt.setText(ketixian.getText());
    }

    public void submit() {
        // Only emptiness is checked here; the amount goes to the service as typed, trimmed.
        String amount = tixian_edt.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        MySelfService.getInstance(getContext()).withdraw("integral", payType, amount, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                    // Reloads so the withdrawable and pending figures show the result of the
                    // request.
                    initData();
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg"))));
            }
        }, this));
    }
}
