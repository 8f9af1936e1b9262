/*
 * Loads the points summary and shows the top figures, the sign-in card and two lists: tasks in
 * rvRecyclerview1 and records in rvRecyclerview2. Each adapter holds its list, and fill refills
 * that list in place. signed and ruleUrl are kept from the last answer for the click handlers.
 * Sign-in is refused locally while signed is true. After a sign-in answer the whole summary
 * reloads so the card shows the new state. Each callback is posted to a main-thread handler.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 积分宝: the points, the rule page, today's sign-in card, the points tasks and the latest points
 * records; 明细 opens all records, 去兑换 the exchange screen.
 */
public class MyIntegralFragment extends BaseFragment {
    TextView tvTopPrice;
    TextView tvTopRule;
    TextView tvTopDes;
    RelativeLayout rlSignLayout;
    RoundImageView rivSignImg;
    TextView tvSignTitle;
    TextView tvSignPrice;
    ImageView ivSignStateImg;
    TextView tvSignState;
    TextView tvClock;
    TextView tvSignDes;
    RecyclerView rvRecyclerview1;
    RecyclerView rvRecyclerview2;
    TextView rightText;
    LinearLayout rightTextLayout;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held by the adapters and refilled in place by fill, never reassigned.
     */
    private final ArrayList<HashMap> tasks = new ArrayList<>();
    private final ArrayList<HashMap> records = new ArrayList<>();
    private String ruleUrl = "";
    /**
     * False until an answer carries sign.state "1"; it keeps its previous value when an answer has
     * no sign map.
     */
    private boolean signed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myintegralfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("积分宝");
        rightText.setText("明细");
        rightTextLayout.setVisibility(View.VISIBLE);
        rightTextLayout.setOnClickListener(v -> startActivity(new Intent(getContext(), MyIntegralRecordActivity.class)));
        rvRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview1.setAdapter(new MyCommonAdapter<HashMap>(getContext(), R.layout.item_profitrecord_new, tasks,
                (holder, row, position) -> {
                    holder.setText(R.id.tv_title, String.valueOf(row.get("title")));
                    holder.setText(R.id.tv_price, String.valueOf(row.get("price")));
                    // Task rows reuse the record row layout, with the task's des text in the time
                    // slot.
                    holder.setText(R.id.tv_time, String.valueOf(row.get("des")));
                }));
        rvRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview2.setAdapter(new MyCommonAdapter<HashMap>(getContext(), R.layout.item_profitrecord_new, records,
                (holder, row, position) -> {
                    // Record rows show types as the title and created_at, which must be
                    // whole-number text, as a formatted time.
                    holder.setText(R.id.tv_title, String.valueOf(row.get("types")));
                    holder.setText(R.id.tv_price, String.valueOf(row.get("price")));
                    holder.setText(R.id.tv_time, DateUtils.longToString(Long.parseLong(String.valueOf(row.get("created_at"))),
                            DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
                }));
        initData();
        return mView;
    }

    private void initData() {
        MySelfService.getInstance(getContext()).getIntegralInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // A null tvTopPrice skips the update, and only a map under data is shown.
                    if (tvTopPrice != null && map.get("data") instanceof HashMap) {
                        showData((HashMap) map.get("data"));
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showData(HashMap data) {
        tvTopPrice.setText(String.valueOf(data.get("integral")));
        tvTopDes.setText(String.valueOf(data.get("des")));
        // A missing rule_url becomes "", so tapping the rule does nothing.
        ruleUrl = data.get("rule_url") == null ? "" : String.valueOf(data.get("rule_url"));
        if (data.get("sign") instanceof HashMap) {
            HashMap sign = (HashMap) data.get("sign");
            // Only the text "1" counts as signed; a missing state becomes "null" and reads as not
            // signed.
            signed = "1".equals(String.valueOf(sign.get("state")));
            Glide.with(this).load(String.valueOf(sign.get("img"))).into(rivSignImg);
            tvSignTitle.setText(String.valueOf(sign.get("title")));
            tvSignPrice.setText(String.valueOf(sign.get("price")));
            tvSignDes.setText(String.valueOf(sign.get("des")));
            tvSignState.setText(signed ? "今日已签到" : "今日未签到");
            ivSignStateImg.setBackgroundColor(signed ? Color.parseColor("#FF43A047") : Color.parseColor("#FFBDBDBD"));
            tvClock.setText(signed ? "已签到" : "签到");
        }
        // A missing or non-list tasks or records value empties that list.
        fill(tasks, data.get("tasks"), rvRecyclerview1);
        fill(records, data.get("records"), rvRecyclerview2);
    }

    private void fill(ArrayList<HashMap> rows, Object list, RecyclerView view) {
        rows.clear();
        if (list instanceof ArrayList) {
            rows.addAll((ArrayList<HashMap>) list);
        }
        // Each RecyclerView's adapter is the one built over the matching list in onCreateView.
        view.getAdapter().notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_rule:
                if (!TextUtils.isEmpty(ruleUrl)) {
                    Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
                    intent.putExtra("url", ruleUrl);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sign_layout:
            // The card and its button both start a sign-in.
            case R.id.tv_clock:
                sign();
                break;
            case R.id.tv_top_exchange:
                startActivity(new Intent(getContext(), ExchangeMainActivity.class));
                break;
        }
    }

    /** Today's sign-in, once a day: the answer's msg is shown, and the card reloads after it. */
    private void sign() {
        // Checked against the last loaded answer, so no request is sent while it says signed.
        if (signed) {
            ToastUtils.showCenter(getContext(), "今日已签到");
            return;
        }
        MySelfService.getInstance(getContext()).integralSign(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                    // Reloading refreshes signed and the card, so a second tap is refused locally.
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
