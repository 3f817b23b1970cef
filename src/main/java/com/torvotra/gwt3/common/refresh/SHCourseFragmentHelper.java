/*
 * Loads the user's own course list page by page for a refreshable list, using the page number and
 * page size inherited from WZPARefreshHelper. The constructor gives the activity and a
 * "course_fragment" tag to the shared service singleton. setParam and setSearchParam store a
 * category id and search filters, which refreshData copies into the ReserchMysCourseByParm
 * request. The callback turns the reply into success, empty or failed calls on the listener, and
 * pages build up in mTotalData.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseData;
import com.torvotra.gwt3.networkService.module.CourseList;
import com.torvotra.gwt3.networkService.module.CourseListResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.common.util.SHAPPConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHCourseFragmentHelper extends WZPARefreshHelper {
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Holds the last page-1 result; if it is non-empty, the next page-1 reply is handled as a
     * reload rather than a first load.
     */
    private List<CourseList> mData;
    private List<CourseList> mTotalData = new ArrayList<>();
    /**
     * Stamped only on a first load that brought records, and passed again with later reloads.
     */
    private Date mRefreshDate;

    private Activity mActivity;

    /**
     * Sent as "ctypeId"; setParam may store null, which refreshData sends as "".
     */
    private String msgTypeId = "";


    public SHCourseFragmentHelper(Activity activity) {
        this.mActivity = activity;
        mService.setParams(activity, "course_fragment");
    }

    public void setParam(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    //搜索类型
    private int mType = 0;
    //课程标题
    private String mCourseTitle = "";
    //学习状态
    private String mStudyStatus = "";
    //考试情况
    private String mCourseStatus = "";
    //课程来源
    private String mStartCourseStatus;

    /**
     * param[0]课程标题,param[1]:学习状态,param[2]:考试情况param[3]:课程来源
     *
     * @param params
     */
    public void setSearchParam(String... params) {
        // Needs at least four values, in the order title, study status, exam status, source; fewer
        // makes params[3] throw ArrayIndexOutOfBoundsException.
        mCourseTitle = params[0];
        mStudyStatus = params[1];
        mCourseStatus = params[2];
        mStartCourseStatus = params[3];

        // mType stays 2 from here on, so every later refreshData call on this helper adds the four
        // search filters.
        mType = 2;
    }


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", mNumPerPage);
        map.put("current", mCurrentPage);
        map.put("ctypeId", msgTypeId == null ? "" : msgTypeId);//课程分类id
        map.put("courseStatus", "0");

        if (mType == 2) {
            map.put("courseTitle", mCourseTitle == null ? "" : mCourseTitle);//课程标题
            map.put("studyStatus", mStudyStatus == null ? "" : mStudyStatus);//学习状态
            map.put("courseStatus", mCourseStatus == null ? "" : mCourseStatus);//考试情况
            map.put("startCourseStatus", mStartCourseStatus == null ? "" : mStartCourseStatus);//课程来源
        }

        mService.course("ReserchMysCourseByParm", map, CourseListResponse.class, false, new SHNetworkService.NetworkServiceListener<CourseListResponse>() {

            @Override
            public void success(Response<CourseListResponse> response, CourseListResponse queryOrderResponse) {
                // Only "0000" counts as success; other codes report SERVER_ERROR with the server's
                // message.
                if (queryOrderResponse.getResult().equals("0000")) {//请求成功
                    if (queryOrderResponse.getData() != null) {
                        CourseListResponse.Data wd = queryOrderResponse.getData();
                        if (wd == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            CourseData ucp = wd.getHashMap();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            // The last page is found when the server's current page equals its
                            // page count. For example, current 3 of 3 pages gives true and 2 of 3
                            // gives false.
                            int currentPage = ucp.getCurrent();
                            int pageSize = ucp.getPages();
                            boolean isLastPage = currentPage == pageSize;

                            List<CourseList> refreshNewsList = ucp.getRecords();
                            if (mCurrentPage == 1) {
                                // If page 1 loaded before, this reload replaces the items even
                                // with an empty list. It delivers isFirst false and keeps the
                                // first load's date.
                                if (mData != null && mData.size() > 0) {
                                    mData = refreshNewsList != null ? refreshNewsList : new ArrayList<CourseList>();
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // A first load with records stamps a new refresh date and
                                    // delivers isFirst true; with no records it reports
                                    // sucessEmpty(4).
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        mRefreshDate = new Date();
                                        mData = refreshNewsList;
                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, mRefreshDate, isLastPage);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }
                                }
                            } else {
                                // Later pages append only when a listener is present; an empty
                                // later page reports sucessEmpty(2).
                                if (listener != null) {
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        mTotalData.addAll(refreshNewsList);

                                        __deliverData(listener, false, null, isLastPage);
                                    } else {
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }
                        }
                    } else if (listener != null) {
                        listener.sucessEmpty(4);
                    }
                } else {
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }
            }

            @Override
            public void falied(Response<CourseListResponse> response, SHOperationCode operationCode) {
                // Network-level failures forward the operation code's value and reason unchanged.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }

            }
        });
    }


    /**
     * Passes the helper's own mTotalData through an unchecked cast to W, so the listener must
     * expect a List of CourseList.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, date);
    }
}
