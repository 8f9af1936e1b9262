/*
 * Settings screen with two switches whose states are saved as the strings "true" or "false" under
 * the preference keys "Call" and "Yin", plus a back button and a row that changes a size label.
 * onCreate binds the views, then dealData restores each switch from its stored value before
 * attaching the listeners that write changes back. The label shows "160KB" on every resume and
 * "0KB" after the row is tapped.
 */
package com.by.yuquan.app.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * 高级设置页面
 */
public class AdvancedSetActivity extends BaseActivity {


    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.switch2)
    Switch switchs;
    @BindView(R.id.switch3)
    Switch switches;
    @BindView(R.id.rr_introduction)
    RelativeLayout rr_introduction;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_set);
        // Binding must come first: dealData reads the switch and image fields, which stay null
        // until bind runs.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void dealData() {
        MobileUtils.setStatusBarHeigh(this, tou);
        String calls=String.valueOf(SharedPreferencesUtils.get(this,"Call",""));
        String yins=String.valueOf(SharedPreferencesUtils.get(this,"Yin",""));
        // Only the exact string "true" turns a switch on; an empty value or any other text leaves
        // it off.
        if (!TextUtils.isEmpty(calls)&&"true".equals(calls)){
            switchs.setChecked(true);
        }else {
            switchs.setChecked(false);
        }
        if (!TextUtils.isEmpty(yins)&&"true".equals(yins)){
            switches.setChecked(true);
        }else {
            switches.setChecked(false);
        }
        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // state does not fire them and write the same values back. Each later toggle stores "true"
        // or "false".
        switchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtils.put(AdvancedSetActivity.this, "Call", "true");
                }else {
                    SharedPreferencesUtils.put(AdvancedSetActivity.this, "Call", "false");
                }
            }
        });
        switches.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtils.put(AdvancedSetActivity.this, "Yin", "true");
                }else {
                    SharedPreferencesUtils.put(AdvancedSetActivity.this, "Yin", "false");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a "0KB" set by tapping the row lasts only until the
        // activity is resumed again.
        tv_banben.setText("160KB");
    }

    @Override
    public void onClick(View view) {

    }

    private void initView() {

    }

    /**
     * The binding class routes taps on both views here, and the view id decides the action.
     */
    @OnClick({R.id.order_back,R.id.rr_introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.rr_introduction:
                tv_banben.setText("0KB");
                break;

        }
    }
}
