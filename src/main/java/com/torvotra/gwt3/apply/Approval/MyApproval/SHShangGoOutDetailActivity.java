package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHGoOutDetailAdapter;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHOldGoOutDetailAdapter;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHShangGoOutAdapter;
import com.torvotra.gwt3.apply.Approval.trip.SHTripActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HashMapBean;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.torvotra.gwt3.networkService.module.HrBizTravelTogethers;
import com.torvotra.gwt3.networkService.module.HrBizTravelTrips;
import com.torvotra.gwt3.networkService.module.OldApprovalCcusers;
import com.torvotra.gwt3.networkService.module.OldApprovalDetails;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SHResponseData;
import com.torvotra.gwt3.networkService.module.SHUserIDResponse;
import com.torvotra.gwt3.networkService.module.TripDetailResponse;
import com.torvotra.gwt3.networkService.module.TripProcessConfBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail page for a business trip request. The viewer's role, taken from msgType, and the server
 * status decide which stamp and which groups in bottom are shown. The current user id is resolved
 * first, then the detail is loaded, and it is loaded again after each approve, reject or recall.
 */
public class SHShangGoOutDetailActivity extends SHBaseActivity {
    private long userID;
    private SHCenterDialog mDialog,mBackDialog;
    private REditText jujue_case;
    private Intent intent;
    private Bundle bundle;
    private String applyId,detailId,msgType,approvalType;
    private SHLoadingDialog mLoadingDialog;
    private SHGoOutDetailAdapter shGoOutDetailAdapter;
    private SHOldGoOutDetailAdapter shOldGoOutDetailAdapter;
    private HrApprovalDetails hrApprovalDetails;
    private OldApprovalDetails oldApprovalDetails;
    /**
     * -1 until the viewer is known to be on the cc list; only the value 1 is sent to the server.
     */
    private int iscc=-1;
    /**
     * -1 before any choice, 0 after btn_jujue, 1 after btn_tongyi. It is read when the dialog's
     * finish button is pressed.
     */
    private int isNoOrOk=-1;
    /**
     * Expanded flags for the old and current history lists. Their starting values must match the
     * visibility that __getHrEmpData sets.
     */
    private boolean isCheXiaoOld=false;
    private boolean isCheXiaoNew=true;
    /**
     * The last loaded request detail. It is null until the first detail response arrives.
     */
    private TripProcessConfBean mData;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_shang_go_out_detail);
    }
    @Override
    protected void initData() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        bottom.setVisibility(View.GONE);
        intent=getIntent();
        bundle=intent.getExtras();
        // Without extras, nothing is requested and the loading dialog is never shown.
        if(bundle!=null){
            applyId=bundle.getString("applyId");
            detailId=bundle.getString("detailId");
            msgType=bundle.getString("msgType");
            // msgType must be in the extras, because equals on null throws here and again in
            // setDataView. Cc viewers get iscc=1, which the detail request passes on.
            if(msgType.equals("抄送我的")){
                bottom.setVisibility(View.GONE);
                iscc=1;
            }
            mLoadingDialog.show();
            getUserId_2();
        }

    }
    /**
     * Resolves the current employee id from the token before anything else is loaded.
     */
    public void getUserId_2(){
        mNetworkService.queryAllEmployeesOfUnit("getEmpIdByToken", null,SHUserIDResponse.class, true, new SHNetworkService.NetworkServiceListener<SHUserIDResponse>() {
            @Override
            public void success(Response<SHUserIDResponse> response, SHUserIDResponse shResponse) {
                // Only result "0000" counts as success. The detail is requested only after a
                // non-empty hrEmpId has been parsed, because the rendering compares userID with
                // createUser and approvalUser. hrEmpId must be numeric, or parseLong throws.
                if (shResponse.getResult().equals("0000")) {
                    SHUserIDResponse.UserID data = shResponse.getData();
                    if (data != null) {
                        String hrEmpId = data.getHrEmpId();
                        if (hrEmpId != null && !hrEmpId.equals("")) {
                            userID=Long.parseLong(hrEmpId);
                            __getHrEmpData("", applyId);
                            return;
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
                if(mLoadingDialog!=null) {
                    mLoadingDialog.dismiss();
                }
            }
            @Override
            public void falied(Response<SHUserIDResponse> response, SHOperationCode code) {
                if(mLoadingDialog!=null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                // Reached only from the dialog's own cancel button, so mDialog is not null here.
                mDialog.dismiss();
                break;
            case R.id.finish:
                // The finish button belongs to the opinion dialog, and only btn_jujue and
                // btn_tongyi open that dialog, so isNoOrOk is always 0 or 1 here.
                if(isNoOrOk==1){
                    __PostHrEmpData(1);
                }else{
                    __PostHrEmpData(0);
                }

                break;
        }
    }
    //返回的时候，通知上一个页面刷新列表
    @Override
    public void leftFinish() {
        setResult(RESULT_OK, getIntent());
        onBackPressed();
    }
    //拒绝
    public void btn_jujue(View view){
        isNoOrOk=0;
        __showNewFolderDialog();
    }
    //同意
    public void btn_tongyi(View view){
        isNoOrOk=1;
        __showNewFolderDialog();
    }
    //修改
    public void btn_xiugai(View view){
        Bundle bundle = new Bundle();
        // mData is null until the detail has loaded, and in that case null is passed on as "trip".
        bundle.putParcelable("trip",mData);
        enterActivity(bundle,SHTripActivity.class);
    }
    //撤回
    public void btn_chehui(View view){
        __showBackDialog();
    }
    private SHShangGoOutAdapter shShangGoOutAdapter;
    @BindView(R.id.my_zhuanfa_list)
    WZPWrapRecyclerView myZhuanfaList;
    @BindView(R.id.my_zhuanfa_list_new)
    WZPWrapRecyclerView myZhuanfaListNew;
    //初始化审批列表
    public void __initShowApprovalList(List<HrApprovalDetails> list,List<HrApprovalCcusers> hrApprovalCcusers){
        // A new adapter is made on every reload. Nested scrolling is turned off so the list does
        // not scroll on its own apart from its parent.
        myZhuanfaList.setLayoutManager(new LinearLayoutManager(this));
        shGoOutDetailAdapter = new SHGoOutDetailAdapter(this,list,hrApprovalCcusers);
        myZhuanfaList.setAdapter(shGoOutDetailAdapter);
        myZhuanfaList.setNestedScrollingEnabled(false);
        myZhuanfaList.setHasFixedSize(true);
        myZhuanfaList.setFocusable(false);
    }
    //初始化旧的审批列表
    public void __initOldShowApprovalList(List<OldApprovalDetails> list,List<OldApprovalCcusers> hrApprovalCcusers){
        // This list is filled with the old history (OldApprovalDetails).
        myZhuanfaListNew.setLayoutManager(new LinearLayoutManager(this));
        shOldGoOutDetailAdapter = new SHOldGoOutDetailAdapter(this,list,hrApprovalCcusers);
        myZhuanfaListNew.setAdapter(shOldGoOutDetailAdapter);
        myZhuanfaListNew.setNestedScrollingEnabled(false);
        myZhuanfaListNew.setHasFixedSize(true);
        myZhuanfaListNew.setFocusable(false);
    }
    //撤回接口
    private void __recallHrEmpData() {
        mLoadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        mNetworkService.recall("hrbiztravel", map, SHResponseData.class, false, new SHNetworkService.NetworkServiceListener<SHResponseData>() {
            @Override
            public void success(Response<SHResponseData> response, SHResponseData shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // The stamp is set at once; setDataView may change it again when the reloaded
                    // status arrives.
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yichehui);
                    SHResponseData.LoginData data = shResponse.getData();
                    if(data!=null){
                        HashMapBean bean = data.getHashMap();
                        if(bean!=null){
                            if(bean.getAPPROVAL_ID()!=null&&!bean.getAPPROVAL_ID().equals("")){
                                // A recall may return a new APPROVAL_ID and DETAIL_ID. Both fields
                                // are replaced, so later approve and recall calls go to the new
                                // record; DETAIL_ID is taken as it comes. If no APPROVAL_ID comes
                                // back, the current applyId is reloaded.
                                applyId=bean.getAPPROVAL_ID();
                                detailId=bean.getDETAIL_ID();
                                __getHrEmpData("撤回",bean.getAPPROVAL_ID());
                            }else{
                                __getHrEmpData("撤回",applyId);
                            }
                            return;
                        }
                    }
                    __getHrEmpData("撤回",applyId);
                } else {
                    if(mLoadingDialog!=null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponseData> response, SHOperationCode code) {
                if(mLoadingDialog!=null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }
    //同意拒绝接口
    private void __PostHrEmpData(final int approvalStatus) {
        // jujue_case exists only once __showNewFolderDialog has built the dialog, and that is the
        // only way to reach this method. The opinion may be an empty string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailId", detailId);
        map.put("approvalOpinion", jujue_case.getText().toString());
        // The status is sent as the integer 1 for approve and 0 for reject.
        if(approvalStatus==1){
            map.put("approvalStatus", 1);
        }else{
            map.put("approvalStatus", 0);
        }
        mLoadingDialog.show();
        mNetworkService.hrapproval("approval", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    if(approvalStatus==1){
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        __getHrEmpData("同意",applyId);
                    }else{
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yijujue);
                        __getHrEmpData("拒绝",applyId);
                    }
                    // The dialog closes only on success. On a server error it stays open with the
                    // typed opinion still in it.
                    mDialog.dismiss();
                } else {
                    if(mLoadingDialog!=null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                if(mLoadingDialog!=null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }
    //列出你得审批历史Detail
    private void __getHrEmpData(final String type, String applyId) {
        // Loads the detail for the given id and rebuilds the header, trip list and both history
        // lists. New adapters are made on each call, so this serves both the first load and every
        // reload after an action.
        HashMap<String, Object> map = new HashMap<>();
        // This parameter shadows the applyId field. Callers pass either the field or the id
        // returned by a recall.
        map.put("id", applyId);
        if(iscc==1) {
            map.put("iscc", 1);
        }
        mNetworkService.setParams(this,getClass().getName());
        mNetworkService.hrapproval("getHrApprovalDetail", map, TripDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<TripDetailResponse>() {
            @Override
            public void success(Response<TripDetailResponse> response, TripDetailResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    TripDetailResponse.HrApprovalCcusersBean bean = shResponse.getData();
                    if(bean!=null) {
                        TripProcessConfBean tripProcessConfBean = bean.getHrApprovalProcessConfBean();
                        if (tripProcessConfBean != null) {
                            mData=tripProcessConfBean;
                            // setDataView runs before the lists are sorted and extended. Its size
                            // checks and pending-approver loops therefore see the lists as the
                            // server sent them.
                            setDataView(tripProcessConfBean);
                            List<OldApprovalDetails> oldApprovalDetailsList = tripProcessConfBean.getOldApprovalDetails();
                            // getOldApprovalDetails() must not be null. When old history exists,
                            // both sections are shown: the current list stays visible and the old
                            // list starts hidden, which matches the starting values of
                            // isCheXiaoNew (true) and isCheXiaoOld (false). Without old history,
                            // both section headers are hidden and only the current list is filled.
                            if(oldApprovalDetailsList.size()>0){
                                linOld.setVisibility(View.VISIBLE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                isCheXiaoOld=false;
                                linOnClickOld.setText("展开");
                                linNew.setVisibility(View.VISIBLE);
                                List<HrApprovalDetails> list = tripProcessConfBean.getHrApprovalDetails();
                                // Sorts the server list in place by sn read as an integer, so "2"
                                // comes before "10" even though text order would put "10" first. A
                                // null or non-numeric sn throws NumberFormatException and stops
                                // the whole render.
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails g1, HrApprovalDetails g2) {
                                        int i = Integer.parseInt(g1.getSn());
                                        int j = Integer.parseInt(g2.getSn());
                                        if(i>j){
                                            return  1;
                                        }else if(i==j){
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });
                                // This copy makes the applicant row and cc row go into a separate
                                // list, not the one held by mData.
                                List<HrApprovalDetails> listNew=new ArrayList<>();
                                for(int i=0;i<list.size();i++){
                                    listNew.add(list.get(i));
                                }
                                hrApprovalDetails=new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(tripProcessConfBean.getCreateTime());
                                if(tripProcessConfBean.getCreateUser()!=null&&!tripProcessConfBean.getCreateUser().equals("")){
                                    if(userID==Long.parseLong(tripProcessConfBean.getCreateUser())){
                                        hrApprovalDetails.setUserName("我");
                                    }else{
                                        hrApprovalDetails.setUserName(tripProcessConfBean.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(tripProcessConfBean.getHeadPath());
                                // A made-up first row for the applicant. Its time is createTime,
                                // and its name is "我" when the current user created the request.
                                // If createUser is empty the name stays unset; a non-numeric
                                // createUser throws.
                                listNew.add(0,hrApprovalDetails);
                                List<HrApprovalCcusers> hrApprovalCcusers = tripProcessConfBean.getHrApprovalCcusers();
                                // getHrApprovalCcusers() must not be null; an empty list simply
                                // adds no summary row.
                                int size = hrApprovalCcusers.size();
                                if(size>0){
                                    hrApprovalDetails=new HrApprovalDetails();
                                    // A summary row is added only when there are cc users. Status
                                    // 2 or 4 gives "N人  (抄送人)" and status 1 or 3 gives "N人
                                    // (已抄送)"; for example, 3 cc users at status 1 give "3人
                                    // (已抄送)". Any other status adds no row, but the cc users still
                                    // go to the adapter.
                                    if(tripProcessConfBean.getStatus()!=2&&tripProcessConfBean.getStatus()!=4){
                                        if(tripProcessConfBean.getStatus()!=1&&tripProcessConfBean.getStatus()!=3){
                                            __initShowApprovalList(listNew,hrApprovalCcusers);
                                        }else{
                                            hrApprovalDetails.setUserName(size+"人  (已抄送)");
                                            hrApprovalDetails.setType("抄送");
                                            listNew.add(hrApprovalDetails);
                                            __initShowApprovalList(listNew,hrApprovalCcusers);
                                        }
                                    }else{
                                        hrApprovalDetails.setUserName(size+"人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew,hrApprovalCcusers);
                                    }
                                }else{
                                    __initShowApprovalList(listNew,hrApprovalCcusers);
                                }
                                // Old rows use the same integer order, by oldSn. Unlike the
                                // current list, the rows below go straight into the list held by
                                // mData, so mData.getOldApprovalDetails() holds the applicant row
                                // and any cc row from here on.
                                Collections.sort(oldApprovalDetailsList, new Comparator<OldApprovalDetails>() {
                                    @Override
                                    public int compare(OldApprovalDetails g1, OldApprovalDetails g2) {
                                        int i = Integer.parseInt(g1.getOldSn());
                                        int j = Integer.parseInt(g2.getOldSn());
                                        if(i>j){
                                            return  1;
                                        }else if(i==j){
                                            return 0;
                                        }
                                        return -1;

                                    }
                                });
                                oldApprovalDetails=new OldApprovalDetails();
                                oldApprovalDetails.setOldTime(tripProcessConfBean.getCreateTime());
                                if(tripProcessConfBean.getCreateUser()!=null&&!tripProcessConfBean.getCreateUser().equals("")){
                                    if(userID==Long.parseLong(tripProcessConfBean.getCreateUser())){
                                        oldApprovalDetails.setOldName("我");
                                    }else{
                                        oldApprovalDetails.setOldName(tripProcessConfBean.getUserName());
                                    }
                                }
                                oldApprovalDetails.setOldPath(tripProcessConfBean.getHeadPath());
                                oldApprovalDetailsList.add(0,oldApprovalDetails);
                                List<OldApprovalCcusers> oldApprovalCcusers = tripProcessConfBean.getOldApprovalCcusers();
                                int sizeOld = oldApprovalCcusers.size();
                                if(sizeOld>0){
                                    oldApprovalDetails=new OldApprovalDetails();
                                    if(tripProcessConfBean.getStatus()!=2&&tripProcessConfBean.getStatus()!=4){
                                        if(tripProcessConfBean.getStatus()!=1&&tripProcessConfBean.getStatus()!=3){
                                            __initOldShowApprovalList(oldApprovalDetailsList,oldApprovalCcusers);
                                        }else{
                                            oldApprovalDetails.setOldName(sizeOld+"人  (已抄送)");
                                            oldApprovalDetails.setOldType("抄送");
                                            oldApprovalDetailsList.add(oldApprovalDetails);
                                            __initOldShowApprovalList(oldApprovalDetailsList,oldApprovalCcusers);
                                        }
                                    }else{
                                        oldApprovalDetails.setOldName(sizeOld+"人  (抄送人)");
                                        oldApprovalDetails.setOldType("抄送");
                                        oldApprovalDetailsList.add(oldApprovalDetails);
                                        __initOldShowApprovalList(oldApprovalDetailsList,oldApprovalCcusers);
                                    }
                                }else{
                                    __initOldShowApprovalList(oldApprovalDetailsList,oldApprovalCcusers);
                                }
                            }else{
                                linOld.setVisibility(View.GONE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                linNew.setVisibility(View.GONE);
                                // Same sort and made-up rows as the branch above, for a request
                                // with no old history.
                                List<HrApprovalDetails> list = tripProcessConfBean.getHrApprovalDetails();
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails g1, HrApprovalDetails g2) {
                                        int i = Integer.parseInt(g1.getSn());
                                        int j = Integer.parseInt(g2.getSn());
                                        if(i>j){
                                            return  1;
                                        }else if(i==j){
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });
                                List<HrApprovalDetails> listNew=new ArrayList<>();
                                for(int i=0;i<list.size();i++){
                                    listNew.add(list.get(i));
                                }
                                hrApprovalDetails=new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(tripProcessConfBean.getCreateTime());
                                if(tripProcessConfBean.getCreateUser()!=null&&!tripProcessConfBean.getCreateUser().equals("")){
                                    if(userID==Long.parseLong(tripProcessConfBean.getCreateUser())){
                                        hrApprovalDetails.setUserName("我");
                                    }else{
                                        hrApprovalDetails.setUserName(tripProcessConfBean.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(tripProcessConfBean.getHeadPath());
                                listNew.add(0,hrApprovalDetails);
                                List<HrApprovalCcusers> hrApprovalCcusers = tripProcessConfBean.getHrApprovalCcusers();
                                int size = hrApprovalCcusers.size();
                                if(size>0){
                                    hrApprovalDetails=new HrApprovalDetails();
                                    if(tripProcessConfBean.getStatus()!=2&&tripProcessConfBean.getStatus()!=4){
                                        if(tripProcessConfBean.getStatus()!=1&&tripProcessConfBean.getStatus()!=3){
                                            __initShowApprovalList(listNew,hrApprovalCcusers);
                                        }else{
                                            hrApprovalDetails.setUserName(size+"人  (已抄送)");
                                            hrApprovalDetails.setType("抄送");
                                            listNew.add(hrApprovalDetails);
                                            __initShowApprovalList(listNew,hrApprovalCcusers);
                                        }
                                    }else{
                                        hrApprovalDetails.setUserName(size+"人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew,hrApprovalCcusers);
                                    }
                                }else{
                                    __initShowApprovalList(listNew,hrApprovalCcusers);
                                }
                            }
                        }
                    }
                    if(mLoadingDialog!=null) {
                        mLoadingDialog.dismiss();
                    }
                    // type only picks the confirmation message, and that message appears after the
                    // reload finishes. An empty type, as on the first load, shows no message.
                    if(type.equals("同意")){
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已同意");
                    }else if(type.equals("拒绝")){
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已拒绝");
                    }else if(type.equals("撤回")){
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已撤回");
                    }
                } else {
                    // On a server error the whole scroll content is hidden, not just a message
                    // shown. The network-failure path below leaves the content visible.
                    if(mLoadingDialog!=null) {
                        mLoadingDialog.dismiss();
                        mScrollView.setVisibility(View.GONE);
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myShangGoList,msg);
                    }
                }
            }

            @Override
            public void falied(Response<TripDetailResponse> response, SHOperationCode code) {
                if(mLoadingDialog!=null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myShangGoList, msg);
                }
            }
        });
    }
    @BindView(R.id.my_photo)
    ImageView myPhoto;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_group_name)
    TextView myGroupName;
    @BindView(R.id.my_group)
    TextView myGroup;
    @BindView(R.id.my_bianhao)
    TextView myBianhao;
    @BindView(R.id.my_rason)
    TextView myRason;
    @BindView(R.id.my_go_day)
    TextView myGoDay;
    @BindView(R.id.my_go_name)
    TextView myGoName;
    @BindView(R.id.my_go_remark)
    TextView myGoRemark;
    @BindView(R.id.my_shang_go_list)
    WZPWrapRecyclerView myShangGoList;
    @BindView(R.id.my_time)
    TextView myTime;
    @BindView(R.id.my_state)
    ImageView myState;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.my_group_chexiao1)
    LinearLayout myGroupChexiao1;
    @BindView(R.id.my_group_xiugai1)
    LinearLayout myGroupXiugai1;
    @BindView(R.id.my_group_tongyi2)
    RelativeLayout myGroupTongyi2;
    @BindView(R.id.my_group_edit3)
    LinearLayout myGroupEdit3;
    @BindView(R.id.my_group_xiugai2)
    LinearLayout myGroupXiugai2;
    @BindView(R.id.my_tittle)
    TextView myTittle;

    @BindView(R.id.lin_new)
    LinearLayout linNew;
    @BindView(R.id.lin_old)
    LinearLayout linOld;
    @BindView(R.id.lin_onClick_new)
    TextView linOnClickNew;
    @BindView(R.id.lin_onClick_old)
    TextView linOnClickOld;
    @BindView(R.id.my_ScrollView)
    NestedScrollView mScrollView;
    //设置相关数据
    public void setDataView(TripProcessConfBean data){
        // Fills the header and decides the stamp and the bottom groups. It reads msgType, bundle
        // and userID, so it must run only after those are set.
        changeTitle(data.getUserName()+"提交的商旅出差");
        myTittle.setText(data.getUserName()+"提交的商旅出差");
        String url = mNetworkService.pathImgUrl(data.getHeadPath());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions
                .Builder(myPhoto, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)				    //请求失败图片
                .placeholder(R.mipmap.error)		    //加载过程中图片
                .build();
        mImageUtil.showImage(options);
        myName.setText(data.getUserName());
        myGroupName.setText(data.getDeptName());
        myTime.setText(data.getCreateTime());
        // Status 0 and 4 hide the bar for every viewer. Their stamps match the ones set right
        // after a rejection (0) and after a recall (4).
        if(data.getStatus()==0){
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yijujue);
            bottom.setVisibility(View.GONE);
        }else if(data.getStatus()==4){
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yichehui);
            bottom.setVisibility(View.GONE);
        }else{
            // A cc viewer never gets the bar; only status 1 adds a stamp.
            if(msgType.equals("抄送我的")){
                if(data.getStatus()==1){
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.GONE);
                }else if(data.getStatus()==2){
                    bottom.setVisibility(View.GONE);
                }else if(data.getStatus()==3){
                    bottom.setVisibility(View.GONE);
                }else if(data.getStatus()==5){
                    bottom.setVisibility(View.GONE);
                }
            }else if(msgType.equals("我发起的")){
                if(data.getStatus()==1){
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.VISIBLE);
                    myGroupEdit3.setVisibility(View.GONE);
                    myGroupTongyi2.setVisibility(View.GONE);
                    myGroupChexiao1.setVisibility(View.GONE);
                    myGroupXiugai2.setVisibility(View.VISIBLE);
                    myGroupXiugai1.setVisibility(View.GONE);
                }else if(data.getStatus()==2){
                    // Buttons follow the pending step. If a row has approvalStatus 2 and its
                    // approvalUser equals userID, myGroupTongyi2 is shown and the loop ends. Every
                    // other pending row sets the fallback, so the last one seen before a match
                    // wins. If no row is pending, bottom keeps whatever visibility it had before.
                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                    if(listOld.size()>0){
                        for(int i=0;i<list.size();i++){
                            if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                    if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                        if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.GONE);
                                            myGroupTongyi2.setVisibility(View.VISIBLE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        }else {
                                            bottom.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                    }else{
                        // Without old history, a viewer who holds the pending step gets
                        // myGroupEdit3. A step held by someone else shows myGroupChexiao1 instead
                        // of hiding the bar.
                        for(int i=0;i<list.size();i++){
                            if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                    if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                        if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.VISIBLE);
                                            myGroupTongyi2.setVisibility(View.GONE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        }else{
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.GONE);
                                            myGroupTongyi2.setVisibility(View.GONE);
                                            myGroupChexiao1.setVisibility(View.VISIBLE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else if(data.getStatus()==3){
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yixiugai);
                    bottom.setVisibility(View.GONE);
                }else if(data.getStatus()==5){
                    bottom.setVisibility(View.GONE);
                }
            }else if(msgType.equals("我审批的")){
                // approvalType is read only for this tab. It must be in the extras, or equals
                // throws.
                approvalType=bundle.getString("approvalType");
                if(approvalType.equals("待我审批")){
                    if(data.getStatus()==1){
                        // createUser is parsed here without the empty check used elsewhere, so it
                        // must be a numeric string.
                        if(userID==Long.parseLong(data.getCreateUser())){
                            bottom.setVisibility(View.VISIBLE);
                            myGroupEdit3.setVisibility(View.GONE);
                            myGroupTongyi2.setVisibility(View.GONE);
                            myGroupChexiao1.setVisibility(View.GONE);
                            myGroupXiugai2.setVisibility(View.VISIBLE);
                            myGroupXiugai1.setVisibility(View.GONE);
                        }else{
                            bottom.setVisibility(View.GONE);
                        }
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    }else if(data.getStatus()==2){
                        // With old history, any viewer who holds the pending step gets
                        // myGroupTongyi2. Without it, the creator gets the same rules as in 我发起的,
                        // and other users get myGroupTongyi2 only when they hold the pending step.
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        if(listOld.size()>0){
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for(int i=0;i<list.size();i++){
                                if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                    if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                        if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                            if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                                bottom.setVisibility(View.VISIBLE);
                                                myGroupEdit3.setVisibility(View.GONE);
                                                myGroupTongyi2.setVisibility(View.VISIBLE);
                                                myGroupChexiao1.setVisibility(View.GONE);
                                                myGroupXiugai2.setVisibility(View.GONE);
                                                myGroupXiugai1.setVisibility(View.GONE);
                                                break;
                                            }else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")){
                            if(userID==Long.parseLong(data.getCreateUser())){
                                List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                for(int i=0;i<list.size();i++){
                                    if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                        if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                            if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                                if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                                    bottom.setVisibility(View.VISIBLE);
                                                    myGroupEdit3.setVisibility(View.VISIBLE);
                                                    myGroupTongyi2.setVisibility(View.GONE);
                                                    myGroupChexiao1.setVisibility(View.GONE);
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    myGroupXiugai1.setVisibility(View.GONE);
                                                    break;
                                                }else{
                                                    bottom.setVisibility(View.VISIBLE);
                                                    myGroupEdit3.setVisibility(View.GONE);
                                                    myGroupTongyi2.setVisibility(View.GONE);
                                                    myGroupChexiao1.setVisibility(View.VISIBLE);
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    myGroupXiugai1.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }else{
                                List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                for(int i=0;i<list.size();i++){
                                    if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                        if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                            if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                                if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                                    bottom.setVisibility(View.VISIBLE);
                                                    myGroupEdit3.setVisibility(View.GONE);
                                                    myGroupTongyi2.setVisibility(View.VISIBLE);
                                                    myGroupChexiao1.setVisibility(View.GONE);
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    myGroupXiugai1.setVisibility(View.GONE);
                                                    break;
                                                }else {
                                                    bottom.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else if(data.getStatus()==3){
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    }else if(data.getStatus()==5){
                        bottom.setVisibility(View.GONE);
                    }
                }else if(approvalType.equals("我已审批")){
                    // In 我已审批 at status 1, the stamp is set for every viewer, but only the creator
                    // sees the bar: myGroupXiugai1 when old history exists, myGroupXiugai2 when it
                    // does not.
                    if(data.getStatus()==1){
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        if(listOld.size()>0){
                            if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")){
                                if(userID==Long.parseLong(data.getCreateUser())){
                                    bottom.setVisibility(View.VISIBLE);
                                    myGroupEdit3.setVisibility(View.GONE);
                                    myGroupTongyi2.setVisibility(View.GONE);
                                    myGroupChexiao1.setVisibility(View.GONE);
                                    myGroupXiugai2.setVisibility(View.GONE);
                                    myGroupXiugai1.setVisibility(View.VISIBLE);
                                }else{
                                    bottom.setVisibility(View.GONE);
                                }
                            }
                        }else if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")){
                            if(userID==Long.parseLong(data.getCreateUser())){
                                bottom.setVisibility(View.VISIBLE);
                                myGroupEdit3.setVisibility(View.GONE);
                                myGroupTongyi2.setVisibility(View.GONE);
                                myGroupChexiao1.setVisibility(View.GONE);
                                myGroupXiugai2.setVisibility(View.VISIBLE);
                                myGroupXiugai1.setVisibility(View.GONE);
                            }else{
                                bottom.setVisibility(View.GONE);
                            }
                        }
                    }else if(data.getStatus()==2){
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        if(listOld.size()>0){
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for(int i=0;i<list.size();i++){
                                if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")){
                                    if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                        if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")){
                                            if(userID==Long.parseLong(list.get(i).getApprovalUser())){
                                                bottom.setVisibility(View.VISIBLE);
                                                myGroupEdit3.setVisibility(View.GONE);
                                                myGroupTongyi2.setVisibility(View.VISIBLE);
                                                myGroupChexiao1.setVisibility(View.GONE);
                                                myGroupXiugai2.setVisibility(View.GONE);
                                                myGroupXiugai1.setVisibility(View.GONE);
                                                break;
                                            }else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")){
                            // Here the creator gets myGroupChexiao1 without any check of who holds
                            // the pending step.
                            if(userID==Long.parseLong(data.getCreateUser())){
                                bottom.setVisibility(View.VISIBLE);
                                myGroupEdit3.setVisibility(View.GONE);
                                myGroupTongyi2.setVisibility(View.GONE);
                                myGroupChexiao1.setVisibility(View.VISIBLE);
                                myGroupXiugai2.setVisibility(View.GONE);
                                myGroupXiugai1.setVisibility(View.GONE);
                            }else{
                                bottom.setVisibility(View.GONE);
                            }
                        }
                    }else if(data.getStatus()==3){
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    }else if(data.getStatus()==5){
                        bottom.setVisibility(View.GONE);
                    }
                }
            }
        }
        myBianhao.setText(data.getApprovalNumber());
        myGroup.setText(data.getDeptName());
        // getHrBizTravel() must not be null; it is read several times below, and its companion and
        // trip lists must not be null either.
        myRason.setText(data.getHrBizTravel().getReason());
        // getDays() is turned into text, so a whole value such as 2.0 shows as "2", while 1.5
        // stays "1.5".
        String days=data.getHrBizTravel().getDays()+"";
        if(days.endsWith(".0")) {
            myGoDay.setText(days.substring(0,days.length()-2));
        }else{
            myGoDay.setText(days);
        }
        myGoRemark.setText(data.getHrBizTravel().getRemark());
        // Non-empty travel companion names are joined with "、"; for example, "A", "", "B" gives
        // "A、B". If no name is present, myGoName keeps the text it already had.
        String strName="";
        List<HrBizTravelTogethers> hrBizLeaveRelays = data.getHrBizTravel().getHrBizTravelTogethers();
        for(int i=0;i<hrBizLeaveRelays.size();i++){
            if(hrBizLeaveRelays.get(i).getUserName()!=null&&!hrBizLeaveRelays.get(i).getUserName().equals("")){
                if(strName!=null&&!strName.equals("")){
                    strName=strName+"、"+hrBizLeaveRelays.get(i).getUserName();
                }else{
                    strName=hrBizLeaveRelays.get(i).getUserName();
                }
            }
        }
        if(strName!=null&&!strName.equals("")) {
            myGoName.setText(strName);
        }
        __setRecyclerviewAdapter(data.getHrBizTravel().getHrBizTravelTrips());
    }
    //设置适配器数据
    private void __setRecyclerviewAdapter(List<HrBizTravelTrips> list){
        myShangGoList.setLayoutManager(new LinearLayoutManager(this));
        shShangGoOutAdapter = new SHShangGoOutAdapter(this,list,R.layout.item_shang_go_out);
        myShangGoList.setAdapter(shShangGoOutAdapter);
    }
    //输入弹框
    private void __showNewFolderDialog() {
        // The dialog is built once and reused, so the opinion field keeps its text between
        // openings. Both buttons are handled by onClick above.
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_jujue_case, this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            TextView mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            jujue_case = (REditText) mDialog.findViewById(R.id.jujue_case);
            mToCheckPwd.setText("确认");
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        mDialog.show();
    }
    //撤回弹框
    private void __showBackDialog() {
        // Built once. Confirming sends the recall for whatever the applyId field holds at that
        // moment.
        if (mBackDialog == null) {
            mBackDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mBackDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mBackDialog.findViewById(R.id.finish_tip);
            TextView title = (TextView) mBackDialog.findViewById(R.id.edit_add_group_name);
            title.setText("你确定要撤销申请吗？");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBackDialog.dismiss();
                }
            });
            entify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    __recallHrEmpData();
                    mBackDialog.dismiss();
                }
            });
            entify.setText("确定");
        }
        mBackDialog.show();
    }
    @OnClick({R.id.lin_onClick_new, R.id.lin_onClick_old})
    public void onClickTextView(View view) {
        switch (view.getId()) {
            case R.id.lin_onClick_new:
                // The label names the action the next tap will do: "展开" while the list is hidden,
                // "收起" while it is shown.
                if(isCheXiaoNew ){
                    isCheXiaoNew=false;
                    linOnClickNew.setText("展开");
                    myZhuanfaList.setVisibility(View.GONE);
                }else{
                    isCheXiaoNew=true;
                    linOnClickNew.setText("收起");
                    myZhuanfaList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_onClick_old:
                // myZhuanfaListNew holds the old-history adapter despite its name. After a load it
                // starts hidden, which is why isCheXiaoOld starts false.
                if(isCheXiaoOld){
                    isCheXiaoOld=false;
                    linOnClickOld.setText("展开");
                    myZhuanfaListNew.setVisibility(View.GONE);
                }else{
                    isCheXiaoOld=true;
                    linOnClickOld.setText("收起");
                    myZhuanfaListNew.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
