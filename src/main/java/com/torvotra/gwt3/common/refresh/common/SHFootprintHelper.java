/*
 * Loads duty scheduling sign records page by page for a pull-to-refresh list and hands the
 * accumulated rows to the caller's listener. The constructor registers the activity and a tag with
 * the shared network service. refreshData sends the inherited page size and page number, and its
 * callback picks between a first load, a reload, an appended page, an empty result and a failure.
 * Rows of every delivered page collect in mTotalData, which is the list the listener receives.
 */
package com.torvotra.gwt3.common.refresh.common;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemRecords;
import com.torvotra.gwt3.networkService.module.DutyListItemData;
import com.torvotra.gwt3.networkService.module.DutyListResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHFootprintHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private Date mRefreshDate;
    private List<DutyItemRecords> mData;
    private List<DutyItemRecords> mTotalData = new ArrayList<>();
    private Activity mActivity;

    public SHFootprintHelper(Activity activity) {
        mActivity = activity;
        mService.setParams(mActivity,"re_foot_print");
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> map = new HashMap<>();
        // Paging keys carry a Dey prefix here, unlike the pageSize and currentPage keys of the
        // website notice helper.
        map.put("DeypageSize", mNumPerPage);//每页多少条
        map.put("DeycurrentPage", mCurrentPage);//第几页

        mService.dutyschedulingsign("getDutySchedulingOfSigns",map, DutyListResponse.class,true,new SHNetworkService.NetworkServiceListener<DutyListResponse>() {
            @Override
            public void success(Response<DutyListResponse> response, DutyListResponse queryOrderResponse) {

                // Only error code 0 is success; anything else becomes a server error with the
                // server's message.
                if (queryOrderResponse.getErrorCode()==0){
                    if (queryOrderResponse.getData()==null){
                        if (listener != null) {
                            listener.sucessEmpty(4);
                        }
                        return;
                    }
                    // The paging object sits under getData().getList(); a null at either level
                    // reports code 4.
                    DutyListItemData wd = queryOrderResponse.getData().getList();
                    if (wd == null) {
                        if (listener != null) {
                            listener.sucessEmpty(4);
                        }
                    } else {
                        int  currentPage= wd.getCurrent();
                        int pageSize = wd.getPages();
                        // Last page when the current page equals the page count: current 3 of 3
                        // pages is last, while 2 of 3 is not.
                        boolean isLastPage = currentPage == pageSize ? true : false;
                        List<DutyItemRecords> refreshNewsList =wd.getRecords();
                        if (mCurrentPage == 1) {//第一次加载
                            // Reload: unlike the first-load branch, this runs even for a null or
                            // empty response and substitutes an empty list. The listener then gets
                            // an empty mTotalData with isFirst false and the first load's date,
                            // rather than code 4.
                            if (mData != null && mData.size() > 0) {
                                mData = refreshNewsList != null ? refreshNewsList : new ArrayList<DutyItemRecords>();
                                mTotalData.clear();
                                mTotalData.addAll(mData);
                                if (listener != null) {
                                    __deliverData(listener, false, mRefreshDate, isLastPage);
                                }
                            } else {
                                // A first load delivers only a non-empty list, with a new date and
                                // isFirst true; otherwise it reports code 4.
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
                            // Later pages append only when a listener is present; an empty page
                            // reports code 2.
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
                }else{
                    if (listener != null) {
                        String msg =  queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }

            }

            @Override
            public void falied(Response<DutyListResponse> response, SHOperationCode operationCode) {
                // Transport failures pass the operation code's value and reason through unchanged.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }
            }
        });
    }
    /**
     * Hands over mTotalData itself with an unchecked cast to W, so the caller holds the list this
     * helper keeps clearing and appending to.
     */
    private <W>void __deliverData(final WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, date);
    }

}
