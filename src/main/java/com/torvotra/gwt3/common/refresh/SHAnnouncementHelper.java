/*
 * Loads announcement lists page by page for a refreshable list, using the page number and page
 * size inherited from WZPARefreshHelper. setParams chooses between the user list and the
 * maintenance list, and hands the activity and a matching tag to the shared service singleton.
 * refreshData posts the page request, and its callback turns the reply into one success, empty or
 * failed call on the listener. Items from successive pages build up in mTotalData, and that one
 * list is what the listener receives each time.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnouncementBean;
import com.torvotra.gwt3.networkService.module.AnnouncementDatas;
import com.torvotra.gwt3.networkService.module.GetAnnouncementData;
import com.torvotra.gwt3.networkService.module.GetAnnouncementPesponse;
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
 * 公告的刷新
 */
public class SHAnnouncementHelper extends WZPARefreshHelper {
    public SHNetworkService mService = SHNetworkService.getInstance();
    private ZSLConnectSP msp = ZSLConnectSP.getInstance();
    /**
     * Holds the items of the last page-1 reply. Whether it is non-empty decides if the next page-1
     * reply counts as a reload or as a first load.
     */
    private List<AnnouncementDatas> mData;
    /**
     * Holds every item loaded since the last page-1 reply; the same list object goes to the
     * listener on every delivery.
     */
    private List<AnnouncementDatas> mTotalData = new ArrayList<>();
    /**
     * Set only when a first load brings items, then reused as the date for later page-1 reloads.
     */
    private Date mRefreshDate;
    private Activity mActivity;
    private String msgTypeId;

    /**
     * Defaults to false, so until setParams(true) is called, refreshData asks for
     * getAnnoMaintainList.
     */
    private boolean mIsCheckAnnouncement;

    public SHAnnouncementHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setParams(boolean isCheckAnnouncement) {
        mIsCheckAnnouncement = isCheckAnnouncement;

        if (isCheckAnnouncement) {
            mService.setParams(mActivity, "check_announcement");
        } else {
            mService.setParams(mActivity, "announcement");
        }
    }


    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", mNumPerPage);
        map.put("currentPage", mCurrentPage);

        String url;
        if (!mIsCheckAnnouncement) {
            url = "getAnnoMaintainList";
        } else {
            url = "getUserAnnoList";
        }

        mService.tbAnnouncement(url, map, GetAnnouncementPesponse.class, false, new SHNetworkService.NetworkServiceListener<GetAnnouncementPesponse>() {

            @Override
            public void success(Response<GetAnnouncementPesponse> response, GetAnnouncementPesponse queryOrderResponse) {
                // Only the result code "0000" counts as success; any other code reports
                // SERVER_ERROR with the server's message.
                if (queryOrderResponse.getResult().equals("0000")) {//请求成功
                    if (queryOrderResponse.getData() != null) {
                        GetAnnouncementData wd = queryOrderResponse.getData();
                        if (wd == null) {
                            if (listener != null) {
                                listener.sucessEmpty(4);
                            }
                        } else {
                            AnnouncementBean ucp = wd.getTbAnnouncementBean();
                            if (ucp == null) {
                                if (listener != null) {
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }

                            // A null or empty count is read as 0; a non-numeric value makes
                            // Integer.parseInt throw NumberFormatException inside this callback.
                            String to = ucp.getTotalCount();
                            int totalCount;
                            if (to == null || to.equals("")) {
                                totalCount = 0;
                            } else {
                                totalCount = Integer.parseInt(to);
                            }

                            int currentPageLastDataIndex = ucp.getThisPageLastElementNumber();//最后一条数据的下标
                            // The last page is found by comparing the total with the number of
                            // this page's last element. With totalCount "25", a last element
                            // number of 25 gives true and 20 gives false.
                            boolean isLastPage = totalCount == currentPageLastDataIndex;
                            List<AnnouncementDatas> refreshNewsList = ucp.getDatas();
                            if (mCurrentPage == 1) {
                                // A non-empty mData means page 1 has loaded before, so this is a
                                // reload. The list is replaced even when the new one is empty, and
                                // it is delivered with isFirst false and the earlier refresh date.
                                if (mData != null && mData.size() > 0) {
                                    mData = refreshNewsList != null ? refreshNewsList : new ArrayList<AnnouncementDatas>();
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    if (listener != null) {
                                        __deliverData(listener, false, mRefreshDate, isLastPage);
                                    }
                                } else {
                                    // On a first load with no items the listener gets
                                    // sucessEmpty(4), and mData stays unset, so the next page-1
                                    // reply is again treated as a first load.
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
                                // For later pages the new items are appended only when a listener
                                // is present. An empty page reports sucessEmpty(2) rather than the
                                // 4 used for page 1.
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
                    } else if (listener != null) {
                        listener.sucessEmpty(4);
                    }
                } else {
                    if (listener != null) {
                        String msg = queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR, msg, 1);
                    }
                }
            }

            @Override
            public void falied(Response<GetAnnouncementPesponse> response, SHOperationCode operationCode) {
                // Transport failures pass the operation code's value and reason to the listener,
                // with the same trailing 1 as server errors.
                String msg = operationCode.getReason();
                if (listener != null) {
                    listener.failed(operationCode.getValue(), msg, 1);
                }

            }
        });
    }

    /**
     * Hands the listener mTotalData through an unchecked cast to W, so the listener's type must
     * accept a List of AnnouncementDatas.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener, boolean isFirst, Date date, boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst, date);
    }
}
