/*
 * Shows one page of the user's courses, filtered by recStatus, in a pull-to-refresh list. On first
 * visibility getDataByRefresh sets up a refresh helper, which reports back through sucess,
 * sucessEmpty and failed. sucess refills the shared courseLists and either builds the adapter or
 * redraws it. Row taps check the course's status and time window before opening the detail screen,
 * and the report button opens the write-report screen and records the returned draft state.
 * Event-bus events update a single row's study time or progress. The view fields must be filled by
 * SHCourseFragment_ViewBinding before any of this runs.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.course.adapter.SHCourseAdapter;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHCourseFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.CourseList;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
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

public class SHCourseFragment extends SHBaseFragment implements
	WZPRefreshResponseListener<List<CourseList>>, SHCourseAdapter.onItemThinkReportListener, SHEmptyView.EmptyRefreshListener {
  /**
   * Stays null until __addRefreshBottom runs with the first adapter, which is why sucessEmpty
   * checks it.
   */
  private               TextView              mLoadMsg;
                        /**
                         * These view fields are package-private so SHCourseFragment_ViewBinding
                         * can assign them.
                         */
                        WZPLoadMoreFooterView mLoadView;
                        WZPWrapRecyclerView   mRecyclerview;
                        WZPRefreshHeaderView  mRefreshHeader;
                        SwipeToLoadLayout     mSwipeToLoadLayout;
                        View                  mView;
                        SHEmptyView           nodate;
  /**
   * Used both as the helper's filter parameter and as part of the refresh header key. It stays ""
   * until setPararms runs; a bundle without the key sets it to null, which gives the key
   * "re_course_managemant_null".
   */
  private               String                recStatus      = "";
  private SHCourseAdapter shCourseAdapter;
  /**
   * This one list instance is handed to the adapter and is refilled in place. Every row index from
   * clicks and events indexes into it.
   */
  private List<CourseList> courseLists    = new ArrayList<>();

  public SHCourseFragment() {
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_course, null);
    return mView;
  }

  /**
   * Takes effect only if called before the first load; a later refresh reads the new value.
   */
  public void setPararms(Bundle bundle) {
    recStatus = bundle.getString("recStatus");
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
   * The first call sets the layout manager, adapter, listeners and footer. Later calls only push
   * the list and redraw every row.
   */
  public void setAdapterCourse() {
    if (shCourseAdapter == null) {
      mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
      shCourseAdapter = new SHCourseAdapter(mActivity, courseLists, R.layout.item_course);
      mRecyclerview.setAdapter(shCourseAdapter);
      shCourseAdapter.setOnItemDownloadAccressClickListener(this);
      shCourseAdapter.setOnItemClickListener(new WZPItemClickListener() {
        @Override
        public void onItemClick(int i) {
          long sysTime = courseLists.get(i).getSysTime();
          // A null start or end time becomes 0. For example, sysTime 1000 with a null end time
          // takes the sysTime > courseEndTime branch and shows the ended message.
          long courseStartTime = courseLists.get(i).getCourseStartTime() != null ? courseLists.get(i).getCourseStartTime() : 0L;
          long courseEndTime = courseLists.get(i).getCourseEndTime() != null ? courseLists.get(i).getCourseEndTime() : 0L;
          // Status "4" is checked before the time window, so it wins even for a course that is
          // currently running.
          if (courseLists.get(i).getCourseStatus().equals("4")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "已下架！");
          } else if (sysTime < courseStartTime) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂未开课！");
          } else if (sysTime > courseEndTime) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "已结课！");
          } else {
            Bundle b = new Bundle();
            CourseList list = courseLists.get(i);
            int courseId = list.getCourseId();
            b.putString("courseId", "" + courseId);
            b.putString("type", "我的课程");
            String progressStr = "";
            // studyTime 0 gives the not-started label; progress 0 to 99 gives in-progress; exactly
            // 100 gives finished. Any other progress value leaves the label "".
            if (list.getStudyTime() == 0) {
              progressStr = "未学习";
            } else {
              if (list.getProgress() >= 0 && list.getProgress() < 100) {
                progressStr = "学习中";
              } else if (list.getProgress() == 100) {
                progressStr = "已学完";
              }
            }
            b.putString("schedule", progressStr);
            // The row index, which is the same index receiveEvent later reads from event data.
            b.putInt("pos", i);
            b.putString("isReport", "");
            enterActivity(b, SHCourseDetailActivity.class);
          }

        }
      });
      // The footer is added only when the adapter is created, so repeated refreshes don't stack
      // extra footers.
      __addRefreshBottom();
    } else {
      shCourseAdapter.setData(courseLists);
      shCourseAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Swaps the empty view back for the list. The helper is created only once, but the header key
   * and the param are reset on each call. The cast depends on the factory returning
   * SHCourseFragmentHelper for re_course.
   */
  private void getDataByRefresh() {
    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
    nodate.setVisibility(View.GONE);
    if (mRefreshHelper == null) {
      mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_course, mActivity);
      mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
    }
    mRefreshHeader.setRefreshKey("re_course_managemant_" +recStatus);
    ((SHCourseFragmentHelper) mRefreshHelper).setParam(recStatus);
    // Starts the load; the results arrive asynchronously through sucess, sucessEmpty or failed.
    mRefreshHelper.setAutoRefresh();

  }

  @Override
  public void sucess(List<CourseList> t, boolean isLastData, boolean isFirst, Date date) {
    // Replaces the contents with t rather than appending to them.
    courseLists.clear();
    courseLists.addAll(t);
    setAdapterCourse();
    // Both branches make the footer visible; only the text differs between the last page and a
    // page with more to load.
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
    // Before any data has loaded, shows the empty view with this fragment as its retry listener.
    // Once the adapter exists, only type 2 changes the footer, and other types leave the views as
    // they are.
    if (shCourseAdapter == null) {
      mSwipeToLoadLayout.setVisibility(View.GONE);
      nodate.setVisibility(View.VISIBLE);
      nodate.setContent(R.mipmap.nodate);
      nodate.setEmptyRefreshListener(this);
    }else {
      if (type == 2)
      {
        if (mLoadMsg!=null) {
          mLoadMsg.setVisibility(View.VISIBLE);
          mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }
      }
    }
  }

  @Override
  public void failed(int code, String msg, int type) {
    // A failure only shows the message; the list and the current data stay as they are.
    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
  }

  private void __addRefreshBottom() {
    // Inflated with attachToRoot false because addFooterView does the attaching.
    View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
    mRecyclerview.addFooterView(mFootView);
    mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
  }

    @Override
    public void onThinkReportClick(final int i) {
        WZPResultBack mResultBack = new WZPResultBack(mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId", courseLists.get(i).getCourseId());
        // A null or empty draftStatus is sent as 0; otherwise the string is parsed as an int.
        if (courseLists.get(i).getDraftStatus()!=null && !courseLists.get(i).getDraftStatus().equals("")){
            bundle.putInt("recStatus",Integer.parseInt(courseLists.get(i).getDraftStatus()));
        }else {
            bundle.putInt("recStatus",0);
        }
        bundle.putString("tittle",courseLists.get(i).getCourseTitle());
        bundle.putString("userID",courseLists.get(i).getUserId());
        bundle.putString("style","my");
        Intent intent = new Intent(mActivity, SHWriteReportActivity.class);
        intent.putExtras(bundle);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // "save" marks the row with draft status "1", and any other returned value marks
                // it "2". Only row i is redrawn, and i is captured as final from the click.
                if (resultCode == Activity.RESULT_OK){
                    String saveIsPost = data.getStringExtra("saveIsPost");
                    if (saveIsPost.equals("save")){
                        courseLists.get(i).setDraftStatus("1");
                    }else{
                        courseLists.get(i).setDraftStatus("2");
                    }
                    shCourseAdapter.notifyItemChanged(i);
                }
            }
        });

    }

    @Override
    protected boolean isRegisterEventBus() {
      return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
      // With no rows loaded, events are ignored.
      if (courseLists.size()==0)return;
      int code = event.getCode();
      // A detail opened from the search screen names no row of this list (pos -1): reload it.
      if ((code == SHAPPConstants.ENTER_DETAIL_PROGRESS || code == SHAPPConstants.FINISH_STUDY) && (int) event.getData() < 0) {
        getDataByRefresh();
        return;
      }
      // A nonzero studyTime switches the row's label from not-started to a label based on
      // progress.
      if (code==SHAPPConstants.ENTER_DETAIL_PROGRESS){   //刷新已学时长。
        int pos = (int) event.getData();
        CourseList cl = courseLists.get(pos);
        cl.setStudyTime(System.currentTimeMillis());
        shCourseAdapter.notifyItemChanged(pos);

      }else if (code == SHAPPConstants.FINISH_STUDY){ //完成
        int pos = (int) event.getData();
        // Progress 100 gives the finished label on the redraw.
        courseLists.get(pos).setProgress(100);
        shCourseAdapter.notifyItemChanged(pos);
      }
    }

  @Override
  public void emptyRefresh() {
    getDataByRefresh();
  }
}
