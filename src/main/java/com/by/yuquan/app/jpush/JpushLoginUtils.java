package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * JPush tags and alias of the user, and JVerification one-tap login: the carrier's token goes
 * to the server, which logs in (or binds to the WeChat login) that number; without a token the
 * SMS screen opens. Either way the screen in context is closed.
 */
public class JpushLoginUtils {
    private static JpushLoginUtils instance;
    private Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils(context);
        }
        return instance;
    }

    public void resetContext(Context context) {
        this.context = context;
    }

    public void setJpushTags(ArrayList tags) {
        Set<String> set = new HashSet<>();
        for (Object tag : tags) {
            set.add(String.valueOf(tag));
        }
        JPushInterface.setAliasAndTags(context, null, set, null);
    }

    public void setAlias(String uid) {
        JPushInterface.setAliasAndTags(context, uid, null, null);
    }

    public void login_jpush() {
        verify(context, null, false);
    }

    /**
     * After a WeChat login without a phone: token is its session; mustBindMobile "1" means the
     * login has no stored session until the phone is bound.
     */
    public void bindPhone_jpush(String mustBindMobile, String token) {
        verify(context, token, "1".equals(mustBindMobile));
    }

    private void verify(final Context ctx, final String wxToken, final boolean mustBind) {
        JVerificationInterface.loginAuth(ctx, true, (code, content, operator) -> {
            if (code != 6000) {
                openSmsLogin(ctx, wxToken, mustBind);
                return;
            }
            LoginService.getInstance(ctx).myJverifyLogin(content, wxToken == null ? "" : wxToken, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap answer) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        MyLoginMobileActivity.saveUser(ctx, (HashMap) answer.get("data"));
                        if (ctx instanceof Activity) {
                            ((Activity) ctx).finish();
                        }
                    });
                }

                @Override
                public void fail(HashMap answer) {
                    new Handler(Looper.getMainLooper()).post(() -> openSmsLogin(ctx, wxToken, mustBind));
                }
            });
        });
    }

    private void openSmsLogin(Context ctx, String wxToken, boolean mustBind) {
        Intent intent = new Intent(ctx, MyLoginMobileActivity.class);
        if (wxToken != null) {
            intent.putExtra("isAllowJump", false);
            intent.putExtra("isBind", true);
            if (mustBind) {
                intent.putExtra("WxIntoToken", wxToken);
            }
        }
        ctx.startActivity(intent);
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }
}
