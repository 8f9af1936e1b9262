/*
 * A FragmentStatePagerAdapter that pages through a fixed list of fragments, with titles taken from
 * a second list at the same index.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled from the list of titles at the same index.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    /**
     * The titles list must be at least as long as the fragments list.
     */
    public ViewPagerStateAdapter(FragmentManager fm, Context context, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, not a new one. The state adapter may remove it and later
        // add it back.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index beyond the titles list throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
