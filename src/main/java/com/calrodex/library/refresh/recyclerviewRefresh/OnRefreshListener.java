package com.calrodex.library.refresh.recyclerviewRefresh;

/**
 * Called when {@link SwipeToLoadLayout} starts refreshing, by a pull or by setRefreshing(true).
 */
public interface OnRefreshListener {
    void onRefresh();
}
