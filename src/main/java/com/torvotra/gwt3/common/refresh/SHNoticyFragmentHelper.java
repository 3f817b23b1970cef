/*
 * Fetches paged notice messages through the service's getTabNoticeMessage call and accumulates
 * them for a pull-to-refresh list. setParam must supply a numeric message type id and an app id
 * before refreshData runs. refreshData builds the request from those values and the base helper's
 * page counters. Its callback checks each nested level of the response, works out whether this is
 * the last page, and then replaces (page 1) or extends (later pages) the accumulated list.
 * Delivery goes through __deliverData, empty states through sucessEmpty and errors through failed,
 * with list and refresh-date state kept in fields between calls.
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
import com.calrodex.library.util.logger.SHLogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 刷新的辅助类
 */

public class SHNoticyFragmentHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();

    /**
     * Set only on the first non-empty page-1 load; page-1 refreshes reuse it and load-more
     * deliveries pass null.
     */
    private Date mRefreshDate;
    private int mTotalCount = 0;
    /**
     * Accumulated notices across pages; the same instance is handed to the listener, so it is
     * cleared and refilled in place.
     */
    private List<NoticePageBeanData> mTotalData = new ArrayList<>();
    /**
     * Latest page-1 result; whether it is non-empty decides if a page-1 load counts as a refresh
     * or as the first load.
     */
    private List<NoticePageBeanData> mData;

    private Activity mActivity;

    private String msgTypeId;
    private String appId;


    /**
     * Registers the activity and a fixed tag with the network service when the helper is built.
     */
    public SHNoticyFragmentHelper(Activity activity) {
        this.mActivity = activity;
        mService.setParams(mActivity, "noticy_fragment");
    }

    /**
     * msgTypeId must be a numeric string because refreshData parses it; appId is sent as given,
     * even when null.
     */
    public void setParam(String msgTypeId, String appId) {
        this.msgTypeId = msgTypeId;
        this.appId = appId;
    }


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", mNumPerPage);
        params.put("currentPage", mCurrentPage);
        // parseInt throws NumberFormatException for a null or non-numeric id; ids of 0 or below
        // are left out of the request, e.g. "3" is sent and "0" is not.
        if(Integer.parseInt(msgTypeId)>0){
            params.put("msgTypeId", msgTypeId);
        }
        params.put("appId",appId);
        mService.getTabNoticeMessage("getMessagesAndStateByType", params, NoticeResponse.class, false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
            @Override
            public void success(Response<NoticeResponse> response, NoticeResponse queryOrderResponse) {
                // Success is the result string 0000; any other result forwards the server message
                // through failed with SERVER_ERROR.
                if (queryOrderResponse.getResult().equals("0000")) {
                     if(queryOrderResponse.getData()!=null){
                           NoticeResponse.NoticeDateResponse wd=queryOrderResponse.getData();
                           if (wd == null) {
                               if (listener != null) {
                                   listener.sucessEmpty(4);
                               }
                               return;
                           }

                           // Both the data wrapper and the page bean are required; if either is
                           // missing, the load ends with empty state 4.
                           NoticePageBean ucp= wd.getNoticePageBean();
                           if (ucp == null) {
                               if (listener != null) {
                                   listener.sucessEmpty(4);
                               }
                               return;
                           }

                         // The total arrives as a string; null or empty counts as 0, and a
                         // non-numeric value makes parseInt throw.
                         String to= ucp.getTotalCount();
                         int in_to = 0;
                         if(to!=null && !to.equals("")) {
                             in_to = Integer.parseInt(to);
                         }
                         int current_page_size=ucp.getThisPageLastElementNumber();
                         //当前页最后一条数据的序号等于总数时,表示是最后一页
                         boolean end_last_page; //是不是最后一页.
                         // e.g. a total of 45 with this page ending at element 45 is the last
                         // page, while ending at element 40 is not.
                         if(in_to==current_page_size){
                             end_last_page=true;
                         }else{
                             end_last_page=false;
                         }


                        List<NoticePageBeanData> refreshNewsList = ucp.getDatas();
                        if (mCurrentPage == 1) {
                            // Refresh over existing data: a null page is turned into an empty list
                            // so addAll works, and delivery keeps the original refresh date with
                            // isLoadCache false.
                            if (mData != null && mData.size() > 0) {
                                mData = refreshNewsList != null ? refreshNewsList : new ArrayList<NoticePageBeanData>(); //更新mData
                                mTotalData.clear();
                                mTotalData.addAll(mData);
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
                            // yields state 2 and keeps the accumulated list unchanged.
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
            public void falied(Response<NoticeResponse> response, SHOperationCode operationCode) {

                // Writes a fixed marker line under the "token" tag before forwarding the failure.
                SHLogUtil.i("token", "============================");
                String msg = operationCode.getReason();

                if (listener != null) {
                    // This failure path passes 5 as the last argument, where every other failed
                    // call in this package passes 1.
                    listener.failed(operationCode.getValue(), msg,5);
                }

            }
        });

    }

    /**
     * The cast is unchecked, so a mismatched W only fails where the listener uses the value; the
     * listener holds mTotalData itself and sees later changes to it.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isLoadCache, Date refreshDate, boolean isLastPages) {
        W data = (W) mTotalData;
        listener.sucess(data, isLastPages, isLoadCache, refreshDate);
    }

}
