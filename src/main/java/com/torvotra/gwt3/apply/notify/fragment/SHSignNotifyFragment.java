/*
 * Shows one page of notices for a single receipt status in a list with pull-to-refresh and a
 * footer message. The host sets the status through setPararms before the fragment first becomes
 * visible. onFragmentFirstVisible then builds the refresh helper, picks a header key from that
 * status and starts an automatic refresh. The helper reports back through sucess, sucessEmpty or
 * failed; sucess rebuilds the shared noticePageBeanData list, creating the adapter and footer on
 * the first call and only redrawing them afterwards. Tapping a row opens a detail screen chosen by
 * the row's TYPE_DESC and, when that screen returns RESULT_OK, writes its read and sign state back
 * into the row.
 */
package com.torvotra.gwt3.apply.notify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSignNotifyAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHSignNoticyFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.message.activity.SHMakingDetailActivity;
import com.torvotra.gwt3.message.activity.SHMeetingNoticeDetailActivity;
import com.torvotra.gwt3.message.activity.SHNoticeDetailActivity;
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

public class SHSignNotifyFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<NoticePageBeanData>>, SHEmptyView.EmptyRefreshListener {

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
    View mView;
    private Intent intent;
    private Bundle bundle;
    /**
     * Footer text view, null until __addRefreshBottom runs on the first adapter creation, which is
     * why sucessEmpty checks it before use.
     */
    private TextView mLoadMsg;
    private SHSignNotifyAdapter shNotifyAdapter;

    /**
     * Stays -1 until setPararms runs; getDataByRefresh sends it to the helper as a string, and
     * only the values 0, 1000, 1003 and 1002 select a refresh-header key.
     */
    private int recStatus = -1;

    /**
     * The adapter is built on this same list instance, so sucess clears and refills it rather than
     * replacing it, and click positions index straight into it.
     */
    private List<NoticePageBeanData> noticePageBeanData = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notify, null);
        return mView;
    }

    /**
     * Reads only the recStatus int; per Bundle.getInt a missing key yields 0, which selects the
     * first refresh key.
     */
    public void setPararms(Bundle bundle){
        recStatus = bundle.getInt("recStatus");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Loading waits until the fragment is first shown rather than running in initData.
     */
    @Override
    protected void onFragmentFirstVisible() {
        getDataByRefresh();
    }

    /**
     * The first call wires the layout manager, adapter, click handler and footer; later calls only
     * rebind the list and redraw, so the footer is added once.
     */
    public void setAdapterTabNotice() {
        if(shNotifyAdapter==null) {

            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));

            shNotifyAdapter = new SHSignNotifyAdapter(mActivity, noticePageBeanData, R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);

            shNotifyAdapter.setmType("通知签收");

            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The clicked position is used directly as an index into noticePageBeanData,
                    // the list the adapter was built with.
                    String type = noticePageBeanData.get(i).getTYPE_DESC();

                    if (type.equals("1")) {
                        intent = new Intent(mActivity, SHMeetingNoticeDetailActivity.class);
                    } else if (type.equals("2")) {
                        intent = new Intent(mActivity, SHNoticeDetailActivity.class);
                    } else if (type.equals("3")) {
                        intent = new Intent(mActivity, SHMakingDetailActivity.class);
                    }

                    bundle = new Bundle();
                    // The bean travels in the extras as a Parcelable under "bean", with the same
                    // type label that was given to the adapter.
                    bundle.putParcelable("bean", (Parcelable) noticePageBeanData.get(i));
                    bundle.putString("type", "通知签收");
                    WZPResultBack mResultBack = new WZPResultBack(mActivity);
                    intent.putExtras(bundle);
                    // The detail screen's result arrives in this callback; on RESULT_OK the row
                    // takes the returned readState and signState extras as READ_FLAG and
                    // REC_STATUS, and the whole list redraws.
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                noticePageBeanData.get(i).setREAD_FLAG(data.getStringExtra("readState"));
                                noticePageBeanData.get(i).setREC_STATUS(data.getStringExtra("signState"));
                                shNotifyAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            });
            __addRefreshBottom();
        }else {
            shNotifyAdapter.setData(noticePageBeanData);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the list, hides the empty view and creates the refresh helper only once, so repeat
     * calls from emptyRefresh reuse it, then applies the status key and parameter and triggers a
     * refresh.
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);

        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_sign_notice, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout,mRecyclerview,mRefreshHeader,mLoadView,this);
        }
        // Maps status 0 to re_notice_sign0, 1000 to re_notice_sign1, 1003 to re_notice_sign2 and
        // 1002 to re_notice_sign3; any other value, such as the default -1, leaves the header key
        // unchanged.
        if(recStatus==0){
            mRefreshHeader.setRefreshKey("re_notice_sign0");
        }else if (recStatus==1000){
            mRefreshHeader.setRefreshKey("re_notice_sign1");
        }else if (recStatus==1003){
            mRefreshHeader.setRefreshKey("re_notice_sign2");
        }else if (recStatus==1002){
            mRefreshHeader.setRefreshKey("re_notice_sign3");
        }

        ((SHSignNoticyFragmentHelper) mRefreshHelper).setParam(recStatus+"");

        mRefreshHelper.setAutoRefresh();
    }

    /**
     * Replaces the list contents with page t instead of appending, then filters out rows and
     * rebinds.
     */
    @Override
    public void sucess(List<NoticePageBeanData> t, boolean isLastData, boolean isFirst, Date date) {
        noticePageBeanData.clear();
        noticePageBeanData.addAll(t);

        // Removes rows in place and steps i back so the element shifted into slot i is checked
        // too; with [X, Y, Z] where X and Y match, i=0 removes X, i drops to -1 and then returns
        // to 0, so Y is removed instead of being skipped.
        for(int i = 0;i<noticePageBeanData.size();i++){

            if (noticePageBeanData.get(i).getNOTICE_STATUS().equals("删除")){
                noticePageBeanData.remove(i);
                i--;
            }
        }


        // Must run before mLoadMsg is used, because the first call creates the footer that holds
        // it.
        setAdapterTabNotice();

        // Both branches show the footer; isLastData only chooses between the load_more_msg
        // resource and the literal prompt.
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
        // Type 4 always switches to the empty view; otherwise the empty view appears only when no
        // adapter exists yet, and type 2 with an adapter only sets the footer text.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);

            nodate.setEmptyRefreshListener(this);
        }

        if (shNotifyAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);

            nodate.setEmptyRefreshListener(this);

        } else {
            if (type == 2) {
                if (mLoadMsg != null) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }

    }

    /**
     * Only shows msg in a snackbar on the list; code and type are ignored and the current rows
     * stay.
     */
    @Override
    public void failed(int code, String msg, int type) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    /**
     * Inflated with the list as parent but not attached, then added as the wrapper's footer; its
     * show text view becomes mLoadMsg.
     */
    private void __addRefreshBottom() {
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    /**
     * Called from the empty view registered in sucessEmpty, restarting the same load as the first
     * visible call.
     */
    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
