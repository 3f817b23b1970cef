/*
 * Fetches paged records through the network service's hrapproval "list" call and accumulates them
 * for a pull-to-refresh list. setParam stores optional filters first. refreshData then builds a
 * request from those filters and the base helper's page counters mCurrentPage and mNumPerPage. Its
 * callback replaces the accumulated list on page 1 or appends to it on later pages, then hands it
 * to the listener through __deliverData. Empty states go through sucessEmpty and errors through
 * failed; mTotalData, mData and mRefreshDate persist across calls, so one helper instance serves
 * one list.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CopyDataData;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.torvotra.gwt3.networkService.module.MyStartListResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 刷新的辅助类
 *
 */

public class SHMySatrtListHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();

    /**
     * Set only on the first non-empty page-1 load; later page-1 refreshes resend this same date,
     * and load-more deliveries send null instead.
     */
    private Date mRefreshDate;
    /**
     * Accumulates every page loaded so far; this exact instance is handed to the listener, so it
     * is cleared and refilled in place rather than reassigned.
     */
    private List<CopyMeRecords> mTotalData = new ArrayList<>();
    /**
     * Latest page-1 result; whether it is non-empty decides if a page-1 load is treated as a
     * refresh or as the first load.
     */
    private List<CopyMeRecords> mData;


    private Activity mActivity;

    private String mBusinessType;
    private  String mStatus;
    private String mTitle;

    /**
     * Registers the activity and a fixed tag with the network service as soon as the helper is
     * built.
     */
    public SHMySatrtListHelper(Activity activity) {
        this.mActivity = activity;
        mService.setParams(mActivity, "re_my_start");
    }

    /**
     * Any filter may be null or empty, in which case refreshData leaves it out of the request;
     * call this before refreshData for the filters to take effect.
     */
    public void setParam(String businessType,String status ,String title){
        this.mBusinessType=businessType;
        this.mStatus=status;
        this.mTitle=title;
    }


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // These paging keys carry a Key prefix, unlike the plain pageSize/currentPage keys sent by
        // the other helpers in this package.
        params.put("KeypageSize", mNumPerPage);
        params.put("KeycurrentPage", mCurrentPage);
        if(!TextUtils.isEmpty(mBusinessType)){
            params.put("businessType",mBusinessType);
        }
        if(!TextUtils.isEmpty(mStatus)){
            params.put("status",mStatus);
        }
        if(!TextUtils.isEmpty(mTitle)){
            params.put("title",mTitle);
        }


        mService.hrapproval("list", params, MyStartListResponse.class, true, new SHNetworkService.NetworkServiceListener<MyStartListResponse>() {
            @Override
            public void success(Response<MyStartListResponse> response, MyStartListResponse queryOrderResponse) {

                // Only error code 0 counts as success; any other code forwards the server message
                // through failed with SERVER_ERROR.
                if (queryOrderResponse.getErrorCode()==0) {
                     if(queryOrderResponse.getData()!=null){

                           CopyDataData wd=queryOrderResponse.getData().getHrApprovalBean();
                           // A missing page bean is reported with the same empty state 4 as an
                           // empty first page.
                           if (wd == null) {
                               if (listener != null) {
                                   listener.sucessEmpty(4);
                               }
                               return;
                           }

                         int currentPage= wd.getCurrent();//当前页
                         int pageSize= wd.getPages();//最后一页

                         boolean end_last_page; //是不是最后一页.
                         // Last page when the current page number equals the page count, e.g. page
                         // 3 of 3 gives true, page 2 of 3 gives false.
                         if(currentPage==pageSize){
                             end_last_page=true;
                         }else{
                             end_last_page=false;
                         }


                        List<CopyMeRecords> refreshNewsList = wd.getRecords();

                        // Page 1 is a first load or a pull-to-refresh and replaces the accumulated
                        // list; any other page is load-more and appends to it.
                        if (mCurrentPage == 1) {

                            // Previous data exists, so this is a refresh: the new page replaces
                            // the list (a null page leaves it empty) and is delivered with
                            // isLoadCache false and the original refresh date.
                            if (mData != null && mData.size() > 0) {
                                mData = refreshNewsList; //更新mData
                                mTotalData.clear();
                                if (mData != null) {
                                    mTotalData.addAll(mData);
                                }
                                if (listener != null) {
                                    __deliverData(listener, false, mRefreshDate, end_last_page);
                                }
                            } else if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                // First non-empty load: stamp the refresh date and deliver with
                                // isLoadCache true.
                                mRefreshDate = new Date();
                                mData = refreshNewsList; //更新mData
                                mTotalData.clear();
                                mTotalData.addAll(mData);
                                if (listener != null) {
                                    __deliverData(listener, true, mRefreshDate, end_last_page);
                                }
                            } else {
                                if (listener != null) {
                                    listener.sucessEmpty(4);//数据为空
                                }

                            }
                        } else {
                            // Load-more appends only when a listener is present; an empty page
                            // yields state 2 and leaves the accumulated list as it was.
                            if (listener != null) {
                                if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                    mTotalData.addAll(refreshNewsList);
                                    __deliverData(listener, false, null, end_last_page);
                                } else {
                                    listener.sucessEmpty(2);//没有更多数据了
                                }
                            }
                        }
                    } else if (listener != null) {
                        listener.sucessEmpty(4);
                    }
                } else {
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg,1);
                    }
                }
            }

            @Override
            public void falied(Response<MyStartListResponse> response, SHOperationCode operationCode) {
                // Transport failures pass the operation code's value and reason straight to the
                // listener.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg,1);
                }

            }
        });

    }


    /**
     * The cast is unchecked, so a mismatched W only fails where the listener uses the value; the
     * listener holds mTotalData itself and sees later clears and appends.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isLoadCache, Date refreshDate, boolean isLastPages) {
        W data = (W) mTotalData;
        listener.sucess(data, isLastPages, isLoadCache, refreshDate);
    }


}
