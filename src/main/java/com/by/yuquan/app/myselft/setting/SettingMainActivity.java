/*
 * Lists the stored user's fields and bindings, each with a status text, and maps each row's
 * handler to an edit dialog, another screen, an H5 page or a SettingHelper action. Like
 * MySettingMainActivity, onResume completes a pending WeChat binding and then rereads the stored
 * user through show. show is also the callback after every edit, binding and cache clearing. The
 * Alipay account and the WeChat binding can be changed only on this screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.login.MyBindMobileActivity;
import com.by.yuquan.base.AppUtils;

import butterknife.ButterKnife;

/**
 * The older settings screen: the user's data and bindings in rows, each row editing or opening
 * what it names.
 */
public class SettingMainActivity extends BaseActivity {
    LinearLayout right_text_layout;
    TextView right_text, userid, nicheng_text, wxNumber_text, totalcachesize, weixin_right_txt, bingding_mobile_txt,
            bingding_zfb_txt, zfbNumber_text, weixin_binding_right_txt, versionName, taobao_shouquan, realname_label,
            realname_text, changeRealname;
    ImageView user_logo;
    RelativeLayout bingding_mobile_layout, setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("个人设置");
        // The title bar's right text becomes an edit button, and its handler opens the nickname
        // dialog.
        right_text.setText("编辑");
        right_text_layout.setVisibility(View.VISIBLE);
        setting_ip.setVisibility(AppApplication.ISDUG ? View.VISIBLE : View.GONE);
        versionName.setText(AppUtils.getVerName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before show: a WeChat code waiting since bindingWX is sent now, and show runs
        // again once wx_bind is stored.
        SettingHelper.bindWeixinResumed(this, this::show);
        show();
    }

    /**
     * Returns the placeholder for null or empty text; for example, or("", "未绑定") gives "未绑定".
     */
    private static String or(String value, String none) {
        return TextUtils.isEmpty(value) ? none : value;
    }

    private void show() {
        String avatar = SettingHelper.text(this, "avatar");
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(user_logo);
        }
        userid.setText(SettingHelper.text(this, "uid"));
        nicheng_text.setText(SettingHelper.text(this, "nickname"));
        String wx = SettingHelper.text(this, "wx_number");
        wxNumber_text.setText(wx);
        // The WeChat number row offers to set the number when it is empty and to change it
        // otherwise.
        weixin_right_txt.setText(TextUtils.isEmpty(wx) ? "去设置" : "修改");
        bingding_mobile_txt.setText(or(SettingHelper.text(this, "mobile"), "未绑定"));
        String alipay = SettingHelper.text(this, "alipay_account");
        // The Alipay status depends only on alipay_account; alipay_name is not shown here.
        bingding_zfb_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : "已绑定");
        zfbNumber_text.setText(alipay);
        // wx_bind and taobao_auth count as done only when their text is exactly "1". A stored
        // whole number 1 also reads as "1", because text drops the ".0".
        weixin_binding_right_txt.setText("1".equals(SettingHelper.text(this, "wx_bind")) ? "已绑定" : "未绑定");
        taobao_shouquan.setText("1".equals(SettingHelper.text(this, "taobao_auth")) ? "已授权" : "未授权");
        String realname = SettingHelper.text(this, "realname");
        realname_label.setText("真实姓名");
        realname_text.setText(or(realname, "未填写"));
        changeRealname.setText(TextUtils.isEmpty(realname) ? "填写" : "修改");
        // Measured again on every show, so it reflects clearMemory.
        totalcachesize.setText(SettingHelper.cacheSize(this));
    }

    void onEditBtnClick() {
        changeNickname();
    }

    void setMobile() {
        startActivity(new Intent(this, MyBindMobileActivity.class));
    }

    void changeRealname() {
        SettingHelper.edit(this, "真实姓名", new String[]{"realname"}, new String[]{"真实姓名"}, this::show);
    }

    void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    void checkappupdate() {
        SettingHelper.checkUpdate(this);
    }

    void changeNickname() {
        SettingHelper.edit(this, "修改昵称", new String[]{"nickname"}, new String[]{"昵称"}, this::show);
    }

    void clearMemory() {
        SettingHelper.clearCache(this);
        show();
    }

    void exitLoginClick() {
        SettingHelper.exitLogin(this);
    }

    void addWeiNumber() {
        startActivity(new Intent(this, WeixNumberActivity.class));
    }

    void settingMsgRemid() {
        SettingHelper.openNotificationSettings(this);
    }

    void bindingZFB() {
        // One dialog with two inputs sends both Alipay fields in a single changeUserInfo request,
        // and both must be filled.
        SettingHelper.edit(this, "绑定支付宝", new String[]{"alipay_account", "alipay_name"}, new String[]{"支付宝账号", "真实姓名"}, this::show);
    }

    void bindingWX() {
        // Only starts the WeChat request; the binding completes in onResume when the screen
        // returns from WeChat.
        SettingHelper.bindWeixin(this);
    }

    void myLabelClick() {
        SettingHelper.openH5(this, "/user/label");
    }

    void chagedPhone() {
        // Changing the phone opens the same binding screen as setting it.
        setMobile();
    }

    void chagedPWD() {
        SettingHelper.openH5(this, "/user/password");
    }

    void setTransactionPWD() {
        SettingHelper.openH5(this, "/user/pay_password");
    }

    void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    void taobaorenzheng() {
        SettingHelper.openH5(this, "/user/taobao_auth");
    }
}
