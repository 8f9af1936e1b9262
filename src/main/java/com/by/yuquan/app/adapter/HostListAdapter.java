/*
 * Shows IM conversations as rows with a title, a round avatar and an unread badge, and opens the
 * chat when a row's avatar is tapped. The list passed to the constructor is held by reference and
 * drives both getItemCount and each bind. Of the three providers, only an all-conversations
 * provider that is a ConversationProvider gets this adapter attached. getItemViewType picks 1 or 2
 * from the base class's isGride flag, and onCreateViewHolder inflates a list row for type 1.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.BaseFansListAdapter;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.base.Base64Util;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.StringUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class HostListAdapter extends BaseFansListAdapter {
    public static final long TIME_INTERVAL = 1000L;
    private long mLastClickTime = 0L;
    private List<ConversationInfo> list = new ArrayList<>();
    private String uid = "";
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The caller's list is stored, not copied, so later changes to it appear here once the adapter
     * is notified.
     */
    public HostListAdapter(Context context, ArrayList<ConversationInfo> conversationInfoArrayList) {
        mContext = context;
        list = conversationInfoArrayList;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ConversationInfo getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id, so ids shift along with rows when items are inserted or
        // removed.
        return position;
    }

    @Override
    public void setAllDataProvider(IConversationProvider conversationProvider) {
        // A provider of any other type is ignored, and this adapter is then not attached to it.
        if (!(conversationProvider instanceof ConversationProvider)) {
            return;
        }

        conversationProvider.attachAllAdapter(this);
    }

    @Override
    public void setTalkDataProvider(IConversationProvider conversationProvider) {

    }

    @Override
    public void setGroupDataProvider(IConversationProvider conversationProvider) {

    }

    @Override
    public void notifyDataSourceChanged(String uid) {

    }

    @Override
    public void updateData(List<ConversationInfo> conversationInfoList) {
        // Only the incoming size is logged; the adapter's own list stays as it was.
        Log.i("ASD", "============" + conversationInfoList.size());
    }

    @Override
    public void listOnChanged() {

    }


    /**
     * Holds the three views of one item_fanstalk_list row, looked up once when the row is
     * inflated.
     */
    class ViewListHolder extends RecyclerView.ViewHolder {
        public TextView tv_host_fanmun;
        public ConversationIconView host_header;
        public TextView unreadText;

        public ViewListHolder(@NonNull View itemView) {
            super(itemView);
            host_header = itemView.findViewById(R.id.host_cover_header);
            tv_host_fanmun = itemView.findViewById(R.id.tv_host_fanmun);
            unreadText = itemView.findViewById(R.id.conversation_unread);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // isGride comes from BaseFansListAdapter: true gives type 2 and false gives type 1.
        if (isGride) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ViewListHolder(mInflater.inflate(R.layout.item_fanstalk_list, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        // Only list holders are filled; a holder of any other type is left as it is.
        if (holder instanceof ViewListHolder) {
            initListData(position, (ViewListHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fills one row from list[position]: the title, the avatar radius and conversation, the unread
     * badge, and the tag used by the click listener.
     */
    private void initListData(final int position, ViewListHolder holder) {
        // An empty title clears whatever text the recycled row showed before.
        if (!StringUtils.isEmpty(list.get(position).getTitle())) {
            // A title that Base64Util recognises as Base64 is decoded with the platform default
            // charset; any other title is shown verbatim.
            String noteName = Base64Util.isBase64(list.get(position).getTitle())
                    ? new String(Base64Util.decode(list.get(position).getTitle()))
                    : list.get(position).getTitle();
            holder.tv_host_fanmun.setText(noteName);
        } else {
            holder.tv_host_fanmun.setText("");
        }
        // The radius is 50dp converted to pixels for the current screen density.
        holder.host_header.setRadius(ScreenTools.instance(mContext).dip2px(50));
        holder.host_header.setConversation(list.get(position));
        // Badge example: 5 unread shows "5", 120 shows "99+", and 0 or a negative count hides the
        // badge.
        if (list.get(position).getUnRead() > 0) {
            holder.unreadText.setVisibility(View.VISIBLE);
            if (list.get(position).getUnRead() > 99) {
                holder.unreadText.setText("99+");
            }else {
                holder.unreadText.setText(""+list.get(position).getUnRead());
            }
        }else {
            holder.unreadText.setVisibility(View.GONE);
        }
        holder.host_header.setTag(list.get(position));
        holder.host_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the conversation this row was bound to (its tag), even if the list
                    // changed since; any exception is dropped.
                    IMSdkUtils.startChatActivity(mContext, (ConversationInfo) v.getTag());
                }catch (Exception ex){

                }
            }
        });
    }

}
