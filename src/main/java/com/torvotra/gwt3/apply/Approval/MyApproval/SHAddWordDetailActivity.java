package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torvotra.gwt3.apply.Approval.overTime.SHOverTimeActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddWorkDetailResponse;
import com.torvotra.gwt3.networkService.module.HashMapBean;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessConfBeanData;
import com.torvotra.gwt3.networkService.module.OldApprovalCcusers;
import com.torvotra.gwt3.networkService.module.OldApprovalDetails;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SHResponseData;
import com.torvotra.gwt3.networkService.module.SHUserIDResponse;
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

/**
 * 加班
 */

public class SHAddWordDetailActivity extends SHBaseActivity {

    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mDialog;
    private SHCenterDialog mBackDialog;
    LinearLayout bottom;
    LinearLayout myCopyList;
    TextView myTittle;
    ImageView myPhoto;
    TextView myName;
    TextView myGroupName;
    TextView myTime;
    ImageView myState;
    TextView myBianhao;
    RelativeLayout myGroupTongyi2;
    LinearLayout myGroupChexiao1;
    LinearLayout myGroupXiugai1;
    LinearLayout myGroupXiugai2;
    LinearLayout myGroupEdit3;
    TextView myGroup;
    TextView myWorkName;
    WZPWrapRecyclerView myZhuanfaList;
    WZPWrapRecyclerView myZhuanfaListNew;
    LinearLayout linNew, linOld;
    TextView linOnClickNew, linOnClickOld;

    NestedScrollView mScrollView;
    TextView myStartTime;
    TextView myEndTime;
    TextView myDay;

    TextView myLeaveReason;
    TextView myWorkReson;
    TextView myDayDeatil;
    private Bundle bundle;
    private String msgType;
    private String approvalType;
    private HrApprovalProcessConfBeanData mData;
    RecyclerView recyclerview;
    private String applyId; //列表传递过来的申请Id
    private String detailId;
    private long userID; //获取用户id
    private Intent intent;
    private HrApprovalDetails hrApprovalDetails;
    private OldApprovalDetails oldApprovalDetails;
    private SHGoOutDetailAdapter shGoOutDetailAdapter;
    private SHOldGoOutDetailAdapter shOldGoOutDetailAdapter;

    private REditText jujue_case;
    /**
     * Set to 1 only when msgType is "抄送我的"; the detail request then carries iscc=1.
     */
    private int iscc = -1;  //iscc  是   抄送人不为空传1
    /**
     * Stays -1 until btn_jujue or btn_tongyi sets it.
     */
    private int isNoOrOk = -1; //提交 0 拒绝 1 同意
    /**
     * isCheXiaoNew starts true because the current-steps list starts visible. isCheXiaoOld starts
     * false because the old list is hidden when it loads.
     */
    private boolean isCheXiaoOld = false;
    private boolean isCheXiaoNew = true;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_add_work_detail);
    }

    @Override
    protected void initData() {
        if (mLoadingDialog == null)
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);

        intent = getIntent();
        bundle = intent.getExtras();
        // The action bar stays hidden until setDataView decides which button group, if any, to
        // show.
        bottom.setVisibility(View.GONE);
        // Without extras nothing is loaded and the loading dialog never shows.
        if (bundle != null) {
            applyId = bundle.getString("applyId");
            detailId = bundle.getString("detailId");
            msgType = bundle.getString("msgType");
            // msgType must be present in the extras, because equals is called on it directly.
            if (msgType.equals("抄送我的")) {
                iscc = 1;
            }
            // The loading dialog stays up through both requests. The user id is fetched first
            // because setDataView and the list rows compare userID with creator and approver ids;
            // the detail is loaded after that.
            mLoadingDialog.show();
            getUserId_2();
        }
    }

    @Override
    public void leftFinish() {
        // The caller always gets RESULT_OK with the launching intent, whether or not anything
        // changed here.
        setResult(Activity.RESULT_OK, getIntent());
        onBackPressed();
    }

    /**
     * 底部布局 拒绝按钮
     */
    public void btn_jujue(View v) {
        isNoOrOk = 0;
        __showNewFolderDialog();
    }

    /**
     * 底部布局 同意按钮
     */
    public void btn_tongyi(View v) {
        isNoOrOk = 1;
        __showNewFolderDialog();
    }

    /**
     * 底部布局 修改按钮
     */
    public void btn_xiugai(View v) {
        // Passes the last loaded detail as "over_time". mData is null until a detail load has
        // succeeded.
        Bundle bundle = new Bundle();
        bundle.putParcelable("over_time", mData);
        enterActivity(bundle, SHOverTimeActivity.class);
    }

    /**
     * 底部布局 撤销按钮
     */
    public void btn_chehui(View v) {
        __showBackDialog();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {


            case R.id.cancle:
                mDialog.dismiss();
                break;

            // isNoOrOk was set by the button that opened the dialog. Any value other than 1 sends
            // a refusal.
            case R.id.finish://提交

                if (isNoOrOk == 1) {
                    __PostHrEmpData(1);
                } else {
                    __PostHrEmpData(0);
                }
                break;
        }
    }

    /**
     * 新审核进度展示适配器
     */
    public void __initShowApprovalList(List<HrApprovalDetails> list, List<HrApprovalCcusers> hrApprovalCcusers) {
        // Nested scrolling is turned off so the list scrolls with the enclosing NestedScrollView.
        // A new adapter replaces the old one on every reload.
        myZhuanfaList.setLayoutManager(new LinearLayoutManager(this));
        shGoOutDetailAdapter = new SHGoOutDetailAdapter(this, list, hrApprovalCcusers);
        myZhuanfaList.setAdapter(shGoOutDetailAdapter);
        myZhuanfaList.setNestedScrollingEnabled(false);
        myZhuanfaList.setHasFixedSize(true);
        // Keeps the list from taking focus, which could otherwise scroll the outer view to it.
        myZhuanfaList.setFocusable(false);
    }

    /**
     * 旧审核进度展示适配器
     */
    public void __initOldShowApprovalList(List<OldApprovalDetails> list, List<OldApprovalCcusers> hrApprovalCcusers) {
        // The old-record list gets the same setup.
        myZhuanfaListNew.setLayoutManager(new LinearLayoutManager(this));
        shOldGoOutDetailAdapter = new SHOldGoOutDetailAdapter(this, list, hrApprovalCcusers);
        myZhuanfaListNew.setAdapter(shOldGoOutDetailAdapter);
        myZhuanfaListNew.setNestedScrollingEnabled(false);
        myZhuanfaListNew.setHasFixedSize(true);
        myZhuanfaListNew.setFocusable(false);
    }

    /**
     * 获取自己的ID
     */
    public void getUserId_2() {
        mNetworkService.queryAllEmployeesOfUnit("getEmpIdByToken", null, SHUserIDResponse.class, true, new SHNetworkService.NetworkServiceListener<SHUserIDResponse>() {
            @Override
            public void success(Response<SHUserIDResponse> response, SHUserIDResponse shResponse) {
                // HrEmpId must be a decimal long string. When it is missing or empty, the detail
                // is not requested.
                if (shResponse.getResult().equals("0000")) {
                    SHUserIDResponse.UserID data = shResponse.getData();
                    if (data != null) {
                        if (data.getHrEmpId() != null && !data.getHrEmpId().equals("")) {
                            userID = Long.parseLong(data.getHrEmpId());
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
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<SHUserIDResponse> response, SHOperationCode SHOperationCode) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }

    /**
     * 撤销 Data
     */
    private void __recallHrEmpData() {
        mLoadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        mNetworkService.recall("hrbizovertime", map, SHResponseData.class, false, new SHNetworkService.NetworkServiceListener<SHResponseData>() {
            @Override
            public void success(Response<SHResponseData> response, SHResponseData shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // The recalled stamp is set at once. The reload that follows runs setDataView,
                    // which may replace it according to the returned status.
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yichehui);
                    SHResponseData.LoginData data = shResponse.getData();
                    if (data != null) {
                        HashMapBean bean = data.getHashMap();
                        if (bean != null) {
                            if (bean.getAPPROVAL_ID() != null && !bean.getAPPROVAL_ID().equals("")) {
                                // The recall may return a new approval id and detail id. Storing
                                // them makes later reloads and approve/refuse calls target the new
                                // record. When APPROVAL_ID is empty, the old ids are kept and the
                                // detail reloads with them. When the data or its hashMap is null,
                                // the current applyId is reloaded.
                                applyId = bean.getAPPROVAL_ID(); //此处用来再次刷新的时候传递一下数值
                                detailId = bean.getDETAIL_ID();//此处用来处理完成 同意或拒绝 以及第二次审核的值 注意大小写问题
                                __getHrEmpData("撤回", bean.getAPPROVAL_ID());
                            } else {
                                __getHrEmpData("撤回", applyId);
                            }
                            return;
                        }
                    }
                    __getHrEmpData("撤回", applyId);
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponseData> response, SHOperationCode SHOperationCode) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }

    /**
     * 同意与拒绝 Data
     */
    private void __PostHrEmpData(final int approvalStatus) {
        // Sends the decision for the step identified by detailId, using the dialog text as the
        // opinion. jujue_case is only created by __showNewFolderDialog, so this must run after
        // that dialog has been shown. The only caller is the dialog's confirm button.
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailId", detailId);
        map.put("approvalOpinion", jujue_case.getText().toString());

        if (approvalStatus == 1) {
            map.put("approvalStatus", 1); //0 拒绝 1 同意
        } else {
            map.put("approvalStatus", 0);
        }

        mLoadingDialog.show();
        mNetworkService.hrapproval("approval", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {

                    // The stamp is set right away. The reload tagged "同意" or "拒绝" then shows the
                    // matching snackbar once the detail has been redrawn.
                    if (approvalStatus == 1) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        __getHrEmpData("同意", applyId);
                    } else {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yijujue);
                        __getHrEmpData("拒绝", applyId);
                    }
                    // The opinion dialog closes only on a "0000" result. On any other result, or
                    // on failure, it stays open with its text.
                    mDialog.dismiss();
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode SHOperationCode) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }

    /**
     * 公共部分。获取加班申请详情
     */
    private void __getHrEmpData(final String type, String applyId) {

        // type only selects the snackbar after a successful reload. "同意", "拒绝" and "撤回" each show
        // one; any other value, such as "" from the first load, shows nothing. The applyId
        // parameter shadows the field, so callers pass the id to load.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", applyId);
        // The iscc flag is sent only when the screen was opened from "抄送我的".
        if (iscc == 1) {
            map.put("iscc", 1);
        }
        mNetworkService.setParams(this, getClass().getName());
        mNetworkService.hrapproval("getHrApprovalDetail", map, AddWorkDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<AddWorkDetailResponse>() {
            @Override
            public void success(Response<AddWorkDetailResponse> response, AddWorkDetailResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    AddWorkDetailResponse.HrApprovalCcusersBean bean = shResponse.getData();
                    if (bean != null) {

                        final HrApprovalProcessConfBeanData hrApprovalProcessConfBeanData = bean.getHrApprovalProcessConfBean();
                        if (hrApprovalProcessConfBeanData != null) {
                            // mData keeps the latest detail so that btn_xiugai can pass it on.
                            mData = hrApprovalProcessConfBeanData;
                            setDataView(hrApprovalProcessConfBeanData);
                            List<OldApprovalDetails> oldApprovalDetailsList = hrApprovalProcessConfBeanData.getOldApprovalDetails();
                            // A non-empty old-record list shows both section headers. The old list
                            // itself starts collapsed, which matches isCheXiaoOld starting false.
                            // myZhuanfaListNew holds the old records and myZhuanfaList the current
                            // ones. getOldApprovalDetails and getHrApprovalCcusers must not return
                            // null, since size() is called on them.
                            if (oldApprovalDetailsList.size() > 0) {
                                linOld.setVisibility(View.VISIBLE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                isCheXiaoOld = false;
                                linOnClickOld.setText("展开");
                                linNew.setVisibility(View.VISIBLE);
                                List<HrApprovalDetails> list = hrApprovalProcessConfBeanData.getHrApprovalDetails();
                                // Steps are ordered by sn ascending and numerically, not as text.
                                // For example, sn "3", "1", "10" become 1, 3, 10. Every sn must be
                                // a decimal integer string, or parseInt throws inside the network
                                // callback. The comparator returns the same signs as
                                // Integer.compare.
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails h1, HrApprovalDetails h2) {
                                        int sn1 = Integer.parseInt(h1.getSn());
                                        int sn2 = Integer.parseInt(h2.getSn());
                                        if (sn1 > sn2) {
                                            return 1;
                                        } else if (sn1 == sn2) {
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });
                                // The sorted steps are copied, so the applicant row and cc row go
                                // into a separate list that is handed to the adapter.
                                List<HrApprovalDetails> listNew = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    listNew.add(list.get(i));
                                }
                                // A first row is built for the applicant from the create time and
                                // head image. Its name is the applicant's name, or "我" when the
                                // creator id equals userID. userID is only set by getUserId_2,
                                // which the first load waits for. createUser must parse as a long
                                // when it is not empty.
                                hrApprovalDetails = new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(hrApprovalProcessConfBeanData.getCreateTime());
                                if (hrApprovalProcessConfBeanData.getCreateUser() != null && !hrApprovalProcessConfBeanData.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrApprovalProcessConfBeanData.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrApprovalProcessConfBeanData.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrApprovalProcessConfBeanData.getHeadPath());
                                listNew.add(0, hrApprovalDetails);

                                List<HrApprovalCcusers> hrApprovalCcusers = hrApprovalProcessConfBeanData.getHrApprovalCcusers();
                                int size = hrApprovalCcusers.size();
                                // A cc summary row is appended last only when there are cc users
                                // and the status is 1 to 4. For example, 3 cc users at status 1
                                // give "3人  (已抄送)", and at status 2 give "3人  (抄送人)". For status 0
                                // or 5 no row is added, but the adapter still receives the cc
                                // list.
                                if (size > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    if (hrApprovalProcessConfBeanData.getStatus() == 2 || hrApprovalProcessConfBeanData.getStatus() == 4) {
                                        hrApprovalDetails.setUserName(size + "人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else if (hrApprovalProcessConfBeanData.getStatus() == 1 || hrApprovalProcessConfBeanData.getStatus() == 3) {
                                        hrApprovalDetails.setUserName(size + "人  (已抄送)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else {
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    }
                                } else {
                                    __initShowApprovalList(listNew, hrApprovalCcusers);
                                }


                                //上面是新的  下面是旧的

                                Collections.sort(oldApprovalDetailsList, new Comparator<OldApprovalDetails>() {
                                    @Override
                                    public int compare(OldApprovalDetails o1, OldApprovalDetails o2) {

                                        int sn1 = Integer.parseInt(o1.getOldSn());
                                        int sn2 = Integer.parseInt(o2.getOldSn());
                                        if (sn1 > sn2) {
                                            return 1;
                                        } else if (sn1 == sn2) {
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });


                                // Unlike the current-process branch, the applicant and cc rows are
                                // inserted into the list returned by the bean itself rather than
                                // into a copy.
                                oldApprovalDetails = new OldApprovalDetails();
                                oldApprovalDetails.setOldTime(hrApprovalProcessConfBeanData.getCreateTime());
                                if (hrApprovalProcessConfBeanData.getCreateUser() != null && !hrApprovalProcessConfBeanData.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrApprovalProcessConfBeanData.getCreateUser())) {
                                        oldApprovalDetails.setOldName("我");
                                    } else {
                                        oldApprovalDetails.setOldName(hrApprovalProcessConfBeanData.getUserName());
                                    }
                                }
                                oldApprovalDetails.setOldPath(hrApprovalProcessConfBeanData.getHeadPath());
                                oldApprovalDetailsList.add(0, oldApprovalDetails);
                                List<OldApprovalCcusers> oldApprovalCcusers = hrApprovalProcessConfBeanData.getOldApprovalCcusers();
                                int sizeOld = oldApprovalCcusers.size();
                                if (sizeOld > 0) {
                                    oldApprovalDetails = new OldApprovalDetails();
                                    if (hrApprovalProcessConfBeanData.getStatus() == 2 || hrApprovalProcessConfBeanData.getStatus() == 4) {
                                        oldApprovalDetails.setOldName(sizeOld + "人  (抄送人)");
                                        oldApprovalDetails.setOldType("抄送");
                                        oldApprovalDetailsList.add(oldApprovalDetails);
                                        __initOldShowApprovalList(oldApprovalDetailsList, oldApprovalCcusers);
                                    } else if (hrApprovalProcessConfBeanData.getStatus() == 1 || hrApprovalProcessConfBeanData.getStatus() == 3) {
                                        oldApprovalDetails.setOldName(sizeOld + "人  (已抄送)");
                                        oldApprovalDetails.setOldType("抄送");
                                        oldApprovalDetailsList.add(oldApprovalDetails);
                                        __initOldShowApprovalList(oldApprovalDetailsList, oldApprovalCcusers);
                                    } else {
                                        __initOldShowApprovalList(oldApprovalDetailsList, oldApprovalCcusers);
                                    }
                                } else {
                                    __initOldShowApprovalList(oldApprovalDetailsList, oldApprovalCcusers);
                                }


                            } else {
                                // Without old records, both section headers and the old list are
                                // hidden, so only the current steps remain on screen.
                                linOld.setVisibility(View.GONE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                linNew.setVisibility(View.GONE);
                                List<HrApprovalDetails> list = hrApprovalProcessConfBeanData.getHrApprovalDetails();
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails h1, HrApprovalDetails h2) {
                                        int sn1 = Integer.parseInt(h1.getSn());
                                        int sn2 = Integer.parseInt(h2.getSn());
                                        if (sn1 > sn2) {
                                            return 1;
                                        } else if (sn1 == sn2) {
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });
                                List<HrApprovalDetails> listNew = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    listNew.add(list.get(i));
                                }
                                hrApprovalDetails = new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(hrApprovalProcessConfBeanData.getCreateTime());
                                if (hrApprovalProcessConfBeanData.getCreateUser() != null && !hrApprovalProcessConfBeanData.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrApprovalProcessConfBeanData.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrApprovalProcessConfBeanData.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrApprovalProcessConfBeanData.getHeadPath());
                                listNew.add(0, hrApprovalDetails);
                                List<HrApprovalCcusers> hrApprovalCcusers = hrApprovalProcessConfBeanData.getHrApprovalCcusers();
                                int size = hrApprovalCcusers.size();
                                if (size > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    if (hrApprovalProcessConfBeanData.getStatus() == 2 || hrApprovalProcessConfBeanData.getStatus() == 4) {
                                        hrApprovalDetails.setUserName(size + "人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else if (hrApprovalProcessConfBeanData.getStatus() == 1 || hrApprovalProcessConfBeanData.getStatus() == 3) {
                                        hrApprovalDetails.setUserName(size + "人  (已抄送)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else {
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    }
                                } else {
                                    __initShowApprovalList(listNew, hrApprovalCcusers);
                                }
                            }
                        }
                    }
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();
                    if (type.equals("同意")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已同意");
                    } else if (type.equals("拒绝")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已拒绝");
                    } else if (type.equals("撤回")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已撤回");
                    }
                } else {
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<AddWorkDetailResponse> response, SHOperationCode SHOperationCode) {

                // On failure the whole detail scroll view is hidden, and only the reason snackbar
                // remains.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mScrollView.setVisibility(View.GONE);
                }
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });
    }


    public void setDataView(HrApprovalProcessConfBeanData data) {

        changeTitle(data.getUserName() + "提交的加班");

        myTittle.setText(data.getUserName() + "提交的加班");
        String url = mNetworkService.pathImgUrl(data.getHeadPath());

        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhoto, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        myName.setText(data.getUserName());
        myGroupName.setText(data.getDeptName());
        myTime.setText(data.getCreateTime());

        // Stamps by status: 0 shows img_yijujue, 4 shows img_yichehui, 1 shows img_yitongguo and 3
        // shows img_yixiugai. Status 2 shows no stamp and may offer actions. Statuses 0 and 4 hide
        // the bar whatever msgType is.
        if (data.getStatus() == 0) {
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yijujue);
            bottom.setVisibility(View.GONE);
        } else if (data.getStatus() == 4) {
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yichehui);
            bottom.setVisibility(View.GONE);
        } else {
            // Entries opened from the cc list never show the action bar for statuses 1, 2, 3 and
            // 5.
            if (msgType.equals("抄送我的")) {
                if (data.getStatus() == 1) {
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 2) {
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 3) {
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 5) {
                    bottom.setVisibility(View.GONE);
                }

            } else if (msgType.equals("我发起的")) {

                // For status 1, the applicant is offered myGroupXiugai2 only.
                if (data.getStatus() == 1) {
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.VISIBLE);
                    myGroupEdit3.setVisibility(View.GONE);
                    myGroupTongyi2.setVisibility(View.GONE);
                    myGroupChexiao1.setVisibility(View.GONE);
                    myGroupXiugai2.setVisibility(View.VISIBLE);
                    myGroupXiugai1.setVisibility(View.GONE);
                } else if (data.getStatus() == 2) {

                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                    if (listOld.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                // approvalStatus is parsed as a long, so it must be numeric when
                                // present. Only steps at value 2 are examined. A step whose
                                // approver is the current user shows myGroupTongyi2 and ends the
                                // loop. Any other step at 2 hides the bar. Steps at other values
                                // change nothing, so the bar keeps whatever state it had before.
                                if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                    if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.GONE);
                                            myGroupTongyi2.setVisibility(View.VISIBLE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        } else {
                                            bottom.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                // Here a step at 2 held by the current user shows myGroupEdit3 and
                                // ends the loop. A step at 2 held by someone else shows
                                // myGroupChexiao1 instead. Because of the break, a later match for
                                // the current user still wins over earlier matches for others.
                                if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                    if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.VISIBLE);
                                            myGroupTongyi2.setVisibility(View.GONE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        } else {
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


                } else if (data.getStatus() == 3) {
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yixiugai);
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 5) {
                    bottom.setVisibility(View.GONE);
                }

            } else if (msgType.equals("我审批的")) {
                // approvalType must be present in the original extras for this branch, because
                // equals is called on it directly.
                approvalType = bundle.getString("approvalType");
                if (approvalType.equals("待我审批")) {
                    if (data.getStatus() == 1) {
                        // createUser is parsed here without an empty check, so at status 1 it must
                        // be a numeric string.
                        if (userID == Long.parseLong(data.getCreateUser())) {
                            bottom.setVisibility(View.VISIBLE);
                            myGroupEdit3.setVisibility(View.GONE);
                            myGroupTongyi2.setVisibility(View.GONE);
                            myGroupChexiao1.setVisibility(View.GONE);
                            myGroupXiugai2.setVisibility(View.VISIBLE);
                            myGroupXiugai1.setVisibility(View.GONE);
                        } else {
                            bottom.setVisibility(View.GONE);
                        }
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    } else if (data.getStatus() == 2) {
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        // With old records present, only a step at 2 held by the current user
                        // shows a bar, and that bar is myGroupTongyi2.
                        if (listOld.size() > 0) {
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                    if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                        if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                            if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                bottom.setVisibility(View.VISIBLE);
                                                myGroupEdit3.setVisibility(View.GONE);
                                                myGroupTongyi2.setVisibility(View.VISIBLE);
                                                myGroupChexiao1.setVisibility(View.GONE);
                                                myGroupXiugai2.setVisibility(View.GONE);
                                                myGroupXiugai1.setVisibility(View.GONE);
                                                break;
                                            } else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without old records, the creator check decides. A creator who also
                            // holds a step at 2 gets myGroupEdit3; otherwise the creator gets
                            // myGroupChexiao1. A non-creator gets myGroupTongyi2 only when holding
                            // a step at 2. An empty createUser leaves the bar unchanged.
                            if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                                if (userID == Long.parseLong(data.getCreateUser())) {
                                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                            if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                                if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                                    if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                        bottom.setVisibility(View.VISIBLE);
                                                        myGroupEdit3.setVisibility(View.VISIBLE);
                                                        myGroupTongyi2.setVisibility(View.GONE);
                                                        myGroupChexiao1.setVisibility(View.GONE);
                                                        myGroupXiugai2.setVisibility(View.GONE);
                                                        myGroupXiugai1.setVisibility(View.GONE);
                                                        break;
                                                    } else {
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

                                } else {
                                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                            if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                                if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                                    if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                        bottom.setVisibility(View.VISIBLE);
                                                        myGroupEdit3.setVisibility(View.GONE);
                                                        myGroupTongyi2.setVisibility(View.VISIBLE);
                                                        myGroupChexiao1.setVisibility(View.GONE);
                                                        myGroupXiugai2.setVisibility(View.GONE);
                                                        myGroupXiugai1.setVisibility(View.GONE);
                                                        break;
                                                    } else {
                                                        bottom.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (data.getStatus() == 3) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    } else if (data.getStatus() == 5) {
                        bottom.setVisibility(View.GONE);
                    }
                } else if (approvalType.equals("我已审批")) {
                    if (data.getStatus() == 1) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        // At status 1 the creator gets myGroupXiugai1 when old records exist, and
                        // myGroupXiugai2 otherwise. Anyone else sees no bar.
                        if (listOld.size() > 0) {
                            if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                                if (userID == Long.parseLong(data.getCreateUser())) {
                                    bottom.setVisibility(View.VISIBLE);
                                    myGroupEdit3.setVisibility(View.GONE);
                                    myGroupTongyi2.setVisibility(View.GONE);
                                    myGroupChexiao1.setVisibility(View.GONE);
                                    myGroupXiugai2.setVisibility(View.GONE);
                                    myGroupXiugai1.setVisibility(View.VISIBLE);
                                } else {
                                    bottom.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                                if (userID == Long.parseLong(data.getCreateUser())) {
                                    bottom.setVisibility(View.VISIBLE);
                                    myGroupEdit3.setVisibility(View.GONE);
                                    myGroupTongyi2.setVisibility(View.GONE);
                                    myGroupChexiao1.setVisibility(View.GONE);
                                    myGroupXiugai2.setVisibility(View.VISIBLE);
                                    myGroupXiugai1.setVisibility(View.GONE);
                                } else {
                                    bottom.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else if (data.getStatus() == 2) {
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        if (listOld.size() > 0) {
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                    if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                        if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                            if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                bottom.setVisibility(View.VISIBLE);
                                                myGroupEdit3.setVisibility(View.GONE);
                                                myGroupTongyi2.setVisibility(View.VISIBLE);
                                                myGroupChexiao1.setVisibility(View.GONE);
                                                myGroupXiugai2.setVisibility(View.GONE);
                                                myGroupXiugai1.setVisibility(View.GONE);
                                                break;
                                            } else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without old records, only the creator sees a bar, and it holds
                            // myGroupChexiao1.
                            if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                                if (userID == Long.parseLong(data.getCreateUser())) {
                                    bottom.setVisibility(View.VISIBLE);
                                    myGroupEdit3.setVisibility(View.GONE);
                                    myGroupTongyi2.setVisibility(View.GONE);
                                    myGroupChexiao1.setVisibility(View.VISIBLE);
                                    myGroupXiugai2.setVisibility(View.GONE);
                                    myGroupXiugai1.setVisibility(View.GONE);
                                } else {
                                    bottom.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else if (data.getStatus() == 3) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    } else if (data.getStatus() == 5) {
                        bottom.setVisibility(View.GONE);
                    }
                }

            }
        }

        myBianhao.setText(data.getApprovalNumber());
        myGroup.setText(data.getDeptName());
        myWorkName.setText(data.getUserName());
        // getHrBizOvertime must be non-null. getLegalHolidays must be non-null too, since equals
        // is called on it.
        myStartTime.setText(data.getHrBizOvertime().getStartTime());
        myEndTime.setText(data.getHrBizOvertime().getEndTime());
        String days = data.getHrBizOvertime().getHours();
        // A trailing ".0" is dropped from the hours text. For example, "3.0" shows as "3", while
        // "2.5" stays as it is. getHours must not be null.
        myDay.setText(days.endsWith(".0")?days.substring(0, days.length() - 2):days);
        // "0" shows "否"; any other value shows "是".
        if (data.getHrBizOvertime().getLegalHolidays().equals("0")) {
            myLeaveReason.setText("否");
        } else {
            myLeaveReason.setText("是");
        }
        myWorkReson.setText(data.getHrBizOvertime().getReason());
    }

    /**
     * 输入审批意见
     */
    private void __showNewFolderDialog() {
        // The dialog is built once and reused, so the opinion text stays between openings. Both of
        // its buttons route to this activity's onClick.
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

    /**
     * 撤销
     */
    private void __showBackDialog() {
        // Built once. Confirming starts the recall and closes this dialog immediately, while the
        // loading dialog covers the request.
        if (mBackDialog == null) {
            mBackDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mBackDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mBackDialog.findViewById(R.id.finish_tip);
            TextView dialog_tip = (TextView) mBackDialog.findViewById(R.id.edit_add_group_name);
            dialog_tip.setText("你确定要撤销申请吗？");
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

    public void onClickTextView(View view) {
        switch (view.getId()) {
            case R.id.lin_onClick_new:
                // The label shows the next action: "展开" while the list is collapsed, "收起" while it
                // is expanded.
                if (isCheXiaoNew) {
                    isCheXiaoNew = false;
                    linOnClickNew.setText("展开");
                    myZhuanfaList.setVisibility(View.GONE);
                } else {
                    isCheXiaoNew = true;
                    linOnClickNew.setText("收起");
                    myZhuanfaList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_onClick_old:
                if (isCheXiaoOld) {
                    isCheXiaoOld = false;
                    linOnClickOld.setText("展开");
                    myZhuanfaListNew.setVisibility(View.GONE);
                } else {
                    isCheXiaoOld = true;
                    linOnClickOld.setText("收起");
                    myZhuanfaListNew.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
