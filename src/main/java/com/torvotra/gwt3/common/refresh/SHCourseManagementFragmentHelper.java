/*
 * Loads course-management records page by page from the queryCourseInfo endpoint for a refreshable
 * list, using the paging fields inherited from WZPARefreshHelper. The constructor gives the
 * activity and a "course_management_fragment" tag to the shared service singleton. setParam and
 * setSearchParam store the category id and the filters, which refreshData copies into the request
 * map. The callback sorts the reply into success, empty or failure calls on the listener, and page
 * results build up in mTotalData.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseListManagementResponse;
import com.torvotra.gwt3.networkService.module.CourseManagementList;
import com.torvotra.gwt3.networkService.module.ManageData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.common.util.SHAPPConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:课程管理网络请求
 */
public class SHCourseManagementFragmentHelper extends WZPARefreshHelper {
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Holds the previous page-1 records; when non-empty, the next page-1 reply is handled as a
     * reload.
     */
    private List<CourseManagementList> mData;
    private List<CourseManagementList> mTotalData = new ArrayList<>();
    /**
     * Set only by a first load that returned records.
     */
    private Date mRefreshDate;

    private Activity mActivity;
    private String msgTypeId;

    public SHCourseManagementFragmentHelper(Activity mActivity) {
        this.mActivity = mActivity;
        mService.setParams(mActivity, "course_management_fragment");
    }

    public void setParam(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    /**
     * Expects at least three values: title, review status and open state. Fewer throws
     * ArrayIndexOutOfBoundsException. Setting mType to 2 makes every later request carry the
     * filters.
     */
    public void setSearchParam(String... params) {
        mCourseTitle = params[0];
        mCourseStatus = params[1];
        mStartCourseStatus = params[2];

        mType = 2;
    }

    //搜索类型
    private int mType = 0;
    //课程标题
    private String mCourseTitle = "";
    //课程审核状态
    private String mCourseStatus = "";
    //课程开启状态
    private String mStartCourseStatus;


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", mNumPerPage);
        map.put("current", mCurrentPage);
        map.put("ctypeId", msgTypeId == null ? "" : msgTypeId);
        // Default review status "0". Search mode overwrites it with mCourseStatus, or "" when that
        // is null.
        map.put("courseStatus", "0");

        if (mType == 2) {
            map.put("ctypeId", msgTypeId == null ? "" : msgTypeId);//课程分类id
            map.put("courseTitle", mCourseTitle == null ? "" : mCourseTitle);//课程标题
            map.put("courseStatus", mCourseStatus == null ? "" : mCourseStatus);//课程审核状态
            // The open-state filter goes out under the key "courseTime", not "startCourseStatus"
            // as in the user course helper.
            map.put("courseTime", mStartCourseStatus == null ? "" : mStartCourseStatus);//课程开启状态
        }

        mService.course("queryCourseInfo", map, CourseListManagementResponse.class, false, new SHNetworkService.NetworkServiceListener<CourseListManagementResponse>() {

            @Override
            public void success(Response<CourseListManagementResponse> response, CourseListManagementResponse queryOrderResponse) {
                // A result other than "0000" reports SERVER_ERROR with the server's message.
                if (queryOrderResponse.getResult().equals("0000")) {//请求成功
                    if (queryOrderResponse.getData() != null) {
                        CourseListManagementResponse.Data wd = queryOrderResponse.getData();
                        if (wd == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            ManageData ucp = wd.getHashMap();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            int currentPage = ucp.getCurrent();
                            int pageSize = ucp.getPages();
                            // The last page is found when the server's current page equals its
                            // page count; for example, page 2 of 2 pages gives true.
                            boolean isLastPage = currentPage == pageSize;

                            List<CourseManagementList> refreshNewsList = ucp.getRecords();
                            if (mCurrentPage == 1) {
                                // Reload of page 1 after earlier data: an empty or null record
                                // list still replaces everything, and delivery uses isFirst false
                                // and the first load's date.
                                if (mData != null && mData.size() > 0) {
                                    mData = refreshNewsList == null ? new ArrayList<CourseManagementList>() : refreshNewsList;
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // First load: records stamp a new date and are delivered with
                                    // isFirst true; none gives sucessEmpty(4).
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
                                // Later pages append to mTotalData only when a listener is
                                // present; an empty page gives sucessEmpty(2).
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
            public void falied(Response<CourseListManagementResponse> response, SHOperationCode operationCode) {
                // Network-level failures forward the operation code's value and reason.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }

            }
        });
    }

    /**
     * Delivers the shared mTotalData through an unchecked cast to W, so the listener must expect a
     * List of CourseManagementList.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, date);
    }
}
