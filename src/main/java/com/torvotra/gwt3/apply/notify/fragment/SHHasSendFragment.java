/*
 * Shows a list of sent notices for one notice type, with pull-to-refresh, a load-more footer and
 * an empty-state view. The host calls setPararms first; on first visibility getDataByRefresh
 * builds the refresh helper once, gives it a per-type refresh key and the type as a string
 * parameter, and starts an auto refresh. The helper has this fragment as its response listener, so
 * results come back through sucess, sucessEmpty or failed. sucess refills the shared
 * noticePageBeanData list, which setAdapterTabNotice either wraps in a new adapter or pushes into
 * the existing one. The empty view's refresh action calls getDataByRefresh again.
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
import com.torvotra.gwt3.common.refresh.SHHasSendNoticeFragmentHelper;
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

public class SHHasSendFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<NoticePageBeanData>>, SHEmptyView.EmptyRefreshListener {
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in mView and returned as the fragment's view.
        mView = inflater.inflate(R.layout.fragment_notify,null);
        return mView;
    }
    private SHSignNotifyAdapter shNotifyAdapter;
    /**
     * Stays -1 until setPararms runs, and a value outside 0..3 leaves the refresh key unset in
     * getDataByRefresh.
     */
    private int noticeType = -1;
    private String mType;
    private Bundle bundle;
    /**
     * The single list that both the adapter and sucess work on; it is refilled in place, never
     * replaced.
     */
    private List<NoticePageBeanData> noticePageBeanData=new ArrayList<>();
    private List<NoticePageBeanData> tt=new ArrayList<>();
    /**
     * Must run before the fragment first becomes visible, because getDataByRefresh reads
     * noticeType; Bundle.getInt returns 0 when "noticeType" is absent.
     */
    public void setPararms(Bundle bundle){
        noticeType=bundle.getInt("noticeType");
        mType = bundle.getString("mType");
    }
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loading starts on first visibility rather than in initData, so setPararms has already
        // run by then.
        getDataByRefresh();
    }

    /**
     * 设置列表适配器，已存在时只刷新数据
     */
    public void setAdapterTabNotice() {
        if(shNotifyAdapter==null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter gets the same list object that sucess clears and refills, so later
            // updates only need setData and a notify.
            shNotifyAdapter=new SHSignNotifyAdapter(mActivity, noticePageBeanData,R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setmType("已发通知");
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    bundle= new Bundle();
                    // i indexes the filtered list, which is the one the adapter shows, so the bean
                    // opened matches the tapped row.
                    bundle.putParcelable("bean", (Parcelable) noticePageBeanData.get(i));
                    bundle.putString("mType", mType);
                    enterActivity(bundle, SHHasSendDetailActivity.class);
                }
            });
            // The footer is added only when the adapter is first built, so mLoadMsg is set once
            // and never gets a second footer.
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
    /**
     * 下拉从新加载
     */
    private void getDataByRefresh() {
        // Undoes the empty state that sucessEmpty may have shown, so a retry from the empty view
        // brings the list back.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created once and reused on every later refresh, including refreshes
        // started from emptyRefresh.
        if(mRefreshHelper==null){
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_has_send, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        //一个详情的key对应一个页面的信息
        if (noticeType == 0) {
            mRefreshHeader.setRefreshKey("re_notice_send0");
        } else if (noticeType == 1) {
            mRefreshHeader.setRefreshKey("re_notice_send1");
        } else if (noticeType == 2) {
            mRefreshHeader.setRefreshKey("re_notice_send2");
        } else if (noticeType == 3) {
            mRefreshHeader.setRefreshKey("re_notice_send3");
        }
        ((SHHasSendNoticeFragmentHelper)mRefreshHelper).setParam(noticeType + "");
        mRefreshHelper.setAutoRefresh();
    }


    @Override
    public void sucess(List<NoticePageBeanData> t, boolean isLastData, boolean isFirst, Date date) {
        // Each response replaces the whole list instead of adding to it.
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
        // mLoadMsg is non-null here because setAdapterTabNotice has just made sure the footer
        // exists.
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
        // With type 4 the empty view is always shown, even when an adapter already exists. In that
        // case the else branch below then does nothing, because type is not 2.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // Before any successful load there is no list to keep, so every empty response shows the
        // empty view.
        if(shNotifyAdapter == null){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        else{
            if (type == 2) {
                // This guard matters because sucessEmpty can run before the footer exists.
                if(null != mLoadMsg) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
        }
    }}

    @Override
    public void failed(int code, String msg, int type) {
        // Errors only show a snackbar, and the current list and visibility stay as they are.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }
//上拉加载和查看更多
    private void __addRefreshBottom() {
        // The view is inflated against the recycler for its layout params but not attached
        // (false), because addFooterView attaches it.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
//空布局
    @Override
    public void emptyRefresh() {
        // The empty view calls this once it is registered in sucessEmpty, and it reruns the full
        // load.
        getDataByRefresh();
    }

}
