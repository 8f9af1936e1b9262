package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The user's own pages.
 */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context);
        }
        return instance;
    }

    /**
     * data.tips: the text of the agreement prompt.
     */
    public void getAgreementTips(OnLoadListener<HashMap> listener) {
        post("/api/config/agreement_tips", null, listener);
    }

    /**
     * Sends the invitation data the app was installed with (AppApplication.INVITATIONINFO) after
     * a login.
     */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/user/invitation_data", params("data", new Gson().toJson(AppApplication.INVITATIONINFO)), listener);
    }

    /**
     * An agreement; type "1" privacy policy, "2" user agreement, "3" transaction agreement.
     * data.content: its text.
     */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        post("/api/config/agreement", params("type", type), listener);
    }
}
