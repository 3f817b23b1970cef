/*
 * Shows a refreshable, paged list of shift handover records and lets the user open one record or
 * add a new one. initData calls getDataByRefresh, which builds a refresh helper from
 * SHRefreshFactory, attaches it to the bound swipe layout, list, header and footer views, and
 * starts an automatic refresh. The helper reports back through sucess, sucessEmpty or failed.
 * sucess stores the rows and passes them to setAdapterCourse, which creates the adapter and a
 * footer message row on its first call and only swaps in new data after that. getDataByRefresh
 * uses the bound views, so binding must already have happened.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.handover.adapter.SHDutyHandoverAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.JiaoBanListData;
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

/**
 * 值班交接
 */
public class SHDutyHandoverActivity extends SHBaseActivity implements
        WZPRefreshResponseListener<List<JiaoBanListData>> ,
        SHEmptyView.EmptyRefreshListener{
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    WZPWrapRecyclerView mRecyclerview;
    SHEmptyView nodate;
    /**
     * Latest rows from the helper. Item clicks index into this list, so it must be the same list
     * the adapter shows.
     */
    private List<JiaoBanListData> mNewsListData;
    SwipeToLoadLayout mSwipeToLoadLayout;
    private SHDutyHandoverAdapter  mAdapter;
    /**
     * Text view inside the footer row. It stays null until the first non-empty result builds the
     * adapter, which is why sucessEmpty checks it.
     */
    private TextView mLoadMsg;
    @Override
    protected void initViews() {
        setActivityType("值班交接",new int[]{R.mipmap.back,R.mipmap.img_serch});
        setContentView(R.layout.activity_duty_handover);
    }

    @Override
    protected void initData() {
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Puts the list back in front of the empty view and creates a new refresh helper on every
     * call. A retry from the empty view, or a reload after an add, therefore starts from a new
     * helper.
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_duty_handover, this);
        mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        mRefreshHeader.setRefreshKey("re_duty_handover");
        // Starts the first load. Results arrive through sucess, sucessEmpty or failed.
        mRefreshHelper.setAutoRefresh();
    }

    /**
     * The adapter shows exactly t, so each call replaces the earlier rows. isLastData picks the
     * footer text: the load_more_msg string when true, otherwise a prompt to see more.
     */
    @Override
    public void sucess(List<JiaoBanListData> t, boolean isLastData, boolean isFirst, Date date) {
        this.mNewsListData=t;
        setAdapterCourse();
        if(isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else{
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }

    }

    /**
     * Type 4 switches to the empty view even when rows are already shown. For any other type, the
     * empty view appears only if no adapter exists yet. Example: type 2 on the first load, with no
     * adapter, shows the empty view. Type 2 after a page has loaded keeps the rows and sets the
     * footer to load_more_msg.
     */
    @Override
    public void sucessEmpty(int type) {
        if(type == 4){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            // A retry tap on the empty view calls emptyRefresh, which reloads from scratch.
            nodate.setEmptyRefreshListener(this);
        }
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {
            if (type == 2 && mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }

    }
    /**
     * The first call sets the layout manager, adapter, click handler and footer row. Later calls
     * only push the new list and redraw every row, so the footer is added once.
     */
    public void setAdapterCourse(){
        if(mAdapter == null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new SHDutyHandoverAdapter(this,this,mNewsListData,R.layout.item_duty_handover);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Bundle bundle=new Bundle();
                    // Sends the tapped record as a Parcelable under dutyItem, the key
                    // SHHandoverDeatilActivity reads.
                    bundle.putParcelable("dutyItem",mNewsListData.get(pos));
                    enterActivity(bundle,SHHandoverDeatilActivity.class);
                }
            });
            __addRefreshBottom();
        }else {
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }
    private void __addRefreshBottom() {
        // The list is given as parent so the layout params fit it, but attachToRoot is false
        // because addFooterView does the attaching.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
    @Override
    public void failed(int code, String msg, int type) {
        // Only shows the message. The list and the empty view stay as they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }

    /**
     * Bound to the addHandover view. Opens SHAddHandoverActivity with an empty bundle and waits
     * for its result through WZPResultBack. RESULT_OK reloads the list from scratch and shows a
     * note. Any other result leaves the screen unchanged.
     */
    public void onClick() {
        Intent intent=new Intent(this,SHAddHandoverActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        WZPResultBack wzpResultBack = new WZPResultBack(this);
        wzpResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if(resultCode==RESULT_OK){
                    emptyRefresh();
                    WZPSnackbarUtils.showSnackbar(nodate,"新增交班成功！");
                }
            }
        });
    }
}
