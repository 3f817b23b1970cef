/*
 * Fetches paged cloud-disk entries through the service's cloudiskAttaUserRelation call, filtered
 * by a search flag and a parent id, and accumulates them for a pull-to-refresh list. setParam
 * stores both filters. refreshData sends them together with the base helper's page counters. Its
 * callback checks the nested response and compares the page's last element number with the total
 * to find the last page. It then replaces (page 1) or extends (later pages) the accumulated list
 * and delivers it through __deliverData. Empty results go through sucessEmpty and errors through
 * failed, and list and refresh-date state carries over between calls in the fields.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetPersonalCloudDiskData;
import com.torvotra.gwt3.networkService.module.GetPersonalCloudDiskResponse;
import com.torvotra.gwt3.networkService.module.PersonalCloudDiskDatas;
import com.torvotra.gwt3.networkService.module.UserCloudiskPageBean;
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
 * Describe: 刷新的辅助类
 */

public class SHPersonalCloudDiskHelper extends WZPARefreshHelper {

    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();

    /**
     * Set only on the first non-empty page-1 load; page-1 refreshes reuse it and load-more
     * deliveries pass null.
     */
    private Date mRefreshDate;
    /**
     * Accumulated entries across pages; the same instance goes to the listener, so it is cleared
     * and refilled in place.
     */
    private List<PersonalCloudDiskDatas> mTotalData = new ArrayList<>();
    /**
     * Latest non-empty page-1 result; together with the new page it decides whether a page-1 load
     * counts as a refresh.
     */
    private List<PersonalCloudDiskDatas> mData;

    private Activity mActivity;

    private String mSearchFlag;
    private String mParentId;

    /**
     * Registers the activity and a fixed tag with the network service when the helper is built.
     */
    public SHPersonalCloudDiskHelper(Activity activity) {
        this.mActivity = activity;
        mService.setParams(mActivity, "shp");
    }

    /**
     * Call before refreshData; both values are sent on every request as given, null included.
     */
    public void setParam(String searchFlag,String parent_id){
        this.mSearchFlag=searchFlag;
        this.mParentId=parent_id;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", mNumPerPage);
        params.put("currentPage", mCurrentPage);
        // Unlike the other helpers, these filters are not checked for emptiness before being
        // added.
        params.put("searchFlag", mSearchFlag);
        params.put("parentId", mParentId);

        mService.cloudiskAttaUserRelation("userCloudiskPage", params, GetPersonalCloudDiskResponse.class, true, new
                SHNetworkService.NetworkServiceListener<GetPersonalCloudDiskResponse>() {
            @Override
            public void success(Response<GetPersonalCloudDiskResponse> response, GetPersonalCloudDiskResponse queryOrderResponse) {
                // Success is the result string 0000; any other result forwards the server message
                // through failed with SERVER_ERROR.
                if (queryOrderResponse.getResult().equals("0000")) {
                     // A null data field reports empty state 4 here, and the check below then
                     // skips all parsing.
                     if (queryOrderResponse.getData() == null && listener != null) {
                         listener.sucessEmpty(4);
                     }
                     if(queryOrderResponse.getData()!=null){
                           GetPersonalCloudDiskData wd=queryOrderResponse.getData();
                           if (wd == null) {
                               if (listener != null) {
                                   listener.sucessEmpty(4);
                               }
                               return;
                           }


                           // The page bean is required; without it the load ends with empty state
                           // 4.
                           UserCloudiskPageBean ucp= wd.getUserCloudiskPageBean();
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
                         // e.g. a total of 12 with this page ending at element 12 is the last
                         // page, while ending at element 10 is not.
                         if(in_to==current_page_size){
                             end_last_page=true;
                         }else{
                             end_last_page=false;
                         }


                        List<PersonalCloudDiskDatas> refreshNewsList = ucp.getDatas();
                        if (mCurrentPage == 1) {
                            // Replacing requires both previous and new data to be non-empty;
                            // previous data with an empty new page falls through to empty state 4
                            // and leaves the accumulated list untouched.
                            if (mData != null && mData.size() > 0 && refreshNewsList != null && refreshNewsList.size() > 0) {
                                mData = refreshNewsList; //更新mData
                                mTotalData.clear();
                                mTotalData.addAll(mData);
                                if (listener != null) {
                                    __deliverData(listener, false, mRefreshDate, end_last_page);
                                }
                            } else if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                // First non-empty load with no previous data: stamp the refresh
                                // date and deliver with isLoadCache true.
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
                            // yields state 2 and keeps the accumulated list as it was.
                            if (listener != null) {
                                if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                    mTotalData.addAll(refreshNewsList);
                                    __deliverData(listener, false, null, end_last_page);
                                } else {
                                    listener.sucessEmpty(2);//没有更多数据了
                                }
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg,1);
                    }
                }
            }

            @Override
            public void falied(Response<GetPersonalCloudDiskResponse> response, SHOperationCode operationCode) {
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
