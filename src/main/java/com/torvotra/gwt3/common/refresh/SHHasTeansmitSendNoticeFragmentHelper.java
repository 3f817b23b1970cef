/*
 * Loads the forwarded-notice list page by page through the service's tbNoticeForward call with the
 * "newList" action. The query carries the inherited paging fields and, when positive, the notice
 * type set through setParam. The reply is turned into a single listener callback. A page-one reply
 * rebuilds mTotalData, while later pages append to it. The listener always receives that same
 * mTotalData object through __deliverData. mData and mRefreshDate carry state across calls and
 * choose between the first-load and reload deliveries.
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

public class SHHasTeansmitSendNoticeFragmentHelper extends WZPARefreshHelper {

    public SHNetworkService mService;
    /**
     * Holds every page received since the last page-one load. This same object is what listeners
     * receive.
     */
    private List<NoticePageBeanData> mTotalData;
    /**
     * Holds the last page-one contents. A non-empty value makes the next page-one reply a reload.
     */
    private List<NoticePageBeanData> mData;
    private ZSLConnectSP msp;
    /**
     * Set only by the first non-empty page-one load. It is null before that and unchanged by
     * reloads.
     */
    private Date mRefreshDate;
    private int mTotalCount=0;
    private String noticeType;

    private Activity mActivity;
    public SHHasTeansmitSendNoticeFragmentHelper(Activity activity) {
        this.mService = SHNetworkService.getInstance();
        this.msp =  ZSLConnectSP.getInstance();
        this.mTotalData = new ArrayList();
        this.mActivity = activity;
        // Hands the activity and the tag "sign_has_transmit_send" to the service before requests
        // are made.
        mService.setParams(activity,"sign_has_transmit_send");
    }

    /**
     * The value is parsed with Integer.parseInt on every refresh. It must therefore be a numeric
     * string, or refreshData throws NumberFormatException before sending anything.
     */
    public void setParam(String param){
        this.noticeType = param;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap map = new HashMap<>();
        map.put("pageSize",this.mNumPerPage);
        map.put("currentPage",this.mCurrentPage);
        // Zero or negative types omit the noticeType key entirely.
        if (Integer.parseInt(noticeType) > 0)
            map.put("noticeType",noticeType);

        this.mService.tbNoticeForward("newList",map,NoticeResponse.class, false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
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

                                String to = ucp.getTotalCount();
                                int totalCount = 0;
                                // A missing or empty total count is read as 0.
                                if (to != null && !to.equals("")) {
                                    totalCount = Integer.parseInt(to);
                                }

                                int currentPageLastDataIndex = ucp.getThisPageLastElementNumber();
                                // The page is last when its reported last-element number equals
                                // the total. For example, with 42 records and a page size of 20,
                                // page 3 ends at element 42 and yields true.
                                boolean isLastPage = totalCount == currentPageLastDataIndex;
                                List<NoticePageBeanData> refreshNewsList = ucp.getDatas();
                                if (SHHasTeansmitSendNoticeFragmentHelper.this.mCurrentPage == 1) {
                                    // Reload path: this branch requires a non-null new page,
                                    // unlike the sent-notice helper. A null page with earlier
                                    // records falls through to the code 4 empty report and leaves
                                    // mTotalData as it was. An empty but non-null page still
                                    // clears the list and delivers it empty.
                                    if (refreshNewsList != null && SHHasTeansmitSendNoticeFragmentHelper.this.mData != null && SHHasTeansmitSendNoticeFragmentHelper.this.mData.size() > 0) {
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mData = refreshNewsList;
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mTotalData.clear();
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mTotalData.addAll(SHHasTeansmitSendNoticeFragmentHelper.this.mData);
                                        if (listener != null) {
                                            __deliverData(listener, false, SHHasTeansmitSendNoticeFragmentHelper.this.mRefreshDate, isLastPage);
                                        }
                                    } else if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        // On a first non-empty load, the date is stamped and the
                                        // page is delivered with isFirst true.
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mRefreshDate = new Date();
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mData = refreshNewsList;
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mTotalData.clear();
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mTotalData.addAll(SHHasTeansmitSendNoticeFragmentHelper.this.mData);
                                        if (listener != null) {
                                            __deliverData(listener, true, SHHasTeansmitSendNoticeFragmentHelper.this.mRefreshDate, isLastPage);
                                        }
                                    } else if (listener != null) {
                                        // Page one is missing or empty with nothing held before,
                                        // so it is reported with code 4.
                                        listener.sucessEmpty(4);
                                    }
                                } else if (listener != null) {
                                    // Later pages are appended and delivered with a null date. An
                                    // empty later page yields code 2. Without a listener, nothing
                                    // is appended.
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        SHHasTeansmitSendNoticeFragmentHelper.this.mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener, false, (Date) null, isLastPage);
                                    } else {
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }
                        }
                    } else if (listener != null) {
                        // A reply with no data object counts as empty, code 4.
                        listener.sucessEmpty(4);
                    }
                }else{
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        // Any result other than "0000" is reported as SERVER_ERROR with the
                        // server's message.
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }
            }

            @Override
            public void falied(Response<NoticeResponse> response, SHOperationCode SHOperationCode) {
                // Failures pass the operation code's value and reason to the listener unchanged.
                String reason = SHOperationCode.getReason();
                if(listener != null) {
                    listener.failed(SHOperationCode.getValue(), reason, 1);
                }
            }
        });
    }

    /**
     * W is cast without a check, so the listener must expect a List of NoticePageBeanData.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        // Hands the accumulated list to the listener
        listener.sucess((W) this.mTotalData, isLastPages, isFirst, date);
    }
}
