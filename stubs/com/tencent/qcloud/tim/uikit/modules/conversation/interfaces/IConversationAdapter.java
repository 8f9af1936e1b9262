package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Stand-in for the app's customised TUIKit IConversationAdapter (Tencent IM, not served by Maven
 * Central): a list that an IConversationProvider fills; updateData hands it the conversations.
 */
public interface IConversationAdapter {
    void updateData(List<ConversationInfo> conversations);
}
