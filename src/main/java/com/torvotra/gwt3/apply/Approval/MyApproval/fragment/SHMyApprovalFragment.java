/*
 * Shows a list of the approvals assigned to the current user, filtered by recStatus, and opens the
 * matching detail screen on tap. setPararms has to run before the fragment first becomes visible,
 * because that event calls getDataByRefresh. getDataByRefresh builds a refresh helper keyed by
 * recStatus and starts an automatic refresh. The helper answers through sucess, sucessEmpty or
 * failed. sucess creates the adapter and footer once and afterwards only swaps the data. A
 * successful result from a detail screen, or a tap on the empty view, runs the refresh again.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.fragment;

import android.content.Intent;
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
import com.torvotra.gwt3.common.refresh.SHMyApprovalListHelper;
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

public class SHMyApprovalFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<CopyMeRecords>>,
        SHEmptyView.EmptyRefreshListener {
    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    private SHApprovalListAdapter mAdapter;
    private List<CopyMeRecords> mNewsListData;
    private TextView mLoadMsg;
    SHEmptyView nodate;
    View mView;
    /**
     * Stays -1 until setPararms supplies it. 0 marks the awaiting-my-approval list, and any other
     * value the already-approved one.
     */
    private int recStatus = -1;
    private Intent intent;
    private Bundle bundle;
    private WZPResultBack mResultBack;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_approval, null);
        return mView;
    }

    public void setPararms(Bundle bundle) {
        // Only recStatus is read; Bundle.getInt yields 0 when the key is absent, which selects the
        // awaiting-approval list.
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
        getDataByRefresh();
    }

    public void setAdapterCourse() {
        // On the first result this sets the layout manager, adapter, click handler and footer.
        // Later results only replace the data and redraw.
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new SHApprovalListAdapter(mActivity, mActivity, mNewsListData, R.layout.item_my_approval);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // pos indexes mNewsListData directly, the list most recently handed to the
                    // adapter.
                    CopyMeRecords data = mNewsListData.get(pos);
                    bundle = new Bundle();
                    bundle.putString("applyId", data.getApprovalId());
                    bundle.putString("detailId", data.getDetailId());
                    bundle.putString("msgType", "我审批的");
                    // The detail screen receives 待我审批 (awaiting my approval) for recStatus 0 and
                    // 我已审批 (approved by me) otherwise.
                    if (recStatus == 0) {
                        bundle.putString("approvalType", "待我审批");
                    } else {
                        bundle.putString("approvalType", "我已审批");
                    }
                    //业务类型标识，按类型打开对应的详情页
                    if (data.getBussinessType().equals("1")) {
                        intent = new Intent(mActivity, SHIeaveDetailActivity.class);
                    } else if (data.getBussinessType().equals("2")) {
                        intent = new Intent(mActivity, SHGoOutDetailActivity.class);
                    } else if (data.getBussinessType().equals("3")) {
                        intent = new Intent(mActivity, SHShangGoOutDetailActivity.class);
                    } else if (data.getBussinessType().equals("4")) {
                        intent = new Intent(mActivity, SHAddWordDetailActivity.class);
                    } else {
                        // Any business type other than "1" to "4" opens nothing.
                        return;
                    }
                    WZPResultBack mResultBack = new WZPResultBack(mActivity);
                    intent.putExtras(bundle);
                    // Only RESULT_OK from the detail screen reloads the list through emptyRefresh;
                    // any other result leaves it as it is.
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == mActivity.RESULT_OK) {
                                emptyRefresh();
                            }
                        }
                    });
                }
            });
            // Adds the footer once, which creates mLoadMsg; sucess sets the footer text right
            // after setAdapterCourse, so this must come first.
            __addRefreshBottom();
        } else {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }

    }


    private void getDataByRefresh() {
        // Shows the list and hides the empty view before loading, undoing what sucessEmpty may
        // have shown.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // Each call replaces the inherited mRefreshHelper with a new one. The header key includes
        // recStatus, for example re_approval_0, so each status gets its own key, and setParam
        // passes the same status as a string.
        mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_approval, mActivity);
        mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        mRefreshHeader.setRefreshKey("re_approval_" + recStatus + "");
        ((SHMyApprovalListHelper) mRefreshHelper).setParam(recStatus + "");
        mRefreshHelper.setAutoRefresh();

    }

    @Override
    public void sucess(List<CopyMeRecords> data, boolean vibAble, boolean requestSucess, Date lastTime) {
        mNewsListData = data;
        setAdapterCourse();
        // vibAble picks the footer text: the load_more_msg string when true, 查看更多 (see more) when
        // false.
        if (vibAble) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }

    }

    @Override
    public void sucessEmpty(int code) {
        // Code 4 always shows the empty view with the nodate image and listens for its refresh
        // tap. With no adapter yet, any code does the same and returns. With a list already
        // showing, code 2 only sets the footer message.
        if (code == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }
        if (code == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }

    }

    @Override
    public void failed(int code, String msg, int requestCode) {
        // Failures only show the message in a snackbar; the current list and empty view are left
        // unchanged.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    /**
     * 增加底部加载提示布局
     */
    private void __addRefreshBottom() {
        // Inflated against the list as parent but not attached, so layout params apply, then added
        // as a wrapped footer.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);

        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
