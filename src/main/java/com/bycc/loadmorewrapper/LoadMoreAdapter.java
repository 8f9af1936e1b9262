/*
 * Wraps another adapter, passing its rows through at the same positions and adding one footer at
 * position inner.getItemCount(). Changes in the inner adapter are forwarded and clear the
 * requested flag. Scrolling and binding the loading footer check whether that position is on
 * screen and, if so, ask the listener. The listener answers through Enabled, which moves the
 * footer between loading, no-more and none and allows the next request.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The list's rows followed by one footer row: the loading footer while load-more is enabled
 * (reaching it asks the listener for more), else the no-more row if that is enabled, else none.
 * A request is asked once until the list's rows change or load-more is switched on again.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative view types for the two footers; the inner adapter's own types must differ from
     * these, or its rows would be built as footers.
     */
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_NO_MORE = -1002;

    /** The loading footer shown last; the listener may find its views. */
    public View mFooterView;

    final RecyclerView.Adapter inner;
    int footerLayout;
    int noMoreLayout;
    int loadFailedLayout;
    boolean showNoMore;
    OnLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean requested;
    private RecyclerView recyclerView;
    private final Enabled enabled = new Enabled();

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                requested = false;
                notifyDataSetChanged();
                checkFooterShown();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                requested = false;
                // The range is clipped to the rows that exist here, footer included: with 10 inner
                // rows and a footer, a change of 5 rows from 8 is sent as 3.
                notifyItemRangeChanged(start, Math.min(count, getItemCount() - start));
                checkFooterShown();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                requested = false;
                notifyItemRangeInserted(start, count);
                checkFooterShown();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                requested = false;
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(from, to);
            }
        });
    }

    /**
     * Without attach, recyclerView stays null, so neither scrolling nor binding ever asks for
     * more.
     */
    void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkFooterShown();
            }
        });
    }

    public void setShowNoMoreEnabled(boolean show) {
        boolean had = hasFooter();
        showNoMore = show;
        footerChanged(had);
    }

    private boolean hasFooter() {
        return loadMoreEnabled || showNoMore;
    }

    /**
     * The footer sits right after the inner rows; pass hasFooter() from before the change. Gaining
     * or losing it is an insert or removal there. Keeping it is a change, so it rebinds with its
     * new type, e.g. load-more switched off while no-more is shown.
     */
    private void footerChanged(boolean had) {
        int position = inner.getItemCount();
        if (had && !hasFooter()) {
            notifyItemRemoved(position);
        } else if (!had && hasFooter()) {
            notifyItemInserted(position);
        } else if (hasFooter()) {
            notifyItemChanged(position);
        }
    }

    private void checkFooterShown() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Posted so the layout manager has placed the new rows first; the footer counts as reached
        // when its position, equal to the inner count, is the last one visible.
        recyclerView.post(() -> {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null && manager.findLastVisibleItemPosition() == inner.getItemCount()) {
                requestMore();
            }
        });
    }

    private void requestMore() {
        // One request per page: requested stays set until the inner rows change or Enabled
        // switches load-more.
        if (loadMoreEnabled && !requested && listener != null) {
            requested = true;
            listener.onLoadMore(enabled);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        // Only reached when a footer exists: the loading row while load-more is on, else the
        // no-more row.
        return loadMoreEnabled ? TYPE_FOOTER : TYPE_NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_FOOTER ? footerLayout : noMoreLayout, parent, false);
            if (viewType == TYPE_FOOTER) {
                mFooterView = view;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == TYPE_FOOTER && recyclerView != null) {
            mFooterView = holder.itemView;
            // Posted because the listener may call Enabled, and RecyclerView rejects notify calls
            // made while it is laying out.
            recyclerView.post(this::requestMore);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: switches load-more on (more pages) or off (no more). */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enable) {
            if (enable == loadMoreEnabled) {
                return;
            }
            boolean had = hasFooter();
            loadMoreEnabled = enable;
            // Clearing requested lets a list that is switched back on ask for its next page at
            // once.
            requested = false;
            footerChanged(had);
        }
    }
}
