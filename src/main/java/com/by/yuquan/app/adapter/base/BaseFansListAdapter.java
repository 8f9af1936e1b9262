package com.by.yuquan.app.adapter.base;

import android.support.v7.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

/**
 * Base of the conversation lists: a RecyclerView adapter that the IM providers fill
 * (IConversationAdapter), shown as a list or, with isGride, as a grid.
 */
public abstract class BaseFansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IConversationAdapter {
    protected boolean isGride;

    public abstract ConversationInfo getItem(int position);

    public abstract void setAllDataProvider(IConversationProvider provider);

    public abstract void setTalkDataProvider(IConversationProvider provider);

    public abstract void setGroupDataProvider(IConversationProvider provider);

    public abstract void notifyDataSourceChanged(String uid);

    public abstract void listOnChanged();
}
