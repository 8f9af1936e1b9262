package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/**
 * Stand-in for TUIKit's ConversationInfo (Tencent IM, not served by Maven Central): one
 * conversation of the IM list, its title and unread count. No IM service is here to fill it.
 */
public class ConversationInfo {
    private String title;
    private int unRead;

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }
}
