/*
 * A RecyclerView that pages. The constructor adds a scroll listener that calls checkLoadMore on
 * every scroll. A load is asked for only when loading more is on, no load is pending, a listener
 * and an adapter are set, and a LinearLayoutManager shows the last row. The flag then set blocks
 * further calls to onLoadMore until loadMoreComplete or setLoadingMoreEnabled clears it.
 */
package com.lanmevan.kanba.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its LoadingListener for the next page when the last row comes into
 * view, while loading more is enabled.
 */
public class SCRecyclerView extends RecyclerView {

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled;
    /**
     * Set before onLoadMore is called, so scrolls during the load don't ask for the same page
     * again.
     */
    private boolean isLoadingData;

    public interface LoadingListener {
        void onLoadMore();
    }

    public SCRecyclerView(Context context) {
        this(context, null);
    }

    public SCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setAdapter(Adapter adapter, boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
        setAdapter(adapter);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        isLoadingData = false;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    private void checkLoadMore() {
        if (!loadingMoreEnabled || isLoadingData || loadingListener == null || getAdapter() == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // With 20 items, the last index is 19, so seeing row 19 triggers the load. Any other
        // layout manager never triggers it, and neither does an empty adapter before a scroll.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            isLoadingData = true;
            loadingListener.onLoadMore();
        }
    }
}
