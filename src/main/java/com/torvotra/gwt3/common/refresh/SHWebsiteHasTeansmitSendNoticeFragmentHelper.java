/*
 * Loads pages of forwarded website news notices from the "newList" forward endpoint for a
 * pull-to-refresh list and passes the accumulated rows to a refresh listener. refreshData requests
 * the inherited page size and page number. The success callback sorts the reply into server error,
 * empty, first load, page-one refresh or appended page. All rows loaded since the last page-one
 * reply are kept in one list handed to the listener on every delivery, and errors and empty states
 * go through the listener's failed and sucessEmpty calls.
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

/**
 * 网站转发新闻通告
 */

public class SHWebsiteHasTeansmitSendNoticeFragmentHelper extends WZPARefreshHelper{
    public SHNetworkService mService = SHNetworkService.getInstance();
    private Activity mActivity;
    /**
     * Page-one rows of the latest page-one reply. This can become null after a refresh, and the
     * next page one then takes the first-load path.
     */
    private List<NoticePageBeanData> mData;
    /**
     * Stamped only on a successful first load; later page-one refreshes reuse that time.
     */
    private Date mRefreshDate;
    private int mTotalCount = 0;
    /**
     * Running list of all rows delivered since the last page-one reply, passed as the same object
     * on each delivery.
     */
    private List<NoticePageBeanData> mTotalData = new ArrayList<>();
    private String noticeType;
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();


    public SHWebsiteHasTeansmitSendNoticeFragmentHelper(Activity activity){
        super();
        this.mActivity = activity;
        // Configures the shared service instance with this activity and the forwarded-notices tag.
        mService.setParams(activity,"sign_website_transmit_send");
    }
    /**
     * 设置参数
     */
    public void setParam(String noticeType){
        this.noticeType = noticeType;
    }
    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("pageSize",mNumPerPage);
        map.put("currentPage",mCurrentPage);
        mService.mTbWebsiteForward("newList", map, NoticeResponse.class, false, new SHNetworkService.NetworkServiceListener<NoticeResponse>() {
            @Override
            public void success(Response<NoticeResponse> response, NoticeResponse queryOrderResponse) {
                // Any result but "0000" is reported as SERVER_ERROR with the server's message.
                if(!queryOrderResponse.getResult().equals("0000"))
                {
                    if(listener != null){
                        String message = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR,message,1);
                    }
                }
                else {
                    if(queryOrderResponse.getData() != null) {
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
                            // Missing or blank totals become zero instead of going through
                            // parseInt.
                            if (to == null || to.equals("")) {
                                totalCount = 0;
                            } else {
                                totalCount = Integer.parseInt(to);
                            }
                            int currentPageLastDataIndex = ucp.getThisPageLastElementNumber();
                            boolean isLastPage = false;
                            // It is the last page when the total equals the page's final element
                            // number. For a total of "12" at 10 per page, page 1 ends at 10 and
                            // more remain, while page 2 ends at 12 and is last.
                            if (totalCount == currentPageLastDataIndex) {
                                isLastPage = true;
                            }
                            List<NoticePageBeanData> refreshNewsList = ucp.getDatas();
                            if (mCurrentPage == 1) {
                                // A refresh over earlier rows replaces them with the reply as is,
                                // even when it is null or empty. The null check before addAll then
                                // leaves the running list empty, and that list is still delivered
                                // with isFirst false.
                                if (mData != null && mData.size() > 0) {
                                    //更新数据
                                    mData = refreshNewsList;
                                    mTotalData.clear();
                                    if (mData != null) mTotalData.addAll(mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // Without earlier rows, only a non-empty reply is a first
                                    // load, delivered with isFirst true and a fresh time;
                                    // otherwise code 4 is reported.
                                    if (refreshNewsList != null && refreshNewsList.size() > 0) {
                                        //第一次初始化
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
                                //加载更多
                                if (listener != null) {
                                    // Rows are appended only if a listener is present. An empty
                                    // next page reports code 2 and keeps the running list intact.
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
                        // A successful reply with no data object counts as an empty list.
                        listener.sucessEmpty(4);
                    }
                }
            }

            @Override
            public void falied(Response<NoticeResponse> response, SHOperationCode shOperationCode) {
                // Transport failures forward the operation code's value and reason.
                String messsage = shOperationCode.getReason();
                if(listener != null) {
                    listener.failed(shOperationCode.getValue(), messsage, 1);
                }
            }
        });
    }
    /**
     * Unchecked cast of the running list to W, so the listener must treat its value as a List of
     * NoticePageBeanData.
     */
    private  <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages){
        listener.sucess((W)mTotalData,isLastPages,isFirst,date);
    }
}
