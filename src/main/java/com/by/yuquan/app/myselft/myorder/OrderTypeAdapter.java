/*
 * Binds the caller's list of platform maps to rows. Each row shows "name" and is coloured by its
 * "ischecked" flag. A click passes the row position, the numeric "id" and the name view to the
 * listener set on the adapter. The adapter never changes which row is checked; that comes from the
 * maps it is given.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shopping platforms of the order filter: one row per {id, name}; the row whose "ischecked"
 * is 1 is highlighted.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {
    private final Context context;
    /**
     * The caller's list itself, not a copy; changes made to it appear after the caller notifies
     * the adapter.
     */
    private final ArrayList<HashMap> data;
    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final HashMap item = data.get(position);
        holder.name.setText(String.valueOf(item.get("name")));
        // The flag is compared as text, so either the string "1" or an integer 1 counts as
        // checked; anything else, including a missing flag, does not.
        boolean checked = "1".equals(String.valueOf(item.get("ischecked")));
        holder.name.setTextColor(ColorUtil.formtColor(checked ? "#FFFF5847" : "#FF333333"));
        // The listener field is read at click time, so one set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // The id goes through Double so values like "3.0" work as well as "3"; both
                    // give 3.
                    int typeId = (int) Double.parseDouble(String.valueOf(item.get("id")));
                    // getAdapterPosition gives the row's current place, which can differ from the
                    // bound position after the list changes.
                    lister.onItemsClick(holder.getAdapterPosition(), typeId, holder.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.order_type_name);
        }
    }

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int type_id, TextView textView);
    }
}
