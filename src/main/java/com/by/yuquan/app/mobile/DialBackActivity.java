package com.by.yuquan.app.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The call-back screen: the name and number it was given (phone_name, phone_number) over the
 * background the calling service chose (pref phonebg); the back button closes it.
 */
public class DialBackActivity extends BaseActivity {
    ImageView dialBg;
    TextView tvCallphoneName;
    TextView tvCallNumber;
    TextView tvCallTishi;
    LinearLayout auto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_back);
        unbinder = ButterKnife.bind(this);
        tvCallphoneName.setText(getIntent().getStringExtra("phone_name"));
        tvCallNumber.setText(getIntent().getStringExtra("phone_number"));
        tvCallTishi.setText("正在为您回拨，请注意接听来电");
        String background = String.valueOf(SharedPreferencesUtils.get(this, "phonebg", ""));
        if (!TextUtils.isEmpty(background)) {
            Glide.with(this).load(background).into(dialBg);
        }
    }

    public void onViewClicked() {
        finish();
    }
}
