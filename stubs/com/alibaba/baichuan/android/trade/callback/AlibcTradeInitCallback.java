package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the Baichuan SDK's AlibcTradeInitCallback (not served by Maven Central): result of AlibcTradeSDK.asyncInit. */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
