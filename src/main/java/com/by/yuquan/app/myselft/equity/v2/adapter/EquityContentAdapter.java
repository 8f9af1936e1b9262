/*
 * Adapts a list of item maps to a grid. The count and the items come straight from the list, and
 * the position serves as the id. getView reuses convertView when one is given, sets the name text
 * and loads the icon with Glide.
 */
package com.by.yuquan.app.myselft.equity.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The grid of one equity section: each item (a map) shows its icon and name. The list is the
 * caller's, changed in place.
 */
public class EquityContentAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList list;

    public EquityContentAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id no longer matches its item after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. Inflating with the parent and false gives the
        // row the parent's layout params without adding it to the parent.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_equitycontent, parent, false);
        HashMap item = (HashMap) list.get(position);
        ((TextView) view.findViewById(R.id.equity_name)).setText(String.valueOf(item.get("name")));
        Glide.with(context).load(String.valueOf(item.get("icon"))).into((ImageView) view.findViewById(R.id.equity_icon));
        return view;
    }
}
