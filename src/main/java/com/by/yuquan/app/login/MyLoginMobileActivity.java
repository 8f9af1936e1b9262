/*
 * This screen logs in with a mobile number and an SMS code, or forwards straight to
 * MyBindMobileActivity when it is opened in bind mode. The code button checks the number and
 * starts the countdown, which asks for the SMS code. Login posts the number and code, then
 * saveUser stores the answer's data on the main thread and the screen closes. saveUser is static
 * so the one-tap login path can store a user the same way.
 */
package com.by.yuquan.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Login with a mobile number and its SMS code. Extras: isAllowJump (default true) shows Skip;
 * isBind makes it the bind-phone step of a WeChat login instead (MyBindMobileActivity), with
 * WxIntoToken as the session when the login has none yet.
 */
public class MyLoginMobileActivity extends BaseActivity {
    /**
     * Owned by this screen and stopped in onDestroy, so its countdown does not keep running after
     * the screen is gone.
     */
    private final CountDownTime countdowntime = new CountDownTime();
    private EditText etAccount;
    private EditText etVerificationCode;
    private TextView tvVerificationCode;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In bind mode the screen never shows its own layout: it returns before setContentView, so
        // none of the fields below are set.
        if (getIntent().getBooleanExtra("isBind", false)) {
            String wxToken = getIntent().getStringExtra("WxIntoToken");
            if (wxToken != null) {
                // The WeChat session is stored as TOKEN first, so MyBindMobileActivity runs under
                // that session when the login has none of its own.
                SharedPreferencesUtils.put(this, "TOKEN", wxToken);
            }
            startActivity(new Intent(this, MyBindMobileActivity.class));
            finish();
            return;
        }
        // The layout is shared with the bind-phone screen; only the title and the actions below
        // make it a login.
        setContentView(R.layout.activity_my_bind_mobile);
        setTitleName("手机号登录");
        etAccount = findViewById(R.id.et_account);
        etVerificationCode = findViewById(R.id.et_verification_code);
        tvVerificationCode = findViewById(R.id.tv_verification_code);
        if (getIntent().getBooleanExtra("isAllowJump", true)) {
            ((TextView) findViewById(R.id.right_text)).setText("跳过");
            findViewById(R.id.right_text_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.right_text_layout).setOnClickListener(v -> finish());
        }
        // The handler turns countdown messages into the button label: what 0 with arg1 59 shows
        // "59S", and any other what restores the get-code label. It is also used to post the login
        // answers onto the main thread.
        handler = new Handler(msg -> {
            tvVerificationCode.setText(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
            return true;
        });
        tvVerificationCode.setOnClickListener(v -> {
            String mobile = etAccount.getText().toString();
            if (!PhoneUtil.isMobileNO(mobile)) {
                ToastUtils.showCenter(this, "请输入正确的手机号");
                return;
            }
            // The number is checked before the countdown starts, so an invalid number neither
            // starts the timer nor requests a code.
            countdowntime.start(handler, () -> LoginService.getInstance(this).getSmsCode(mobile, "login"));
        });
        findViewById(R.id.rl_go_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The number is not trimmed, unlike the code, so PhoneUtil.isMobileNO sees any spaces the
        // user typed.
        String mobile = etAccount.getText().toString();
        String code = etVerificationCode.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        LoginService.getInstance(this).myMobileLogin(mobile, code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                handler.post(() -> {
                    saveUser(MyLoginMobileActivity.this, (HashMap) answer.get("data"));
                    finish();
                });
            }

            @Override
            public void fail(HashMap answer) {
                handler.post(() -> ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(answer.get("msg"))));
            }
        }, this));
    }

    /**
     * Stores a logged-in user (a login answer's data) where the app reads it, and tells IM, push
     * and the invitation record about it.
     */
    public static void saveUser(Context context, HashMap data) {
        // String.valueOf turns a missing key into the text "null"; for example, an answer without
        // referrer stores "null" under REFERRER.
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(data));
        // TOKEN and call_phone_token are written here; DialBackActivity reads call_phone_token for
        // its Token parameter.
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(context, "call_phone_token", String.valueOf(data.get("call_phone_token")));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(context, "REFERRER", String.valueOf(data.get("referrer")));
        // Everything stored above is already saved when this block runs, so a failure in IM or
        // push setup, such as a missing push_tags list, is only logged and the login still counts.
        try {
            if (context instanceof Activity) {
                // IM start-up needs an Activity, so a plain Context still stores the user and sets
                // up push, but skips IM.
                IMSdkUtils.initBYIm((Activity) context);
            }
            JpushLoginUtils.getInstance(context).setJpushTags((ArrayList) data.get("push_tags"));
            JpushLoginUtils.getInstance(context).setAlias(String.valueOf(data.get("uid")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The invitation record is sent without waiting for it, and both its success and failure
        // are ignored.
        MySelfService.getInstance(context).postInvitationData(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
            }

            @Override
            public void fail(HashMap answer) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        countdowntime.stop();
        super.onDestroy();
    }
}
