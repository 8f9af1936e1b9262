/*
 * Shows the state of the user's linked accounts from stored values read through
 * SettingHelper.text. It redraws on every resume, so changes made on other screens appear on
 * return. Each row opens its own flow: a wechat bind, a two-field alipay edit, the phone screen,
 * or an H5 page for auth and the payment password. Cancelling the account opens a dialog that
 * returns a code to cancel(). On success, cancel() closes the dialog and logs the user out through
 * SettingHelper.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyBindMobileActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * Account and safety: WeChat, Alipay, phone and Taobao authorisation with their state, the
 * payment password, and the account cancellation.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    TextView tvWx, tvZfb, tvMobile, tvTbAuth;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so the success callback of cancel() can close the same dialog it opened.
     */
    private AccountCancellationDialog cancellationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SettingHelper gets show as its callback on each resume; show() also runs at once, so the
        // rows are current without waiting for it.
        SettingHelper.bindWeixinResumed(this, this::show);
        show();
    }

    private void show() {
        // Only the stored text "1" counts as bound or authorised; any other value shows the
        // negative label.
        tvWx.setText("1".equals(SettingHelper.text(this, "wx_bind")) ? "已绑定" : "未绑定");
        String alipay = SettingHelper.text(this, "alipay_account");
        tvZfb.setText(TextUtils.isEmpty(alipay) ? "未绑定" : alipay);
        String mobile = SettingHelper.text(this, "mobile");
        tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        tvTbAuth.setText("1".equals(SettingHelper.text(this, "taobao_auth")) ? "已授权" : "未授权");
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                SettingHelper.bindWeixin(this);
                break;
            case R.id.rl_zfb:
                // Keys and labels pair by index, and show runs afterwards to display the new
                // alipay account.
                SettingHelper.edit(this, "绑定支付宝", new String[]{"alipay_account", "alipay_name"}, new String[]{"支付宝账号", "真实姓名"}, this::show);
                break;
            case R.id.rl_mobile:
                startActivity(new Intent(this, MyBindMobileActivity.class));
                break;
            case R.id.rl_tb_auth:
                SettingHelper.openH5(this, "/user/taobao_auth");
                break;
            case R.id.rl_pay_pwd:
                SettingHelper.openH5(this, "/user/pay_password");
                break;
            case R.id.rl_account_cancellation:
                // A new dialog is made on each tap with the stored phone number; the code entered
                // in it reaches cancel().
                cancellationDialog = new AccountCancellationDialog(this, R.style.common_dialog, SettingHelper.text(this, "mobile"), this::cancel);
                cancellationDialog.show();
                break;
        }
    }

    private void cancel(String code) {
        MySelfService.getInstance(this).accountCancellation(code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(MyAccountnumberSafeActivity.this, String.valueOf(map.get("msg")));
                    // The dialog is dismissed before the logout so it is not left over the screen
                    // that follows.
                    cancellationDialog.dismiss();
                    SettingHelper.exitLogin(MyAccountnumberSafeActivity.this);
                });
            }

            @Override
            public void fail(HashMap map) {
                // On failure the dialog stays open, so the user can correct the code and try
                // again.
                handler.post(() -> ToastUtils.showCenter(MyAccountnumberSafeActivity.this, String.valueOf(map.get("msg"))));
            }
        }, this));
    }
}
