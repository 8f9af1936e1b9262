/*
 * This screen asks the server for the inviter behind each code as it is typed and shows that
 * inviter only while the field still holds that code. Next sends the code to bind the inviter and
 * stores the answer's referrer under REFERRER before closing. Both answers reach the views through
 * a handler post.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The last step of a new login: the inviter's code. Each entered code shows its owner (or the
 * wrong-code row); Next makes the owner the referrer; Skip closes.
 */
public class MyBindInvitationCodeActivity extends BaseActivity {
    /**
     * The views are assigned by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and the bind have run.
     */
    TextView rightText;
    LinearLayout rightTextLayout;
    EditText etInvitationCode;
    ImageView ivScan;
    LinearLayout llUserInfo;
    RoundImageView rivImg;
    TextView tvName;
    TextView tvDes;
    RelativeLayout rlNext;
    RelativeLayout rlWrong;
    /**
     * Created with the activity on the main thread, so each post puts the server answers onto the
     * UI thread before they touch views.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_invitation_code);
        unbinder = ButterKnife.bind(this);
        setTitleName("填写邀请码");
        rightText.setText("跳过");
        rightTextLayout.setVisibility(View.VISIBLE);
        // Skip only closes the screen; no code is sent and REFERRER is left as it was.
        rightTextLayout.setOnClickListener(v -> finish());
        etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a request, so typing "ab12" sends up to four lookups; the
                // stale-answer checks in showInviter keep only the last one visible.
                showInviter(s.toString().trim());
            }
        });
    }

    private void showInviter(final String code) {
        // Both rows are hidden first so a result for an earlier code never stays on screen while
        // the new one loads; an empty field leaves both hidden and sends nothing.
        llUserInfo.setVisibility(View.GONE);
        rlWrong.setVisibility(View.GONE);
        if (code.isEmpty()) {
            return;
        }
        LoginService.getInstance(this).getInviterInfo(code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                HashMap data = (HashMap) answer.get("data");
                handler.post(() -> {
                    // Answers can arrive out of order: if the user typed "ab1" then "ab12", a late
                    // answer for "ab1" no longer matches the field and is dropped.
                    if (!code.equals(etInvitationCode.getText().toString().trim())) {
                        return;
                    }
                    tvName.setText(String.valueOf(data.get("nickname")));
                    tvDes.setText(String.valueOf(data.get("des")));
                    Glide.with(MyBindInvitationCodeActivity.this).load(String.valueOf(data.get("avatar")))
                            .placeholder(R.mipmap.gray_default).into(rivImg);
                    llUserInfo.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void fail(HashMap answer) {
                handler.post(() -> {
                    // The wrong-code row appears only for the code still in the field, so a failed
                    // lookup for an older prefix cannot hide the correct inviter.
                    if (code.equals(etInvitationCode.getText().toString().trim())) {
                        rlWrong.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // No code scanner is part of this build: the code is typed in.
                ToastUtils.showCenter(this, "请输入邀请码");
                break;
            case R.id.rl_next:
                // The code is trimmed the same way as in showInviter, so " ab12 " binds the code
                // "ab12".
                String code = etInvitationCode.getText().toString().trim();
                if (code.isEmpty()) {
                    ToastUtils.showCenter(this, "请输入邀请码");
                    return;
                }
                LoginService.getInstance(this).bindInviter(code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap answer) {
                        handler.post(() -> {
                            ToastUtils.showCenter(MyBindInvitationCodeActivity.this, String.valueOf(answer.get("msg")));
                            // The referrer comes from the bind answer's data, and this overwrites
                            // the REFERRER value that saveUser stored at login.
                            SharedPreferencesUtils.put(MyBindInvitationCodeActivity.this, "REFERRER",
                                    String.valueOf(((HashMap) answer.get("data")).get("referrer")));
                            finish();
                        });
                    }

                    @Override
                    public void fail(HashMap answer) {
                        handler.post(() -> ToastUtils.showCenter(MyBindInvitationCodeActivity.this, String.valueOf(answer.get("msg"))));
                    }
                }, this));
                break;
        }
    }
}
