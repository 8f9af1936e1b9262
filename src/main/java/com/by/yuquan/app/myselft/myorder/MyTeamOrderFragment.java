/*
 * Shows team orders in four tabbed OrderListFragment pages and a drop-down for choosing a shop
 * type. Views are bound in onCreateView. onActivityCreated then builds the pages and tabs and adds
 * a page listener that records the selected index in currutPage. searchFromTime forwards a time to
 * the page now shown. The filter button opens a popup of order types, taken from
 * MyOrderMainActivity.ORDER_TYPES or a built-in list of three. Picking one stores the type id in
 * order_type and MyOrderMainActivity.ORDER_TYPE_INTO and reloads every page.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {

    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;

    /**
     * Index i here, index i of list_Title and pager position i all refer to the same page; both
     * lists are rebuilt in initViewPager.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList();
    private ArrayList<String> list_Title = new ArrayList();
    private OrderTypeAdapter adapter;
    /**
     * Starts at 1 and becomes the type id picked in the popup.
     */
    public int order_type = 1;
    /**
     * A new window is made on each open; the item listener dismisses whichever window was made
     * last.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated on the first open and reused, so the adapter and its checked marks last between
     * openings.
     */
    private View shopTypeView;
    /**
     * Starts at 0 to match the first page; set only by onPageSelected and read by
     * showShoppingType.
     */
    private int currutPage = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The base call comes after binding; its return value is ignored and mView is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pages are built here, after onCreateView has bound the pager and tab layout.
        initViewPager();
    }

    private void initViewPager() {
        fragmentList = new ArrayList();
        list_Title = new ArrayList();
        // Adding by index keeps positions aligned with the titles, e.g. position 1 holds the "1"
        // list under the second title.
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");

        // The child fragment manager makes the pages children of this fragment.
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currutPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void searchFromTime(String time) {
        try {
            ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(time);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        if (!ClickUtils.isFastClick())
            return;
        showShoppingType();
    }

    //获得购物类型的数据.
    private ArrayList<HashMap> getOrderTypsData() {
        // The shared list itself is returned, not a copy, so the "ischecked" marks the popup
        // writes go into MyOrderMainActivity.ORDER_TYPES.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0)
            return MyOrderMainActivity.ORDER_TYPES;
        // Fallback of three types with ids 1, 2 and 3.
        ArrayList<HashMap> dataList = new ArrayList();
        HashMap map1 = new HashMap();
        map1.put("id", 1);
        map1.put("name", "天猫");
        HashMap map2 = new HashMap();
        map2.put("id", 2);
        map2.put("name", "京东");
        HashMap map3 = new HashMap();
        map3.put("id", 3);
        map3.put("name", "拼多多");
        dataList.add(map1);
        dataList.add(map2);
        dataList.add(map3);
        return dataList;
    }

    private void showShoppingType() {
        final OrderListFragment fragment = (OrderListFragment) fragmentList.get(currutPage);
        // Content is built only on the first open; later opens reuse the view, adapter and data
        // list.
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView oredtype_listview = shopTypeView.findViewById(R.id.oredtype_listview);
            oredtype_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            final  ArrayList<HashMap> data = getOrderTypsData();
            adapter=new OrderTypeAdapter(getContext(),data);
            oredtype_listview.setAdapter(adapter);
            // 120dp wide and 60dp per type, so three types give a 180dp tall list.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60));
            order_layout.setLayoutParams(params);
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int type_id,TextView textView) {
                    // Exactly the chosen row gets ischecked 1 and all others 0;
                    // notifyDataSetChanged below redraws the list with these marks.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    popupWindow.dismiss();
                    order_type = type_id;
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(type_id);
                    // Every page reloads, not only the visible one, each called with 1, an empty
                    // string, the new type and true.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        OrderListFragment fragment = (OrderListFragment) fragmentList.get(i);
                        fragment.initData(1, "", order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Passing 0 for both specs means UNSPECIFIED, so the measured size is the content's own
        // wanted size, which then sizes the window.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }


}
