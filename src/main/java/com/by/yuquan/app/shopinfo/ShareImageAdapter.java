/*
 * Adapter for a share screen's picture row. Each item is a square picture with a check box in the
 * top-right corner. Picks are kept in a boolean array that parallels the url list. The check box
 * listener writes a pick and then runs onPicked. setAllPicked only refreshes the views, and
 * getPicked turns the flags back into the picked urls in list order.
 */
package com.by.yuquan.app.shopinfo;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods pictures of a share screen, each with a check box; the picked ones are shared and
 * saved. All start picked; onPicked runs after each change.
 */
public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.Holder> {
    private final List<String> urls;
    /**
     * Sized once from the list in the constructor and indexed by adapter position.
     */
    private final boolean[] picked;
    private final Runnable onPicked;

    public ShareImageAdapter(List<String> urls, Runnable onPicked) {
        // A null list becomes empty, so the item count is 0 and getPicked returns an empty list.
        this.urls = urls == null ? new ArrayList<String>() : urls;
        this.picked = new boolean[this.urls.size()];
        this.onPicked = onPicked;
        setAllPicked(true);
    }

    public List<String> getPicked() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            if (picked[i]) {
                // With urls [a, b, c] and picked [true, false, true], this returns [a, c].
                list.add(urls.get(i));
            }
        }
        return list;
    }

    public void setAllPicked(boolean all) {
        Arrays.fill(picked, all);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is 110 dp square. The padding on the line after it is 4 px, because setPadding
        // takes pixels.
        int size = ScreenTools.instance(parent.getContext()).dip2px(110);
        FrameLayout item = new FrameLayout(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        item.setPadding(4, 4, 4, 4);
        Holder holder = new Holder(item);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        item.addView(holder.box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Glide.with(holder.image.getContext()).load(urls.get(position)).into(holder.image);
        // The old listener is removed first. Otherwise setChecked on a recycled holder would fire
        // it, write this state into the pick of the item the holder showed before, and run
        // onPicked.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setChecked(picked[position]);
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            // The position is read when the box is clicked, not when it was bound, so it follows
            // the holder's current item.
            picked[holder.getAdapterPosition()] = checked;
            onPicked.run();
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox box;

        Holder(FrameLayout item) {
            super(item);
            image = new ImageView(item.getContext());
            box = new CheckBox(item.getContext());
        }
    }
}
