package com.by.yuquan.app.service;

import android.content.Context;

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
}
