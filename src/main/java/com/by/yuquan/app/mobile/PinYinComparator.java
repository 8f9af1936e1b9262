package com.by.yuquan.app.mobile;

import java.util.Comparator;

/**
 * Sorts by pinyin ignoring case, and always places "#" entries last.
 */
public class PinYinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        // Two "#" entries compare as 1 in both directions, so their order is not consistent.
        if (o1.getPinyin().equals("#")) {
            return 1;
        } else if (o2.getPinyin().equals("#")) {
            return -1;
        } else {
            return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
        }
    }

}
