/*
 * Fetches one page of received notices, optionally filtered by receive status, and feeds it to a
 * pull-to-refresh listener as a first load, a refresh or a load-more. setParam sets the status
 * before refreshData runs. refreshData sends the inherited page size and page number through
 * getMsgInfo, and the anonymous callback decides the outcome. Page-one replies replace mTotalData,
 * later pages append to it, and __deliverData hands that same list to the listener. mData and
 * mRefreshDate persist between calls so the helper can tell a first load from a refresh.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.NoticeResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.common.util.SHAPPConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHSignNoticyFragmentHelper extends WZPARefreshHelper {
    private List<NoticePageBeanData> mData;
    private List<NoticePageBeanData> mTotalData;
    private Date mRefreshDate;
    private String msgTypeId;
    private Activity mActivity;
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Starts with an empty accumulator so a load-more before any refresh still has a list to
     * append to.
     */
    public SHSignNoticyFragmentHelper(Activity activity){
        mTotalData = new ArrayList<>();
        this.mActivity=activity;
        mService.setParams(mActivity,"sign_noticy_fragment");
    }
    /**
     * Required before refreshData, where the value is parsed as an int; a null or non-numeric
     * value throws there.
     */
    public void setParam(String msgTypeId){
        this.msgTypeId = msgTypeId;
    }
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object > map =new HashMap<>();
        map.put("pageSize",mNumPerPage);//每页显示记录数
        map.put("currentPage",mCurrentPage);//当前页数
        // Only positive values filter by receive status; "0" or below leaves recStatus out of the
        // request.
        if (Integer.parseInt(msgTypeId)>0){
            map.put("recStatus",msgTypeId);//接收状态
        }
        mService.getMsgInfo("getNewUserReceiveNoticeList", map, NoticeResponse.class,false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
            @Override
            public void success(Response<NoticeResponse> response, NoticeResponse queryOrderResponse) {
                // A non-"0000" result is a server error reported with code 1, regardless of the
                // data field.
                if(queryOrderResponse.getResult().equals("0000")){
                    if (queryOrderResponse.getData()!=null){
                        List<NoticePageBeanData> refreshNewsList;
                        //获取到前台需要的数据
                        NoticeResponse.NoticeDateResponse noticeData = queryOrderResponse.getData();

                        if (noticeData == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {

                            NoticePageBean pageBean = noticeData.getNoticePageBean();

                            if (pageBean == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            int mTotalDataSize = 0;
                            String mTotalDataStr = pageBean.getTotalCount();
                            // A blank or missing total count becomes zero before parsing.
                            if (mTotalDataStr == null || mTotalDataStr.equals("")) {
                                mTotalDataStr = "0";
                            }
                            if (mTotalDataStr != null && !mTotalDataStr.equals("")) {
                                mTotalDataSize = Integer.parseInt(mTotalDataStr);
                            }

                            int currentPageLastDataIndex = pageBean.getThisPageLastElementNumber();
                            boolean isLastPage;
                            // The page is last when the final element's running index equals the
                            // total, e.g. total 12 at 10 per page: page 2 ends at 12, so paging
                            // stops.
                            if (mTotalDataSize == currentPageLastDataIndex) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                            refreshNewsList = pageBean.getDatas();
                            if (mCurrentPage == 1) {
                                // A refresh over an existing list swaps in the new page, and a
                                // null page becomes an empty list so addAll below never gets null;
                                // the listener then receives an empty list rather than an empty
                                // code.
                                if (mData != null && mData.size() > 0) {
                                    //刷新
                                    mData = refreshNewsList != null ? refreshNewsList : new ArrayList<NoticePageBeanData>();
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // On a first load only a non-empty page is delivered, with
                                    // isFirst true and a fresh timestamp; otherwise code 4 is sent
                                    // and mData stays unset, so the next page-one reply is again
                                    // treated as a first load.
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
                                    // Appends the new page to what was already delivered; an empty
                                    // page sends code 2 and keeps the earlier data.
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
            public void falied(Response<NoticeResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if (listener != null){
                    // Transport or service failures pass the operation code's value and reason
                    // with code 1.
                    listener.failed(operationCode.getValue(), msg, 1);
                }

            }
        });

    }
    /**
     * Hands the listener the live accumulated list through an unchecked cast; W must be a type
     * that List<NoticePageBeanData> can be used as.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date data, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, data);
    }
}
