/*
 * Shows the agreement text for the requested type. The title is chosen from the type, and the text
 * is requested from MySelfService. Both the success and the failure answer are posted to the
 * handler before any view is touched.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * One agreement, by the extra "type": "1" privacy policy, "2" user agreement, "3" transaction
 * agreement; its text comes from the server.
 */
public class AboutAgreementActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        // String.valueOf turns a missing extra into "null", which matches neither "1" nor "2" and
        // so gives the 交易协议 title.
        String type = String.valueOf(getIntent().getStringExtra("type"));
        setTitleName("1".equals(type) ? "隐私政策" : "2".equals(type) ? "用户服务协议" : "交易协议");
        TextView content = findViewById(R.id.tv_agreement_content);
        MySelfService.getInstance(this).getAgreement(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // The handler was created on the main thread in onCreate, so the text is set
                // there; it is read from answer.data.content.
                handler.post(() -> content.setText(String.valueOf(((HashMap) answer.get("data")).get("content"))));
            }

            @Override
            public void fail(HashMap answer) {
                handler.post(() -> ToastUtils.showCenter(AboutAgreementActivity.this, String.valueOf(answer.get("msg"))));
            }
        }, this));
    }
}
