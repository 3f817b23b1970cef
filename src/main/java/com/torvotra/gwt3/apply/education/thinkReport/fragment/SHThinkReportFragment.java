/*
 * Shows one list of courses for a report status and lets the user open each one to write a report.
 * The first time the fragment becomes visible, it creates a refresh helper, keys it by recStatus
 * and starts an automatic refresh. The helper reports back through sucess, sucessEmpty or failed,
 * and sucess refills the shared courseLists, building the adapter and footer on the first call. A
 * row tap opens SHWriteReportActivity for a result and may drop that course, switching to the
 * empty view when nothing is left. setPararms must run before the first visible call so the
 * request uses the intended status.
 */
package com.torvotra.gwt3.apply.education.thinkReport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.apply.education.thinkReport.adapter.SHThinkReportAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHThinkReportHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseList;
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

public class SHThinkReportFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<CourseList>>, SHEmptyView.EmptyRefreshListener{
    View mView;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;//主体显示内容
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;//头部
    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;//底部
    @BindView(R.id.nodate)
    SHEmptyView nodate;

    private SHThinkReportAdapter shThinkReportAdapter;
    private WZPResultBack mResultBack;
    private TextView mLoadMsg;
    /**
     * Report status sent with requests and to the report screen; it stays -1 until setPararms
     * supplies one.
     */
    private int recStatus = -1;
    /**
     * Single list shared by the adapter, the click handler and the delete routine; it is refilled
     * in place rather than replaced.
     */
    private List<CourseList> courseLists = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course,null);
        return mView;
    }

    /**
     * Reads recStatus from the bundle, which gives 0 when the key is absent.
     */
    public void setPararms(Bundle bundle) {
        recStatus = bundle.getInt("recStatus");
    }

    @Override
    protected void initData() {
        // Created here so the click handler can start the report screen and receive its result
        // through a callback.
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
        // The first call builds the layout manager, adapter, click listener and footer. Later
        // calls only hand over the list and redraw, so the footer is added once.
        if(shThinkReportAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shThinkReportAdapter = new SHThinkReportAdapter(mActivity,courseLists, R.layout.item_think_report);
            mRecyclerview.setAdapter(shThinkReportAdapter);
            shThinkReportAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    Intent intent = new Intent(mActivity,SHWriteReportActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the tapped course's id, title and owner together with the fragment's
                    // recStatus; style is always "my".
                    bundle.putInt("CourseId",courseLists.get(i).getCourseId());
                    bundle.putInt("recStatus",recStatus);
                    bundle.putString("tittle",courseLists.get(i).getCourseTitle());
                    bundle.putString("userID",courseLists.get(i).getUserId());
                    bundle.putString("style","my");
                    intent.putExtras(bundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // Only an OK result changes the list. With status 1, a "save" result
                            // keeps the course and anything else removes it; any other status
                            // always removes it, so status 0 with "save" still deletes courseId.
                            if(resultCode == mActivity.RESULT_OK){
                                int recStatuss = data.getIntExtra("recStatus",0);
                                String saveIsPost = data.getStringExtra("saveIsPost");
                                int courseId = data.getIntExtra("courseId",0);//删除的id
                                if(recStatuss == 1){
                                    if(saveIsPost.equals("save")){
                                        //保存的不删除
                                    }else{
                                        __delThinkReport(courseId);
                                    }
                                }else{
                                    __delThinkReport(courseId);
                                }
                            }
                        }
                    });

                }
            });
            __addRefreshBottom();
        }else{
            shThinkReportAdapter.setData(courseLists);
            shThinkReportAdapter.notifyDataSetChanged();
        }
    }

    public void __delThinkReport(int courseId){
        // Removes every entry with the id. Stepping i back after a removal re-checks the element
        // that shifted into slot i, so adjacent duplicates are not skipped.
        for(int i = 0 ; i<courseLists.size();i++){
            if(courseLists.get(i).getCourseId() == courseId){
                courseLists.remove(i);
                i--;
            }
        }
        // Needs the adapter to exist, which holds when called from the click handler, since that
        // handler is attached only once the adapter is built.
        this.shThinkReportAdapter.setData(courseLists);
        this.shThinkReportAdapter.notifyDataSetChanged();
        // An emptied list hides the refresh layout and shows the empty view, whose refresh action
        // calls emptyRefresh.
        if(courseLists.size() == 0){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
    }
    /**
     * 刷新
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is built and wired to the views once, then reused. The header key and
        // parameter are reset on every refresh so they follow the current recStatus; status 1
        // gives key "re_think_report_1" and parameter "1".
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_think_report, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        //刷新头设置key
        mRefreshHeader.setRefreshKey("re_think_report_" + recStatus);
        ((SHThinkReportHelper) mRefreshHelper).setParam(recStatus+"");
        mRefreshHelper.setAutoRefresh();
    }

    /**
     * 成功回调函数
     * @param t
     * @param isLastData
     * @param isFirst
     * @param date
     */
    @Override
    public void sucess(List<CourseList> t,boolean isLastData, boolean isFirst, Date date) {
        // The list is cleared and refilled in place so the adapter and click handler keep seeing
        // the same list object.
        courseLists.clear() ;
        courseLists.addAll(t);
        // Must run before the footer text below, because the first call creates the footer and
        // sets mLoadMsg, which is null until then.
        setAdapterCourse();
        if(isLastData) {//设置底部显示
            // On the last page the footer shows the load_more_msg resource text; otherwise it
            // offers to see more.
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {//设置底部显示
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        //展示空布局
        if(type == 4){
            // Type 4 always switches to the empty view, whether or not rows were shown before.
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        // With no adapter yet nothing has been shown, so any empty result falls back to the empty
        // view.
        if(this.shThinkReportAdapter == null){
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }else {
            if(type == 2){
                //设置底部显示
                if(mLoadMsg!=null){
                    // Type 2 with existing rows only updates the footer text and keeps the current
                    // list.
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg,int type) {
        // Only shows the message; the list, empty view and refresh state are left as they were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
    }

    /**
     * 添加底部刷新样式
     */
    private void __addRefreshBottom(){
        // Inflated against the recycler view without attaching, so its layout params fit the list,
        // then added as a footer; mLoadMsg points at its text view.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout,mRecyclerview,false);
        mRecyclerview.addFooterView(mFootView);
        this.mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        // Retry from the empty view: getDataByRefresh shows the list layout again and hides the
        // empty view before refreshing.
        getDataByRefresh();
    }
}
