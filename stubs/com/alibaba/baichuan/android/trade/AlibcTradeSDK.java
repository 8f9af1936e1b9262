package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the Baichuan (Alibaba trade) SDK's AlibcTradeSDK (not served by Maven Central).
 * The trade SDK and its servers are not here, so asyncInit always fails: onFailure(-1, message),
 * called on the caller's thread.
 */
public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(-1, "Baichuan trade SDK not available");
    }
}
