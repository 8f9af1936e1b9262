/*
 * getInstance builds the single instance once, registering the app id with WeChat, and afterwards
 * hands out the same IWXAPI. shareWebPage wraps a url, title and description into a web-page
 * message and sends it through that API.
 */
package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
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
            // Keeps the application context rather than the caller's, since the instance outlives
            // any activity.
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

    /**
     * Shares a link to a chat (SendMessageToWX.Req.WXSceneSession) or to Moments (WXSceneTimeline).
     */
    public boolean shareWebPage(int scene, String url, String title, String description) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time stamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // True when the request was handed to WeChat, not when the share has finished.
        return wxapi.sendReq(req);
    }
}
