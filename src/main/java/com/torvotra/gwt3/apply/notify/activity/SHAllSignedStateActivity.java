/*
 * Shows the recipients of one notice that are in one sign-off state, chosen by the "type" extra:
 * 未签收, 已签收, 已拒签 or 通知失败. initViews reads the extras, and initData sends the one request that
 * matches the type. Each success handler splits the returned rows by data type into a person list
 * and a group list. These feed two RecyclerViews through __initShowNotSignedPeople and
 * __initShowNotSignedGroup, which also set the enabled state of the one-tap reminder button; a
 * click on that button sends getSmsRemind. Tapping a person's call control opens a bottom dialog
 * of phone numbers, and tapping a group opens SHAllSignedPeopleStateActivity.
 */
package com.torvotra.gwt3.apply.notify.activity;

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

/**
 * Implements the people adapter's call callback, so onCallClick receives row positions from the
 * person list.
 */
public class SHAllSignedStateActivity extends SHBaseActivity implements SHNotSignPeopleAdapter.onItemCallListener {
    /**
     * The bound view fields are package-private so that SHAllSignedStateActivity_ViewBinding, in
     * the same package, can assign them and clear them.
     */
    WZPWrapRecyclerView mNotSignedGroup;
    NestedScrollView mScrollview;
    WZPWrapRecyclerView mNotSignedPeople;
    private SHNotSignGroupAdapter shNotSignGroupAdapter;
    RTextView mOneButtonRemind;

    private Bundle bundle;
    private Intent intent;

    /**
     * Only compared against "已转通知"; when it matches, every request also sends the notice's
     * FORWARD_ID.
     */
    private String mType;

    /**
     * Replaced by the row list of each successful response; its rows are then copied into
     * signPersonData or signGroupData by data type.
     */
    private List<NoticePageBeanData> signAllData = new ArrayList<>();
    private List<NoticePageBeanData> signGroupData = new ArrayList<>();
    /**
     * The same list object is handed to the people adapter, so the positions that onCallClick
     * receives index straight into it.
     */
    private List<NoticePageBeanData> signPersonData = new ArrayList<>();//个人
    /**
     * The notice passed in as the "bean" extra; it supplies NOTICE_ID, FORWARD_ID and
     * NOTICE_STATUS to every request and to the button checks.
     */
    private NoticePageBeanData noticePageBeanData;
    /**
     * Selects both the request made in initData and the display flags set on the two adapters.
     */
    private String type;
    /**
     * Hidden whenever a loader finds no group rows.
     */
    View linColor;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_not_signed_2);
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras, type stays null, so initData loads nothing and both lists stay empty.
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            type = bundle.get("type").toString();
            mType = bundle.get("mType").toString();
            changeTitle(type);

            // Only the 未签收 list offers the reminder button. mOneButtonRemind is dereferenced here,
            // so the view binding must already have run by this point.
            if (type.equals("未签收")) {
                mOneButtonRemind.setEnabled(true);
                mOneButtonRemind.setVisibility(View.VISIBLE);
            } else {
                mOneButtonRemind.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initData() {
        // Any other type value matches no branch, so no request is sent.
        if (type != null && type != "" && noticePageBeanData != null) {
            if (type.equals("未签收")) {
                getItemList();
            } else if (type.equals("已签收")) {
                getQueryMobileOrgList(2);
            } else if (type.equals("已拒签")) {
                getQueryMobileOrgList(3);
            }else if (type.equals("通知失败")) {
                smsNoticeFailedListForApp();
            }
        }
    }

    /**
     * Loads the unsigned rows with dataType 4 from the "itemList" endpoint. The rows arrive
     * wrapped in getTbNoticeItemPageBean.
     */
    public void getItemList() {//未签收
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        // FORWARD_ID goes out only for forwarded notices; every other request builder below
        // repeats this rule.
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", 4);//4未签收 2已签收 3已拒签
        map.put("currentPage", 1);
        // currentPage 1 with pageSize 100000 fetches the whole list in one page; no later page is
        // ever requested.
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("itemList", map,
                AllSignResponse.class, true, new SHNetworkService.NetworkServiceListener<AllSignResponse>() {
                    @Override
                    public void success(Response<AllSignResponse> response, AllSignResponse shResponse) {
                        // A result other than "0000" is dropped silently: no message is shown and
                        // the lists stay empty.
                        if (shResponse.getResult().equals("0000")) {
                            AllSignResponse.SignResponse bean = shResponse.getData();
                            if (bean != null) {
                                NoticePageBean noticePageBean = bean.getTbNoticeItemPageBean();
                                if (noticePageBean != null) {
                                    signAllData = noticePageBean.getDatas();
                                    if (signAllData.size() > 0) {
                                        for (int i = 0; i < signAllData.size(); i++) {
                                            // Rows whose DATA_TYPE equals "person" go to the
                                            // people list; every other value, including a group
                                            // value, goes to the group list.
                                            if (signAllData.get(i).getDATA_TYPE().equals("person")) {
                                                signPersonData.add(signAllData.get(i));
                                            } else {
                                                signGroupData.add(signAllData.get(i));
                                            }
                                        }
                                        // People are laid out before groups, so the group call has
                                        // the last word on the reminder button's state.
                                        if (signPersonData.size() > 0) {
                                            __initShowNotSignedPeople(signPersonData);
                                        }
                                        if (signGroupData.size() > 0) {
                                            __initShowNotSignedGroup(signGroupData);
                                        } else {
                                            linColor.setVisibility(View.GONE);
                                        }
                                    } else {
                                        WZPSnackbarUtils.showSnackbar(mScrollview, "暂无数据!");
                                        // With nothing left to remind, the reminder button is
                                        // hidden along with the empty-data snackbar.
                                        mOneButtonRemind.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<AllSignResponse> response, SHOperationCode shOperationCode) {
                        String msg = shOperationCode.getReason();
                        // The failure reason is shown only when it is non-null and non-empty;
                        // otherwise the failure passes with no feedback.
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mScrollview, msg);
                        }
                    }
                });
    }

    /**
     * num is sent as dataType; initData passes 2 or 3. Unlike the other loaders, the rows come
     * straight from getRegisterOrgList, with no page wrapper.
     */
    public void getQueryMobileOrgList(final int num) {//已签收、已拒签
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", num);//4未签收 2已签收 3已拒签
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("queryMobileOrgList", map,
                QueryMobileResponse.class, true, new SHNetworkService.NetworkServiceListener<QueryMobileResponse>() {
                    @Override
                    public void success(Response<QueryMobileResponse> response, QueryMobileResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            QueryMobileResponse.QueryResponse bean = shResponse.getData();
                            if (bean != null) {
                                signAllData = bean.getRegisterOrgList();
                                if (signAllData.size() > 0) {
                                    for (int i = 0; i < signAllData.size(); i++) {
                                        if (signAllData.get(i).getDATA_TYPE().equals("person")) {
                                            signPersonData.add(signAllData.get(i));
                                        } else {
                                            signGroupData.add(signAllData.get(i));
                                        }
                                    }
                                    if (signPersonData.size() > 0) {
                                        __initShowNotSignedPeople(signPersonData);
                                    } else {
                                        // Unlike the other two loaders, this one also hides
                                        // linColor when there are no person rows.
                                        linColor.setVisibility(View.GONE);
                                    }
                                    if (signGroupData.size() > 0) {
                                        __initShowNotSignedGroup(signGroupData);
                                    } else {
                                        linColor.setVisibility(View.GONE);
                                    }
                                } else {
                                    WZPSnackbarUtils.showSnackbar(mScrollview, "暂无数据!");
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<QueryMobileResponse> response, SHOperationCode shOperationCode) {
                        String msg = shOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mScrollview, msg);
                        }
                    }
                });
    }
    /**
     * Sends no dataType. Each row is classified through getDataType() rather than getDATA_TYPE().
     */
    public void smsNoticeFailedListForApp() {//通知失败
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("smsNoticeFailedListForApp", map,
                SmsNoticeFailedResponse.class, true, new SHNetworkService.NetworkServiceListener<SmsNoticeFailedResponse>() {
                    @Override
                    public void success(Response<SmsNoticeFailedResponse> response, SmsNoticeFailedResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            SmsNoticeFailedResponse.SmsNoticeDateResponse bean = shResponse.getData();
                            if (bean != null) {
                                NoticePageBean smsNoticePageBean = bean.getTbNoticeSmsNoticeFailedPageBean();
                                if (smsNoticePageBean != null) {
                                    signAllData = smsNoticePageBean.getDatas();
                                    if (signAllData.size() > 0) {
                                        for (int i = 0; i < signAllData.size(); i++) {
                                            if (signAllData.get(i).getDataType().equals("person")) {
                                                signPersonData.add(signAllData.get(i));
                                            } else {
                                                signGroupData.add(signAllData.get(i));
                                            }
                                        }
                                        if (signPersonData.size() > 0) {
                                            __initShowNotSignedPeople(signPersonData);
                                        }
                                        if (signGroupData.size() > 0) {
                                            __initShowNotSignedGroup(signGroupData);
                                        } else {
                                            linColor.setVisibility(View.GONE);
                                        }
                                    } else {
                                        WZPSnackbarUtils.showSnackbar(mScrollview, "暂无数据!");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SmsNoticeFailedResponse> response, SHOperationCode shOperationCode) {
                        String msg = shOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mScrollview, msg);
                        }
                    }
                });

    }

    /**
     * Binds the group rows to mNotSignedGroup. For the 未签收 type it also sets the reminder button
     * from NOTICE_STATUS and the rows' SEND_FLAG.
     */
    public void __initShowNotSignedGroup(final List<NoticePageBeanData> signGroupData) {//签收部门汇总展示
        mNotSignedGroup.setLayoutManager(new LinearLayoutManager(this));
        shNotSignGroupAdapter = new SHNotSignGroupAdapter(this, signGroupData, R.layout.item_not_sign_group);
        mNotSignedGroup.setAdapter(shNotSignGroupAdapter);
        // Nested scrolling is off so the outer NestedScrollView scrolls both lists together as one
        // page.
        mNotSignedGroup.setNestedScrollingEnabled(false);
        mNotSignedGroup.setHasFixedSize(true);
        mNotSignedGroup.setFocusable(false);

        // Per-group people counts are shown only for the signed and refused lists.
        if (type.toString().equals("已签收") || type.equals("已拒签")) {
            shNotSignGroupAdapter.setIsShowGroupPeopleNumber(true);
            shNotSignGroupAdapter.notifyDataSetChanged();
        }

        if (type.equals("未签收")) {
            // If NOTICE_STATUS contains "1003", the button is shown disabled with the text "已更改",
            // whatever the rows' SEND_FLAG values are.
            if (noticePageBeanData.getNOTICE_STATUS().contains("1003")) {
                mOneButtonRemind.setEnabled(false);
                mOneButtonRemind.setVisibility(View.VISIBLE);
                mOneButtonRemind.setText("已更改");
                mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_9cd4f8));
            } else {
                // The first row whose SEND_FLAG is not "1" enables the button with the bright
                // background and ends the check; if every row has it, the button stays disabled
                // with the pale one.
                for (int i = 0; i < signGroupData.size(); i++) {
                    if (!signGroupData.get(i).getSEND_FLAG().equals("1")) {//0未发送，1 已发送
                        mOneButtonRemind.setEnabled(true);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_39aaf2));
                        break;
                    } else {
                        mOneButtonRemind.setEnabled(false);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_9cd4f8));
                    }
                }
            }
        }

        shNotSignGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("mType", mType);
                // i is an adapter position in the same list the adapter was built from. The next
                // screen receives the clicked group as "bean" and the original notice as
                // "smsbean".
                bundle.putParcelable("bean", signGroupData.get(i));
                bundle.putParcelable("smsbean",noticePageBeanData);
                enterActivity(bundle, SHAllSignedPeopleStateActivity.class);
            }
        });

    }

    private SHNotSignPeopleAdapter shNotSignPeopleAdapter;

    /**
     * The parameter is named signGroupData, but every caller passes the person list.
     */
    public void __initShowNotSignedPeople(List<NoticePageBeanData> signGroupData) {

        mNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        shNotSignPeopleAdapter = new SHNotSignPeopleAdapter(this, signGroupData, R.layout.item_not_sign_people);
        mNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        mNotSignedPeople.setNestedScrollingEnabled(false);
        mNotSignedPeople.setHasFixedSize(true);
        mNotSignedPeople.setFocusable(false);

        // Per type: 通知失败 shows call and read state, 已签收 shows read state, and 已拒签 shows refusal
        // and read state. 未签收 sets none of these flags.
        shNotSignPeopleAdapter.setType(type,"person");
        if (type.equals("通知失败")){
            shNotSignPeopleAdapter.setIsShowCallState(true);//打电话
            shNotSignPeopleAdapter.setIsShowReadState(true);//是否显示已读未读
        }else if(type.equals("已签收")){
            shNotSignPeopleAdapter.setIsShowReadState(true);//是否显示已读未读
        }else if(type.equals("已拒签")){
            shNotSignPeopleAdapter.setIsShowJuQianState(true);//是否显示拒签状态
            shNotSignPeopleAdapter.setIsShowReadState(true);//是否显示已读未读
        }

        // Runs the same button rule as the group method, on the person rows. When both lists are
        // non-empty, the later group call decides the final state. For example, if every person
        // has SEND_FLAG "1" (disabled) and one group has "0", the button ends up enabled. An empty
        // list skips the loop and leaves the button as it was.
        if (type.equals("未签收")) {
            if (noticePageBeanData.getNOTICE_STATUS().contains("1003"))    {
                mOneButtonRemind.setEnabled(false);
                mOneButtonRemind.setVisibility(View.VISIBLE);
                mOneButtonRemind.setText("已更改");
                mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_9cd4f8));
            } else {
                for (int i = 0; i < signGroupData.size(); i++) {
                    if (!signGroupData.get(i).getSEND_FLAG().equals("1")) {//0未发送，1 已发送
                        mOneButtonRemind.setEnabled(true);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_39aaf2));
                        break;
                    } else {
                        mOneButtonRemind.setEnabled(false);
                        mOneButtonRemind.setBackground(ContextCompat.getDrawable(this, R.drawable.textview_bg_9cd4f8));
                    }
                }
            }
        }
        shNotSignPeopleAdapter.notifyDataSetChanged();
        // Call taps on a row come back to this activity's onCallClick.
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);// 打电话

    }

    /**
     * Wired by the view binding to clicks on mOneButtonRemind.
     */
    public void onClick() {
        getSmsRemind();
    }


    /**
     * Asks the "smsRemind" endpoint to send an SMS reminder for the notice; the only parameters
     * are noticeId and, for forwarded notices, forwardId.
     */
    public void getSmsRemind() {//短信提醒
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }

        mNetworkService.getMsgInfo("smsRemind", map,
                AllSignResponse.class, true, new SHNetworkService.NetworkServiceListener<AllSignResponse>() {
                    @Override
                    public void success(Response<AllSignResponse> response, AllSignResponse shResponse) {
                        // On success the button is locked with the text "已发送提醒", so the same
                        // reminder cannot be sent twice from this screen.
                        if (shResponse.getResult().equals("0000")) {
                            WZPSnackbarUtils.showSnackbar(mScrollview, "短信提醒成功！");
                            mOneButtonRemind.setText("已发送提醒");
                            mOneButtonRemind.setEnabled(false);
                            mOneButtonRemind.setBackground(ContextCompat.getDrawable(SHAllSignedStateActivity.this, R.drawable.textview_bg_9cd4f8));
                        } else {
                            // On a non-"0000" result the button is re-enabled with the bright
                            // background, so the user can retry.
                            mOneButtonRemind.setEnabled(true);
                            WZPSnackbarUtils.showSnackbar(mScrollview, "提醒失败!，请再次提醒");
                            mOneButtonRemind.setBackground(ContextCompat.getDrawable(SHAllSignedStateActivity.this, R.drawable.textview_bg_39aaf2));                        }
                    }

                    // On a transport failure the button's state is left unchanged.
                    @Override
                    public void falied(Response<AllSignResponse> response, SHOperationCode shOperationCode) {
                        String msg = shOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mScrollview, msg);
                        }
                    }
                });
    }


    /**
     * i indexes signPersonData, the list the people adapter shows. The first number is the
     * landline, the second the mobile.
     */
    @Override
    public void onCallClick(int i) {//打电话
        showBottomSelectCall(signPersonData.get(i).getPHONE(), signPersonData.get(i).getMOBILE_PHONE());

    }

    private SHBottomDialog mBottomSelectLikeIOS;

    /**
     * Handles clicks from the call dialog built in showBottomSelectCall; each branch dismisses
     * that dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_moblePhone:
                // The tag holds the number that showBottomSelectCall stored on the button.
                String teContentMessage2 = (String) view.getTag();
                ZSLTools.call(this, teContentMessage2);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_tellPhone:
                String teContentMessage1 = (String) view.getTag();
                ZSLTools.call(this, teContentMessage1);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }

    /**
     * Builds a new dialog on each call and stores it in mBottomSelectLikeIOS, so onClick(View)
     * dismisses the one most recently shown.
     */
    private void showBottomSelectCall(String phone, String moblephone) {
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, SHAllSignedStateActivity.this, R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone = (RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button bt1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button bt2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button bt3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        // With no landline the whole landline row is hidden; bt1 then gets no tag, and the hidden
        // row cannot be tapped.
        if (phone == null || phone.equals("")) {
            rel_tellPhone.setVisibility(View.GONE);
        } else {
            rel_tellPhone.setVisibility(View.VISIBLE);
            bt1.setText(phone);
            bt1.setTag(phone);
        }
        // The mobile button is always shown and tagged, whatever its value.
        bt2.setText(moblephone);
        bt2.setTag(moblephone);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        mBottomSelectLikeIOS.show();
    }
}
