/*
 * Shows one organisation's recipients of a notice, filtered by the status label passed in the
 * launching Intent, and lets the user pick a number to dial for any listed person. initViews reads
 * the two notice beans and the "type" and "mType" strings from the extras, and initData then
 * chooses one of four loaders by "type". Each loader sends one request through
 * mNetworkService.mTbWedsite and stores the returned rows in groupListDtta or signInData. It hands
 * that same list to a new adapter on the single RecyclerView. A call tap from an adapter reports a
 * position that indexes back into the stored list, showBottomSelectCall opens a bottom dialog with
 * the numbers, and onClick passes the number held in the tapped button's tag to ZSLTools.call.
 */
package com.torvotra.gwt3.apply.webSite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHNotSignPeopleAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHOrgSignPeopleAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHReFusePeopleAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHSignInPeopleAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.OrgSignData;
import com.torvotra.gwt3.networkService.module.OrgSignResponse;
import com.torvotra.gwt3.networkService.module.SignInData;
import com.torvotra.gwt3.networkService.module.SignInResponse;
import com.torvotra.gwt3.networkService.module.SmsNoticeFailedResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * Implements the four adapter call listeners so that whichever adapter is attached reports its
 * call taps back here by row position.
 */
public class SHWebsiteAllSignedPeopleStateActivity extends SHBaseActivity  implements SHNotSignPeopleAdapter.onItemCallListener, SHOrgSignPeopleAdapter.onItemCallListener, SHSignInPeopleAdapter.onItemCallListener, SHReFusePeopleAdapter.onItemCallListener {

    /**
     * Is the only list view, and each loader replaces its adapter rather than adding rows to it.
     */
    @BindView(R.id.my_not_signed_people)
    WZPWrapRecyclerView myNotSignedPeople;
    /**
     * Holds the rows of the not-signed and failed-notice requests, and must stay the same list
     * given to SHNotSignPeopleAdapter because onCallClick indexes it by adapter position.
     */
    private List<NoticePageBeanData> groupListDtta = new ArrayList<>();
    /**
     * Holds the rows of the signed and refused requests, which onSignInCallClick and
     * onReFuseCallClick index by adapter position.
     */
    private List<SignInData> signInData = new ArrayList<>();
    private Bundle bundle;
    private SHNotSignPeopleAdapter shNotSignPeopleAdapter;
    /**
     * Comes from the "bean" extra and supplies the title's organisation name and the orgId of
     * every request. In getItemList it also supplies the notice ids.
     */
    private NoticePageBeanData noticePageBeanData;
    /**
     * Comes from the "smsbean" extra and supplies noticeId and forwardId for the signed, refused
     * and failed-notice requests.
     */
    private NoticePageBeanData SmsNoticePageBeanData;
    private Intent intent;
    /**
     * Holds the status label that picks the loader in initData and the display flags in
     * __initShowNotSignedPeople.
     */
    private String type;
    /**
     * When this equals "已转发通知", every request sends forwardId in addition to noticeId.
     */
    private String mType;
    /**
     * Is shared by showBottomSelectCall, which replaces it with a new dialog each time, and
     * onClick, which dismisses whichever dialog was shown last.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    private String GroupName;

    @Override
    protected void initViews() {
        setActivityType( 10003, R.mipmap.back, "","");
        setContentView(R.layout.activity_not_signed_people);
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras, every field read below stays null, and initData's guard then skips all
        // loading.
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            SmsNoticePageBeanData=bundle.getParcelable("smsbean");
            // Calls toString on the value, so both the "type" and the "mType" extras must be
            // present whenever extras exist.
            type = bundle.get("type").toString();
            mType =bundle.get("mType").toString();
            // The "bean" extra must be present too, because the title is read from it straight
            // away.
            GroupName = noticePageBeanData.getORG_ALL_NAME();
            changeTitle(GroupName);
        }
    }

    @Override
    protected void initData() {
        // && binds tighter than ||, so this reads type != null || (type != "" &&
        // noticePageBeanData != null). With no extras it evaluates false || (true && false) and
        // nothing loads. Once "type" is set, it is true whatever the bean.
        if (type != null || type != "" && noticePageBeanData != null) {
            // Each of the four labels maps to one loader, and any other label loads nothing.
            if (type.equals("未签收")) {
                getItemList();
            }else if(type.equals("已签收")){
                getSignPeopleListByOrgId();
            }else if(type.equals("已拒签")){
                getNotSignPeopleListByOrgId();
            }else if(type.equals("通知失败")){
                getsmsNoticeFailedListByOrgId();

            }
        }
    }
    //获取未签收人数列表
    public void getItemList() {
        // Asks for dataType 4 rows. Unlike the other loaders, it takes the notice ids from "bean"
        // and the orgId from RECEIVE_OBJ_ID.
        HashMap<String, Object> map = new HashMap<>();
        //通知id
        if(mType.equals("已转发通知")){
            // Identifies a forwarded notice by both its notice id and its forward id.
            map.put("noticeId", noticePageBeanData.getNOTICE_ID());
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }else{
            map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        }
        map.put("dataType", 4);
        //企业id
        map.put("orgId", noticePageBeanData.getRECEIVE_OBJ_ID());
        // Page 1 with a page size of 100000 fetches the whole list in one response, and no later
        // page is ever requested.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.mTbWedsite("orgReceiveList", map, OrgSignResponse.class, true, new SHNetworkService.NetworkServiceListener<OrgSignResponse>() {
            @Override
            public void success(Response<OrgSignResponse> response, OrgSignResponse shResponse) {
                // Acts only on result "0000". Any other code, a null data object or a null page
                // bean leaves the screen unchanged.
                if (shResponse.getResult().equals("0000")) {
                    OrgSignResponse.OrgResponse bean=shResponse.getData();
                    if(bean!=null){
                        NoticePageBean noticePageBean=bean.getTbOrgReceivePageBean();
                        if(noticePageBean!=null){
                            // Replaces the field before the adapter is built, so that onCallClick
                            // positions point into the list being shown.
                            groupListDtta=noticePageBean.getDatas();
                            // An empty list only shows a snackbar, and any adapter set by an
                            // earlier load stays in place.
                            if(groupListDtta.size()>0){
                                __initShowNotSignedPeople(groupListDtta);
                            }else{
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople,"暂无数据!");
                            }

                        }

                    }

                }

            }

            @Override
            public void falied(Response<OrgSignResponse> response, SHOperationCode code) {
                // Shows the failure reason only when it is non-empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople,msg);
                }
            }
        });
    }

    //获取拒签人数列表
    public void getNotSignPeopleListByOrgId() {
        // Asks "queryMobileUserList" for dataType 3 rows. It needs the "smsbean" extra for the
        // notice ids and uses the bean's RECEIVE_ORG_ID as orgId.
        HashMap<String, Object> map = new HashMap<>();
        //通知id
        if(mType.equals("已转发通知")){
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }else{
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        }
        //1：待响应 2：响应 3：拒签 4：未接收
        map.put("dataType", 3);
        //企业id
        map.put("orgId", noticePageBeanData.getRECEIVE_ORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.mTbWedsite("queryMobileUserList", map, SignInResponse.class, true, new SHNetworkService.NetworkServiceListener<SignInResponse>() {
            @Override
            public void success(Response<SignInResponse> response, SignInResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    if(shResponse.getResult().equals("0000")){
                        SignInResponse.DataResponse bean=shResponse.getData();
                        if(bean!=null){
                            // Feeds onReFuseCallClick, which reads phone numbers from this list by
                            // position.
                            signInData=bean.getRegisterOrgList();
                            if(signInData.size()>0){
                                __initShowReFusePeople(signInData);
                            }else{
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople,"暂无数据!");
                            }

                        }

                    }
                }

            }

            @Override
            public void falied(Response<SignInResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople,msg);
                }
            }
        });
    }

    //获取已签收人数列表
    public void getSignPeopleListByOrgId() {
        // Uses the same action and ids as the refused loader and differs only in dataType 2.
        HashMap<String, Object> map = new HashMap<>();
        //通知id
        if(mType.equals("已转发通知")){
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }else{
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        }
        //1：待响应 2：响应 3：拒签 4：未接收
        map.put("dataType", 2);
        //企业id
        map.put("orgId", noticePageBeanData.getRECEIVE_ORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.mTbWedsite("queryMobileUserList", map, SignInResponse.class, true, new SHNetworkService.NetworkServiceListener<SignInResponse>() {
            @Override
            public void success(Response<SignInResponse> response, SignInResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SignInResponse.DataResponse bean=shResponse.getData();
                    if(bean!=null){
                        // Feeds onSignInCallClick by position.
                        signInData=bean.getRegisterOrgList();
                        if(signInData.size()>0){
                            __initShowSignInPeople(signInData);
                        }else{
                            WZPSnackbarUtils.showSnackbar(myNotSignedPeople,"暂无数据!");
                        }

                    }
                }

            }

            @Override
            public void falied(Response<SignInResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople,msg);
                }
            }
        });
    }

    //获取已签收列表
    public void getQueryMobileSignUserList() {

    }

    //通知失败列表
    public void getsmsNoticeFailedListByOrgId() {
        // Sends no dataType, uses the bean's ORG_ID as orgId and calls the
        // "getsmsWebsiteFailedListByOrgId" action.
        HashMap<String, Object> map = new HashMap<>();
        //通知id
        if(mType.equals("已转发通知")){
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }else{
            map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        }
        //企业id
        map.put("orgId", noticePageBeanData.getORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.mTbWedsite("getsmsWebsiteFailedListByOrgId", map, SmsNoticeFailedResponse.class, true, new SHNetworkService.NetworkServiceListener<SmsNoticeFailedResponse>() {
            @Override
            public void success(Response<SmsNoticeFailedResponse> response, SmsNoticeFailedResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SmsNoticeFailedResponse.SmsNoticeDateResponse bean=shResponse.getData();
                    if(bean!=null){
                        NoticePageBean noticePageBean=bean.getTbNoticeSmsNoticeFailedPageBean();
                        if(noticePageBean!=null){
                            // Failed-notice rows go into groupListDtta and reuse the not-signed
                            // adapter, so onCallClick serves both lists.
                            groupListDtta=noticePageBean.getDatas();
                            if(groupListDtta.size()>0){
                                __initShowNotSignedPeople(groupListDtta);
                            }else{
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople,"暂无数据!");
                            }
                        }
                    }

                }

            }

            @Override
            public void falied(Response<SmsNoticeFailedResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople,msg);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Handles only the three dialog buttons, so it relies on showBottomSelectCall having set
        // mBottomSelectLikeIOS before any of them can be tapped.
        switch (v.getId()){
            case  R.id.btn_moblePhone:
                // The tag holds the number string stored by showBottomSelectCall, not the button's
                // label.
                String moblePhone=(String) v.getTag();
                ZSLTools.call(this, moblePhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case  R.id.btn_tellPhone:
                String tellPhone=(String) v.getTag();
                ZSLTools.call(this, tellPhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case   R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }


    }

    //未签收人数列表
    public void __initShowNotSignedPeople(List<NoticePageBeanData> list) {
        // Builds a new adapter on each load, which drops any previous adapter and its rows.
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        shNotSignPeopleAdapter = new SHNotSignPeopleAdapter(this, list, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);
        // Passes the status label and "org" so that the adapter can choose its row layout.
        shNotSignPeopleAdapter.setType(type,"org");
        // Chooses the flags by label: "通知失败" shows the call and read states, "已签收" or "已报名" shows
        // the read state, and "已拒签" shows the refusal and read states. "未签收" sets no flag.
        if(type.equals("通知失败")){
            shNotSignPeopleAdapter.setIsShowCallState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }else if(type.equals("已签收")||type.equals("已报名")){
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }else if(type.equals("已拒签")){
            shNotSignPeopleAdapter.setIsShowJuQianState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }
        shNotSignPeopleAdapter.notifyDataSetChanged();
        // Row call taps from this adapter arrive at onCallClick.
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);


    }

    //拒签人数列表
    public void __initShowReFusePeople(List<SignInData> list) {
        // Shows the refused rows, and their call taps arrive at onReFuseCallClick.
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHReFusePeopleAdapter shReFusePeopleAdapter = new SHReFusePeopleAdapter(this, list, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shReFusePeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);
        shReFusePeopleAdapter.notifyDataSetChanged();
        shReFusePeopleAdapter.setOnItemCallClickListener(this);


    }

    //已签收企业人员列表
    public void __initShowOrgSignedPeople(List<OrgSignData> list) {
        // Shows OrgSignData rows, and their call taps arrive at onSignCallClick.
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHOrgSignPeopleAdapter shNotSignPeopleAdapter = new SHOrgSignPeopleAdapter(this, list, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);
        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);


    }


    //已签收人数列表
    public void __initShowSignInPeople(List<SignInData> list) {
        // Shows the signed rows, and their call taps arrive at onSignInCallClick.
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHSignInPeopleAdapter shNotSignPeopleAdapter = new SHSignInPeopleAdapter(this, list, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);
        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);

    }


    //打电话
    @Override
    public void onCallClick(int position) {
        // Treats the position as an index into groupListDtta. For example, position 2 takes the
        // third row's PHONE as the landline and its MOBILE_PHONE as the mobile number.
        showBottomSelectCall(groupListDtta.get(position).getPHONE(),groupListDtta.get(position).getMOBILE_PHONE());

    }

    @Override
    public void onSignCallClick(int position) {

    }

    @Override
    public void onSignInCallClick(int position) {
        // Reads from signInData, which the signed loader filled last.
        showBottomSelectCall(signInData.get(position).getPHONE(),signInData.get(position).getMOBILE_PHONE());
    }

    @Override
    public void onReFuseCallClick(int position) {
        // Reads from signInData, which the refused loader filled last.
        showBottomSelectCall(signInData.get(position).getPHONE(),signInData.get(position).getMOBILE_PHONE());
    }

    /**
     * Creates a new dialog on each call. Given tellPhone "" or null, the landline row is hidden
     * and only the mobile and cancel buttons remain. The mobile button is shown even when its
     * number is empty.
     */
    private void showBottomSelectCall(String tellPhone,String moblePhone) {
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, SHWebsiteAllSignedPeopleStateActivity.this, R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone=(RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        if(tellPhone!=null&&!tellPhone.equals("")){
            rel_tellPhone.setVisibility(View.VISIBLE);
            btn1.setText(tellPhone);
            // Stores the number in the tag so that onClick can dial it without parsing the button
            // text.
            btn1.setTag(tellPhone);
        }else{
            rel_tellPhone.setVisibility(View.GONE);
        }
        btn2.setText(moblePhone);
        btn2.setTag(moblePhone);
        // Routes all three buttons to this activity's onClick, which tells them apart by view id.
        btn1.setOnClickListener(SHWebsiteAllSignedPeopleStateActivity.this);
        btn2.setOnClickListener(SHWebsiteAllSignedPeopleStateActivity.this);
        btn3.setOnClickListener(SHWebsiteAllSignedPeopleStateActivity.this);
        mBottomSelectLikeIOS.show();
    }
}
