/*
 * Fetches pages of records from the hrapprovalccuser list call and keeps them in one running list
 * for a pull-to-refresh view. Callers set filters with setParam2Search and setParam, and the
 * inherited helper supplies mCurrentPage and mNumPerPage before refreshData runs. refreshData
 * sends the filters and paging as a map. The success callback then replaces the list on page 1,
 * appends to it on later pages, or reports an empty result. The listener always receives the same
 * mTotalData object, and both server error codes and transport failures end in listener.failed.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CopyDataData;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.torvotra.gwt3.networkService.module.CopyMeResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHCoyeMeListHelper extends WZPARefreshHelper {

    /**
     * When this equals "1", refreshData adds isRead with value "0" to the query; any other value
     * leaves isRead out.
     */
    private String msgTypeId="";
    public SHNetworkService mService=SHNetworkService.getInstance();
    /**
     * Records from the last page-1 load; only whether it holds items is read, to tell a first load
     * from a repeat pull-down.
     */
    private List<CopyMeRecords> mData;
    /**
     * Records of every loaded page in order; the listener gets this very list, so later clears and
     * appends change what it already holds.
     */
    private List<CopyMeRecords> mTotalData=new ArrayList<>();
    /**
     * 网络请求完毕时间
     */
    private Date mRefreshDate;
    private Activity mActivity;
    private String mBusinessType;//事项类型
    private String mStatus;//审批状态
    private String mTitle;//标题（搜索条件）

    public SHCoyeMeListHelper(Activity activity){
        this.mActivity=activity;
        mService.setParams(activity,"re_copy_me");
    }

    /**
     * These filters are read by the next refreshData call; a null or empty value leaves its key
     * out of the query.
     */
    public void setParam2Search(String businessType,String status,String title){
        this.mBusinessType=businessType;
        this.mStatus=status;
        this.mTitle=title;
    }

    public void setParam(String msgTypeId){
        this.msgTypeId=msgTypeId;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("KeypageSize",mNumPerPage);
        map.put("KeycurrentPage",mCurrentPage);
        if(!TextUtils.isEmpty(mBusinessType)){
            map.put("businessType",mBusinessType);
        }
        if(!TextUtils.isEmpty(mStatus)){
            map.put("status",mStatus);
        }
        if(!TextUtils.isEmpty(mTitle)){
            map.put("title",mTitle);
        }
        if(msgTypeId.equals("1")){
            String  isRead="0";
            map.put("isRead",isRead);
        }

        mService.hrapprovalccuser("list", map, CopyMeResponse.class, true,new SHNetworkService.NetworkServiceListener<CopyMeResponse>() {
            @Override
            public void success(Response<CopyMeResponse> response, CopyMeResponse queryOrderResponse) {
                if(queryOrderResponse.getErrorCode()==0){
                    if(queryOrderResponse.getData()!=null){
                        CopyDataData newsList=queryOrderResponse.getData().getHrApprovalCcusersBean();
                        if(newsList==null){
                            if(listener!=null){
                                listener.sucessEmpty(4);
                            }
                        }else{
                            int currentPage=newsList.getCurrent();
                            int thisPageLastElementNumber=newsList.getPages();
                            boolean isLastPages=false;
                            // It is the last page when the reported current page equals the page
                            // count: page 3 of 3 gives true, page 2 of 3 gives false.
                            if(currentPage==thisPageLastElementNumber){
                                isLastPages=true;
                            }
                            List<CopyMeRecords> refreshNewsList=newsList.getRecords();
                            // Page 1 rebuilds mTotalData from scratch; any other page appends to
                            // it.
                            if(mCurrentPage==1) { //第一页，即下拉刷新
                                // A repeat pull-down replaces the list even with an empty result,
                                // sends isFirst false and resends the date stamped on the first
                                // non-empty load.
                                if(mData!=null&&mData.size()>0){
                                    // A null records list becomes an empty one, so addAll gets a
                                    // list and the listener receives an empty list through sucess
                                    // rather than sucessEmpty.
                                    mData=refreshNewsList!=null?refreshNewsList:new ArrayList<CopyMeRecords>();
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    //发消息下去
                                    if(listener!=null){
                                        __deliverData(listener,false,mRefreshDate,isLastPages);
                                    }

                                }else{
                                    // First load: the date is stamped only when records arrive; an
                                    // empty first page leaves mData unset, so the next page-1 load
                                    // comes back to this branch.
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
                                        // Later pages grow the list with no date, e.g. 20 held
                                        // plus a 10-record page delivers 30; an empty page gives
                                        // sucessEmpty(2) and the list is kept.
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
                    if(listener!=null){
                        String msg=queryOrderResponse.getMsg();
                        listener.failed(SHAPPConstants.SERVER_ERROR,msg,1);
                    }
                }
            }



            @Override
            public void falied(Response<CopyMeResponse> response, SHOperationCode operationCode) {
                String msg=operationCode.getReason();
                if(listener!=null){
                    listener.failed(operationCode.getValue(),msg,1);
                }
            }
        });
    }
    /**
     * The cast to W is unchecked, so a listener typed for anything other than a list of
     * CopyMeRecords fails only when it uses the value.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener,boolean isFirst,Date date,boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst,date);
    }
}
