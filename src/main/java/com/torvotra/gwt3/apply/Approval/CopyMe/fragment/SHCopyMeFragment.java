/*
 * Shows one page of copied-to-me approval records filtered by recStatus, and starts loading from
 * onFragmentFirstVisible. getDataByRefresh sets up a refresh helper that drives the swipe layout
 * and calls this fragment back through sucess, sucessEmpty and failed. The first successful load
 * creates the list adapter, its row click handling and a footer message view; later loads only
 * swap the data in. When no data arrives, an empty view replaces the list, and its refresh action
 * runs the load again.
 */
package com.torvotra.gwt3.apply.Approval.CopyMe.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHAddWordDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHShangGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHApprovalListAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHCoyeMeListHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.Date;
import java.util.List;

public class SHCopyMeFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<CopyMeRecords>>, SHEmptyView.EmptyRefreshListener {

    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SHEmptyView nodate;
    View mView;
    /**
     * Replaced as a whole by each sucess call. Row clicks read this field at click time, so a
     * position maps to the latest list.
     */
    private List<CopyMeRecords> mNewsListData;

    private WZPResultBack mResultBack;

    private SHApprovalListAdapter mAdapter;

    private TextView mLoadMsg;

    /**
     * Stays -1 if setPararms is never called before loading.
     */
    private int recStatus = -1;  // 0 为全部  1为未读的

    private Bundle bundle;

    @Override
    protected View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_approval, null);
        return mView;
    }

    /**
     * Must be called before the first load, because getDataByRefresh builds the refresh key and
     * request parameter from recStatus. Only the int is copied, so the caller may reuse the
     * Bundle; a Bundle without the key yields 0.
     */
    public void setPararms(Bundle bundle) {
        recStatus = bundle.getInt("recStatus");
    }

    @Override
    protected void initData() {
        mResultBack = new WZPResultBack(mActivity);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Starts the first load through the same path that the empty-view retry uses.
        getDataByRefresh();
    }

    public void setAdapterCourse() {
        // The adapter is created only once, and the layout manager, click listener and footer are
        // set up on this first pass. Later calls just hand the new list to the existing adapter.
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new SHApprovalListAdapter(mActivity, mActivity, mNewsListData, R.layout.item_my_approval);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener( new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                   CopyMeRecords data = mNewsListData.get(pos);
                   bundle = new Bundle();
                   bundle.putString("applyId",data.getApprovalId());
                   bundle.putString("detailId",data.getDetailId());
                   bundle.putString("msgType","抄送我的");
                    // Business type codes "1" to "4" each open a different detail screen with the
                    // record's approval and detail ids; any other value opens nothing.
                    if (data.getBussinessType().equals("1")){
                        enterActivity(bundle,SHIeaveDetailActivity.class);
                    }else if (data.getBussinessType().equals("2")){
                        enterActivity(bundle,SHGoOutDetailActivity.class);
                    }else if (data.getBussinessType().equals("3")){
                        enterActivity(bundle,SHShangGoOutDetailActivity.class);
                    }else if (data.getBussinessType().equals("4")){
                    enterActivity(bundle, SHAddWordDetailActivity.class);
                }
                }
            });
            // 显示加载更多底部
            __addRefreshBottom();
        } else {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is built and bound to the views only once, with this fragment as the response
        // listener, and later refreshes reuse it.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_coye_me, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView,this);
        }
        // Key and parameter depend on recStatus, so the two tabs keep their refresh state apart;
        // for example, recStatus 1 gives the key re_copy_me_1 and the parameter "1".
        mRefreshHeader.setRefreshKey("re_copy_me_" + recStatus);
        ((SHCoyeMeListHelper) mRefreshHelper).setParam("" + recStatus);
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<CopyMeRecords> t, boolean isLastData, boolean isFirst, Date date) {
        //  数据更新
        this.mNewsListData = t;
        // Must run before mLoadMsg is touched, because on the first load it creates the footer
        // that assigns mLoadMsg.
        setAdapterCourse();
        // The footer is always shown and only its text changes: a fixed string resource when there
        // is no more data, and a see-more prompt otherwise.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        // Type 4 always swaps the list for the empty view and then falls through to the checks
        // below.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }

        // With no adapter yet, nothing has been shown, so any empty result shows the empty view
        // and stops here.
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }
        // Type 2 with an existing list only changes the footer text to the no-more-data message.
        if (type == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // Only the message is used; the code and type are ignored, and the list stays as it was.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    // 添加刷新底部
    private void __addRefreshBottom() {
        // Inflated against the recycler view with attachToRoot false, so it gets layout params
        // without being attached here; addFooterView attaches it.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
