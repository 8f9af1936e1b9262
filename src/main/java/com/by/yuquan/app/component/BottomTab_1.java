/*
 * setItems builds one tab per list entry and then selects the first. performClickTab recolours the
 * tabs and reports the choice to the listener, whether it is called by a tap or directly. The
 * listener has to be set before setItems to receive that first selection.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The bottom tab bar, built from AppApplication.FOOTERDATA: its "list" holds one map per tab,
 * {name, link {url, label, type}}. Each tab view's tag is its map. Setting the items selects the
 * first tab.
 */
public class BottomTab_1 extends LinearLayout {
    private static final int COLOR = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE8380D;

    private onSelectChangedLister lister;

    public BottomTab_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectChangedLister(onSelectChangedLister lister) {
        this.lister = lister;
    }

    public void setItems(HashMap footerData) {
        removeAllViews();
        // Without a footer map, or without an ArrayList under "list", the bar stays empty.
        if (footerData == null || !(footerData.get("list") instanceof ArrayList)) {
            return;
        }
        ArrayList items = (ArrayList) footerData.get("list");
        for (int i = 0; i < items.size(); i++) {
            Map item = (Map) items.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(String.valueOf(item.get("name")));
            tab.setGravity(Gravity.CENTER);
            // The tag holds the entry map, so the listener can read the tab's link from tabView.
            tab.setTag(items.get(i));
            final int position = i;
            tab.setOnClickListener(v -> performClickTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // On an empty list this does nothing, because position 0 then fails the range check.
        performClickTab(0);
    }

    public void performClickTab(int position) {
        // Positions outside the tabs are ignored: nothing is recoloured and no callback is made.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR);
        }
        // A null listener only skips the callback; the colours still change.
        if (lister != null) {
            lister.onchanged(position, getChildAt(position));
        }
    }

    public interface onSelectChangedLister {
        void onchanged(int position, View tabView);
    }
}
