package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Builds a LoadMoreAdapter around a list's adapter: the footer rows and the listener, then into()
 * puts it on the RecyclerView.
 */
public class LoadMoreWrapper {
    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter inner) {
        return new LoadMoreWrapper(inner);
    }

    /** The row shown while more rows are wanted (loading). */
    public LoadMoreWrapper setFooterView(int layoutId) {
        adapter.footerLayout = layoutId;
        return this;
    }

    /** The row shown once loading is switched off, if showing it is enabled. */
    public LoadMoreWrapper setNoMoreView(int layoutId) {
        adapter.noMoreLayout = layoutId;
        return this;
    }

    public LoadMoreWrapper setLoadFailedView(int layoutId) {
        adapter.loadFailedLayout = layoutId;
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        adapter.attach(recyclerView);
        return adapter;
    }
}
