/*
 * Fetches pages of records from the dutyhandover getDutyHandoverListPage call and keeps them in a
 * running list for a pull-to-refresh view. The request carries only the page number and size
 * supplied by the inherited helper. The success callback checks errorCode 0, unwraps the nested
 * data object and decides the last page from pageNum and pages. It then replaces the list on page
 * 1, appends on later pages, or reports an empty result. The same mTotalData object goes to the
 * listener every time, and failures end in listener.failed.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.JiaoBanItemData;
import com.torvotra.gwt3.networkService.module.JiaoBanListData;
import com.torvotra.gwt3.networkService.module.JiaoBanResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 交办事项
 */
public class SHDutyHandoverHelper extends WZPARefreshHelper {

    public SHNetworkService mService=SHNetworkService.getInstance();
    /**
     * Records from the last page-1 load; only whether it holds items is read, to tell a first load
     * from a repeat pull-down.
     */
    private List<JiaoBanListData> mData;
    /**
     * Records of every loaded page in order; the listener holds this very list, so later clears
     * and appends change it in place.
     */
    private List<JiaoBanListData> mTotalData=new ArrayList<>();
    /**
     * 网络请求完毕时间
     */
    private Date mRefreshDate;
    private Activity mActivity;
    private String mBusinessType;//事项类型
    private String mStatus;//审批状态
    private String mTitle;//标题

    public SHDutyHandoverHelper(Activity activity){
        this.mActivity=activity;
        mService.setParams(activity,"re_duty_handover");
    }

    public void setParam(String businessType,String status,String title){
        this.mBusinessType=businessType;
        this.mStatus=status;
        this.mTitle=title;
    }



    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageSize",mNumPerPage);
        map.put("currentPage",mCurrentPage);
        // Errors from the server and from transport both reach the listener as failed with a third
        // argument of 1.
        mService.dutyhandover("getDutyHandoverListPage", map, JiaoBanResponse.class, false,new SHNetworkService.NetworkServiceListener<JiaoBanResponse>() {
            @Override
            public void success(Response<JiaoBanResponse> response, JiaoBanResponse queryOrderResponse) {
                if(queryOrderResponse.getErrorCode()==0){
                    if(queryOrderResponse.getData()!=null){
                        // The page data is nested twice, as getData().getData(); a null inner
                        // object is reported as sucessEmpty(4).
                        JiaoBanItemData newsList=queryOrderResponse.getData().getData();
                        if(newsList==null){
                            if(listener!=null){
                                listener.sucessEmpty(4);
                            }
                        }else{
                            int currentPage=newsList.getPageNum();
                            int thisPageLastElementNumber=newsList.getPages();
                            boolean isLastPages=false;
                            // It is the last page when pageNum equals pages: pageNum 2 with pages
                            // 2 gives true, 1 with 2 gives false.
                            if(currentPage==thisPageLastElementNumber){
                                isLastPages=true;
                            }
                            List<JiaoBanListData> refreshNewsList=newsList.getList();
                            if(mCurrentPage==1) { //第一页，即下拉刷新
                                // A repeat pull-down replaces the list even with an empty or null
                                // result and resends the date of the first non-empty load with
                                // isFirst false; a null result sets mData to null, so the next
                                // page-1 load takes the first-load branch.
                                if(mData!=null&&mData.size()>0){
                                    mData=refreshNewsList;
                                    mTotalData.clear();
                                    if(mData!=null){
                                        mTotalData.addAll(mData);
                                    }
                                    //发消息下去
                                    if(listener!=null){
                                        __deliverData(listener,false,mRefreshDate,isLastPages);
                                    }

                                }else{
                                    // First load: the date is stamped and isFirst is true only
                                    // when records arrive; otherwise the result is sucessEmpty(4).
                                    if(refreshNewsList!=null&&refreshNewsList.size()>0){
                                        mRefreshDate=new Date();
                                        mData=refreshNewsList;
                                        mTotalData.clear();
                                        mTotalData.addAll(mData);
                                        //发消息下去
                                        if(listener!=null){
                                            __deliverData(listener,true,mRefreshDate,isLastPages);
                                        }
                                    }else{
                                        //同原有数据一样
                                        if(listener!=null){
                                            listener.sucessEmpty(4);
                                        }
                                    }
                                }
                            }else{
                                if(listener!=null){
                                    if(refreshNewsList!=null&&refreshNewsList.size()>0){
                                        // Later pages append with no date, e.g. 10 held plus a
                                        // 10-record page delivers 20; an empty page gives
                                        // sucessEmpty(2).
                                        mTotalData.addAll(refreshNewsList);
                                        __deliverData(listener,false,null,isLastPages);
                                    }else{
                                        listener.sucessEmpty(2);
                                    }
                                }
                            }
                        }
                    }else{
                        if(listener!=null){
                            listener.sucessEmpty(4);
                        }
                    }
                }else{
                    // A nonzero errorCode is reported as SERVER_ERROR with the server message.
                    if(listener!=null){
                        String msg=queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR,msg,1);
                    }
                }
            }



            @Override
            public void falied(Response<JiaoBanResponse> response, SHOperationCode operationCode) {
                // Transport failures pass the operation code's value and reason through.
                String msg=operationCode.getReason();
                if(listener!=null){
                    listener.failed(operationCode.getValue(),msg,1);
                }
            }
        });
    }
    /**
     * The cast to W is unchecked, so the listener must be typed for a list of JiaoBanListData.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener,boolean isFirst,Date date,boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst,date);
    }
}
