/*
 * Loads approval records page by page, choosing between two service actions based on msgTypeId.
 * Optional search filters from setParam2Search are added only when non-empty. The reply from
 * hrapprovaldetails is turned into one listener callback. Page one rebuilds mTotalData, and later
 * pages append to it. __deliverData hands the listener that same list each time. setParam must be
 * called before refreshData.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CopyDataData;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.torvotra.gwt3.networkService.module.MyApprovalResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHMyApprovalListHelper extends WZPARefreshHelper {
    public SHNetworkService mService;
    /**
     * Holds every page received since the last page-one load. Listeners receive this list itself.
     */
    private List<CopyMeRecords> mTotalData;
    /**
     * Holds the last page-one contents. A non-empty value switches a non-empty page-one reply to
     * the reload branch.
     */
    private List<CopyMeRecords> mData;
    /**
     * Stamped only on a first non-empty load and reused by reloads.
     */
    private Date mRefreshDate;
    private String msgTypeId,mBusinessType,mStatus,mTitle;

    private Activity mActivity;

    public SHMyApprovalListHelper(Activity activity) {
        this.mService = SHNetworkService.getInstance();
        this.mTotalData = new ArrayList();
        this.mActivity = activity;
        mService.setParams(activity,"re_my_approval");
    }

    /**
     * The value "0" selects getNoApprovalList, and any other value selects getApprovalList. A null
     * value throws NullPointerException when refreshData calls equals.
     */
    public void setParam(String param){
        this.msgTypeId = param;
    }
    /**
     * Each filter is sent only when it is neither null nor "". Passing null therefore removes a
     * filter from later requests.
     */
    public void setParam2Search(String businessType,String status,String title){
        this.mBusinessType = businessType;
        this.mStatus = status;
        this.mTitle = title;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        String urll = msgTypeId.equals("0") ? "getNoApprovalList" : "getApprovalList";

        HashMap map = new HashMap<>();
        // The paging keys here carry a "Key" prefix, unlike the notice helpers' "pageSize" and
        // "currentPage".
        map.put("KeypageSize",this.mNumPerPage);
        map.put("KeycurrentPage",this.mCurrentPage);
        if (!TextUtils.isEmpty(mBusinessType))
            map.put("businessType",mBusinessType);
        if (!TextUtils.isEmpty(mStatus))
            map.put("status",mStatus);
        if (!TextUtils.isEmpty(mTitle))
            map.put("title",mTitle);

        this.mService.hrapprovaldetails(urll,map,MyApprovalResponse.class,true, new SHNetworkService.NetworkServiceListener<MyApprovalResponse>() {
            @Override
            public void success(Response<MyApprovalResponse> res, MyApprovalResponse queryOrderResponse) {

                // An errorCode of 0 is success. Any other value reports SERVER_ERROR with the
                // reply's message.
                if (queryOrderResponse.getErrorCode() == 0){
                    if (queryOrderResponse.getData() != null){
                        //不为空
                        CopyDataData wd = queryOrderResponse.getData().getHrApprovalDetailsBean();
                        if (wd == null) {
                            if(listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            int currentPage = wd.getCurrent();
                            int pageSize = wd.getPages();
                            // The pageSize variable holds the page count from getPages. For
                            // example, current 3 of 3 pages gives isLastPage true, while 2 of 3
                            // gives false.
                            boolean isLastPage = currentPage == pageSize;
                            List<CopyMeRecords> refreshNewsList = wd.getRecords();
                            if (SHMyApprovalListHelper.this.mCurrentPage == 1) {
                                // Once mData holds records, a non-empty first page is delivered
                                // here with isFirst false and the stored mRefreshDate.
                                if (SHMyApprovalListHelper.this.mData != null && SHMyApprovalListHelper.this.mData.size() > 0 && refreshNewsList != null && refreshNewsList.size() > 0) {
                                    SHMyApprovalListHelper.this.mData = refreshNewsList;
                                    SHMyApprovalListHelper.this.mTotalData.clear();
                                    SHMyApprovalListHelper.this.mTotalData.addAll(SHMyApprovalListHelper.this.mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, SHMyApprovalListHelper.this.mRefreshDate, isLastPage);
                                    }
                                } else if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                    // On a first non-empty load, the date is stamped and the page
                                    // is delivered with isFirst true.
                                    SHMyApprovalListHelper.this.mRefreshDate = new Date();
                                    SHMyApprovalListHelper.this.mData = refreshNewsList;
                                    SHMyApprovalListHelper.this.mTotalData.clear();
                                    SHMyApprovalListHelper.this.mTotalData.addAll(SHMyApprovalListHelper.this.mData);
                                    if (listener != null) {
                                        __deliverData(listener, true, SHMyApprovalListHelper.this.mRefreshDate, isLastPage);
                                    }
                                } else if (listener != null) {
                                    // This is reached whenever page one is null or empty, even if
                                    // records were held before. In that case mData and mTotalData
                                    // keep their earlier contents.
                                    listener.sucessEmpty(4);
                                }
                            } else if (listener != null) {
                                // Later pages are appended and delivered with a null date, and an
                                // empty later page yields code 2. Without a listener, nothing is
                                // appended.
                                if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                    SHMyApprovalListHelper.this.mTotalData.addAll(refreshNewsList);
                                    __deliverData(listener, false, (Date) null, isLastPage);
                                } else {
                                    listener.sucessEmpty(2);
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
            public void falied(Response<MyApprovalResponse> response, SHOperationCode SHOperationCode) {
                // Service or transport failures forward the operation code's value and reason.
                String reason = SHOperationCode.getReason();
                if(listener != null) {
                    listener.failed(SHOperationCode.getValue(), reason, 1);
                }
            }
        });
    }

    /**
     * The unchecked cast means W must accept a List of CopyMeRecords.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        // Hands the accumulated list to the listener
        listener.sucess((W) this.mTotalData, isLastPages, isFirst, date);
    }
}
