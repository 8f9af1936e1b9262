package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Login and the user's phone.
 */
public class LoginService extends BaseService {
    private static LoginService instance;

    private LoginService(Context context) {
        super(context);
    }

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService(context);
        }
        return instance;
    }

    /**
     * data.call_phone_token: the token of the calling service.
     */
    public void getMobileToken(OnLoadListener<HashMap> listener) {
        post("/api/user/mobile_token", null, listener);
    }

    /**
     * Sends an SMS code to mobile; type is its purpose ("login", "bind", "cancellation"). The
     * answer's msg is shown as a toast.
     */
    public void getSmsCode(String mobile, String type) {
        post("/api/user/sms_code", params("mobile", mobile, "type", type), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                toast(String.valueOf(answer.get("msg")));
            }

            @Override
            public void fail(HashMap answer) {
                toast(String.valueOf(answer.get("msg")));
            }
        });
    }

    private void toast(final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCenter(context, msg));
    }

    /**
     * Binds mobile (checked by its SMS code) to the user: the stored session, or wxToken, the
     * session of a WeChat login that must bind a phone first; accessToken and openid are the
     * WeChat credentials when there is no session. data = the user.
     */
    public void myBindMobile(String wxToken, String mobile, String code, String accessToken, String openid,
                             OnLoadListener<HashMap> listener) {
        post("/api/user/bind_mobile", params("wx_token", wxToken, "mobile", mobile, "code", code,
                "access_token", accessToken, "openid", openid), listener);
    }

    /**
     * Login with the code WeChat gave. data: token, call_phone_token, uid, mobile, biz_id,
     * push_tags, referrer, mustBindMobile ("1": no session until a phone is bound).
     */
    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        post("/api/user/wx_login", params("code", code), listener);
    }

    /**
     * Login with mobile and its SMS code. data: the user, as myWxLogin.
     */
    public void myMobileLogin(String mobile, String code, OnLoadListener<HashMap> listener) {
        post("/api/user/mobile_login", params("mobile", mobile, "code", code), listener);
    }

    /**
     * Login with the carrier's one-tap token (JVerification); with wxToken, the number is bound
     * to that WeChat login instead. data: the user, as myWxLogin.
     */
    public void myJverifyLogin(String loginToken, String wxToken, OnLoadListener<HashMap> listener) {
        post("/api/user/jverify_login", params("login_token", loginToken, "wx_token", wxToken), listener);
    }

    /**
     * The user whose invitation code this is. data: nickname, avatar, des.
     */
    public void getInviterInfo(String invitationCode, OnLoadListener<HashMap> listener) {
        post("/api/user/inviter_info", params("invitation_code", invitationCode), listener);
    }

    /**
     * Makes the owner of the invitation code the user's referrer. data.referrer: the referrer.
     */
    public void bindInviter(String invitationCode, OnLoadListener<HashMap> listener) {
        post("/api/user/bind_inviter", params("invitation_code", invitationCode), listener);
    }
}
