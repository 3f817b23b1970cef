/*
 * Shows a list of forwarded notices for one notice type, with pull-to-refresh, a load-more footer
 * and an empty-state view. The host calls setPararms first; on first visibility getDataByRefresh
 * builds the transmit refresh helper once, sets a per-type refresh key, passes the type as a
 * string and starts an auto refresh. The helper reports back to this fragment through sucess,
 * sucessEmpty or failed. sucess refills the shared noticePageBeanData list, which
 * setAdapterTabNotice wraps in a new adapter or pushes into the existing one. The empty view's
 * refresh action calls getDataByRefresh again.
 */
package com.torvotra.gwt3.apply.notify.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHHasSendDetailActivity;
import com.torvotra.gwt3.apply.notify.adapter.SHSignNotifyAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHHasTeansmitSendNoticeFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SHHasSendTransmitFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<NoticePageBeanData>>, SHEmptyView.EmptyRefreshListener {
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notify,null);
        return mView;
    }
    private SHSignNotifyAdapter shNotifyAdapter;
    /**
     * Stays -1 until setPararms runs, and a value outside 0..3 sets no refresh key.
     */
    private int noticeType = -1;
    private String mType;
    private Bundle bundle;
    /**
     * Shared by the adapter and sucess and refilled in place, so the adapter's reference stays
     * valid.
     */
    private List<NoticePageBeanData> noticePageBeanData=new ArrayList<>();
    private List<NoticePageBeanData> tt=new ArrayList<>();
    /**
     * Must be called before first visibility, because getDataByRefresh reads noticeType; a missing
     * "noticeType" key yields 0.
     */
    public void setPararms(Bundle bundles){
        noticeType = bundles.getInt("noticeType");
        mType = bundles.getString("mType");
    }
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loading starts lazily on first visibility, after setPararms.
        getDataByRefresh();
    }
    /**
     * The first call builds the adapter, click handling and footer. Later calls only hand the same
     * list back and redraw.
     */
    public void setAdapterTabNotice() {
        if(shNotifyAdapter==null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shNotifyAdapter=new SHSignNotifyAdapter(mActivity, noticePageBeanData,R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setmType("已转发通知");
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    bundle= new Bundle();
                    // i indexes the filtered list, matching the row the adapter displays.
                    bundle.putParcelable("bean", (Parcelable) noticePageBeanData.get(i));
                    bundle.putString("mType", mType);
                    enterActivity(bundle, SHHasSendDetailActivity.class);
                }
            });
            // The footer is added once, and this is where mLoadMsg gets its value.
            __addRefreshBottom();
        } else {
            shNotifyAdapter.setData(noticePageBeanData);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }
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
    private TextView mLoadMsg;
    View mView;
    private void getDataByRefresh() {
        // Hides any empty view left by sucessEmpty so a retry shows the list area again.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is built once, then reused by emptyRefresh and later refreshes.
        if(mRefreshHelper==null){
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_has_transmit_send, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        // Each type 0..3 gets its own refresh key, separate from the keys the sent-notice list
        // uses.
        if (noticeType == 0) {
            mRefreshHeader.setRefreshKey("re_notice_transmit0");
        } else if (noticeType == 1) {
            mRefreshHeader.setRefreshKey("re_notice_transmit1");
        } else if (noticeType == 2) {
            mRefreshHeader.setRefreshKey("re_notice_transmit2");
        } else if (noticeType == 3) {
            mRefreshHeader.setRefreshKey("re_notice_transmit3");
        }
        ((SHHasTeansmitSendNoticeFragmentHelper)mRefreshHelper).setParam(noticeType + "");
        mRefreshHelper.setAutoRefresh();
    }


    @Override
    public void sucess(List<NoticePageBeanData> t, boolean isLastData, boolean isFirst, Date date) {
        // The whole list is replaced by each response.
        noticePageBeanData.clear();
        noticePageBeanData.addAll(t);
        //需要把需要过滤的数据给剔除，不要显示给用户看
        for(int i=0;i<noticePageBeanData.size();i++){
            if(noticePageBeanData.get(i).getNOTICE_STATUS().equals("1002")){
                noticePageBeanData.remove(i);
                i--;
            }
        }
        setAdapterTabNotice();
        // mLoadMsg cannot be null here, because setAdapterTabNotice ran just before.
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
        // Type 4 always shows the empty view. If an adapter exists, the else branch below then
        // changes nothing, since type is not 2.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // With no adapter yet, any empty response shows the empty view.
        if(shNotifyAdapter == null){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        else{
            if (type == 2) {
                // This guards the case where sucessEmpty runs before the footer exists.
                if(null != mLoadMsg) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        // Failures only show a snackbar, and the list is left untouched.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }
    private void __addRefreshBottom() {
        // The view is inflated with the recycler as parent for layout params but not attached,
        // leaving attachment to addFooterView.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        // Called from the empty view registered in sucessEmpty, and it repeats the full load.
        getDataByRefresh();
    }
}
