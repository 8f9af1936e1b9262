/*
 * Hosts two tabs, the user's own order list (source 1, all statuses) and the team order screen,
 * over one ViewPager. The date picker and the order-number search both act on these pages. A date
 * goes to whichever tab is shown, while a search always switches to the first tab and runs there.
 * pages is rebuilt on each view creation so its indices match the titles and the pager positions.
 */
package com.by.yuquan.app.myselft.myorder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The order screen: tabs of the user's own orders and the team's, a search by order number and
 * a date filter for the shown tab.
 */
public class MyOrderMainFragment extends BaseFragment {
    LinearLayout titleBar_back;
    SlidingTabLayout myorder_top_tablayout;
    ViewPager myorder_top_viewpager;
    LinearLayout selectDate_layout;
    CalendarView selectDate;

    /**
     * Index 0 is always the OrderListFragment and index 1 the team fragment; searchFromTime and
     * onSeachOrderClick rely on this order.
     */
    private final ArrayList<BaseFragment> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar_back.setOnClickListener(v -> getActivity().finish());
        // The view can be created again while the fragment lives on, so the old pages are dropped
        // to avoid doubling the tabs.
        pages.clear();
        pages.add(new OrderListFragment(1, "all"));
        pages.add(new MyTeamOrderFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的订单");
        titles.add("团队订单");
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), pages, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener((calendar, year, month, day) -> {
            selectDate_layout.setVisibility(View.GONE);
            // CalendarView months count from 0, hence month + 1. Month 0 and day 5 become
            // "-01-05", with the year padded to four digits.
            searchFromTime(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        });
    }

    /**
     * The shown tab reloads for that day.
     */
    void searchFromTime(String time) {
        // The page under the current pager position gets the date; any page that is not an
        // OrderListFragment is taken to be the team fragment.
        BaseFragment page = pages.get(myorder_top_viewpager.getCurrentItem());
        if (page instanceof OrderListFragment) {
            ((OrderListFragment) page).searchFromTime(time);
        } else {
            ((MyTeamOrderFragment) page).searchFromTime(time);
        }
    }

    void onSeachOrderClick() {
        final EditText input = new EditText(getContext());
        input.setHint("订单号");
        new AlertDialog.Builder(getContext()).setTitle("搜索订单").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // The search works only on the own-orders list, so that tab is brought forward
                    // first.
                    myorder_top_viewpager.setCurrentItem(0);
                    ((OrderListFragment) pages.get(0)).search(input.getText().toString().trim());
                }).show();
    }

    void selectDate() {
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
