/*
 * Shows the recipients of one notice who are in a single sign-off state, split into a group list
 * and a person list, and lets the user send an SMS reminder or call a person. initViews reads the
 * notice, the state label type and mType from the launching Intent's extras, then sets the title
 * and the reminder button. initData uses those fields to pick one of three list requests by type.
 * Each success handler splits the returned rows by data type into signPersonData and signGroupData
 * and builds the matching RecyclerView, which also settles whether the reminder button is enabled.
 * Tapping a group opens SHWebsiteAllSignedPeopleStateActivity, and a person's call action opens a
 * bottom dialog whose buttons onClick(View) handles.
 */
package com.torvotra.gwt3.apply.webSite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHNotSignGroupAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHNotSignPeopleAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AllSignResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.QueryMobileResponse;
import com.torvotra.gwt3.networkService.module.SmsNoticeFailedResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 所有签收状态
 */
public class SHWebsiteAllSignedStateActivity extends SHBaseActivity implements SHNotSignPeopleAdapter.onItemCallListener {

    @BindView(R.id.mNotSignedGroup)
    WZPWrapRecyclerView mNotSignedGroup;
    @BindView(R.id.mNotSignedPeople)
    WZPWrapRecyclerView mNotSignedPeople;
    @BindView(R.id.mOneButtonRemind)
    RTextView mOneButtonRemind;
    @BindView(R.id.mScrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.lin_color)
    View linColor;

    /**
     * Rows of the latest response; each request handler replaces this reference with the list the
     * server returned.
     */
    private List<NoticePageBeanData> signAllData=new ArrayList<>();
    /**
     * Rows whose data type is not "person"; the handlers append to it and hand it to the group
     * adapter.
     */
    private List<NoticePageBeanData> signGroupData=new ArrayList<>();
    /**
     * Rows whose data type is "person"; the person adapter is given this same list, so onCallClick
     * can index it by adapter position.
     */
    private List<NoticePageBeanData> signPersonData=new ArrayList<>();
    private SHNotSignGroupAdapter shNotSignGroupAdapter;
    private SHNotSignPeopleAdapter shNotSignPeopleAdapter;
    private Intent intent;
    private Bundle bundle;
    private NoticePageBeanData noticePageBeanData;
    /**
     * State label that selects the request, the adapter flags and the button: "未签收", "已签收", "已拒签"
     * or "通知失败". Any other value matches no branch.
     */
    private String type ;
    /**
     * When it equals "已转发通知", every request also sends the notice's FORWARD_ID as forwardId.
     */
    private String mType ;


    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"",""});
        setContentView(R.layout.activity_not_signed_2);
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            // The notice whose recipients are listed; its NOTICE_ID keys every request below.
            noticePageBeanData = (NoticePageBeanData) bundle.getParcelable("bean");
            type=bundle.get("type").toString();
            mType=bundle.get("mType").toString();
            changeTitle(type);
            // The reminder button is shown only for "未签收"; the list builders later decide whether
            // it is enabled.
            if (type.equals("未签收")){
                mOneButtonRemind.setEnabled(true);
                mOneButtonRemind.setVisibility(View.VISIBLE);
            }else{
                mOneButtonRemind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // Nothing is requested unless initViews found extras carrying both a type and the notice.
        // A type outside the four labels also requests nothing.
        if (type!=null&&type!=""&&noticePageBeanData!=null){
            if (type.equals("未签收")){
                getItemList();
            }else if (type.equals("已签收")){
               // Signed and rejected recipients share one endpoint and differ only by dataType: 2
               // for signed, 3 for rejected.
               getQueryMobileOrgList(2);
            }else if (type.equals("已拒签")){
              getQueryMobileOrgList(3);
            }else if (type.equals("通知失败")){
               smsNoticeFailedListForApp();
            }

        }
    }
    /**
     * Loads unsigned recipients through the itemList endpoint with dataType 4, reading rows from
     * the data's tbNoticeItemPageBean.
     */
    public void getItemList(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("noticeId",noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转发通知")){
            map.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType",4);
        map.put("currentPage",1);
        // Page 1 with a page size of 100000 is meant to return all rows at once; no further page
        // is ever requested.
        map.put("pageSize",100000);
        mNetworkService.mTbWedsite("itemList",map, AllSignResponse.class, true, new SHNetworkService.NetworkServiceListener<AllSignResponse>() {
            @Override
            public void success(Response<AllSignResponse> response, AllSignResponse shResponse) {
                // Only result "0000" counts as success. Any other result, or a null data or page
                // bean, leaves the screen unchanged and shows no message.
                if (shResponse.getResult().equals("0000")){
                    AllSignResponse.SignResponse bean1 = shResponse.getData();
                    if (bean1!=null){
                        NoticePageBean noticePageBean = bean1.getTbNoticeItemPageBean();
                        if (noticePageBean!=null){
                            signAllData = noticePageBean.getDatas();
                            // Rows are appended to the two lists, which are not cleared first.
                            if (signAllData.size()>0){
                                for (int i = 0; i < signAllData.size(); i++) {
                                    // Any DATA_TYPE other than "person" counts as a group, so each
                                    // row lands in exactly one of the two lists.
                                    if (signAllData.get(i).getDATA_TYPE().equals("person")){
                                        signPersonData.add(signAllData.get(i));
                                    }else{
                                        signGroupData.add(signAllData.get(i));
                                    }
                                }
                                // The person list is built before the group list. When both exist,
                                // the group builder sets the reminder button last, so its result
                                // wins.
                                if (signPersonData.size()>0){
                                    /*
                                     * 人员
                                     */
                                    __initShowNotSignedPeople(signPersonData);

                                }
                                if (signGroupData.size()>0){
                                    /*
                                     * 群组
                                     */
                                    __initShowNotSignedGroup(signGroupData);
                                }else{
                                    // With no groups the divider view is hidden. An empty person
                                    // list leaves the divider shown here, unlike in
                                    // getQueryMobileOrgList.
                                    linColor.setVisibility(View.GONE);
                                }
                            }else{
                                WZPSnackbarUtils.showSnackbar(mScrollview,"暂无数据!");
                                // With no rows there is nobody to remind, so the button is hidden
                                // as well as the message shown.
                                mOneButtonRemind.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void falied(Response<AllSignResponse> response, SHOperationCode shOperationCode) {
                // Failures only surface the reason text, and only when that text is non-empty.
                String msg = shOperationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,msg);
                }
            }
        });
    }

    /**
     * Loads signed (dataType 2) or rejected (dataType 3) recipients through queryMobileOrgList.
     * Rows come straight from registerOrgList, with no page bean in between.
     */
    public void getQueryMobileOrgList(int dataType){
        HashMap<String,Object> map=new HashMap<>();
        map.put("noticeId",noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转发通知")){
            map.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType",dataType);
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.mTbWedsite("queryMobileOrgList",map, QueryMobileResponse.class, true, new SHNetworkService.NetworkServiceListener<QueryMobileResponse>() {
            @Override
            public void success(Response<QueryMobileResponse> response, QueryMobileResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    QueryMobileResponse.QueryResponse bean1 = shResponse.getData();
                    if (bean1!=null){
                        signAllData = bean1.getRegisterOrgList();
                           if (signAllData.size()>0){
                               for (int i = 0; i < signAllData.size(); i++) {
                                   if (signAllData.get(i).getDATA_TYPE().equals("person")){
                                       signPersonData.add(signAllData.get(i));
                                   }else{
                                       signGroupData.add(signAllData.get(i));
                                   }
                               }
                             // Here an empty list of either kind hides the divider.
                             if (signPersonData.size()>0){
                                 /*
                                  * 人员
                                  */
                                 __initShowNotSignedPeople(signPersonData);
                             }else{
                                 linColor.setVisibility(View.GONE);
                             }
                             if (signGroupData.size()>0){
                                 /*
                                  * 群组
                                  */
                                 __initShowNotSignedGroup(signGroupData);
                             }else{linColor.setVisibility(View.GONE);}
                         }else{
                             // For these types initViews already hid the reminder button, so only
                             // the message is needed.
                             WZPSnackbarUtils.showSnackbar(mScrollview,"暂无数据!");
                         }
                    }
                }
            }

            @Override
            public void falied(Response<QueryMobileResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,msg);
                }
            }
        });
    }
    /**
     * Loads recipients whose SMS notice failed. It sends no dataType and reads rows from the
     * data's tbNoticeSmsNoticeFailedPageBean.
     */
    public void smsNoticeFailedListForApp(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("noticeId",noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转发通知")){
            map.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.mTbWedsite("smsWebsiteFailedListForApp",map, SmsNoticeFailedResponse.class, true, new SHNetworkService.NetworkServiceListener<SmsNoticeFailedResponse>() {
            @Override
            public void success(Response<SmsNoticeFailedResponse> response, SmsNoticeFailedResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    SmsNoticeFailedResponse.SmsNoticeDateResponse dateBean = shResponse.getData();
                    if (dateBean!=null){
                        NoticePageBean bean = dateBean.getTbNoticeSmsNoticeFailedPageBean();
                        if (bean!=null){
                            signAllData = bean.getDatas();
                            if (signAllData.size()>0){
                                for (int i = 0; i < signAllData.size(); i++) {
                                    // This response is split with getDataType(), where the other
                                    // two requests use getDATA_TYPE().
                                    if (signAllData.get(i).getDataType().equals("person")){
                                        signPersonData.add(signAllData.get(i));
                                    }else{
                                        signGroupData.add(signAllData.get(i));
                                    }
                                }
                                if (signPersonData.size()>0){
                                    /*
                                     * 人员
                                     */
                                    __initShowNotSignedPeople(signPersonData);

                                }
                                if (signGroupData.size()>0){
                                    /*
                                     * 群组
                                     */
                                    __initShowNotSignedGroup(signGroupData);
                                }else{
                                    linColor.setVisibility(View.GONE);
                                }

                            }else{
                                WZPSnackbarUtils.showSnackbar(mScrollview,"暂无数据!");
                            }
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SmsNoticeFailedResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,msg);
                }
            }
        });
    }

    /**
     * 群组
     */
    public void __initShowNotSignedGroup(final List<NoticePageBeanData> signGroupData) {
        // Each call makes a fresh adapter over the given rows. For "未签收" it also works out the
        // reminder button's state.
        mNotSignedGroup.setLayoutManager(new LinearLayoutManager(this));
        shNotSignGroupAdapter = new SHNotSignGroupAdapter(this,signGroupData,R.layout.item_not_sign_group);
        mNotSignedGroup.setAdapter(shNotSignGroupAdapter);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls both lists
        // together.
        mNotSignedGroup.setNestedScrollingEnabled(false);
        mNotSignedGroup.setHasFixedSize(true);
        mNotSignedGroup.setFocusable(false);
        // Signed and rejected groups show their member count; notifyDataSetChanged redraws rows
        // already bound without the count.
        if (type.toString().equals("已签收")||type.equals("已拒签")){
            shNotSignGroupAdapter.setIsShowGroupPeopleNumber(true);
            shNotSignGroupAdapter.notifyDataSetChanged();
        }
        if (type.equals("未签收")){
            // A NOTICE_STATUS containing "1003" disables the button and labels it "已更改", whatever
            // the SEND_FLAG values are.
            if (noticePageBeanData.getNOTICE_STATUS().contains("1003")){
                mOneButtonRemind.setEnabled(false);
                mOneButtonRemind.setVisibility(View.VISIBLE);
                mOneButtonRemind.setText("已更改");
                mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_9cd4f8));
            }else{
                // Any group whose SEND_FLAG is not "1" enables the button. It stays disabled
                // only when every group has "1".
                for (int i = 0; i <signGroupData.size() ; i++) {
                    if (!signGroupData.get(i).getSEND_FLAG().equals("1")){
                        mOneButtonRemind.setEnabled(true);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_39aaf2));
                        break;
                    }else{
                        mOneButtonRemind.setEnabled(false);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_9cd4f8));
                    }
                }
            }
        }
        // The tapped group and the notice are passed on as "bean" and "smsbean", together with
        // type and mType, so the next screen can list that group's members in the same state.
        shNotSignGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(final int i) {
                Bundle bundle=new Bundle();
                bundle.putString("type",type);
                bundle.putString("mType",mType);
                bundle.putParcelable("bean",signGroupData.get(i));
                bundle.putParcelable("smsbean",noticePageBeanData);
                enterActivity(bundle,SHWebsiteAllSignedPeopleStateActivity.class);
            }
        });
    }

    /**
     * 人员
     */
    public void __initShowNotSignedPeople(List<NoticePageBeanData> signGroupData) {
        // Each call makes a fresh person adapter and registers this activity for its call taps.
        mNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        shNotSignPeopleAdapter = new SHNotSignPeopleAdapter(this,signGroupData,R.layout.item_not_sign_people);
        mNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        mNotSignedPeople.setNestedScrollingEnabled(false);
        mNotSignedPeople.setHasFixedSize(true);
        mNotSignedPeople.setFocusable(false);
        // Flags by type: "通知失败" shows call and read state, "已签收" shows read state, "已拒签" shows
        // rejection and read state. "未签收" sets none of them.
        shNotSignPeopleAdapter.setType(type,"person");
        if (type.equals("通知失败")){
            shNotSignPeopleAdapter.setIsShowCallState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }else  if (type.equals("已签收")){
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }else  if (type.equals("已拒签")){
            shNotSignPeopleAdapter.setIsShowJuQianState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }
        if (type.equals("未签收")){
            // Same "1003" rule as the group list. When groups also exist, the group builder
            // applies it again afterwards.
            if (noticePageBeanData.getNOTICE_STATUS().contains("1003")){
                mOneButtonRemind.setEnabled(false);
                mOneButtonRemind.setVisibility(View.VISIBLE);
                mOneButtonRemind.setText("已更改");
                mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_9cd4f8));
            }else{
                // As in the group list, any person whose SEND_FLAG is not "1" enables the button.
                // When both lists exist the group list is built after this one, so its result
                // replaces this one.
                for (int i = 0; i <signGroupData.size() ; i++) {
                    if (!signGroupData.get(i).getSEND_FLAG().equals("1")){
                        mOneButtonRemind.setEnabled(true);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_39aaf2));
                        break;
                    }else{
                        mOneButtonRemind.setEnabled(false);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this,R.drawable.textview_bg_9cd4f8));
                    }
                }
            }
        }
        // One refresh applies all the flags set above to rows that are already bound.
        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);
    }

    /**
     * The reminder button sends one SMS reminder request for the whole notice, not per row.
     */
    @OnClick(R.id.mOneButtonRemind)
    public void onClick() {
        getSmsRemind();
    }

    /**
     * Sends only noticeId, plus forwardId for forwarded notices. On success the button is disabled
     * with the text "已发送提醒"; any other result re-enables it for another try.
     */
    public void getSmsRemind(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("noticeId",noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转发通知")){
            map.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        mNetworkService.mTbWedsite("smsRemind",map, AllSignResponse.class, true, new SHNetworkService.NetworkServiceListener<AllSignResponse>() {
            @Override
            public void success(Response<AllSignResponse> response, AllSignResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,"短信提醒成功！");
                    mOneButtonRemind.setText("已发送提醒");
                    mOneButtonRemind.setEnabled(false);
                    mOneButtonRemind.setBackground(ContextCompat.getDrawable(SHWebsiteAllSignedStateActivity.this,R.drawable.textview_bg_9cd4f8));
                }else{
                    mOneButtonRemind.setEnabled(true);
                    WZPSnackbarUtils.showSnackbar(mScrollview,"提醒失败!，请再次提醒");
                    mOneButtonRemind.setBackground(ContextCompat.getDrawable(SHWebsiteAllSignedStateActivity.this,R.drawable.textview_bg_39aaf2));
                }
            }

            @Override
            public void falied(Response<AllSignResponse> response, SHOperationCode shOperationCode) {
                // A transport failure shows the reason but leaves the button's enabled state and
                // text as they were.
                String msg = shOperationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,msg);
                }
            }
        });
    }


    /**
     * The dialog most recently opened by showBottomSelectCall; onClick(View) dismisses this
     * instance.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    @Override
    public void onCallClick(int i) {
        // i is the row position in the person adapter, which shows signPersonData, so the landline
        // and the mobile number both come from that row.
        showBottomSelectCall(signPersonData.get(i).getPHONE(),signPersonData.get(i).getMOBILE_PHONE());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tellPhone:
                // The tag holds the number that showBottomSelectCall put on this button when it
                // built the dialog.
                String tellPhone=(String)v.getTag();
                ZSLTools.call(this,tellPhone);
              mBottomSelectLikeIOS.dismiss();
                break;

            case R.id.btn_moblePhone:
                String moblePhone=(String)v.getTag();
                ZSLTools.call(this,moblePhone);
                mBottomSelectLikeIOS.dismiss();
                break;

            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }
    private void showBottomSelectCall(String phone, String mphone) {
        // A new dialog is built for each tap and replaces the reference that onClick(View)
        // dismisses.
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call,this,R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone=(RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        // The landline row appears only for a non-null, non-empty PHONE. The mobile button is
        // always filled in, even when MOBILE_PHONE is null.
        if (phone!=null&&!phone.equals("")){
            rel_tellPhone.setVisibility(View.VISIBLE);
            btn1.setText(phone);
            btn1.setTag(phone);
        }else{
            rel_tellPhone.setVisibility(View.GONE);
        }
        btn2.setText(mphone);
        btn2.setTag(mphone);
        // All three buttons route to onClick(View), which tells them apart by view id. The
        // landline button gets its listener even when its row is hidden.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        mBottomSelectLikeIOS.show();
    }
}
