package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Goods: details by id and the clipboard search prompt.
 */
public class GoodService extends BaseService {
    private static GoodService instance;

    private GoodService(Context context) {
        super(context);
    }

    public static synchronized GoodService getInstance(Context context) {
        if (instance == null) {
            instance = new GoodService(context);
        }
        return instance;
    }

    /**
     * data: istanchuang, isqingchu, convert_str and goods_detail for the copied text.
     */
    public void getTanChuang(String text, OnLoadListener<HashMap> listener) {
        post("/api/goods/tanchuang", params("content", text), listener);
    }

    /**
     * data: a list of goods; the first is the one asked for.
     */
    public void getmaterial_detail(String type, String originId, OnLoadListener<HashMap> listener) {
        post("/api/goods/material_detail", params("type", type, "origin_id", originId), listener);
    }

    public void getGoods_pdd_DetailFromId(String originId, OnLoadListener<HashMap> listener) {
        post("/api/goods/pdd_detail", params("origin_id", originId), listener);
    }

    public void getGoodsInfoFromId(String originId, OnLoadListener<HashMap> listener) {
        post("/api/goods/detail", params("origin_id", originId), listener);
    }

    /**
     * data: tkl (the Taobao password), share_url and download_url (the app's download page) for
     * sharing the goods.
     */
    public void getShareInfo(String type, String originId, OnLoadListener<HashMap> listener) {
        post("/api/goods/share", params("type", type, "origin_id", originId), listener);
    }

    /**
     * Queues the goods for automatic sending: send_type paidui (in turn), chadui (ahead of the
     * queue) or pyq (to Moments). msg tells the outcome.
     */
    public void autoSend(String type, String originId, String sendType, OnLoadListener<HashMap> listener) {
        post("/api/goods/auto_send", params("type", type, "origin_id", originId, "send_type", sendType), listener);
    }
}
