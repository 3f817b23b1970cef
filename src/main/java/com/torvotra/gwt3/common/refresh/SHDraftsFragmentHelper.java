/*
 * Fetches pages of records from the tbNoticeDraft list call for one creator, optionally one notice
 * type, and always with noticeStatus 1001, keeping them in a running list for a pull-to-refresh
 * view. setParam must run before refreshData, since the notice type is parsed as an integer on
 * every request. The success callback checks the "0000" result code and works out the last page
 * from the total count. It then replaces the list on page 1, appends on later pages, or reports an
 * empty result. The listener always receives the same mTotalData object, and errors go to
 * listener.failed.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DraftsPageBean;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.torvotra.gwt3.networkService.module.DraftsResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.common.util.SHAPPConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SHDraftsFragmentHelper extends WZPARefreshHelper {

    /**
     * Both are set by setParam; noticeType must hold a decimal integer string.
     */
    private String noticeType,createUser;
    public SHNetworkService mService=SHNetworkService.getInstance();
    private List<DraftsPageBeanData> mData;
    /**
     * Records of every loaded page in order, handed to the listener as the same list object each
     * time.
     */
    private List<DraftsPageBeanData> mTotalData=new ArrayList<>();
    private ZSLConnectSP msp=ZSLConnectSP.getInstance();
    /**
     * 网络请求完毕时间
     */
    private Date mRefreshDate;
    private Activity mActivity;

    public SHDraftsFragmentHelper(Activity activity){
        this.mActivity=activity;
        mService.setParams(activity,"sign_drafts");
    }

    /**
     * Values are read on the next refreshData; createUser is sent as given, noticeType only when
     * it parses to more than zero.
     */
    public void setParam(String noticeType,String createUser){
        this.noticeType=noticeType;
        this.createUser=createUser;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageSize",mNumPerPage);
        map.put("currentPage",mCurrentPage);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric noticeType; "0"
        // or a negative value leaves the filter out, while "3" sends it.
        if(Integer.parseInt(this.noticeType)>0){
            map.put("noticeType",this.noticeType);
        }
        map.put("noticeStatus",1001);
        map.put("createUser",this.createUser);
        mService.tbNoticeDraft("list", map, DraftsResponse.class, false,new SHNetworkService.NetworkServiceListener<DraftsResponse>() {
            @Override
            public void success(Response<DraftsResponse> response, DraftsResponse queryOrderResponse) {
                // Success is a result string of "0000"; any other result is reported as
                // SERVER_ERROR with the server message.
                if(queryOrderResponse.getResult().equals("0000")){
                    if(queryOrderResponse.getData()!=null){
                        DraftsResponse.DraftsDateResponse newsList=queryOrderResponse.getData();
                        if(newsList==null){
                            if(listener!=null){
                                listener.sucessEmpty(4);
                            }
                        }else{
                            // A missing page bean ends the callback after reporting an empty
                            // result, so no list state changes.
                            DraftsPageBean pageBean=newsList.getTbNoticePageBean();
                            if(pageBean==null){
                                if(listener!=null){
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }
                            String count=pageBean.getTotalCount();
                            int totalCount=0;
                            // A null or empty count counts as 0 items; a non-numeric count makes
                            // parseInt throw.
                            if(count==null||count.equals(""))
                                totalCount=0;
                            else
                                totalCount=Integer.parseInt(count);

                            int currentPage=pageBean.getThisPageLastElementNumber();
                            boolean isLastPages=false;
                            // It is the last page when getThisPageLastElementNumber equals the
                            // total count: with a total of 45, a value of 45 gives true and 40
                            // gives false.
                            if(totalCount==currentPage){
                                isLastPages=true;
                            }
                            List<DraftsPageBeanData> refreshNewsList=pageBean.getDatas();
                            if(mCurrentPage==1) { //第一页，即下拉刷新
                                // Every page-1 response restamps the date here, including one that
                                // turns out empty.
                                mRefreshDate=new Date();
                                // A repeat pull-down replaces the list with whatever came back; a
                                // null result leaves mTotalData empty and sets mData to null, so
                                // the next page-1 load takes the first-load branch.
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
                                    // First load: only a non-empty page is delivered, with isFirst
                                    // true; an empty one gives sucessEmpty(4).
                                    if(refreshNewsList!=null&&refreshNewsList.size()>0){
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
                                        // Later pages append with no date; an empty page gives
                                        // sucessEmpty(2) and keeps the list.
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
            public void falied(Response<DraftsResponse> response, SHOperationCode operationCode) {
                String msg=operationCode.getReason();
                if(listener!=null){
                    listener.failed(operationCode.getValue(),msg,1);
                }
            }
        });
    }
    /**
     * The cast to W is unchecked, so the listener must be typed for a list of DraftsPageBeanData.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener,boolean isFirst,Date date,boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst,date);
    }
}
