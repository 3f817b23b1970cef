/*
 * Fetches pages of records from the getDutyItemList call, optionally filtered by a status, and
 * keeps them in a running list for a pull-to-refresh view. setParam chooses the status, and the
 * inherited helper supplies the page number and size. The success callback checks the "0000"
 * result code, unwraps the duty item page and decides the last page from current and pages. It
 * then replaces the list on page 1, appends on later pages, or reports an empty result. The same
 * mTotalData object goes to the listener each time, and failures end in listener.failed.
 */
package com.torvotra.gwt3.common.refresh;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemData;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.torvotra.gwt3.networkService.module.SHDutyResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.refresh.refreshHelper.WZPARefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 值班事项
 */
public class SHDutyMatterFragmentHelper extends WZPARefreshHelper {

    /**
     * Status filter chosen by setParam and read on every refreshData call.
     */
    private String msgTypeId="";
    public SHNetworkService mService=SHNetworkService.getInstance();
    /**
     * Records from the last page-1 load; only whether it holds items is read, to tell a first load
     * from a repeat pull-down.
     */
    private List<DutyList> mData;
    /**
     * Records of every loaded page in order, delivered to the listener as the same list object.
     */
    private List<DutyList> mTotalData=new ArrayList<>();
    /**
     * 网络请求完毕时间
     */
    private Date mRefreshDate;
    private Activity mActivity;
    private int mType=0;
    private String mCourseTitle="";//课程标题
    private String mStudyStatus="";//学习状态
    private String mCourseStatus="";//课程状态
    private String mStartCourseStatus;//上线课程状态

    public SHDutyMatterFragmentHelper(Activity activity){
        this.mActivity=activity;
        mService.setParams(activity,"re_duty_matter");
    }

    /**
     * A null value makes refreshData throw, since it calls equals on this field.
     */
    public void setParam(String msgTypeId){
        this.msgTypeId=msgTypeId;
    }

    /**
     * Needs at least four arguments, which fill mCourseTitle, mStudyStatus, mCourseStatus and
     * mStartCourseStatus in that order; fewer throw ArrayIndexOutOfBoundsException. It also sets
     * mType to 2.
     */
    public void setSearchParam(String...param){
        this.mCourseTitle=param[0];
        this.mStudyStatus=param[1];
        this.mCourseStatus=param[2];
        this.mStartCourseStatus=param[3];
        this.mType=2;
    }

    @Override
    public <W> void refreshData(final WZPRefreshResponseListener<W> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("DeypageSize",mNumPerPage);
        map.put("DeycurrentPage",mCurrentPage);
        // Any value but "0" is sent as the status, e.g. "2" sends status "2", while "0" sends no
        // status key.
        if(!msgTypeId.equals("0")){
            map.put("status",msgTypeId);
        }
        mService.getDutyItemList("getDutyItemList", map, SHDutyResponse.class, false,new SHNetworkService.NetworkServiceListener<SHDutyResponse>() {
            @Override
            public void success(Response<SHDutyResponse> response, SHDutyResponse queryOrderResponse) {
                // Success is a result string of "0000"; any other result goes to failed as
                // SERVER_ERROR with the server message.
                if(queryOrderResponse.getResult().equals("0000")){
                    if(queryOrderResponse.getData()!=null){
                        SHDutyResponse.Data data=queryOrderResponse.getData();
                        if(data==null){
                            if(listener!=null){
                                listener.sucessEmpty(4);
                            }
                        }else{
                            DutyItemData newsList=data.getDutyItem();
                            // A missing duty item page reports an empty result and returns before
                            // any list state changes.
                            if(newsList==null){
                                if(listener!=null){
                                    listener.sucessEmpty(4);
                                }
                                return;
                            }
                            int currentPage=newsList.getCurrent();
                            int thisPageLastElementNumber=newsList.getPages();
                            boolean isLastPages=false;
                            // It is the last page when current equals pages: current 4 with pages
                            // 4 gives true, 3 with 4 gives false.
                            if(currentPage==thisPageLastElementNumber){
                                isLastPages=true;
                            }
                            List<DutyList> refreshNewsList=newsList.getRecords();
                            if(mCurrentPage==1) { //第一页，即下拉刷新
                                // A repeat pull-down replaces the list even when the result is
                                // empty, turning null into an empty list, and resends the first
                                // load's date with isFirst false.
                                if(mData!=null&&mData.size()>0){
                                    mData=refreshNewsList!=null?refreshNewsList:new ArrayList<DutyList>();
                                    mTotalData.clear();
                                    mTotalData.addAll(mData);
                                    //发消息下去
                                    if(listener!=null){
                                        __deliverData(listener,false,mRefreshDate,isLastPages);
                                    }

                                }else{
                                    // First load: the date is stamped and isFirst is true only
                                    // when records arrive; an empty first page leaves mData unset,
                                    // so the next page-1 load returns here.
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
            public void falied(Response<SHDutyResponse> response, SHOperationCode operationCode) {
                // Transport failures pass the operation code's value and reason through unchanged.
                String msg=operationCode.getReason();
                if(listener!=null){
                    listener.failed(operationCode.getValue(),msg,1);
                }
            }
        });
    }
    /**
     * The cast to W is unchecked, so the listener must be typed for a list of DutyList.
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> listener,boolean isFirst,Date date,boolean isLastPages) {
        listener.sucess((W) mTotalData, isLastPages, isFirst,date);
    }
}
