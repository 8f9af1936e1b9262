/*
 * Sorts group members by pinyin, ignoring case, and puts every "#" entry after all others; for
 * example, "an" sorts before "Bao", and both sort before "#".
 */
package com.by.yuquan.app.mobile;

import java.util.Comparator;

public class PinYinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        // Two "#" entries are equal, so the order stays consistent.
        if (o1.getPinyin().equals("#")) {
            return o2.getPinyin().equals("#") ? 0 : 1;
        } else if (o2.getPinyin().equals("#")) {
            return -1;
        } else {
            return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
        }
    }

}
