package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

/**
 * Stand-in for the app's customised TUIKit IConversationProvider (Tencent IM, not served by Maven
 * Central): the source of conversations; attachAllAdapter attaches the list showing all of them.
 */
public interface IConversationProvider {
    void attachAllAdapter(IConversationAdapter adapter);
}
