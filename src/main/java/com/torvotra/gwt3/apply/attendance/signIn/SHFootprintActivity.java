/*
 * Shows a pull-to-refresh, paged list of DutyItemRecords, with an empty view when nothing comes
 * back. initData calls getDataByRefresh, which builds the inherited mRefreshHelper once and starts
 * an automatic refresh. The helper then reports back through sucess, sucessEmpty or failed. The
 * first successful result creates the adapter and a footer whose text says whether more pages
 * exist. Tapping the empty view calls emptyRefresh, which runs the same refresh path again.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.signIn.adapter.SHFootprintAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.DutyItemRecords;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.Date;
import java.util.List;

/**
 * 足迹
 */
public class SHFootprintActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<DutyItemRecords>>, SHEmptyView.EmptyRefreshListener {


    /**
     * These bound views are set when the activity is bound and set back to null when it is
     * unbound, so they must not be used after unbind.
     */
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    private SHFootprintAdapter mAdapter;
    /**
     * Holds the whole list from the latest success callback; each call to sucess replaces it
     * rather than appending to it.
     */
    private List<DutyItemRecords> mNewsListData;
    /**
     * Footer label; it stays null until the first setAdapterCourse adds the footer, which is why
     * sucessEmpty checks it for null.
     */
    private TextView mLoadMsg;


    @Override
    protected void initViews() {
        setActivityType("足迹", new int[]{R.mipmap.back, R.mipmap.img_serch});
        setContentView(R.layout.activity_foot_print);
    }

    @Override
    protected void initData() {
        getDataByRefresh();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the list and hides the empty view before loading, so a retry from the empty view
     * brings the list back.
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created and wired to the views only on the first call; later calls reuse
        // it and only start a new refresh.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_foot_print, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_foot_print");
        mRefreshHelper.setAutoRefresh();
    }


    /**
     * 刷新接口回调成功
     */
    @Override
    public void sucess(List<DutyItemRecords> data, boolean isLastPage, boolean isRefresh, Date date) {
        mNewsListData = data;
        setAdapterCourse();
        // Both branches make the footer visible; only its text changes, using the load_more_msg
        // string on the last page and a prompt to see more otherwise.
        if (isLastPage) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * 刷新接口回调成功,但是返回数据为空
     *
     * @param type 0001 表示 swipe调用, 0002 表示 load_more调用,0003表示 scroll 调用, 0004 表示 postRequest 调用
     */
    @Override
    public void sucessEmpty(int type) {
        // Type 4 is the postRequest call from the javadoc; in that case the empty view is shown
        // even if the list already holds data.
        if (type == 4) {
            //postRequest 调用时数据为空,展示空视图
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // With no adapter, nothing has been shown yet, so any empty result, whatever its type,
        // shows the empty view and stops here.
        if (mAdapter == null) {
            //adapter 为 null 即列表尚未加载过数据,展示空视图
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }
        // Type 2 is a load-more with no new data; the footer then shows the same end-of-list text
        // as the last page in sucess.
        if (type == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    /**
     * The first call sets the layout manager, adapter and footer; later calls only pass the new
     * list and redraw, so the footer is added just once.
     */
    public void setAdapterCourse() {
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new SHFootprintAdapter(this, this, mNewsListData, R.layout.item_foot_number);
            mRecyclerview.setAdapter(mAdapter);
            __addRefreshBottom();
        } else {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void __addRefreshBottom() {
        // The view is inflated with the list as parent but attachToRoot is false, so it gets the
        // list's layout params while addFooterView does the attaching.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = mFootView.findViewById(R.id.show);
    }

    /**
     * 数据请求失败回调
     *
     * @param type 0001 表示 swipe调用, 0002 表示 load_more调用,0003表示 scroll 调用, 0004 表示 postRequest 调用
     */
    @Override
    public void failed(int code, String failedReason, int type) {
        // Every failure type only shows the reason in a snackbar; the list and empty view stay as
        // they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, failedReason);
    }

    @Override
    public void emptyRefresh() {
        // Called by the empty view that was registered in sucessEmpty, so it retries the same
        // refresh.
        getDataByRefresh();
    }
}
