package com.by.yuquan.app.base.utils.module;

import android.app.Activity;
import android.content.Context;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The instant-messaging module (Tencent IM). Its SDK is not part of this build (stubs/ holds
 * only the conversation types), so nobody is ever logged into IM and no chat can be opened.
 */
public class IMSdkUtils {
    /**
     * Logs the stored user into IM: there is no IM service to log into.
     */
    public static void initBYIm(Activity activity) {
    }

    /**
     * Logs out of IM on leaving the app: nobody is logged in.
     */
    public static void unInitByIm(Context context) {
    }

    public static void startChatActivity(Context context, ConversationInfo conversationInfo) {
        ToastUtils.show(context, "聊天暂不可用");
    }
}
