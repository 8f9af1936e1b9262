package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * Stand-in for TUIKit's ConversationIconView (Tencent IM, not served by Maven Central): the avatar
 * of a conversation, a view from XML. setRadius rounds its corners. Avatars come from the IM
 * service, which is not here, so setConversation leaves the view empty.
 */
public class ConversationIconView extends RelativeLayout {
    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setConversation(ConversationInfo conversation) {
    }
}
