package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;

/**
 * Stand-in for TUIKit's ConversationProvider (Tencent IM, not served by Maven Central). No IM
 * server is here, so it has no conversations: an attached adapter is handed an empty list.
 */
public class ConversationProvider implements IConversationProvider {
    @Override
    public void attachAllAdapter(IConversationAdapter adapter) {
        adapter.updateData(new ArrayList<ConversationInfo>());
    }
}
