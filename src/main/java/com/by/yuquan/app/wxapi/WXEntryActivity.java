/*
 * Receives WeChat's replies and requests through the WeChat API and closes right after handling
 * each one. Every reply is stored in the static resp, and a granted login also stores its code in
 * the static code, so both outlive this short-lived activity.
 */
package com.by.yuquan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat answers: keeps the last answer and, for a granted login, its one-time code, for
 * the login screen to pick up when it resumes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static BaseResp resp;
    /**
     * Starts as "" and changes only on a granted login, so a failed or cancelled login keeps the
     * previous code.
     */
    public static String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ShareUtils.getInstance(this).getWxapi().handleIntent(getIntent(), this)) {
            // An intent the WeChat API does not handle just closes the page.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so getIntent returns it.
        setIntent(intent);
        ShareUtils.getInstance(this).getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        resp = baseResp;
        // Only a successful login reply updates code; share replies and failures set just resp.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            code = ((SendAuth.Resp) baseResp).code;
        }
        finish();
    }
}
