/*
 * Shows announcements in a pull-to-refresh, load-more list and handles opening one. initData calls
 * getDataByRefresh, which builds a refresh helper once, wires it to the bound views with this
 * activity as listener, and starts an automatic refresh. The helper reports back through sucess,
 * sucessEmpty or failed. sucess stores the list and either creates the adapter and footer or swaps
 * in the new data. Tapping an item first posts an "updateStatus" request, and only a "0000" result
 * marks it read and then shows either a deletion-reason dialog or the detail screen.
 */
package com.torvotra.gwt3.apply.announcement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.announcement.adapter.SHNoticeSelectAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHAnnouncementHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnouncementDatas;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SHCheckAnnoumcementActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<AnnouncementDatas>>, SHEmptyView.EmptyRefreshListener {

    /**
     * Replaced as a whole on each sucess call; the item click handler indexes into it, so it must
     * stay the same list the adapter shows.
     */
    private List<AnnouncementDatas> mDatas;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    private SHNoticeSelectAdapter mAdapter;
    /**
     * Assigned only in __addRefreshBottom, so it stays null until the first adapter is built;
     * sucessEmpty checks for null, while sucess relies on __setAdapter having run just before.
     */
    private TextView mLoadMsg;
    /**
     * Created once in __initShowDeleteCaseDialog and reused for every deleted announcement,
     * together with mDeleteReson.
     */
    private SHCenterDialog shCenterDialog;
    private TextView mDeleteReson;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"公告查阅"});
        setContentView(R.layout.activity_notice_select);
    }

    @Override
    protected void initData() {
        getDataByRefresh();
    }


    /**
     * 下拉刷新 上拉加载
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is built only on the first call; later calls, such as from emptyRefresh,
        // reuse it and just reset the key and params before refreshing again.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_announcement, this);
            // setViews must run before setAutoRefresh, because results are delivered to the
            // listener registered here.
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_announcement_check");
        ((SHAnnouncementHelper) mRefreshHelper).setParams(true);
        mRefreshHelper.setAutoRefresh();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the deletion dialog's OK button registers this activity as its click listener,
            // so this case just closes that dialog.
            case R.id.my_ok:
                shCenterDialog.dismiss();
                break;
        }
    }

    @Override
    public void sucess(List<AnnouncementDatas> data, boolean isLastData, boolean isRefresh, Date lastRefreshTime) {
        this.mDatas = data;
        __setAdapter();
        // The footer is made visible in both cases; only its text differs between the last page
        // and a page with more to load.
        if (isLastData) {
            // 是否最后一页
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    private void __setAdapter() {
        // On the first result this builds the layout manager, adapter, click listener and footer;
        // later results only swap the data, so the footer is added exactly once.
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new SHNoticeSelectAdapter(this, mDatas, R.layout.item_notice_select);
            mRecyclerview.setAdapter(mAdapter);
            // 内容条目监听
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads mDatas at click time, so after a refresh the position refers to the
                    // latest list.
                    AnnouncementDatas itemData = mDatas.get(position);
                    String isDelete = itemData.getIsDelete();
                    getAnnUpdateReadState(position, isDelete, itemData);
                }
            });
            this.__addRefreshBottom();
        } else {
            mAdapter.setData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 更新公告已读状态
     */
    public void getAnnUpdateReadState(final int position, final String isDelete, final AnnouncementDatas itemData) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("annoId", mDatas.get(position).getId());
        mNetworkService.mTbAnnoReceiveUser("updateStatus", params, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse msg) {
                // Any other result code does nothing here: the item stays unread and no screen or
                // dialog opens.
                if (msg.getResult().equals("0000")) {
                    mDatas.get(position).setReadStats("1");
                    mAdapter.notifyDataSetChanged();
                    // A value of "1" means the announcement was deleted, so the reason is shown
                    // instead of opening the detail screen.
                    if (isDelete.equals("1")) {
                        String msg1 = itemData.getDeleteReason();
                        __initShowDeleteCaseDialog(msg1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("annoId", itemData.getId());
                        bundle.putString("type", "公告查阅");
                        enterActivity(bundle, SHAnnouncementDetailActivity.class);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 显示公告已删除及删除原因的弹窗
     */
    public void __initShowDeleteCaseDialog(String msg) {
        // The first call inflates the dialog and wires its title and OK button; later calls only
        // update the reason text.
        if (shCenterDialog == null) {
            shCenterDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
            mDeleteReson = ((TextView) shCenterDialog.findViewById(R.id.my_delete_case_content));
            TextView tip = (TextView) shCenterDialog.findViewById(R.id.tip);
            tip.setText("该公告已删除");
            shCenterDialog.findViewById(R.id.my_ok).setOnClickListener(this);
        }
        // A null reason leaves just the prefix, for example "删除原因：".
        mDeleteReson.setText("删除原因：" + (msg == null ? "" : msg));
        shCenterDialog.show();

    }

    @Override
    public void sucessEmpty(int sign) {
        // Sign 4 always switches to the empty view but does not return, so the checks below still
        // run. For example, sign 2 before any adapter exists shows the empty view and returns,
        // while sign 2 with an adapter only shows the end-of-list footer text.
        if (sign == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // No adapter means no list has been shown yet, so any empty result replaces the list with
        // the empty view.
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }
        if (sign == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }


    @Override
    public void failed(int code, String errorMsg, int sign) {
        // Only the message is shown; the code and sign are not used.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, errorMsg);
    }

    private void __addRefreshBottom() {
        // Inflating with attach set to false takes layout params from the recycler view without
        // adding the view; addFooterView then attaches it.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
