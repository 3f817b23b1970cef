/*
 * Shows a paged list of sign-off notices filtered by a receive-status code and lets the user open
 * one in a detail screen. Loading starts when the fragment first becomes visible: getDataByRefresh
 * sets up the inherited refresh helper with this fragment as its listener, and the helper reports
 * back through sucess, sucessEmpty or failed. Fetched items are copied into one list that the
 * adapter shares. setAdapterTabNotice builds the adapter and footer on its first call and only
 * redraws after that. When a detail screen returns RESULT_OK, the tapped item's read and sign
 * fields are patched in place.
 */
package com.torvotra.gwt3.apply.webSite.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.webSite.adapter.SHWebSignNotifyAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHWebsiteSignNoticyFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.message.website.activity.SHWebSiteDetailActivity;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHWebsiteSignNotifyFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<NoticePageBeanData>>, SHEmptyView.EmptyRefreshListener {
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    /**
     * Status code sent with each request. It stays -1 until setPararms runs, so that call must
     * come before the fragment first becomes visible.
     */
    private int recStatus = -1;
    private Bundle bundle;
    private Intent intent;
    /**
     * The adapter holds this same instance, so sucess refills it in place rather than replacing
     * it.
     */
    private List<NoticePageBeanData> noticePageBeanData = new ArrayList<>();
    private SHWebSignNotifyAdapter shNotifyAdapter;
    //加载更多
    private TextView mLoadMsg;
    View mView;
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the base fragment receives the returned root.
        mView = inflater.inflate(R.layout.fragment_notify, null);
        return mView;
    }


    public void setPararms(Bundle bundle){
        recStatus = bundle.getInt("recStatus");
    }
    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onFragmentFirstVisible() {
        getDataByRefresh();
    }

    /**
     * The first call, with the adapter still null, wires the layout manager, adapter, item click
     * handler and footer once; every later call only passes the list again and redraws.
     */
    public void setAdapterTabNotice(){
        if (shNotifyAdapter == null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shNotifyAdapter = new SHWebSignNotifyAdapter(mActivity,noticePageBeanData,R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setmType("通知签收");
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(final int i) {
                    intent = new Intent(mActivity, SHWebSiteDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("bean",noticePageBeanData.get(i));
                    bundle.putString("type","通知签收");
                    WZPResultBack mResultBack = new WZPResultBack(mActivity);
                    intent.putExtras(bundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // Only a RESULT_OK return carries the new states, read from the extras
                            // "readState" and "signState".
                            if (resultCode == Activity.RESULT_OK){
                                noticePageBeanData.get(i).setREAD_FLAG(data.getStringExtra("readState"));
                                noticePageBeanData.get(i).setREC_STATUS(data.getStringExtra("signState"));
                                shNotifyAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
            // Must run after the adapter exists, since mLoadMsg is set here and sucess writes to
            // it right after this method returns.
            __addRefreshBottom();
        } else {
            shNotifyAdapter.setData(noticePageBeanData);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }

    private void getDataByRefresh(){
        // Re-shows the list and hides the empty view, which matters when this is reached from
        // emptyRefresh.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created once and kept; later refreshes reuse it with the same views and
        // listener.
        if (mRefreshHelper == null){
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_website_sign_notice,mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout,mRecyclerview,mRefreshHeader,mLoadView,this);
        }
        // Each known status picks its own header key; any other value leaves the header's previous
        // key unchanged.
        if(0==recStatus){
            mRefreshHeader.setRefreshKey("re_website_notice_sign0");
        }else if(1000==recStatus){
            mRefreshHeader.setRefreshKey("re_website_notice_sign1");
        }else if(1002==recStatus){
            mRefreshHeader.setRefreshKey("re_website_notice_sign3");
        }
        // The cast relies on the factory returning this helper type for the notice enum. The
        // status is sent as a string, so recStatus 1000 becomes "1000".
        SHWebsiteSignNoticyFragmentHelper mHelper= (SHWebsiteSignNoticyFragmentHelper) mRefreshHelper;
        mHelper.setParam(recStatus+"");
        mRefreshHelper.setAutoRefresh();
    }
    @Override
    public void sucess(List<NoticePageBeanData> t, boolean isLastData, boolean isFirst, Date lastRefreshTime) {
        // Each successful page replaces the whole list contents.
        noticePageBeanData.clear();
        noticePageBeanData.addAll(t);
        for (int i = 0; i <noticePageBeanData.size() ; i++) {
            if (noticePageBeanData.get(i).getNOTICE_STATUS().equals("删除")){
                // Stepping i back after a removal rechecks the element that shifted into slot i.
                // For [A, del, del, B], both deleted entries are dropped and the result is [A, B].
                noticePageBeanData.remove(i);
                i--;
            }
        }

        setAdapterTabNotice();
        // The footer is always shown; only its text differs between the last page and a page with
        // more to load.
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
        // Type 4 always swaps to the empty view, whatever the adapter state.
        if (type == 4){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        //判断是否是第一次加载
        if (shNotifyAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            //动态设置数据为空时的图案
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else if (type == 2) {
            if (null != mLoadMsg) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // Errors only show the message in a snackbar; the current list stays as it is.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
    }
    private void __addRefreshBottom() {
        // Inflated against the recycler view to get its layout params, but not attached, because
        // addFooterView adds it.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
    @Override
    public void emptyRefresh() {
        // Tapping the empty view runs the same path as the first load.
        getDataByRefresh();
    }
}
