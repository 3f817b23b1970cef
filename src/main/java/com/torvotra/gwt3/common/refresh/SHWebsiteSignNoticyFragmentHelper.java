/*
 * Loads received website notices page by page for a pull-to-refresh list and hands the accumulated
 * rows to the caller's listener. The constructor registers the activity and a fixed tag with the
 * shared network service. setParam must supply a numeric status string before any refresh.
 * refreshData then posts a paging request, and its callback picks between a first load, a reload,
 * an appended page, an empty result and a failure. Rows of every delivered page collect in
 * mTotalData, and that same list instance is what the listener receives.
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
import java.util.Map;

public class SHWebsiteSignNoticyFragmentHelper extends WZPARefreshHelper {
    public SHNetworkService mService = SHNetworkService.getInstance();
    private Date mRefreshDate;
    /**
     * Rows of the latest first page; a non-empty value makes the next page-1 response count as a
     * reload rather than a first load.
     */
    private List<NoticePageBeanData> mData;
    private List<NoticePageBeanData> mTotalData = new ArrayList<>();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Parsed as an integer on every refresh, so it must hold a numeric string before refreshData
     * runs, or Integer.parseInt throws NumberFormatException.
     */
    private String msgTypeId;
    private Activity mActivity;

    public SHWebsiteSignNoticyFragmentHelper(Activity activity ) {
        mActivity = activity;
        mService.setParams(mActivity,"sign_website_noticy_fragment");
    }
    public void setParam(String  msgStatus){
        msgTypeId = msgStatus;
    }
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", mNumPerPage);//每页多少条
        map.put("currentPage", mCurrentPage);//第几页
        // Only positive values filter: "0" sends no recStatus, while "3" sends recStatus as the
        // string "3".
        if (Integer.parseInt(msgTypeId) > 0) {
            map.put("recStatus", msgTypeId);//消息类型
        }
        mService.mTbWedsite("getNewUserReceiveWebsiteList", map, NoticeResponse.class, false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
          @Override
        public void success(Response<NoticeResponse> response, NoticeResponse queryOrderResponse) {
            // Any result other than "0000" is reported as a server error carrying the server's
            // message.
            if (queryOrderResponse.getResult().equals("0000")){
                if (queryOrderResponse.getData()==null){
                    if (listener != null) {
                        listener.sucessEmpty(4);
                    }
                    return;
                }
                NoticeResponse.NoticeDateResponse wd = queryOrderResponse.getData();
                if (wd == null) {
                    if (listener != null) {
                        listener.sucessEmpty(4);
                    }
                } else {
                    NoticePageBean ucp = wd.getNoticePageBean();
                    if (ucp == null) {
                        if (listener != null) {
                            listener.sucessEmpty(4);
                        }
                        return;
                    }
                    int totalCount;
                    String to = ucp.getTotalCount();
                    // A missing or blank total counts as 0.
                    if (to == null || to.equals("")) {
                        totalCount = 0;
                    } else {
                        totalCount = Integer.parseInt(to);
                    }
                    int currentPageLastDataIndex = ucp.getThisPageLastElementNumber();
                    // Last page when this page's last element number equals the total: with 25
                    // rows and 10 per page, page 3 ends at 25 and is last, while page 2 ends at 20
                    // and is not.
                    boolean isLastPage = totalCount == currentPageLastDataIndex ? true : false;
                    List<NoticePageBeanData> refreshNewsList =ucp.getDatas();
                    if (mCurrentPage == 1) {//第一次加载
                        // Reload: rows are replaced, but the first load's date is kept and isFirst
                        // is false.
                        if (mData != null && mData.size() > 0 && refreshNewsList != null && refreshNewsList.size() > 0) {
                            mData = refreshNewsList;
                            mTotalData.clear();
                            mTotalData.addAll(mData);
                            if (listener != null) {
                                __deliverData(listener, false, mRefreshDate, isLastPage);
                            }
                        } else {
                            // A first load gets a new date and isFirst true. A reload that returns
                            // no rows also lands here and reports code 4, while mTotalData keeps
                            // the earlier rows.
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
                    String msg =queryOrderResponse.getMsg();
                    listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                }
            }


        }

            @Override
            public void falied(Response<NoticeResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }
            }
        });
    }
    /**
     * Passes mTotalData itself with an unchecked cast to W, so the listener sees this helper's
     * later clears and appends.
     */
    private <W>void __deliverData(final WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, date);
    }

}
