/*
 * Shows the logged-in user's stored fields in the settings rows and sends each row's click to
 * another screen or to a SettingHelper action. onResume first lets SettingHelper finish a pending
 * WeChat binding, then refreshes every row with show. Edits and cache clearing call show again, so
 * the rows keep following the stored user.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.AppUtils;

import butterknife.ButterKnife;

/**
 * Settings: the user's data in its rows, editing them, account safety, notifications, privacy,
 * server address (debug builds), version, cache and log out.
 */
public class MySettingMainActivity extends BaseActivity {
    ImageView ivUserLogo;
    TextView tvNickname, tvUserid, tvRealname, tvWeixinNumber, tvVersionValue, tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // The server-address row is visible only when AppApplication.ISDUG is true; otherwise it
        // is GONE and takes no space.
        rlSettingIp.setVisibility(AppApplication.ISDUG ? View.VISIBLE : View.GONE);
        tvVersionValue.setText(AppUtils.getVerName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before show so that a WeChat code received while this screen was paused gets sent;
        // on success the helper calls show again, after wx_bind is stored.
        SettingHelper.bindWeixinResumed(this, this::show);
        show();
    }

    private void show() {
        String avatar = SettingHelper.text(this, "avatar");
        // An empty avatar leaves the view's current image in place instead of loading an empty
        // URL.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(ivUserLogo);
        }
        tvNickname.setText(SettingHelper.text(this, "nickname"));
        String uid = SettingHelper.text(this, "uid");
        tvUserid.setText(uid);
        // With no uid, both the user id row and its divider are hidden; the divider copies the
        // row's visibility, so the two never disagree.
        rl_userid.setVisibility(TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE);
        rl_userid_line.setVisibility(rl_userid.getVisibility());
        tvRealname.setText(SettingHelper.text(this, "realname"));
        tvWeixinNumber.setText(SettingHelper.text(this, "wx_number"));
        tvCacheValue.setText(SettingHelper.cacheSize(this));
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                // The edit dialog writes the new nickname to the stored user and then calls show,
                // so the row updates without a reload.
                SettingHelper.edit(this, "修改昵称", new String[]{"nickname"}, new String[]{"昵称"}, this::show);
                break;
            case R.id.rl_realname:
                SettingHelper.edit(this, "真实姓名", new String[]{"realname"}, new String[]{"真实姓名"}, this::show);
                break;
            case R.id.rl_address:
                SettingHelper.openH5(this, "/user/address");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                startActivity(new Intent(this, WeixNumberActivity.class));
                break;
            case R.id.rl_notice:
                SettingHelper.openNotificationSettings(this);
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_feedback:
                SettingHelper.openH5(this, "/user/feedback");
                break;
            case R.id.rl_version:
                SettingHelper.checkUpdate(this);
                break;
            case R.id.tv_clear:
                SettingHelper.clearCache(this);
                // Refreshes the rows so the cache size shows the value measured after clearing.
                show();
                break;
            case R.id.exit_login:
                SettingHelper.exitLogin(this);
                break;
        }
    }
}
