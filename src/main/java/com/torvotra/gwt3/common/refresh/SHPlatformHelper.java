/*
 * Fetches one page of platform notice messages through the shared network service and turns the
 * reply into refresh or load-more callbacks on a pull-to-refresh listener. setParam must run
 * before refreshData. refreshData reads the inherited page size and page number, builds the
 * request map and hands an anonymous callback to getTabNoticeMessage. The callback checks the
 * result code, works out whether this is the last page, then either replaces or extends
 * mTotalData, the list that __deliverData passes to the listener. mData holds the latest first
 * page and mRefreshDate the time the first non-empty page arrived, both kept across calls.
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

public class SHPlatformHelper extends WZPARefreshHelper {
    /**
     * Latest page-one result; once it is non-null and non-empty, a later page-one reply takes the
     * refresh branch instead of the first-load branch.
     */
    private List<NoticePageBeanData> mData;
    /**
     * Accumulates every page since the last page-one reply; this same instance is handed to the
     * listener, so later pages append to what it already holds.
     */
    private List<NoticePageBeanData> mTotalData;
    private Date mRefreshDate;
    private String msgTypeId;
    private String appId;
    private Activity mActivity;
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Starts with an empty accumulator so a load-more never appends to null.
     */
    public SHPlatformHelper(Activity activity){
        mTotalData = new ArrayList<>();
        this.mActivity=activity;
        mService.setParams(mActivity,"noticy_platform");
    }
    /**
     * Must be called before refreshData, which parses msgTypeId as an int, so a null or
     * non-numeric value throws there.
     */
    public void setParam(String msgTypeId,String appId){
        this.msgTypeId = msgTypeId;
        this.appId = appId;
    }
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object > map =new HashMap<>();
        map.put("pageSize",mNumPerPage);//每页显示记录数
        map.put("currentPage",mCurrentPage);//当前页数
        // Only a positive type id is sent, e.g. "3" adds msgTypeId=3, while "0" leaves the key out
        // of the request.
        if (Integer.parseInt(msgTypeId)>0){
            map.put("msgTypeId",msgTypeId);//消息类型ID
        }
        map.put("appId",appId);
        mService.getTabNoticeMessage("getMessagesAndStateByType", map, NoticeResponse.class,false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
            @Override
            public void success(Response<NoticeResponse> response, NoticeResponse queryOrderResponse) {
                // Any result other than "0000" goes to failed with the server message and code 1,
                // even if data is present.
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
                            // A missing or blank total count is treated as zero, so the parse
                            // below never sees an empty string.
                            if (mTotalDataStr == null || mTotalDataStr.equals("")) {
                                mTotalDataStr = "0";
                            }
                            if (mTotalDataStr != null && !mTotalDataStr.equals("")) {
                                mTotalDataSize = Integer.parseInt(mTotalDataStr);
                            }

                            int currentPageLastDataIndex = pageBean.getThisPageLastElementNumber();
                            boolean isLastPage;
                            // The page is last when the server's running index of its final
                            // element equals the total, e.g. total "25" at 10 per page gives index
                            // 25 on page 3 and stops paging; a blank total with index 0 also
                            // counts as last.
                            if (mTotalDataSize == currentPageLastDataIndex) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                            refreshNewsList = pageBean.getDatas();
                            // Page one means a first load or pull-to-refresh; any other page
                            // number is a load-more.
                            if (mCurrentPage == 1) {
                                // A list is already shown, so it is replaced even if the new page
                                // is null or empty; the original mRefreshDate is kept, isFirst is
                                // false, and an empty reply leaves mData empty so the next
                                // page-one reply is treated as a first load.
                                if (mData != null && mData.size() > 0) {
                                    //刷新
                                    mData = refreshNewsList;
                                    mTotalData.clear();
                                    if (mData != null) {
                                        mTotalData.addAll(mData);
                                    }
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // Nothing is shown yet, so only a non-empty page counts as a
                                    // first load and is stamped with the current time; an empty
                                    // one reports code 4.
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
                                    // Load-more appends onto the accumulated list; an empty page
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
            public void falied(Response<NoticeResponse> response, SHOperationCode operationCode) {
                // Logs a fixed marker under the "token" tag before forwarding the failure.
                SHLogUtil.i("token","============================");

                String msg = operationCode.getReason();
                if (listener != null){
                    // Passes the operation code's value and reason through, with 5 as the third
                    // argument where the server-error branch uses 1.
                    listener.failed(operationCode.getValue(), msg, 5);
                }

            }
        });

    }
    /**
     * Casts the accumulated list to the listener's type without checking, so W must be a type that
     * List<NoticePageBeanData> can be used as.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date data, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, data);
    }
}
