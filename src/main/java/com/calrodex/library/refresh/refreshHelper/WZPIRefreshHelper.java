package com.calrodex.library.refresh.refreshHelper;

import android.support.v7.widget.RecyclerView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

/**
 * A paged list loader bound to a {@link SwipeToLoadLayout}.
 */
public interface WZPIRefreshHelper {

    /**
     * Binds the helper to the layout: a pull down reloads page 1, a pull up loads the next page,
     * and the answers go to listener.
     */
    void setViews(SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView,
                  WZPRefreshHeaderView headerView, WZPLoadMoreFooterView footerView,
                  WZPRefreshResponseListener listener);

    /** Shows the refresh header and reloads page 1. */
    void setAutoRefresh();

    /** Requests page mCurrentPage and answers through listener. */
    <W> void refreshData(WZPRefreshResponseListener<W> listener);
}
