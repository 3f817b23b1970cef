/*
 * Shows a pull-to-refresh list of forwarded notices. initData reads the type from the intent
 * extras, sets the title and starts an automatic refresh. The refresh helper built by
 * SHRefreshFactory then reports back through sucess, sucessEmpty or failed. sucess refills
 * noticePageBeanData, drops notices whose status is 1002, and hands the list to
 * setAdapterTabNotice, which builds the adapter and footer on its first call and afterwards only
 * swaps the data. Tapping an item opens SHWebsiteHasSendDetailActivity with the notice and type in
 * a bundle.
 */
package com.torvotra.gwt3.apply.webSite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSignNotifyAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 已转发通知列表
 */
public class SHWebsiteHasSendTransmitActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<NoticePageBeanData>> , SHEmptyView.EmptyRefreshListener{

    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    TextView mTitle;
    SHEmptyView  nodate;
    private String mType;
    /**
     * The single list the adapter is built on; it is cleared and refilled in place on each
     * success.
     */
    private List<NoticePageBeanData> noticePageBeanData = new ArrayList<>();
    private SHSignNotifyAdapter shNotifyAdapter;
    private TextView mLoadMsg;
    private SHActivityManager  mActivityManager = SHActivityManager.getInstance();
    private Bundle bundle;
    private Intent intent;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back);
        setContentView(R.layout.activity_website_hassend);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
         intent = getIntent();
         bundle = intent.getExtras();
         // Without extras, mType stays null and the default title is kept, but loading still
         // starts below.
         if( bundle !=null ) {
             mType = bundle.getString("type");
             changeTitle("已转发通知");
         }
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {
    }
        /**
     * 创建通知列表数据适配器
     *
     */
    public void setAdapterTabNotice(){

        if (shNotifyAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shNotifyAdapter = new SHSignNotifyAdapter(this, noticePageBeanData,R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setmType(mType);
            shNotifyAdapter.setOnItemClickListener(
                    new WZPItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Replaces the shared bundle field, so the launch extras read in
                            // initData are no longer held.
                            bundle = new Bundle();
                            bundle.putParcelable("bean",(Parcelable) noticePageBeanData.get(position));
                            bundle.putString("mType",mType);
                            enterActivity(bundle,SHWebsiteHasSendDetailActivity.class);
                        }
            });

            // The footer and mLoadMsg exist only after this first-time branch, so sucess relies on
            // this method running before it touches mLoadMsg.
            __addRefreshBottom();

        } else {

            shNotifyAdapter.setData(noticePageBeanData);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created and wired to the views once; later retries from the empty view
        // only trigger a new auto refresh.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_website_transmit_send, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<NoticePageBeanData> data, boolean isLastData, boolean isCheckNull, Date queryDate) {
        noticePageBeanData.clear();
        noticePageBeanData.addAll(data);
        //去除状态为1002的通知
        for (int i = 0; i < noticePageBeanData.size(); i++) {
            // Removing shifts later items left by one, so i steps back to test the item that moved
            // into slot i. For example, statuses [1001, 1002, 1002] end as [1001].
            if (noticePageBeanData.get(i).getNOTICE_STATUS().equals("1002")) {
                noticePageBeanData.remove(i);
                i--;
            }
        }
        setAdapterTabNotice();

        // The footer is shown in both cases and only its text differs: the load_more_msg string on
        // the last page, otherwise 查看更多.
        if(isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }

    }

    @Override
    public void sucessEmpty(int action) {
        // Action 4 swaps the list for the empty view with a retry listener; the adapter check
        // below can repeat the same switch.
        if (action == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }

        // No adapter means nothing was ever listed, so the empty view is shown whatever the
        // action, and the method stops.
        if (shNotifyAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }

        // With an existing list, action 2 only updates the footer text; mLoadMsg is null-checked
        // here.
        if(action==2){

            if(mLoadMsg!=null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String desc, int action) {
        // Only the description is shown; code and action are unused, and the list is left as it
        // was.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,desc);
    }


    private void __addRefreshBottom() {
        // attachToRoot is false because addFooterView adds the view itself; the recycler is passed
        // only for layout parameters.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
    /**
     * 清理资源
     */
    @Override
    protected void onDestroy() {
        // Pairs with pushOneActivity in initData, so the manager drops this instance.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /*
    接口空布局点击重试
     */
    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
