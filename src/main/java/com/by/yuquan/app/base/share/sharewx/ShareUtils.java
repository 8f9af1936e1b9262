package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat API, registered with the app's WeChat app id (manifest WEIXIN_APPID).
 */
public class ShareUtils {
    private static ShareUtils instance;
    private final IWXAPI wxapi;

    private ShareUtils(Context context) {
        wxapi = WXAPIFactory.createWXAPI(context, AppApplication.WX_APP_ID, false);
        wxapi.registerApp(AppApplication.WX_APP_ID);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isWeiXinAppInstall() {
        return wxapi.isWXAppInstalled();
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }
}
