/*
 * Loads pages of course thinking-report drafts, filtered by draft status and optionally by course
 * title, and reports them to a pull-to-refresh listener. setParam and setSearchTitle configure the
 * request. refreshData builds the map from the inherited page size and page number and calls
 * coursethinkingreport. The callback decides last-page status from the server's current page and
 * page count, replaces mTotalData on page one and appends to it on later pages. __deliverData
 * gives the listener that same accumulating list, while mData and mRefreshDate carry state between
 * calls.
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

public class SHThinkReportHelper extends WZPARefreshHelper {
    /**
     * Latest page-one result; when it is non-empty, a later page-one reply is handled as a refresh
     * rather than a first load.
     */
    private List<CourseList> mData;
    private List<CourseList> mTotalData;
    private Date mRefreshDate;
    private String msgTypeId;
    private Activity mActivity;
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Once setSearchTitle sets this to 2, nothing in this class sets it back, so every later
     * request carries courseTitle.
     */
    private int type = 0;//2--按研讨课题名称搜索
    private String mTitle;//研讨课题名称
    public SHThinkReportHelper(Activity activity){
        mTotalData = new ArrayList<>();
        this.mActivity=activity;
        mService.setParams(mActivity,"course_think_report");
    }
    public void setParam(String msgTypeId){
        this.msgTypeId = msgTypeId;
    }
    /**
     * Switches the helper to title search; a null title is sent as an empty string.
     */
    public void setSearchTitle(String title){
        this.type = 2;
        this.mTitle=title;
    }
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object > map =new HashMap<>();
        // This endpoint takes size and current as its paging keys rather than pageSize and
        // currentPage.
        map.put("size",mNumPerPage);//每页显示记录数
        map.put("current",mCurrentPage);//当前页数
        // Unlike the notice helpers, no number parsing is done here: a null status is sent as an
        // empty string.
        map.put("draftStatus",msgTypeId==null?"":msgTypeId);//草稿状态
        if (type==2){
            map.put("courseTitle",mTitle==null?"":mTitle);
        }
        mService.coursethinkingreport("ReserchDraftByParm", map, CourseListResponse.class,false, new SHNetworkService.NetworkServiceListener<CourseListResponse>() {
            @Override
            public void success(Response<CourseListResponse> response, CourseListResponse queryOrderResponse) {
                // Any result code other than "0000" is reported as a server error with code 1.
                if(queryOrderResponse.getResult().equals("0000")){
                    if (queryOrderResponse.getData()!=null){
                        List<CourseList> refreshNewsList;
                        //获取到前台需要的数据
                        CourseListResponse.Data noticeData = queryOrderResponse.getData();

                        if (noticeData == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {

                            CourseData pageBean = noticeData.getHashMap();

                            if (pageBean == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            int currentPage = pageBean.getCurrent();
                            int pageCount = pageBean.getPages();

                            boolean isLastPage;
                            // The page is last when the server's current page equals its page
                            // count, e.g. current 3 of 3; current 1 with 0 pages gives false.
                            if (currentPage == pageCount) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                            refreshNewsList = pageBean.getRecords();
                            if (mCurrentPage == 1) {
                                // On a refresh over existing data, a null or empty reply clears
                                // the accumulator and reports code 4, and mData keeps that empty
                                // value, so the next page-one reply goes through the first-load
                                // branch.
                                if (mData != null && mData.size() > 0) {
                                    //刷新
                                    mData = refreshNewsList;
                                    mTotalData.clear();
                                    if (mData!=null && mData.size()>0){
                                        mTotalData.addAll(mData);
                                        if (listener != null) {
                                            __deliverData(listener, false, mRefreshDate, isLastPage);
                                        }
                                    }else {
                                        if (listener != null) {
                                            listener.sucessEmpty(4);
                                        }
                                    }

                                } else {
                                    // A first load needs a non-empty page; it gets a new timestamp
                                    // and isFirst true.
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        mRefreshDate = new Date();
                                        //刷新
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
                                //加载更多
                                if (listener != null) {
                                    // Load-more appends to the accumulated list; an empty page
                                    // reports code 2 and leaves earlier pages in place.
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
                }
                else {
                    if (listener!=null){
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }
            }

            @Override
            public void falied(Response<CourseListResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if (listener != null){
                    // Failures forward the operation code's value and reason with code 1.
                    listener.failed(operationCode.getValue(), msg, 1);
                }

            }
        });

    }
    /**
     * Unchecked cast of the live accumulator to the listener's type, so W must accept
     * List<CourseList>.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date data, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, data);
    }
}
