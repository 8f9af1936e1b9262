/*
 * Keeps the query state (page, keyword, date, platform) in fields, and each initData call
 * overwrites it before loading. When there is no view yet, initData only stores the values, and
 * onCreateView replays them once the adapter exists. A reply replaces the rows when refresh is set
 * and appends them otherwise. show() then redraws the list and toggles the empty view. Rows are
 * bound from the order maps by key, with missing values shown as empty text.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The orders of one source (1 own, 2 team) and one status ("all", "1", "0", "2"), narrowed by
 * keyword, date and platform. initData may come before the view exists: the list then loads
 * when the view is created.
 */
public class OrderListFragment extends BaseFragment {
    /**
     * 1 asks for the user's own orders and is the default for the no-argument constructor.
     */
    private int source = 1;
    private String status = "all";
    /**
     * Page of the last request, used again when the view is created.
     */
    private int page = 1;
    private String keyword = "";
    private String time = "";
    /**
     * Platform id sent with every request; the two-argument constructor takes it from the
     * activity's chosen filter.
     */
    private int orderType;
    private final ArrayList<HashMap> list = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter adapter;
    private TextView empty;

    /**
     * The system re-creates fragments through this constructor, so it must stay public and empty.
     */
    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int source, String status) {
        this.source = source;
        this.status = status;
        try {
            // A null or non-numeric ORDER_TYPE_INTO throws, which the catch turns into platform 1;
            // "3" gives 3.
            orderType = Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
        } catch (Exception e) {
            orderType = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, container, false);
        empty = mView.findViewById(R.id.order_empty);
        RecyclerView recyclerView = mView.findViewById(R.id.order_list);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
        // Runs the load with whatever initData stored before the view existed, or the defaults.
        initData(page, keyword, orderType, true);
        return mView;
    }

    public void searchFromTime(String time) {
        // The date is kept, so later searches and loads also stay on that day.
        this.time = time;
        initData(1, keyword, orderType, true);
    }

    /**
     * Reloads from page 1 for an order number or goods title.
     */
    public void search(String keyword) {
        initData(1, keyword, orderType, true);
    }

    public void initData(int page, String keyword, int orderType, boolean refresh) {
        this.page = page;
        this.keyword = keyword;
        this.orderType = orderType;
        // Without a view there is no adapter to fill, so only the query state is kept.
        if (mView == null) {
            return;
        }
        MySelfService.getInstance(getContext()).getOrderList(source, status, page, keyword, time, orderType,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap map) {
                        handler.post(() -> {
                            // refresh starts over from the reply; without it the reply's rows are
                            // appended as a further page.
                            if (refresh) {
                                list.clear();
                            }
                            // Rows are taken only when "data" is a list; otherwise the list is
                            // left as it was, apart from the refresh clear above.
                            if (map.get("data") instanceof ArrayList) {
                                list.addAll((ArrayList<HashMap>) map.get("data"));
                            }
                            show();
                        });
                    }

                    @Override
                    public void fail(HashMap map) {
                        handler.post(() -> {
                            // A failed refresh empties the list, so the empty view shows rather
                            // than stale orders.
                            if (refresh) {
                                list.clear();
                            }
                            show();
                        });
                    }
                }, this));
    }

    private void show() {
        // Replies that arrive before onCreateView only change the list; the view shows them once
        // it is built.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a missing key to "" so a row never shows "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Reads the shared list directly, so any change to it must be followed by
            // notifyDataSetChanged, as show() does.
            HashMap order = list.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.order_title)).setText(text(order.get("title")));
            ((TextView) v.findViewById(R.id.order_sn)).setText("订单号: " + text(order.get("order_sn")) + "  " + text(order.get("created_at")));
            ((TextView) v.findViewById(R.id.order_money)).setText("付款 ¥" + text(order.get("price")) + "  佣金 ¥" + text(order.get("commission")));
            ((TextView) v.findViewById(R.id.order_status)).setText(text(order.get("status_text")));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
