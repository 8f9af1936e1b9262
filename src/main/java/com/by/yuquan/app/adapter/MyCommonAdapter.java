package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row layout for every item; the listener fills each row. setData and addData change the
 * list given to the constructor in place.
 */
public class MyCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;
    private final MyCommonListenner<T> listener;

    public MyCommonAdapter(Context context, int layoutId, List<T> datas, MyCommonListenner<T> listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
        this.listener = listener;
    }

    public void setData(List<T> list) {
        datas.clear();
        datas.addAll(list);
    }

    public void addData(List<T> list) {
        datas.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        listener.convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface MyCommonListenner<T> {
        void convert(ViewHolder holder, T t, int position);
    }
}
