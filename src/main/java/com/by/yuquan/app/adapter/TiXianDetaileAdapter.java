/*
 * Shows each withdrawal record map as one row. The row has a title, a money line, and a line
 * joining the formatted creation time with the status.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.base.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of withdrawals: title (where to), money, and time with status; the list is the caller's,
 * changed in place.
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    /**
     * Held by reference; callers must notify the adapter after changing it.
     */
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the profit-record row layout, with views tv_title, tv_price and tv_time.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profitrecord_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> row = list.get(position);
        String time = row.get("created_at");
        // created_at must be a decimal long when present; a non-numeric value throws
        // NumberFormatException. A null or empty value gives an empty date.
        String date = TextUtils.isEmpty(time) ? "" : DateUtils.longToString(Long.parseLong(time), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
        // String.valueOf shows a missing title as the text "null"; the same applies to money and
        // status below.
        holder.setText(R.id.tv_title, String.valueOf(row.get("title")));
        holder.setText(R.id.tv_price, String.valueOf(row.get("money")));
        // Two spaces separate date and status; with an empty created_at and status "1", the line
        // reads "  1".
        holder.setText(R.id.tv_time, date + "  " + String.valueOf(row.get("status")));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
