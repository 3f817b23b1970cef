/*
 * Shows one list of people or organisations for a notice, chosen by the "type" extra. initViews
 * reads the "bean" and "smsbean" parcelables plus "type" and "mType" from the launching Intent and
 * sets the title, then initData picks one of five request methods by type. Each request sends a
 * parameter map through mNetworkService. On a "0000" result it stores the returned rows in a field
 * and passes them to one of the __initShow methods, which attach a matching adapter to the single
 * recycler view. The adapters report a row position to the call callbacks, which read that row's
 * phone numbers from the stored field and open a dialog whose buttons come back to onClick.
 */
package com.torvotra.gwt3.apply.notify.activity;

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
import com.torvotra.gwt3.networkService.module.OrgSignPeopleResponse;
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
 * @描述 未签人员名单 或 已签收人员名单
 */
public class SHAllSignedPeopleStateActivity extends SHBaseActivity implements SHNotSignPeopleAdapter.onItemCallListener, SHOrgSignPeopleAdapter.onItemCallListener, SHSignInPeopleAdapter.onItemCallListener ,SHReFusePeopleAdapter.onItemCallListener{

    /**
     * Filled by SHAllSignedPeopleStateActivity_ViewBinding from R.id.my_not_signed_people; every
     * request renders into this one list, and every snackbar is anchored on it.
     */
    @BindView(R.id.my_not_signed_people)
    WZPWrapRecyclerView myNotSignedPeople;
    private SHNotSignPeopleAdapter shNotSignPeopleAdapter;
    private NoticePageBeanData noticePageBeanData;
    /**
     * Both parcelables come from the Intent. The signed, refused and failed requests take the
     * notice and forward ids from SmsNoticePageBeanData, while organisation ids are read from
     * noticePageBeanData in every request that sends an orgId.
     */
    private NoticePageBeanData SmsNoticePageBeanData;
    /**
     * type selects which request runs and which adapter flags are set; mType only decides whether
     * a forwardId is added, namely when it equals "已转通知".
     */
    private String type;
    private String mType;
    private String GroupName;
    private Intent intent;
    private Bundle bundle;
    /**
     * These lists keep the last response so the call callbacks can index them by adapter position;
     * groupListDtta is written by both the unsigned and failed requests, and signInData by both
     * the signed and refused requests.
     */
    private List<NoticePageBeanData> groupListDtta = new ArrayList<>();
    private List<OrgSignData> orgSignData = new ArrayList<>();
    private List<SignInData> signInData = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", ""});
        setContentView(R.layout.activity_not_signed_people);
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras every field stays null and the title is left unchanged.
        if (bundle != null) {
            noticePageBeanData = (NoticePageBeanData) bundle.getParcelable("bean");
            SmsNoticePageBeanData = (NoticePageBeanData) bundle.getParcelable("smsbean");
            // Calling toString on bundle.get requires both "type" and "mType" extras whenever a
            // bundle is present.
            type = bundle.get("type").toString();
            mType = bundle.get("mType").toString();
            GroupName = noticePageBeanData.getORG_ALL_NAME();

            // For "已报名" the title is the type itself; for any other type the title is the
            // organisation's full name and the back text shows the type.
            if (type.equals("已报名")) {
                changeTitle(type);
            } else {
                changeTitle(GroupName);//小组名
                updateBackTextView(type);
            }
        }
    }

    @Override
    protected void initData() {
        if (this.type != null || this.type != "" && noticePageBeanData != null) {
            // Dispatches on the exact type string; a type matching none of the five sends no
            // request and leaves the list empty.
            if (this.type.equals("未签收")) {
                getItemList();
            } else if (this.type.equals("已签收")) {
                getSignPeopleListByOrgId();
            } else if (this.type.equals("已拒签")) {
                getNotSignPeopleListByOrgId();
            } else if (this.type.equals("已报名")) {
                getQueryMobileSignUserList();
            } else if (this.type.equals("通知失败")) {
                getsmsNoticeFailedListByOrgId();
            }
        }
    }

    /**
     * @描述 未签人员名单
     */
    public void getItemList() {

        // Unsigned members: endpoint "orgReceiveList" with dataType 4, filtered by the
        // RECEIVE_OBJ_ID of the "bean" parcelable.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", 4);
        map.put("orgId", noticePageBeanData.getRECEIVE_OBJ_ID());
        // Page 1 with a page size of 100000 loads the whole list in one request; every request
        // here uses the same pair and never asks for a later page.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("orgReceiveList", map, OrgSignResponse.class, true, new SHNetworkService.NetworkServiceListener<OrgSignResponse>() {
            @Override
            public void success(Response<OrgSignResponse> response, OrgSignResponse shResponse) {
                // Only a "0000" result is rendered; any other result, a null data object or a null
                // page bean leaves the screen unchanged and shows no message.
                if (shResponse.getResult().equals("0000")) {
                    OrgSignResponse.OrgResponse bean = shResponse.getData();
                    if (bean != null) {
                        NoticePageBean noticePageBean = bean.getTbOrgReceivePageBean();
                        if (noticePageBean != null) {
                            groupListDtta = noticePageBean.getDatas();
                            // An empty list shows the "暂无数据!" snackbar and builds no adapter.
                            if (groupListDtta.size() > 0) {
                                __initShowNotSignedPeople(groupListDtta);
                            } else {
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople, "暂无数据!");
                            }
                        }
                    }
                }
            }

            @Override
            public void falied(Response<OrgSignResponse> response, SHOperationCode code) {
                // The failure reason is shown only when it is non-null and non-empty; otherwise
                // the failure is silent.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople, msg);
                }
            }
        });
    }
    /**
     * @描述 已拒签人员名单
     */
    public void getNotSignPeopleListByOrgId() {

        HashMap<String, Object> map = new HashMap<>();
        // Unlike the unsigned request, this one takes notice and forward ids from
        // SmsNoticePageBeanData and the organisation from RECEIVE_ORG_ID, and sends dataType 3 to
        // "queryMobileUserList".
        map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", 3);
        map.put("orgId", noticePageBeanData.getRECEIVE_ORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("queryMobileUserList", map, SignInResponse.class, true, new SHNetworkService.NetworkServiceListener<SignInResponse>() {
            @Override
            public void success(Response<SignInResponse> response, SignInResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    if (shResponse.getResult().equals("0000")) {
                        SignInResponse.DataResponse bean = shResponse.getData();
                        if (bean != null) {
                            // The result replaces signInData, which onReFuseCallClick later
                            // indexes by position.
                            signInData = bean.getRegisterOrgList();
                            if (signInData.size() > 0) {
                                __initShowReFusePeople(signInData);
                            } else {
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople, "暂无数据!");
                            }
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SignInResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople, msg);
                }
            }
        });
    }

    /**
     * @描述 已签收人员名单
     */
    public void getSignPeopleListByOrgId() {
        HashMap<String, Object> map = new HashMap<>();
        // Same endpoint and parameters as the refused request except dataType 2; the rows go to
        // signInData and are shown by SHSignInPeopleAdapter.
        map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", 2);
        map.put("orgId", noticePageBeanData.getRECEIVE_ORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("queryMobileUserList", map, SignInResponse.class, true, new SHNetworkService.NetworkServiceListener<SignInResponse>() {
            @Override
            public void success(Response<SignInResponse> response, SignInResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SignInResponse.DataResponse bean = shResponse.getData();
                    if (bean != null) {
                        signInData = bean.getRegisterOrgList();
                        if (signInData.size() > 0) {
                            __initShowSignInPeople(signInData);
                        } else {
                            WZPSnackbarUtils.showSnackbar(myNotSignedPeople, "暂无数据!");
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SignInResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople, msg);
                }
            }
        });
    }

    /**
     * @描述 已报名单位名单
     */
    public void getQueryMobileSignUserList() {
        HashMap<String, Object> map = new HashMap<>();
        // Organisation list for "已报名": no orgId is sent, dataType is 1, the endpoint is
        // "queryMobileOrgList", and the rows are kept in orgSignData for onSignCallClick.
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        map.put("dataType", 1);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("queryMobileOrgList", map, OrgSignPeopleResponse.class, true, new SHNetworkService.NetworkServiceListener<OrgSignPeopleResponse>() {
            @Override
            public void success(Response<OrgSignPeopleResponse> response, OrgSignPeopleResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    OrgSignPeopleResponse.DataResponse bean = shResponse.getData();
                    if (bean != null) {
                        orgSignData = bean.getRegisterOrgList();
                        if (orgSignData.size() > 0) {
                            __initShowOrgSignedPeople(orgSignData);
                        } else {
                            WZPSnackbarUtils.showSnackbar(myNotSignedPeople, "暂无数据!");
                        }
                    }
                }
            }

            @Override
            public void falied(Response<OrgSignPeopleResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople, msg);
                }
            }
        });
    }

    /**
     * @描述 通知失败人员
     */
    public void getsmsNoticeFailedListByOrgId() {
        HashMap<String, Object> map = new HashMap<>();
        // The failed-notice request sends no dataType and uses ORG_ID rather than a receive id;
        // its page bean also holds NoticePageBeanData rows, so it reuses groupListDtta and the
        // unsigned adapter.
        map.put("noticeId", SmsNoticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转通知")) {
            map.put("forwardId", SmsNoticePageBeanData.getFORWARD_ID());
        }
        map.put("orgId", noticePageBeanData.getORG_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.getMsgInfo("getsmsNoticeFailedListByOrgId", map, SmsNoticeFailedResponse.class, true, new SHNetworkService.NetworkServiceListener<SmsNoticeFailedResponse>() {
            @Override
            public void success(Response<SmsNoticeFailedResponse> response, SmsNoticeFailedResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SmsNoticeFailedResponse.SmsNoticeDateResponse bean = shResponse.getData();
                    if (bean != null) {
                        NoticePageBean noticePageBean = bean.getTbNoticeSmsNoticeFailedPageBean();
                        if (noticePageBean != null) {
                            groupListDtta = noticePageBean.getDatas();
                            if (groupListDtta.size() > 0) {
                                __initShowNotSignedPeople(groupListDtta);
                            } else {
                                WZPSnackbarUtils.showSnackbar(myNotSignedPeople, "暂无数据!");
                            }
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SmsNoticeFailedResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNotSignedPeople, msg);
                }
            }
        });
    }

    /**
     * Handles the three buttons of the dialog built in showBottomSelectCall; each phone button's
     * tag holds the number set there, which is dialled through ZSLTools.call before the dialog is
     * dismissed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tellPhone:
                String tellPhone = (String) v.getTag();
                ZSLTools.call(this, tellPhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_moblePhone:
                String moblePhone = (String) v.getTag();
                ZSLTools.call(this, moblePhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;

        }
    }

    /**
     * Called for the unsigned and failed lists. The flags follow type: "通知失败" shows call and read
     * state, "已签收" or "已报名" read state only, "已拒签" refuse and read state, and "未签收" none.
     */
    public void __initShowNotSignedPeople(List<NoticePageBeanData> groupListDtta) {
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        shNotSignPeopleAdapter = new SHNotSignPeopleAdapter(this, groupListDtta, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);
        shNotSignPeopleAdapter.setType(type, "org");

        if (type.equals("通知失败")) {
            shNotSignPeopleAdapter.setIsShowCallState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        } else if (type.equals("已签收") || type.equals("已报名")) {
            shNotSignPeopleAdapter.setIsShowReadState(true);
        } else if (type.equals("已拒签")) {
            shNotSignPeopleAdapter.setIsShowJuQianState(true);
            shNotSignPeopleAdapter.setIsShowReadState(true);
        }
        // Refreshes after the flags are set so that rows bound by setAdapter are rebound with the
        // flags in place.
        shNotSignPeopleAdapter.notifyDataSetChanged();
        // The listener is this activity, whose onCallClick reads from groupListDtta.
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);
    }

    /**
     * Same recycler setup as above, but with SHReFusePeopleAdapter over the refused rows; the
     * local adapter is not stored in the shNotSignPeopleAdapter field.
     */
    public void __initShowReFusePeople(List<SignInData> signInData) {
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHReFusePeopleAdapter shNotSignPeopleAdapter = new SHReFusePeopleAdapter(this, signInData, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);

        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);
    }

    /**
     * Shows the registered organisations; the activity as listener maps positions back through
     * orgSignData.
     */
    public void __initShowOrgSignedPeople(List<OrgSignData> orgSignData) {
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHOrgSignPeopleAdapter shNotSignPeopleAdapter = new SHOrgSignPeopleAdapter(this, orgSignData, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);

        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);
    }

    /**
     * Shows the signed members; positions map back through signInData.
     */
    public void __initShowSignInPeople(List<SignInData> signInData) {
        myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
        SHSignInPeopleAdapter shNotSignPeopleAdapter = new SHSignInPeopleAdapter(this, signInData, R.layout.item_not_sign_people);
        myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
        myNotSignedPeople.setNestedScrollingEnabled(false);
        myNotSignedPeople.setHasFixedSize(true);
        myNotSignedPeople.setFocusable(false);

        shNotSignPeopleAdapter.notifyDataSetChanged();
        shNotSignPeopleAdapter.setOnItemCallClickListener(this);
    }

    /**
     * position indexes groupListDtta, the same list given to SHNotSignPeopleAdapter, so a row and
     * its numbers match while that list is not replaced.
     */
    @Override
    public void onCallClick(int position) {
        showBottomSelectCall(groupListDtta.get(position).getPHONE(), groupListDtta.get(position).getMOBILE_PHONE());
    }

    /**
     * Reads from orgSignData, the list behind SHOrgSignPeopleAdapter.
     */
    @Override
    public void onSignCallClick(int position) {
        showBottomSelectCall(orgSignData.get(position).getPHONE(), orgSignData.get(position).getMOBILE_PHONE());
    }

    /**
     * Reads from signInData as filled by the signed request.
     */
    @Override
    public void onSignInCallClick(int position) {
        showBottomSelectCall(signInData.get(position).getPHONE(), signInData.get(position).getMOBILE_PHONE());
    }

    /**
     * Also reads signInData, here filled by the refused request; only one of the two requests runs
     * per screen, so the list matches the adapter shown.
     */
    @Override
    public void onReFuseCallClick(int position) {
        showBottomSelectCall(signInData.get(position).getPHONE(), signInData.get(position).getMOBILE_PHONE());
    }

    /**
     * Kept as a field so onClick can dismiss it; each showBottomSelectCall replaces it with a new
     * dialog.
     */
    private SHBottomDialog mBottomSelectLikeIOS;

    /**
     * Builds the call dialog from the layout. For example, with tellPhone "" the landline row is
     * hidden and only the mobile and cancel buttons show; with a non-empty tellPhone both phone
     * buttons show their numbers as text and tag.
     */
    private void showBottomSelectCall(String tellPhone, String moblePhone) {
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, this, R.style.MyDialogStyle);
        RelativeLayout rel_tellPhone = (RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        if (tellPhone != null && !tellPhone.equals("")) {
            rel_tellPhone.setVisibility(View.VISIBLE);
            btn1.setText(tellPhone);
            btn1.setTag(tellPhone);
        }else {
            rel_tellPhone.setVisibility(View.GONE);
        }

        // The mobile button is filled whatever moblePhone holds, including null or empty.
        btn2.setText(moblePhone);
        btn2.setTag(moblePhone);

        // All three buttons route to this activity's onClick, which reads the tags set above.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        mBottomSelectLikeIOS.show();
    }
}
