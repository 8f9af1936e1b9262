package com.by.yuquan.app.myselft;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * One agreement, by the extra "type": "1" privacy policy, "2" user agreement, "3" transaction
 * agreement (area 2 gives it its text).
 */
public class AboutAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_layout);
        String type = String.valueOf(getIntent().getStringExtra("type"));
        setTitleName("1".equals(type) ? "隐私政策" : "2".equals(type) ? "用户服务协议" : "交易协议");
    }
}
