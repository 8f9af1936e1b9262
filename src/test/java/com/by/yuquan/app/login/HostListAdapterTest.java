package com.by.yuquan.app.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.HostListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HostListAdapterTest {
    @After
    public void tearDown() throws Exception {
        new LoginTestSupport().stop();
    }

    private static ConversationInfo conversation(String title, int unread) throws Exception {
        ConversationInfo info = new ConversationInfo();
        for (Object[] value : new Object[][]{{"title", title}, {"unRead", unread}}) {
            Field field = ConversationInfo.class.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(info, value[1]);
        }
        return info;
    }

    @Test
    public void rowsShowTitleAndUnreadBadgeAndOpenTheChat() throws Exception {
        ArrayList<ConversationInfo> list = new ArrayList<>();
        list.add(conversation("5bCP6bG8", 150));
        list.add(conversation("Tom", 7));
        list.add(conversation("Ann", 0));
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        HostListAdapter adapter = new HostListAdapter(RuntimeEnvironment.getApplication(), list);
        assertEquals(3, adapter.getItemCount());
        String[] titles = {"小鱼", "Tom", "Ann"};
        String[] badges = {"99+", "7", null};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.tv_host_fanmun)).getText().toString());
            TextView badge = holder.itemView.findViewById(R.id.conversation_unread);
            assertEquals(badges[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (badges[i] != null) {
                assertEquals(badges[i], badge.getText().toString());
            }
            holder.itemView.findViewById(R.id.host_cover_header).performClick();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
