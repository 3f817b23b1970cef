/*
 * Lists sent website notices with pull-to-refresh and load-more, and opens a detail screen when an
 * item is tapped. initData reads an optional "type" extra and starts an automatic refresh. The
 * refresh helper is created once from SHRefreshFactory and reports back through sucess,
 * sucessEmpty and failed. sucess replaces the list with the new data, drops entries whose
 * NOTICE_STATUS is "1002", then either builds the adapter on the first call or refreshes it. The
 * empty view's retry runs the same refresh. The activity is pushed onto the shared manager in
 * initViews and removed in onDestroy.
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

/*
* 网站已发通知列表
* */
public class SHWebsiteHasSendActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<NoticePageBeanData>>,SHEmptyView.EmptyRefreshListener{
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    WZPWrapRecyclerView mRecyclerview;
    TextView mTitle;
    SHEmptyView nodate;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();


    /**
     * The adapter is built with this list and handed it again on updates. sucess therefore clears
     * and refills it in place.
     */
    private List<NoticePageBeanData> noticePageBeanData=new ArrayList<>();
    private Bundle bundle;
    private Intent intent;
    private String mType;
    private SHSignNotifyAdapter shNotifyAdapter;
    private TextView mLoadMsg;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"已发通知"});
        setContentView(R.layout.activity_website_hassend);
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();
        // Without extras, mType stays null and is passed on as null to the adapter and the detail
        // screen.
        if(bundle!=null){
            mType=bundle.getString("type");
        }
        getDataByRefresh();
    }

    @Override
    public void onClick(View v) {

    }


    public void setAdapterTabNotice() {
        // On the first call, the layout manager, adapter, item click and footer are set up once,
        // so the footer is never added twice. Later calls only push the list and notify.
        if (shNotifyAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shNotifyAdapter = new SHSignNotifyAdapter(this, noticePageBeanData, R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setmType(mType);
            //点击
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {

                    bundle=new Bundle();
                    // The tapped bean travels under "bean" and the type under "mType", a different
                    // key from the "type" read in initData.
                    bundle.putParcelable("bean",(Parcelable) noticePageBeanData.get(i));
                    bundle.putString("mType",mType);
                    enterActivity(bundle, SHWebsiteHasSendDetailActivity.class);

                }
            });
            __addRefreshBottom();
        } else {
            shNotifyAdapter.setData(noticePageBeanData);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }
    private void getDataByRefresh(){
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created on the first refresh and reused afterwards, for example when
        // emptyRefresh retries.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_website_send, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<NoticePageBeanData> t,boolean isLastData, boolean isFirst, Date date) {
        noticePageBeanData.clear();
        noticePageBeanData.addAll(t);


        // After a removal, the next item shifts into index i, so i-- makes it be checked too. With
        // statuses A,1002,1002,B, index 1 is removed twice, leaving A,B.
        for (int i=0;i<noticePageBeanData.size();i++){
            if(noticePageBeanData.get(i).getNOTICE_STATUS().equals("1002")){
                noticePageBeanData.remove(i);
                i--;
            }
        }

        // mLoadMsg is created by __addRefreshBottom during the first adapter setup, so the footer
        // text can only be set after this call.
        setAdapterTabNotice();

        if (isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else{
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * Type 4 always switches to the empty view. With no adapter yet, any type does the same. With
     * an adapter, only type 2 changes the footer text.
     */
    @Override
    public void sucessEmpty(int type) {
        if(type==4){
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

    @Override
    public void failed(int code, String msg, int type) {

        // The message is shown as given, with no check for null or empty.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }


    /**
     * 加载更多显示
     */
    private void __addRefreshBottom() {
        // Inflated against the recycler view but not attached, so addFooterView can place it. Its
        // show text view becomes the load message.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = mFootView.findViewById(R.id.show);
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    @Override
    public void emptyRefresh() {
        // A retry from the empty view hides it and shows the list again before refreshing.
        getDataByRefresh();

    }
}
