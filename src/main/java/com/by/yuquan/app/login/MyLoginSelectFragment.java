/*
 * Presents the login choice screen: a phone login button, a WeChat login button and an agreement
 * checkbox that must be ticked before either one proceeds. On start it restores the saved
 * agreement state, hides the bottom switcher when the config turns it off, and goes straight to
 * the mobile login activity if WeChat is not installed. A WeChat tap sends an auth request through
 * the SDK. The reply comes back through WXEntryActivity's static resp and code, which onResume
 * reads to call the server login. A successful login stores the returned user data in shared
 * preferences, sets push tags and routes to phone binding when no mobile number is on record.
 * isWeiXinLogining blocks repeat WeChat taps between sending the request and the next resume.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyLoginSelectFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;
    /**
     * Time in milliseconds of the last accepted phone-login tap; taps within 1000 ms of it are
     * dropped, e.g. last at 5000, a tap at 5800 is ignored, one at 6001 passes and becomes the new
     * value.
     */
    private long mLastPhoneClickTime = 0;
    /**
     * Same 1000 ms throttle for the WeChat button, kept apart so a phone tap never blocks a WeChat
     * tap.
     */
    private long mLastWxClickTime = 0;
    /**
     * phoneLogin flips this and then shows the WeChat button when true and the phone button when
     * false.
     */
    private boolean isWxLogin = true;
    /**
     * Set only once the WeChat auth request is sent. It is cleared on each resume (WeChat has
     * answered or been left), when the server login succeeds or fails, or when the fragment is
     * destroyed. While it is set, further WeChat taps are ignored.
     */
    private boolean isWeiXinLogining = false;//是否微信登录中
    /**
     * Created in initView; the WeChat login success callback posts its whole result handling to
     * it.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_my_login_select_layout_new, null);
        // unbinder comes from BaseFragment; this call fills the @BindView fields and wires
        // onViewClicked, so no view field may be used before it.
        unbinder = ButterKnife.bind(this, view);
        // Each new view starts with WeChat taps allowed.
        isWeiXinLogining=false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebinds the shared JpushLoginUtils instance to this context, since login_jpush,
        // bindPhone_jpush and the tag calls below all go through that same instance.
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());
        // initView must run first because it creates the handler used in onResume; dealData still
        // runs even if initView has already left for the mobile login screen.
        initView();
        dealData();
    }


    private void initView() {
        handler = new Handler();
        // Without a loaded config the switcher stays; only an explicit "0" for IS_PHONE_LOGIN
        // hides it, and INVISIBLE keeps its space in the layout.
        if (AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))) {
            ll_login_bottom.setVisibility(View.INVISIBLE);
        }
        // The stored flag is compared through String.valueOf, so only a value reading "1" ticks
        // the box; the default "0" leaves it as laid out.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }
        //未安装微信时直接进入手机号登录
        if (!Tools.isAppAvilible(getContext(), "com.tencent.mm")) {
            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
            // Both extras are false here; the WeChat bind path below starts the same activity with
            // isBind true.
            intent.putExtra("isAllowJump", false);
            intent.putExtra("isBind", false);
            startActivity(intent);
            // getActivity is null once the fragment is detached, so finish is only called when an
            // activity is still attached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void dealData() {
        // The bundled logo is shown first; a saved DENGLU_LOGO hides it and fills the background
        // image instead.
        ImageUtils.setBigImgBackground(getContext(), ivLogo, R.mipmap.logo);
        String m_logo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(m_logo)) {
            ivLogo.setVisibility(View.GONE);
            // The background becomes a square of the display width, e.g. 1080 px wide gives 1080 x
            // 1080.
            int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivBg.setLayoutParams(layoutParams);
            // A value containing "http" is loaded as is; any other is appended to BASEURL, e.g.
            // "/img/a.png" becomes BASEURL + "/img/a.png".
            if (m_logo.contains("http")) {
                Glide.with(getContext())
                        .load(m_logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            } else {
                Glide.with(getContext())
                        .load(Url.getInstance().BASEURL + m_logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        // A resume follows the return from WeChat or the user backing out of it, so the
        // in-progress flag is cleared before the reply is checked.
        isWeiXinLogining=false;
        // resp and code are static fields on WXEntryActivity; only an auth reply with ERR_OK and a
        // non-empty code leads to the server login.
        if (WXEntryActivity.resp != null) {
            if (WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (!"".equals(WXEntryActivity.code)) {//微信
                    LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(final HashMap msg) {
                            isWeiXinLogining=false;
                            // Only a server code of "0" goes on; any other code ends here with
                            // nothing shown to the user.
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                // Everything after this point runs as a Runnable on handler; any
                                // exception inside it is printed and swallowed, which also skips
                                // the finish at the end.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HashMap data = (HashMap) msg.get("data");
                                            // A missing key becomes the string "null", which
                                            // counts as not "1".
                                            String mustBindMobile = String.valueOf(data.get("mustBindMobile"));
                                            // User data, token and ids are saved only when binding
                                            // is not mandatory; with "1" the token is only handed
                                            // to the bind step below.
                                            if (!"1".equals(mustBindMobile)) {
                                                SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(data));
                                                SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(data.get("token")));
                                                SharedPreferencesUtils.put(getContext(), "call_phone_token", String.valueOf(data.get("call_phone_token")));
                                                SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(data.get("uid")));
                                                SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(data.get("mobile")));
                                                // An IM init failure is printed and ignored, so the
                                                // rest of the login still runs.
                                                try {
                                                    IMSdkUtils.initBYIm(getActivity());
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }
                                            try {
                                                String bizId = String.valueOf(data.get("biz_id"));
                                                // biz_id is applied only when present and not
                                                // "null"; a non-numeric value throws in
                                                // Integer.valueOf, and the empty catch skips it.
                                                if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
                                                    Url.getInstance().BIZID = Integer.valueOf(bizId);
                                                    Url.getInstance().setAttributeValue();
                                                }
                                            } catch (Exception e) {
                                            }

                                            //jpush标签和别名
                                            try {
                                                // A push_tags value of another type throws
                                                // ClassCastException, and the empty catch then also
                                                // skips setting the alias.
                                                ArrayList pushTags = (ArrayList) data.get("push_tags");
                                                JpushLoginUtils.getInstance(getContext()).setJpushTags(pushTags);
                                                JpushLoginUtils.getInstance(getContext()).setAlias(String.valueOf(data.get("uid")));
                                            } catch (Exception e) {
                                            }

                                            // REFERRER is saved whatever mustBindMobile is; a
                                            // missing value is stored as "null".
                                            SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(data.get("referrer")));
                                            //jpush验证手机号
                                            String mobile = String.valueOf(data.get("mobile"));
                                            // A missing mobile is turned into "null" by
                                            // String.valueOf, so that string counts as none too.
                                            if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {//未绑定手机号
                                                // One-tap binding is used only when the verification
                                                // SDK reports it usable and PHONE_LOGIN_MODE is "1"
                                                // or "2"; every other case opens the manual bind
                                                // screen.
                                                if (JVerificationInterface.checkVerifyEnable(getActivity()) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {//开启绑定手机号
                                                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile, String.valueOf(data.get("token")));
                                                    // Returning here skips the invitation post and the
                                                    // finish, leaving the rest of the flow to
                                                    // bindPhone_jpush.
                                                    return;
                                                } else {//否则手动绑定手机号
                                                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                                    if (!"1".equals(mustBindMobile)) {
                                                        intent.putExtra("isAllowJump", false);
                                                    } else {
                                                        intent.putExtra("isAllowJump", false);
                                                        intent.putExtra("WxIntoToken", String.valueOf(data.get("token")));
                                                    }

                                                    // isBind true marks this as the bind path; when
                                                    // binding is mandatory the token travels as
                                                    // WxIntoToken because it was not saved above.
                                                    intent.putExtra("isBind", true);
                                                    startActivity(intent);
                                                }

                                            }
                                            // The invitation post happens only when the login data
                                            // was saved, and its result is ignored.
                                            if (!"1".equals(mustBindMobile)) {
                                                MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                                                    @Override
                                                    public void success(HashMap msg) {

                                                    }

                                                    @Override
                                                    public void fail(HashMap msg) {
                                                    }
                                                });

                                            }

                                            // finish runs right after any startActivity above, so
                                            // this screen leaves the back stack.
                                            getActivity().finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }

                        @Override
                        public void fail(HashMap msg) {
                            // A failed request only re-enables the WeChat button; nothing is
                            // shown.
                            isWeiXinLogining=false;
                        }
                    }, this));
                    // The code is cleared as soon as the request is sent, so a later resume does
                    // not log in again with it; resp itself is left unchanged.
                    WXEntryActivity.code = "";
                }
            }
        }
        // The parent's onResume runs last, after the login request has started.
        super.onResume();
    }

    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.cb_login_check, R.id.tv_login_check, R.id.tv_yhxy, R.id.iv_close, R.id.ll_login_bottom, R.id.tv_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login:
                long currentTime = System.currentTimeMillis();
                // A tap counts only when more than 1000 ms have passed since the last counted one;
                // dropped taps leave the timestamp unchanged.
                if (currentTime - mLastPhoneClickTime > 1000) {
                    mLastPhoneClickTime = currentTime;
                } else {
                    return;
                }
                // Both buttons need the agreement box ticked; otherwise a centred toast asks the
                // user to read and accept the agreements.
                if (cbLoginCheck.isChecked()) {
                    // A PHONE_LOGIN_MODE of "0", a missing config or an unknown value opens the
                    // mobile login screen; "1" and "2" try one-tap verification first and fall
                    // back to that screen when the SDK reports it unavailable.
                    if (AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        getActivity().finish();
                    } else if (AppApplication.USER_CONFIG != null && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                        if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                            startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                            getActivity().finish();
                            Log.d("jpush", "当前网络环境不支持认证");
                        } else {
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        }
                    } else if (AppApplication.USER_CONFIG != null && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                        if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                            startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                            getActivity().finish();
                        } else {
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        }
                    } else {
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        getActivity().finish();
                    }
                } else {
                    //弹出toast
                    Toast toast;
                    toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.rl_wx_login:
                // While an auth request is outstanding, taps are ignored without touching the
                // throttle time.
                if(!isWeiXinLogining) {
                    long currentTime1 = System.currentTimeMillis();
                    if (currentTime1 - mLastWxClickTime > 1000) {
                        mLastWxClickTime = currentTime1;
                    } else {
                        return;
                    }
                    if (cbLoginCheck.isChecked()) {
                        Toast toast = null;
                        // Installation is checked again here because initView checks only once,
                        // when the view is created.
                        if (!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()) {
                            toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        // The flag is set only just before sending, so a rejected tap (box not
                        // ticked, WeChat missing) leaves the button usable.
                        isWeiXinLogining=true;
                        SendAuth.Req req = new SendAuth.Req();
                        // scope asks for user profile access; state is sent along with the
                        // request.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_xb_live_state";
                                    ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                    } else {
                        //弹出toast
                        Toast toast;
                        toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                break;
            // The checkbox toggles itself before this handler runs, so its case has nothing to do.
            case R.id.cb_login_check:

                break;
            case R.id.tv_login_check:
                // Tapping the label flips the box just as tapping the box does.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy:
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                // The type extra tells AboutAgreementActivity which text to show: "2" for this
                // link, "1" for tv_ysxy.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_ysxy:
                Intent intent1 = new Intent(getContext(), AboutAgreementActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.ll_login_bottom:
                // The bottom bar swaps which of the two login buttons is shown.
                phoneLogin();
                break;
        }
    }

    /**
     * 切换微信登录与手机号登录
     */
    private void phoneLogin() {
        // Starting from true, the first tap sets false, shows the phone button and the back label;
        // the next tap brings the WeChat button back.
        isWxLogin = !isWxLogin;
        tvLoginBottomText.setText(isWxLogin ? "其他登录方式" : "返回");

        if (isWxLogin) {
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        } else {
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so the WeChat guard is not left set on a destroyed instance.
        isWeiXinLogining=false;
        super.onDestroy();
    }
}
