/*
 * Shows the approval requests the user started, loaded page by page through a refresh helper, with
 * a footer line telling whether more pages exist. The views it uses are assigned by
 * SHMyStartActivity_ViewBinding. initData starts an automatic refresh, and the helper reports back
 * through sucess, sucessEmpty and failed. The first successful page builds the adapter and footer,
 * and later pages only swap the data. Tapping a row opens a detail screen chosen by its business
 * type, a RESULT_OK from that screen reloads the list, and the search button opens the search
 * screen.
 */
package com.torvotra.gwt3.apply.Approval.MyStart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHAddWordDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHShangGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHApprovalListAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.Date;
import java.util.List;

public class SHMyStartActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<CopyMeRecords>>,
        SHEmptyView.EmptyRefreshListener{

    /**
     * These package-private view fields are filled by SHMyStartActivity_ViewBinding, so they must
     * not be read before binding has run.
     */
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPSwipMenuRecyclerView mRecyclerview;
    SHEmptyView mEmpty;
    /**
     * Latest list handed over by the refresh helper; row clicks index into it, so it has to match
     * what the adapter shows.
     */
    private List<CopyMeRecords>mNewsListData;
    /**
     * Text view inside the footer; it stays null until the adapter is first built.
     */
    private TextView mLoadMsg;
    private SHApprovalListAdapter mAdapter;
    private Bundle bundle;
    private Intent intent;

    @Override
    protected void initViews() {
        // The title array holds one string; the numeric type and the back icon are passed to the
        // base class as they are.
        setActivityType(10003,R.mipmap.back,new String[]{"我发起的"});
        setContentView(R.layout.activity_my_start);
    }

    @Override
    protected void initData() {
        // The first load goes through the same path as a retry from the empty view.
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    private void getDataByRefresh(){
        // Shows the list area and hides the empty view before each load, so a retry from the empty
        // view brings the list back.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        // The helper is created and wired to the views only once; later calls reuse it.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_my_start, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        // The refresh key is set on every call, just before the automatic refresh starts.
        mRefreshHeader.setRefreshKey("re_my_start");
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<CopyMeRecords> t, boolean isLastData, boolean isFirst, Date date) {
        // The helper's list replaces the stored one instead of being appended to it.
        mNewsListData=t;
        // This runs before the footer text is touched because, on the first page, it is what
        // creates the footer and sets mLoadMsg.
        setAdapterCourse();
        // When the helper marks this as the last page, the footer shows the load_more_msg string;
        // otherwise it shows the prompt to see more.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int t) {
        //listData为空并且是第一个请求时
        if (mAdapter==null || t!=2){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mEmpty.setContent(R.mipmap.nodate);
            mEmpty.setEmptyRefreshListener(this);
        }
        else {
            //没有更多数据了/显示已经到底部了
            if (t==2){
                if (mLoadMsg!=null){
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }

            }
        }
    }

    public void setAdapterCourse() {
        // Only the first call builds the layout manager, adapter, click listener and footer, so
        // the footer is added once.
        if (mAdapter==null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter=new SHApprovalListAdapter(this,this,mNewsListData,R.layout.item_my_approval);
            mRecyclerview.setAdapter(mAdapter);
            //设置item点击监听
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int adapterPosition) {
                    // Reads the clicked row from mNewsListData at the adapter position.
                    CopyMeRecords data = mNewsListData.get(adapterPosition);
                    bundle = new Bundle();
                    bundle.putString("applyId", data.getApprovalId());
                    bundle.putString("detailId",data.getDetailId());
                    bundle.putString("msgType", "我发起的");
                    // Business types 1 to 4 pick one of four detail screens; any other value
                    // returns without opening anything.
                    if (data.getBussinessType().equals("1")){
                        intent = new Intent(SHMyStartActivity.this, SHIeaveDetailActivity.class);//请假详情
                    }
                    else if (data.getBussinessType().equals("2")){
                        intent = new Intent(SHMyStartActivity.this, SHGoOutDetailActivity.class);//外出详情
                    }
                    else if (data.getBussinessType().equals("3")){
                        intent = new Intent(SHMyStartActivity.this, SHShangGoOutDetailActivity.class);//因公外出详情
                    }
                    else if (data.getBussinessType().equals("4")){
                        intent = new Intent(SHMyStartActivity.this, SHAddWordDetailActivity.class);//加班详情
                    }
                    else {
                        return;
                    }
                    // The detail screen is started for a result, and RESULT_OK triggers a full
                    // reload through emptyRefresh.
                    WZPResultBack mResultBack= new WZPResultBack(SHMyStartActivity.this);
                    intent.putExtras(bundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if(resultCode==RESULT_OK){
                                emptyRefresh();
                            }
                        }
                    });
                }
            });
            __addRefreshBottom();
        }
        else {
            // Later pages hand the new list to the existing adapter and redraw it.
            mAdapter.setData(mNewsListData);
            mAdapter.notifyDataSetChanged();
        }
    }

    //添加下边距,显示加载中或查看更多
    private void __addRefreshBottom() {
        // Inflating with the RecyclerView as parent but attachToRoot false gives the footer
        // matching layout params without adding it as a child; addFooterView adds it instead.
        View  mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview,false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg=mFootView.findViewById(R.id.show);
    }

    @Override
    public void failed(int errcode, String errmsg, int failedtype) {
        // Errors only show a snackbar; the current list and its visibility stay as they are.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,errmsg);
    }

    @Override
    public void emptyRefresh() {
        // Called by the empty view's retry and after a detail screen returns RESULT_OK.
        getDataByRefresh();
    }

    /**
     * Bound to the search view's click by the view binding; the msgType value matches the one the
     * detail screens receive.
     */
    public void onMyStartClickView(){
        Bundle bundle=new Bundle();
        bundle.putString("msgType", "我发起的");
        enterActivity(bundle,SHMineLaunchSearchActivity.class);
    }

}
