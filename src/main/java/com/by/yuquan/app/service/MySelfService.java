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

    /**
     * data{openday, opentime, wechat, qrcode}: the customer service's hours, WeChat id and QR image.
     */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post("/api/user/service_qrcode", null, listener);
    }

    /**
     * data: one page of the user's withdrawals, rows {title, money, status, created_at (s)}.
     */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post("/api/user/withdraw_list", params("page", String.valueOf(page)), listener);
    }

    /**
     * data: one page of points records {types, price, created_at (s)}; year and month "0" = all.
     */
    public void getIntegralDetail(int page, String year, String month, OnLoadListener<HashMap> listener) {
        post("/api/integral/detail", params("page", String.valueOf(page), "year", year, "month", month), listener);
    }

    /**
     * data{integral, des, rule_url, sign{img, title, price, state ("1" signed), des}, tasks
     * [{title, price, des}], records [{types, price, created_at}]}.
     */
    public void getIntegralInfo(OnLoadListener<HashMap> listener) {
        post("/api/integral/info", null, listener);
    }

    /**
     * Today's sign-in; msg tells the points given.
     */
    public void integralSign(OnLoadListener<HashMap> listener) {
        post("/api/integral/sign", null, listener);
    }

    /**
     * data{avatar, nickname, level_name, level_img, uplevel_des, level_btn, level_url, growth,
     * next_growth, equity [{title, more_url, list [{icon, name}]}]}.
     */
    public void getEquityCenter(OnLoadListener<HashMap> listener) {
        post("/api/user/equity_center", null, listener);
    }

    /**
     * data: the user's exchanges {title, price, created_at (s)}.
     */
    public void getExchangeRecord(OnLoadListener<HashMap> listener) {
        post("/api/exchange/record", null, listener);
    }

    /**
     * data{total, list [{title, price, created_at (s)}]}: an operator's commission.
     */
    public void getFanyong(OnLoadListener<HashMap> listener) {
        post("/api/user/fanyong", null, listener);
    }

    /**
     * type "money" (cash) or "integral" (points): data{jifenbao, ketixian, tixianzhong, guize, tishi,
     * name, alipay, wechat}; an empty account is not bound.
     */
    public void getWithdrawInfo(String type, OnLoadListener<HashMap> listener) {
        post("/api/withdraw/info", params("type", type), listener);
    }

    /**
     * Withdraws amount of type ("money"/"integral") to pay_type ("alipay"/"wechat"); msg tells how.
     */
    public void withdraw(String type, String payType, String amount, OnLoadListener<HashMap> listener) {
        post("/api/withdraw/submit", params("type", type, "pay_type", payType, "amount", amount), listener);
    }

    /**
     * data.menu: the order kinds [{type, url, text}]; data.order_types: the shopping platforms
     * [{id, name}].
     */
    public void getOrderMenu(OnLoadListener<HashMap> listener) {
        post("/api/order/menu", null, listener);
    }

    /**
     * data: one page of orders [{title, order_sn, price, commission, status_text, created_at}];
     * source 1 = the user's own orders, 2 = the team's; status "all", "1" settled, "0" paid,
     * "2" invalid; keyword, time ("yyyy-MM-dd") and order_type (platform id) narrow the list.
     */
    public void getOrderList(int source, String status, int page, String keyword, String time, int orderType, OnLoadListener<HashMap> listener) {
        post("/api/order/list", params("source", String.valueOf(source), "status", status, "page", String.valueOf(page),
                "keyword", keyword, "time", time, "order_type", String.valueOf(orderType)), listener);
    }

    /**
     * data: the earnings overview {credit, sum_price, withdraw, unliquidated} and per platform
     * tb / jd / pdd {sum_price, last_month_settlement, thismonth_settlement, last_month_payment,
     * today_payment, today_share, yesterday_payment, yesterday_share}.
     */
    public void getProfitInfo(OnLoadListener<HashMap> listener) {
        post("/api/profit/info", null, listener);
    }

    /**
     * data: {if_show_user, if_show_order}, "1" = shown to others.
     */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/api/user/privacy_settings", null, listener);
    }

    /**
     * type "user" or "order"; check = hidden, sent as if_show "0" (else "1").
     */
    public void setPrivacySettings(String type, boolean check, OnLoadListener<HashMap> listener) {
        post("/api/user/set_privacy_settings", params("type", type, "if_show", check ? "0" : "1"), listener);
    }

    /**
     * Changes the given fields of the user; "" leaves a field as it is.
     */
    public void changeUserInfo(String nickname, String realname, String avatar, String alipayAccount, String alipayName,
                               String wxNumber, OnLoadListener<HashMap> listener) {
        post("/api/user/change_info", params("nickname", nickname, "realname", realname, "avatar", avatar,
                "alipay_account", alipayAccount, "alipay_name", alipayName, "wx_number", wxNumber), listener);
    }

    /**
     * Closes the user's account, confirmed by the SMS code of type "cancellation".
     */
    public void accountCancellation(String code, OnLoadListener<HashMap> listener) {
        post("/api/user/cancellation", params("code", code), listener);
    }
    /**
     * Binds the WeChat account of the SendAuth code to the user.
     */
    public void bindWeixin(String code, OnLoadListener<HashMap> listener) {
        post("/api/user/bind_wx", params("code", code), listener);
    }
}
