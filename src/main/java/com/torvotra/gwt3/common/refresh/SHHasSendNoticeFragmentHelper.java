/*
 * Loads the sent-notice list one page at a time for a pull-to-refresh list. refreshData builds a
 * paging query from the inherited mNumPerPage and mCurrentPage, plus an optional notice type, and
 * sends it to the network service as "sendedList". Each reply ends in exactly one listener
 * callback. Page one replaces the accumulated mTotalData, later pages append to it, and
 * __deliverData passes that same list object to the listener every time. mData and mRefreshDate
 * persist between calls and decide whether a page-one reply counts as a first load or a reload.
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

public class SHHasSendNoticeFragmentHelper extends WZPARefreshHelper {
    public SHNetworkService mService;
    /**
     * Holds every page received since the last page-one load. Listeners receive this list itself,
     * not a copy, so later appends show up in what they already hold.
     */
    private List<NoticePageBeanData> mTotalData;
    /**
     * Holds the most recent page-one contents. While it is non-empty, a page-one reply is treated
     * as a reload rather than a first load.
     */
    private List<NoticePageBeanData> mData;
    private ZSLConnectSP msp;
    /**
     * Stamped only by a first non-empty page-one load and stays null until then. Reloads pass it
     * on unchanged.
     */
    private Date mRefreshDate;
    private String noticeType;

    private Activity mActivity;

    public SHHasSendNoticeFragmentHelper(Activity activity) {
        this.mService = SHNetworkService.getInstance();
        this.msp =  ZSLConnectSP.getInstance();
        this.mTotalData = new ArrayList();
        this.mActivity = activity;
        // Hands the activity and the tag "sign_has_send" to the service before any request is
        // sent.
        mService.setParams(activity,"sign_has_send");
    }

    /**
     * Must be a numeric string before refreshData runs. refreshData parses it with
     * Integer.parseInt, so a null or non-numeric value throws NumberFormatException before any
     * request is made.
     */
    public void setParam(String param){
        this.noticeType = param;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap map = new HashMap<>();
        map.put("pageSize",this.mNumPerPage);
        map.put("currentPage",this.mCurrentPage);
        // Only a positive type is sent as a filter. For "0" or a negative value the key is left
        // out, so the query is not filtered by type.
        if (Integer.parseInt(noticeType) > 0)
            map.put("noticeType",noticeType);

        this.mService.getMsgInfo("sendedList",map,NoticeResponse.class, false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
            @Override
            public void success(Response<NoticeResponse> res, NoticeResponse queryOrderResponse) {

                if (queryOrderResponse.getResult().equals("0000")){
                    if (queryOrderResponse.getData() != null){
                        //不为空
                        NoticeResponse.NoticeDateResponse wd = queryOrderResponse.getData();
                        if (wd == null) {
                            if(listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            NoticePageBean ucp = wd.getNoticePageBean();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                            } else {
                                // A null or empty total count is treated as 0.
                                String to = ucp.getTotalCount();
                                int totalCount = 0;
                                if (to != null && !to.equals("")) {
                                    totalCount = Integer.parseInt(to);
                                }

                                int currentPageLastDataIndex = ucp.getThisPageLastElementNumber();
                                // The page is the last one when its reported last-element number
                                // equals the total. For example, with 25 records and 10 per page,
                                // page 3 ends at element 25, so isLastPage is true.
                                boolean isLastPage = totalCount == currentPageLastDataIndex;
                                List<NoticePageBeanData> refreshNewsList = ucp.getDatas();

                                if (SHHasSendNoticeFragmentHelper.this.mCurrentPage == 1) {
                                    // Reload path: once earlier records sit in mData, the new page
                                    // replaces mTotalData and is delivered with isFirst false and
                                    // the stored date. This happens even when the new page is null
                                    // or empty, in which case the listener receives an empty list.
                                    if (SHHasSendNoticeFragmentHelper.this.mData != null && SHHasSendNoticeFragmentHelper.this.mData.size() > 0) {
                                        SHHasSendNoticeFragmentHelper.this.mData = refreshNewsList;
                                        SHHasSendNoticeFragmentHelper.this.mTotalData.clear();
                                        if (refreshNewsList != null) {
                                            SHHasSendNoticeFragmentHelper.this.mTotalData.addAll(refreshNewsList);
                                        }
                                        if (listener != null) {
                                            __deliverData(listener, false, SHHasSendNoticeFragmentHelper.this.mRefreshDate, isLastPage);
                                        }
                                    } else if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // First non-empty load: the date is stamped here and the
                                        // page is delivered with isFirst true.
                                        SHHasSendNoticeFragmentHelper.this.mRefreshDate = new Date();
                                        SHHasSendNoticeFragmentHelper.this.mData = refreshNewsList;
                                        SHHasSendNoticeFragmentHelper.this.mTotalData.clear();
                                        SHHasSendNoticeFragmentHelper.this.mTotalData.addAll(SHHasSendNoticeFragmentHelper.this.mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, SHHasSendNoticeFragmentHelper.this.mRefreshDate, isLastPage);
                                        }
                                    } else if (listener != null) {
                                        // Page one is empty and no records were held before, so it
                                        // is reported as empty with code 4.
                                        listener.sucessEmpty(4);
                                    }
                                } else if (listener != null) {
                                    // Later pages are appended and delivered without a date. An
                                    // empty later page is reported with code 2 and leaves the list
                                    // unchanged. With no listener, nothing is appended at all.
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        SHHasSendNoticeFragmentHelper.this.mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, (Date) null, isLastPage);
                                    } else {
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }
                        }
                    } else if (listener != null) {
                        // A reply without a data object is reported as empty with code 4.
                        listener.sucessEmpty(4);
                    }
                }else{
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }
            }

            @Override
            public void falied(Response<NoticeResponse> response, SHOperationCode SHOperationCode) {
                // Transport or service failures pass the operation code's value and reason
                // straight to the listener.
                String reason = SHOperationCode.getReason();
                if(listener != null) {
                    listener.failed(SHOperationCode.getValue(), reason, 1);
                }
            }
        });
    }

    /**
     * The cast to W is unchecked, so a listener whose W is not a List type fails with
     * ClassCastException only where its own code uses the value.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        // Hands the accumulated list to the listener
        listener.sucess((W) this.mTotalData, isLastPages, isFirst, date);
    }
}
