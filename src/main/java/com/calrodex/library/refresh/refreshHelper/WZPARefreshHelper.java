package com.calrodex.library.refresh.refreshHelper;

import android.support.v7.widget.RecyclerView;

import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

import java.util.Date;

/**
 * Paging base of the list helpers. Subclasses implement refreshData, which requests page
 * {@link #mCurrentPage} of {@link #mNumPerPage} items.
 * <p>
 * Paging rule: a refresh sets the page to 1; a load-more moves to the next page, and moves back
 * when that page fails or comes back empty, so the next pull asks for it again. The last page
 * (or an empty later page) turns load-more off until the next successful page that is not the
 * last. Every answer ends the layout's refreshing or loading state before it is passed on.
 */
public abstract class WZPARefreshHelper implements WZPIRefreshHelper, OnRefreshListener,
        SwipeToLoadLayout.OnLoadMoreListener {

    /** Page to request, from 1. */
    protected int mCurrentPage = 1;
    /** Items per page. */
    protected int mNumPerPage = 10;

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private WZPRefreshResponseListener mListener;

    @Override
    public void setViews(SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView,
                         WZPRefreshHeaderView headerView, WZPLoadMoreFooterView footerView,
                         WZPRefreshResponseListener listener) {
        mSwipeToLoadLayout = swipeToLoadLayout;
        mListener = listener;
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void setAutoRefresh() {
        // The layout calls onRefresh once it shows the header.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        refreshData(new PageListener(false));
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        refreshData(new PageListener(true));
    }

    /**
     * Applies the paging rule to one answer, then hands it on to the bound listener.
     */
    @SuppressWarnings("unchecked")
    private class PageListener implements WZPRefreshResponseListener<Object> {
        private final boolean mIsLoadMore;

        PageListener(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
        }

        private void __stop() {
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }

        @Override
        public void sucess(Object t, boolean isLastPage, boolean isFirst, Date date) {
            __stop();
            mSwipeToLoadLayout.setLoadMoreEnabled(!isLastPage);
            if (mListener != null) {
                mListener.sucess(t, isLastPage, isFirst, date);
            }
        }

        @Override
        public void sucessEmpty(int type) {
            __stop();
            if (mIsLoadMore) {
                mCurrentPage--;
            }
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            if (mListener != null) {
                mListener.sucessEmpty(type);
            }
        }

        @Override
        public void failed(int code, String msg, int type) {
            __stop();
            if (mIsLoadMore) {
                mCurrentPage--;
            }
            if (mListener != null) {
                mListener.failed(code, msg, type);
            }
        }
    }
}
