/*
 * Shows one status of the course-management list in a pull-to-refresh RecyclerView and opens a
 * course's detail page on tap. setPararms stores the status. On first visibility getDataByRefresh
 * sets up a refresh helper for that status and starts a refresh. The helper answers through
 * sucess, sucessEmpty and failed. sucess refills courseLists and calls setAdapterCourse, which
 * builds the adapter and footer once and later only redraws. The empty view's retry calls
 * getDataByRefresh again.
 */
package com.torvotra.gwt3.apply.education.courseManagement.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.courseManagement.adapter.SHCourseManagementAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHCourseManagementFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseManagementList;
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

public class SHCourseManagementFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<CourseManagementList>>, SHEmptyView.EmptyRefreshListener {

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
    private TextView mLoadMsg;
    /**
     * Status sent to the refresh helper and built into its refresh key. It stays -1 until
     * setPararms runs, which stores 0 when the bundle has no "CTYPEID" entry, since Bundle.getInt
     * defaults to 0.
     */
    private int recStatus = -1;
    private SHCourseManagementAdapter shCourseManagementAdapter;
    /**
     * One list, refilled in place by sucess and handed to the adapter, so item clicks read the
     * same rows the adapter was given.
     */
    private List<CourseManagementList> courseLists = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course, null);
        return mView;
    }


    @Override
    protected void onFragmentFirstVisible() {
        // The first load starts here, not in the empty initData, so setPararms must run before the
        // fragment is first shown or the request uses -1.
        getDataByRefresh();
    }

    public void setPararms(Bundle bundle) {
        recStatus = bundle.getInt("CTYPEID");
    }

    /**
     * The first call, with no adapter yet, sets the layout manager, creates the adapter, hooks
     * item clicks and adds the footer. Later calls only pass the list again and redraw, so the
     * footer is added just once.
     */
    public void setAdapterCourse(){
        if (shCourseManagementAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shCourseManagementAdapter = new SHCourseManagementAdapter(mActivity,courseLists, R.layout.item_course_management);
            mRecyclerview.setAdapter(shCourseManagementAdapter);
            shCourseManagementAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle b = new Bundle();
                    // The position indexes courseLists directly, and the id goes out as a string,
                    // e.g. 42 becomes "42".
                    int id = courseLists.get(position).getCourseId();
                    b.putString("courseId",id+"");
                    b.putString("type","课程管理");
                    b.putString("isReport",courseLists.get(position).getIsReport());

                    enterActivity(b, SHCourseDetailActivity.class);

                }
            });
            __addRefreshBottom();

        }else{
            shCourseManagementAdapter.setData(courseLists);
            shCourseManagementAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 通过刷新
     */
    private void getDataByRefresh() {
        // Undoes the swap that sucessEmpty makes, so a retry from the empty view shows the list
        // again.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper and its view wiring are made once and kept; only the key and parameter below
        // are reset on each call.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_course_management, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        // The key carries the status, e.g. recStatus 3 gives "re_course_managemant_3", so each
        // status keeps its own key.
        mRefreshHeader.setRefreshKey("re_course_managemant_" + recStatus);
        ((SHCourseManagementFragmentHelper) mRefreshHelper).setParam(recStatus + "");
        mRefreshHelper.setAutoRefresh();

    }

    /**
     * @param t           实体类的集合
     * @param isLastData  是否是最后一条数据
     * @param isFirst     是否显示过渡view
     * @param refreshDate 刷新时间
     */
    @Override
    public void sucess(List<CourseManagementList> t, boolean isLastData, boolean isFirst, Date refreshDate) {
            // The rows are replaced, not appended, with what the helper delivers. setAdapterCourse
            // creates mLoadMsg on first use, before it is touched below.
            courseLists.clear();
            courseLists.addAll(t);

            setAdapterCourse();

        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * 返回数据成功，但是数据为空
     */
    @Override
    public void sucessEmpty(int type) {
        // No adapter means nothing has loaded yet, so the list area is swapped for the empty view
        // with retry. Once rows exist, an empty result only updates the footer, and only for type
        // 2.
        if (shCourseManagementAdapter == null) {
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
     * 返回数据失败
     */
    @Override
    public void failed(int code, String msg, int type) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
    }

    /**
     * Add 加载更多的footView
     */

    private void __addRefreshBottom() {
        // Inflated against the list without attaching, so the footer gets the list's layout params
        // while addFooterView adds it.
        View mFootView = LayoutInflater.from(mActivity)
                .inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    /**
     * 加载数据失败点击刷新
     */
    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }

}
