/*
 * Shows one leave request with its approval timeline, and lets the viewer approve, reject, recall
 * or edit it, depending on which list opened the screen and on the request's status. initData
 * reads applyId, detailId and msgType from the extras and calls getUserId_2. Only after that call
 * returns the current employee id does __getHrEmpData load the detail, because both setDataView
 * and the timeline builder compare that id with the creator and approver ids. setDataView fills
 * the fields and chooses which bottom action groups are visible. The approve, reject and recall
 * paths post to the server, then reload through __getHrEmpData, which also shows the outcome
 * snackbar; the loading dialog shown at the start of a request chain is dismissed where that chain
 * ends, on success or failure.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHGoOutDetailAdapter;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHGoOutImageAdapter;
import com.torvotra.gwt3.apply.Approval.MyApproval.adapter.SHOldGoOutDetailAdapter;
import com.torvotra.gwt3.apply.Approval.leaving.SHLeavingActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachs;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HashMapBean;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.torvotra.gwt3.networkService.module.HrBizLeaveRelays;
import com.torvotra.gwt3.networkService.module.HrLeaveProcessConfBean;
import com.torvotra.gwt3.networkService.module.LeaveDetailResponse;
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
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements SHGoOutImageAdapter.onItemImageListener so the attachment grid can report taps back
 * to onImageClick. The network callbacks and click handlers share the open request's state through
 * fields: applyId, detailId, msgType, userID and mData.
 */
public class SHIeaveDetailActivity extends SHBaseActivity implements SHGoOutImageAdapter.onItemImageListener {


    /**
     * Id of the request whose detail is loaded. A recall that returns a non-empty APPROVAL_ID
     * replaces it, so later reloads and recalls use the new id.
     */
    private String applyId;
    private DaoSession daoSession;
    /**
     * The extras are kept in a field because setDataView later reads approvalType from them, long
     * after initData has run.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Opinion dialog shared by approve and reject. __showNewFolderDialog builds it lazily, and
     * onClick closes it.
     */
    private SHCenterDialog mDialog;
    /**
     * Opinion text box inside mDialog. It is assigned only when that dialog is first built, and
     * __PostHrEmpData reads it; that method is reached only from the dialog's finish button.
     */
    private REditText jujue_case;
    /**
     * Sent as detailId when posting a decision. It is replaced together with applyId after a
     * recall that returns new ids.
     */
    private String detailId;
    /**
     * Which list opened the screen. initData derives iscc from it, and setDataView compares it
     * with "抄送我的", "我发起的" and "我审批的" to choose the bottom actions.
     */
    private String msgType;
    /**
     * Scratch holder for the synthetic applicant row and the cc summary row added to the current
     * timeline; it is reassigned each time a timeline is built.
     */
    private HrApprovalDetails hrApprovalDetails;
    /**
     * Created once in initData and reused by every request made from this screen.
     */
    private SHLoadingDialog mLoadingDialog;
    private SHGoOutDetailAdapter shGoOutDetailAdapter;
    private SHGoOutImageAdapter shGoOutImageAdapter;
    private PhotoView mBrowsePicView;
    private SHCenterDialog mBrowsePic;
    /**
     * Last loaded detail. btn_xiugai hands it to SHLeavingActivity, so it is null until a detail
     * load has succeeded.
     */
    private HrLeaveProcessConfBean mData;
    /**
     * Current employee id, parsed in getUserId_2 and compared with createUser and approvalUser
     * strings. It stays 0 until that call succeeds, and the detail is not requested before then.
     */
    private long userID;
    /**
     * Holds -1 by default and 1 when msgType is "抄送我的"; only in the latter case does
     * __getHrEmpData add iscc=1 to the detail request.
     */
    private int iscc = -1;//查看抄送发送过来的值
    /**
     * btn_jujue sets it to 0 and btn_tongyi to 1, just before the opinion dialog opens. onClick
     * posts approvalStatus 1 for 1 and 0 for any other value.
     */
    private int isNoOrOk=-1;//判断同意还是拒绝
    /**
     * Dictionary loaded in initData; selectDictData searches its LEAVE_TYPE list to turn the leave
     * type value into a display name.
     */
    private DictList mDictData;
    private SHCenterDialog mBackDialog;
    /**
     * Read from the extras only when msgType is "我审批的". The values "待我审批" and "我已审批" select
     * separate button rules in setDataView.
     */
    private String approvalType;
    /**
     * Expanded state of the old and current timeline sections, flipped by onClickTextView. The old
     * section starts collapsed and is collapsed again on each load that has old details; the
     * current one starts expanded.
     */
    private boolean isCheXiaoOld = false;
    private boolean isCheXiaoNew = true;
    /**
     * Adapter and scratch row for the old-process timeline. Both are built only when the detail
     * carries old approval details.
     */
    private SHOldGoOutDetailAdapter shOldGoOutDetailAdapter;
    private OldApprovalDetails oldApprovalDetails;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_leave_detail);
    }

    @Override
    protected void initData() {
        // The null check keeps one loading dialog for the life of the activity, even if initData
        // runs again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        // The action bar stays hidden until setDataView has decided which actions this viewer may
        // take.
        bottom.setVisibility(View.GONE);
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // This dictionary must be loaded before setDataView runs, because the leave type lookup
        // reads its LEAVE_TYPE list.
        mDictData = daoSession.load(DictList.class, 0L);
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras no request is made, the loading dialog is never shown, and the layout
        // stays empty.
        if (bundle != null) {
            applyId = bundle.getString("applyId");
            detailId = bundle.getString("detailId");
            msgType = bundle.getString("msgType");
            // Opening from the "抄送我的" list flags the detail request as a cc view; other lists
            // leave iscc at -1.
            if (msgType.equals("抄送我的")) {
                iscc = 1;//抄送
            }
            // The dialog stays up through getUserId_2 and __getHrEmpData; the last callback in
            // that chain dismisses it.
            mLoadingDialog.show();
            getUserId_2();
        }
    }


    /**
     * Butter Knife fields: header, request fields, attachment grid and the two timelines, then the
     * bottom bar and the five action groups inside it that setDataView shows or hides.
     */
    @BindView(R.id.my_photo)
    ImageView myPhoto;
    @BindView(R.id.my_tittle)
    TextView myTittle;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_group_name)
    TextView myGroupName;
    @BindView(R.id.my_time)
    TextView myTime;
    @BindView(R.id.my_state)
    ImageView myState;
    @BindView(R.id.my_bianhao)
    TextView myBianhao;
    @BindView(R.id.my_group)
    TextView myGroup;
    @BindView(R.id.my_qingjia_leixing)
    TextView myQingjiaLeixing;
    @BindView(R.id.my_leave_type)
    TextView myLeaveType;
    @BindView(R.id.my_start_time)
    TextView myStartTime;
    @BindView(R.id.my_end_time)
    TextView myEndTime;
    @BindView(R.id.my_day)
    TextView myDay;
    @BindView(R.id.my_day_deatil)
    TextView myDayDeatil;
    @BindView(R.id.my_leave_reason)
    TextView myLeaveReason;
    @BindView(R.id.my_image_tittle)
    TextView myImageTittle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.my_jieli_name)
    TextView myJieliName;
    @BindView(R.id.my_remake)
    TextView myRemake;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Current-process timeline. Every snackbar in this screen also uses this view as its anchor.
     */
    @BindView(R.id.my_zhuanfa_list)
    WZPWrapRecyclerView myZhuanfaList;
    @BindView(R.id.my_lishi_jilu)
    TextView myLishiJilu;
    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.my_group_tongyi_2)
    RelativeLayout myGroupTongyi2;
    @BindView(R.id.my_group_edit_3)
    LinearLayout myGroupEdit3;
    /**
     * Outer container for all bottom actions. initData hides it, and setDataView sets it per
     * status and role.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.lin_onClick_new)
    TextView linOnClickNew;
    /**
     * Old-process timeline, filled by __initOldShowApprovalList and hidden until its section
     * toggle is expanded.
     */
    @BindView(R.id.my_zhuanfa_list_new)
    WZPWrapRecyclerView myZhuanfaListNew;
    @BindView(R.id.lin_new)
    LinearLayout linNew;
    @BindView(R.id.lin_onClick_old)
    TextView linOnClickOld;
    @BindView(R.id.lin_old)
    LinearLayout linOld;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.my_group_chexiao_1)
    LinearLayout myGroupChexiao1;
    @BindView(R.id.my_group_xiugai_1)
    LinearLayout myGroupXiugai1;
    @BindView(R.id.my_group_xiugai_2)
    LinearLayout myGroupXiugai2;

    /**
     * Resolves the signed-in employee id, then starts the first detail load with an empty type, so
     * that load shows no outcome snackbar.
     */
    public void getUserId_2() {
        mNetworkService.queryAllEmployeesOfUnit("getEmpIdByToken", null,
                SHUserIDResponse.class, true, new SHNetworkService.NetworkServiceListener<SHUserIDResponse>() {
                    @Override
                    public void success(Response<SHUserIDResponse> response, SHUserIDResponse shResponse) {
                        // Only result "0000" takes the success path. A null data object or an
                        // empty HrEmpId ends the chain with the dialog dismissed and no message.
                        if (shResponse.getResult().equals("0000")) {
                            SHUserIDResponse.UserID data = shResponse.getData();
                            if (data != null) {
                                if (data.getHrEmpId() != null && !data.getHrEmpId().equals("")) {
                                    // Parsed once here; for example "1024" becomes 1024L, which
                                    // later matches a createUser or approvalUser of "1024".
                                    userID = Long.parseLong(data.getHrEmpId());
                                    // Returning skips the dismiss below, because __getHrEmpData
                                    // dismisses the dialog when it finishes.
                                    __getHrEmpData("", applyId);
                                    return;
                                }
                            }
                            if (mLoadingDialog != null)
                                mLoadingDialog.dismiss();
                        } else {
                            // On a non-success result the dialog closes first, and the server
                            // message is shown only if it is non-empty.
                            if (mLoadingDialog != null)
                                mLoadingDialog.dismiss();
                            String msg = shResponse.getMsg();
                            if ((msg == null) || (msg.equals(""))) {
                                return;
                            }
                            WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);

                        }

                    }

                    @Override
                    public void falied(Response<SHUserIDResponse> response, SHOperationCode code) {
                        // On a transport failure the dialog closes, and the reason from the
                        // operation code is shown when it has text.
                        if (mLoadingDialog != null)
                            mLoadingDialog.dismiss();
                        String msg = code.getReason();
                        if ((msg == null) || msg.equals("")) {
                            return;
                        }
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                });
    }

    /**
     * Receives clicks from the two buttons of the opinion dialog, which __showNewFolderDialog
     * registers. cancle only closes the dialog; finish posts the decision and leaves closing to a
     * successful post.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.finish:
                // isNoOrOk was set by btn_tongyi or btn_jujue just before the dialog opened, so
                // the same finish button serves both decisions.
                if (isNoOrOk == 1) {
                    __PostHrEmpData(1);

                }else{
                    __PostHrEmpData(0);
                }

                break;
        }

    }

    public void onClickView(View view) {
        switch (view.getId()) {

        }

    }

    /**
     * Sets RESULT_OK with the launching intent on every exit through the title bar's back action,
     * whether or not the request changed, and then goes back.
     */
    @Override
    public void leftFinish() {
        setResult(RESULT_OK, getIntent());
        onBackPressed();
    }

    /**
     * Marks the pending decision as 0 and opens the shared opinion dialog; nothing is posted until
     * that dialog's finish button is pressed.
     */
    public void btn_jujue(View view){
           isNoOrOk = 0;

        __showNewFolderDialog();
    }

    /**
     * Opens the same dialog as btn_jujue, with the pending decision marked as 1.
     */
    public void btn_tongyi(View view){
         isNoOrOk = 1;
        __showNewFolderDialog();
    }

    /**
     * Starts SHLeavingActivity with the loaded detail stored under the key "leaving". mData is
     * null if no detail has loaded yet.
     */
    public void btn_xiugai(View view){
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("leaving",mData);
        enterActivity(mBundle, SHLeavingActivity.class);
    }

    /**
     * Only asks for confirmation here; the recall request is sent from the confirm button of that
     * dialog.
     */
    public void btn_chehui(View view){
        __showBackDialog();
    }
    /**
     * Posts the decision for detailId together with the text typed in jujue_case. On success it
     * sets the badge for the decision and reloads the detail; the reload then shows "已同意" or
     * "已拒绝".
     */
    private void __PostHrEmpData(final int approvalStatus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        params.put("approvalOpinion", jujue_case.getText().toString());
        // Only 1 is sent as 1; any other value is sent as 0, the value a btn_jujue click leads to.
        if (approvalStatus == 1) {
            params.put("approvalStatus", 1);

        } else {
            params.put("approvalStatus", 0);
        }
        mLoadingDialog.show();
        // The detail is not reloaded until this post succeeds, so the screen keeps its old state
        // while the request is in flight.
        mNetworkService.hrapproval("approval", params, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {

                    // The badge is set before the reload. setDataView replaces it for statuses
                    // that have their own badge, and leaves it in place for statuses it does not
                    // badge, such as 2.
                    if (approvalStatus == 1) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        __getHrEmpData("同意", applyId);
                    } else {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yijujue);
                        __getHrEmpData("拒绝", applyId);
                    }
                    // The dialog closes only on success. After a failed post it stays open, with
                    // the typed opinion still in it.
                    mDialog.dismiss();
                } else {
                    // A rejected post shows the server message if there is one, and leaves the
                    // screen as it was.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if ((msg == null) || msg.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if ((msg == null) || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
            }
        });
    }

    /**
     * Builds a new adapter for the current timeline on each load and passes the cc users along
     * with the rows. The list is set to take no nested scrolling and no focus, and to have a fixed
     * size.
     */
    public void __initShowApprovalList(List<HrApprovalDetails> list, List<HrApprovalCcusers> hrApprovalCcusers) {
        myZhuanfaList.setLayoutManager(new LinearLayoutManager(this));
        shGoOutDetailAdapter = new SHGoOutDetailAdapter(this, list, hrApprovalCcusers);
        myZhuanfaList.setAdapter(shGoOutDetailAdapter);
        myZhuanfaList.setNestedScrollingEnabled(false);
        myZhuanfaList.setHasFixedSize(true);
        myZhuanfaList.setFocusable(false);

    }

    /**
     * Same setup as __initShowApprovalList, applied to the old-process timeline in
     * myZhuanfaListNew.
     */
    public void __initOldShowApprovalList(List<OldApprovalDetails> list, List<OldApprovalCcusers> hrApprovalCcusers) {
        myZhuanfaListNew.setLayoutManager(new LinearLayoutManager(this));
        shOldGoOutDetailAdapter = new SHOldGoOutDetailAdapter(this, list, hrApprovalCcusers);
        myZhuanfaListNew.setAdapter(shOldGoOutDetailAdapter);
        myZhuanfaListNew.setNestedScrollingEnabled(false);
        myZhuanfaListNew.setHasFixedSize(true);
        myZhuanfaListNew.setFocusable(false);

    }

    /**
     * Shows attachments in a three-column grid, so seven attachments fill rows of 3, 3 and 1. This
     * activity is the tap listener, so taps arrive at onImageClick.
     */
    private void __setLeaveImageAdapter(List<Attachs> attachs) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        myRecyclerview.setLayoutManager(manager);
        shGoOutImageAdapter = new SHGoOutImageAdapter(this, attachs, R.layout.item_go_out);
        myRecyclerview.setAdapter(shGoOutImageAdapter);
        shGoOutImageAdapter.setItemImageClickListener(this);
    }

    /**
     * Recalls the request. The server may answer with a new approval id and detail id. In that
     * case both fields are replaced, so a later approve or recall targets the new record, and the
     * reload uses the new id. Without data or hashMap the current applyId is reloaded.
     */
    private void __recallHrEmpData() {
        // The dialog is shown here and dismissed either by the reload or by the failure branches
        // below.
        mLoadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyId", applyId);
        mNetworkService.recall("hrbizleave", params, SHResponseData.class, false, new SHNetworkService.NetworkServiceListener<SHResponseData>() {
            @Override
            public void success(Response<SHResponseData> response, SHResponseData shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // The recalled badge is set immediately, before the reload reports the new
                    // status.
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yichehui);
                    SHResponseData.LoginData data = shResponse.getData();
                    if (data != null) {
                        HashMapBean bean = data.getHashMap();
                        if (bean != null) {
                            // A null or empty APPROVAL_ID keeps both old ids. When APPROVAL_ID is
                            // present, DETAIL_ID is copied as it comes.
                            if (bean.getAPPROVAL_ID() != null && !bean.getAPPROVAL_ID().equals("")) {
                                applyId = bean.getAPPROVAL_ID();
                                detailId = bean.getDETAIL_ID();
                                __getHrEmpData("撤回", bean.getAPPROVAL_ID());
                            } else {
                                __getHrEmpData("撤回", applyId);
                            }
                            // Returning here keeps the fallback reload below from running a second
                            // time.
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
            public void falied(Response<SHResponseData> response, SHOperationCode code) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if ((msg == null) || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
            }
        });
    }

    /**
     * Loads the full detail for the given id, fills the screen through setDataView, then builds
     * the timelines. type selects the snackbar shown afterwards: "同意", "拒绝" and "撤回" map to "已同意",
     * "已拒绝" and "已撤回", and "" shows none. The applyId parameter shadows the field, which lets the
     * recall path load a new id.
     */
    private void __getHrEmpData(final String type, String applyId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", applyId);//请假申请ID
        // Requests from the cc list add iscc=1; all other requests send only the id.
        if (iscc == 1) {
            params.put("iscc", 1);
        }
        mNetworkService.setParams(this, getClass().getName());
        mNetworkService.hrapproval("getHrApprovalDetail", params, LeaveDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<LeaveDetailResponse>() {
            @Override
            public void success(Response<LeaveDetailResponse> response, LeaveDetailResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    LeaveDetailResponse.HrApprovalCcusersBean bean = shResponse.getData();
                    if (bean != null) {
                        HrLeaveProcessConfBean hrLeaveProcessConfBean = bean.getHrApprovalProcessConfBean();
                        // A response without data or without the process bean skips all rendering,
                        // but the dialog is still dismissed and the outcome snackbar still shows.
                        if (hrLeaveProcessConfBean != null) {
                            mData = hrLeaveProcessConfBean;
                            // setDataView runs before the sorts below, so its loops see the
                            // approval details in the order the server sent them.
                            setDataView(hrLeaveProcessConfBean);
                            List<OldApprovalDetails> oldApprovalDetailsList = hrLeaveProcessConfBean.getOldApprovalDetails();
                            // When old approval details exist, both section headers are shown, and
                            // the old timeline starts collapsed with "展开" on its toggle.
                            if (oldApprovalDetailsList.size() > 0) {
                                linOld.setVisibility(View.VISIBLE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                isCheXiaoOld = false;
                                linOnClickOld.setText("展开");
                                linNew.setVisibility(View.VISIBLE);
                                List<HrApprovalDetails> list = hrLeaveProcessConfBean.getHrApprovalDetails();
                                // Orders steps ascending by sn parsed as an int, so "2" sorts
                                // before "10"; a plain string comparison would put "10" first.
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails o1, HrApprovalDetails o2) {

                                        int firstNum = Integer.parseInt(o1.getSn());
                                        int secondNum = Integer.parseInt(o2.getSn());

                                        return firstNum > secondNum ? 1 : ((firstNum == secondNum) ? 0 : -1);

                                    }
                                });
                                // The synthetic rows go into this copy, not into the response's
                                // own list.
                                List<HrApprovalDetails> listNew = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    listNew.add(list.get(i));
                                }
                                // Synthetic first row for the applicant. It uses createTime as its
                                // time and "我" as its name when createUser equals userID,
                                // otherwise the applicant's name. An empty createUser leaves the
                                // name unset.
                                hrApprovalDetails = new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(hrLeaveProcessConfBean.getCreateTime());
                                if (hrLeaveProcessConfBean.getCreateUser() != null && !hrLeaveProcessConfBean.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrLeaveProcessConfBean.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrLeaveProcessConfBean.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrLeaveProcessConfBean.getHeadPath());
                                listNew.add(0, hrApprovalDetails);
                                // When cc users exist, a summary row of type "抄送" is appended.
                                // With 3 cc users it reads "3人  (抄送人)" for status 2 or 4 and "3人
                                // (已抄送)" for status 1 or 3; other statuses get no summary row. The
                                // cc list goes to the adapter in every case.
                                List<HrApprovalCcusers> hrApprovalCcusers = hrLeaveProcessConfBean.getHrApprovalCcusers();
                                int size = hrApprovalCcusers.size();
                                if (size > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    if (hrLeaveProcessConfBean.getStatus() == 2 || hrLeaveProcessConfBean.getStatus() == 4) {
                                        hrApprovalDetails.setUserName(size + "人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else if (hrLeaveProcessConfBean.getStatus() == 1 || hrLeaveProcessConfBean.getStatus() == 3) {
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

                                // Same numeric ascending order for the old steps, using oldSn.
                                Collections.sort(oldApprovalDetailsList, new Comparator<OldApprovalDetails>() {
                                    @Override
                                    public int compare(OldApprovalDetails o1, OldApprovalDetails o2) {

                                        int firstNum = Integer.parseInt(o1.getOldSn());
                                        int secondNum = Integer.parseInt(o2.getOldSn());

                                        return firstNum > secondNum ? 1 : ((firstNum == secondNum) ? 0 : -1);

                                    }
                                });
                                // Applicant row for the old timeline. It is built like the current
                                // one but with the old setters, and is added straight into the
                                // list taken from the response rather than into a copy.
                                oldApprovalDetails = new OldApprovalDetails();
                                oldApprovalDetails.setOldTime(hrLeaveProcessConfBean.getCreateTime());
                                if (hrLeaveProcessConfBean.getCreateUser() != null && !hrLeaveProcessConfBean.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrLeaveProcessConfBean.getCreateUser())) {
                                        oldApprovalDetails.setOldName("我");
                                    } else {
                                        oldApprovalDetails.setOldName(hrLeaveProcessConfBean.getUserName());
                                    }
                                }
                                oldApprovalDetails.setOldPath(hrLeaveProcessConfBean.getHeadPath());
                                oldApprovalDetailsList.add(0, oldApprovalDetails);
                                // Old cc users follow the same summary-row rule, with the count
                                // taken from the old cc list.
                                List<OldApprovalCcusers> oldApprovalCcusers = hrLeaveProcessConfBean.getOldApprovalCcusers();
                                int sizeOld = oldApprovalCcusers.size();
                                if (sizeOld > 0) {
                                    oldApprovalDetails = new OldApprovalDetails();
                                    if (hrLeaveProcessConfBean.getStatus() == 2 || hrLeaveProcessConfBean.getStatus() == 4) {
                                        oldApprovalDetails.setOldName(sizeOld + "人  (抄送人)");
                                        oldApprovalDetails.setOldType("抄送");
                                        oldApprovalDetailsList.add(oldApprovalDetails);
                                        __initOldShowApprovalList(oldApprovalDetailsList, oldApprovalCcusers);
                                    } else if (hrLeaveProcessConfBean.getStatus() == 1 || hrLeaveProcessConfBean.getStatus() == 3) {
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
                                // Without old details, both section headers and the old list are
                                // hidden, and only the current timeline is built, by the same
                                // steps as above.
                                linOld.setVisibility(View.GONE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                linNew.setVisibility(View.GONE);
                                List<HrApprovalDetails> list = hrLeaveProcessConfBean.getHrApprovalDetails();
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails o1, HrApprovalDetails o2) {

                                        int firstNum = Integer.parseInt(o1.getSn());
                                        int secondNum = Integer.parseInt(o2.getSn());

                                        return firstNum > secondNum ? 1 : ((firstNum == secondNum) ? 0 : -1);

                                    }
                                });
                                List<HrApprovalDetails> listNew = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    listNew.add(list.get(i));
                                }
                                hrApprovalDetails = new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(hrLeaveProcessConfBean.getCreateTime());
                                if (hrLeaveProcessConfBean.getCreateUser() != null && !hrLeaveProcessConfBean.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrLeaveProcessConfBean.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrLeaveProcessConfBean.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrLeaveProcessConfBean.getHeadPath());
                                listNew.add(0, hrApprovalDetails);
                                List<HrApprovalCcusers> hrApprovalCcusers = hrLeaveProcessConfBean.getHrApprovalCcusers();
                                int size = hrApprovalCcusers.size();
                                if (size > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    if (hrLeaveProcessConfBean.getStatus() == 2 || hrLeaveProcessConfBean.getStatus() == 4) {
                                        hrApprovalDetails.setUserName(size + "人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        listNew.add(hrApprovalDetails);
                                        __initShowApprovalList(listNew, hrApprovalCcusers);
                                    } else if (hrLeaveProcessConfBean.getStatus() == 1 || hrLeaveProcessConfBean.getStatus() == 3) {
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
                    // The dialog is dismissed after setDataView and the timeline builders have
                    // run, or straight away when the response held no detail.
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();

                    // An empty type, as used by the first load, matches none of these branches, so
                    // no snackbar appears.
                    if (type.equals("同意")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已同意");
                    } else if (type.equals("拒绝")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已拒绝");
                    } else if (type.equals("撤回")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已撤回");
                    }
                } else {
                    // A non-success result leaves the fields from any earlier load in place and
                    // shows only the server message.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if ((msg == null) || msg.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);

                }

            }

            @Override
            public void falied(Response<LeaveDetailResponse> response, SHOperationCode code) {
                // A failed load dismisses the dialog and also hides the whole detail scroll view.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mScrollView.setVisibility(View.GONE);
                }
                String msg = code.getReason();
                if ((msg == null) || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
            }
        });
    }

    /**
     * Fills the header and request fields and decides the bottom actions from status, msgType,
     * approvalType, userID and the approval steps. Statuses 0 and 4 are checked before msgType, so
     * they apply to every viewer. None of the five action groups is reset first, so a branch that
     * only sets bottom leaves the inner groups as an earlier load left them.
     */
    public void setDataView(HrLeaveProcessConfBean data) {
        String urlTitle = data.getUserName() + "提交的请假";
        // The same "<name>提交的请假" text is used for both the title bar and the header title.
        changeTitle(urlTitle);
        myTittle.setText(data.getUserName() + "提交的请假");
        String url = mNetworkService.pathImgUrl(data.getHeadPath());
        // Loads the applicant's head image as a circle, with R.mipmap.error as both the
        // placeholder and the error image.
        WZPImageLoaderOptions option = new WZPImageLoaderOptions.Builder(myPhoto, url).isCircle().imageRadiusDp(3).error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(option);
        myName.setText(data.getUserName());
        myGroupName.setText(data.getDeptName());
        myTime.setText(data.getCreateTime());
        //将收到的消息状态设定之后进行筛选
        if (data.getStatus() == 0) {
            // Status 0 shows the img_yijujue badge and hides the bar whatever list the screen was
            // opened from.
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yijujue);
            bottom.setVisibility(View.GONE);
        } else if (data.getStatus() == 4) {
            //已撤回
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yichehui);
            bottom.setVisibility(View.GONE);
        } else if (msgType.equals("抄送我的")) {
            // For cc viewers, each listed status hides the bar; only status 1 also sets a badge.
            if (data.getStatus() == 1) {
                //已通过
                myState.setVisibility(View.VISIBLE);
                myState.setBackgroundResource(R.mipmap.img_yitongguo);
                bottom.setVisibility(View.GONE);
            } else if (data.getStatus() == 2) {
                //审批中
                bottom.setVisibility(View.GONE);
            } else if (data.getStatus() == 3) {
                //已修改
                bottom.setVisibility(View.GONE);
            } else if (data.getStatus() == 5) {
                bottom.setVisibility(View.GONE);
            }
        } else if (msgType.equals("我发起的")) {
            // For the request's own sender, status 1 shows only myGroupXiugai2, together with the
            // img_yitongguo badge.
            if (data.getStatus() == 1) {
                //已通过
                myState.setVisibility(View.VISIBLE);
                myState.setBackgroundResource(R.mipmap.img_yitongguo);
                bottom.setVisibility(View.VISIBLE);
                //添加抄送人
                myGroupEdit3.setVisibility(View.GONE);
                //同意
                myGroupTongyi2.setVisibility(View.GONE);
                //撤回
                myGroupChexiao1.setVisibility(View.GONE);
                //修改
                myGroupXiugai2.setVisibility(View.VISIBLE);
                //撤回与修改
                myGroupXiugai1.setVisibility(View.GONE);
            } else if (data.getStatus() == 2) {
                //审批中
                //判断是否显示撤回或者显示同意拒绝
                List<HrApprovalDetails> list = data.getHrApprovalDetails();
                List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                // With old details, the loop looks for a step whose approvalStatus parses to 2 and
                // whose approvalUser is set. A match on userID shows myGroupTongyi2 and breaks; a
                // non-match hides the bar and the scan continues. Example: steps "1" and "2" (user
                // 7) give the actions to userID 7 and hide the bar for userID 9. If no step has
                // status 2, the bar keeps its earlier state.
                if (listOld.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                            //当前审批阶段
                            if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                    //判断是否是当前人的审批
                                    if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                        bottom.setVisibility(View.VISIBLE);
                                        //添加抄送人
                                        myGroupEdit3.setVisibility(View.GONE);
                                        //同意
                                        myGroupTongyi2.setVisibility(View.VISIBLE);
                                        //撤回
                                        myGroupChexiao1.setVisibility(View.GONE);
                                        //修改
                                        myGroupXiugai2.setVisibility(View.GONE);
                                        //撤回与修改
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
                    // Without old details, the matching approver gets myGroupEdit3 and anyone else
                    // gets myGroupChexiao1. Because non-matches do not break, the last step at
                    // status 2 decides when none matches.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                            //当前审批阶段
                            if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                    //判断是否是当前人的审批
                                    if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                        bottom.setVisibility(View.VISIBLE);
                                        //添加抄送人
                                        myGroupEdit3.setVisibility(View.VISIBLE);
                                        //同意
                                        myGroupTongyi2.setVisibility(View.GONE);
                                        //撤回
                                        myGroupChexiao1.setVisibility(View.GONE);
                                        //修改
                                        myGroupXiugai2.setVisibility(View.GONE);
                                        //撤回与修改
                                        myGroupXiugai1.setVisibility(View.GONE);
                                        break;
                                    } else {
                                        bottom.setVisibility(View.VISIBLE);
                                        //添加抄送人
                                        myGroupEdit3.setVisibility(View.GONE);
                                        //同意
                                        myGroupTongyi2.setVisibility(View.GONE);
                                        //撤回
                                        myGroupChexiao1.setVisibility(View.VISIBLE);
                                        //修改
                                        myGroupXiugai2.setVisibility(View.GONE);
                                        //撤回与修改
                                        myGroupXiugai1.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (data.getStatus() == 3) {
                //已修改
                myState.setVisibility(View.VISIBLE);
                myState.setBackgroundResource(R.mipmap.img_yixiugai);
                bottom.setVisibility(View.GONE);
            } else if (data.getStatus() == 5) {
                bottom.setVisibility(View.GONE);
            }
        } else if (msgType.equals("我审批的")) {
            // approvalType comes from the same extras as msgType and is read only in this branch.
            approvalType = bundle.getString("approvalType");
            // Under "待我审批", status 1 offers myGroupXiugai2 to the creator alone and sets the badge
            // for everyone. Status 2 depends on old details and on who created and who approves
            // the request, and statuses 3 and 5 hide the bar.
            if (approvalType.equals("待我审批")) {
                //底部按钮判断
                if (data.getStatus() == 1) {
                    //已通过
                    if (userID == Long.parseLong(data.getCreateUser())) {
                        bottom.setVisibility(View.VISIBLE);
                        //添加抄送人
                        myGroupEdit3.setVisibility(View.GONE);
                        //同意
                        myGroupTongyi2.setVisibility(View.GONE);
                        //撤回
                        myGroupChexiao1.setVisibility(View.GONE);
                        //修改
                        myGroupXiugai2.setVisibility(View.VISIBLE);
                        //撤回与修改
                        myGroupXiugai1.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.GONE);
                    }
                    //右上角显示
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                } else if (data.getStatus() == 2) {
                    // With old details, only the current approver gets actions (myGroupTongyi2);
                    // the loop hides the bar for other viewers.
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                    if (listOld.size() > 0) {
                        //审批中
                        List<HrApprovalDetails> list = data.getHrApprovalDetails();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                //当前审批阶段
                                if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                    if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                        //判断是否是当前人的审批
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            bottom.setVisibility(View.VISIBLE);
                                            //添加抄送人
                                            myGroupEdit3.setVisibility(View.GONE);
                                            //同意
                                            myGroupTongyi2.setVisibility(View.VISIBLE);
                                            //撤回
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            //修改
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            //撤回与修改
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
                        // Without old details the creator is checked first. A creator who is also
                        // the current approver gets myGroupEdit3, and any other creator gets
                        // myGroupChexiao1. A non-creator who is the current approver gets
                        // myGroupTongyi2, and other viewers get no bar. An empty createUser skips
                        // both loops.
                        if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                            if (userID == Long.parseLong(data.getCreateUser())) {
                                //审批中
                                List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                        //当前审批阶段
                                        if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                            if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                                //判断是否是当前人的审批
                                                if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                    bottom.setVisibility(View.VISIBLE);
                                                    //添加抄送人
                                                    myGroupEdit3.setVisibility(View.VISIBLE);
                                                    //同意
                                                    myGroupTongyi2.setVisibility(View.GONE);
                                                    //撤回
                                                    myGroupChexiao1.setVisibility(View.GONE);
                                                    //修改
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    //撤回与修改
                                                    myGroupXiugai1.setVisibility(View.GONE);
                                                    break;
                                                } else {
                                                    bottom.setVisibility(View.VISIBLE);
                                                    //添加抄送人
                                                    myGroupEdit3.setVisibility(View.GONE);
                                                    //同意
                                                    myGroupTongyi2.setVisibility(View.GONE);
                                                    //撤回
                                                    myGroupChexiao1.setVisibility(View.VISIBLE);
                                                    //修改
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    //撤回与修改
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
                                        //当前审批阶段
                                        if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                            if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                                //判断是否是当前人的审批
                                                if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                                    bottom.setVisibility(View.VISIBLE);
                                                    //添加抄送人
                                                    myGroupEdit3.setVisibility(View.GONE);
                                                    //同意
                                                    myGroupTongyi2.setVisibility(View.VISIBLE);
                                                    //撤回
                                                    myGroupChexiao1.setVisibility(View.GONE);
                                                    //修改
                                                    myGroupXiugai2.setVisibility(View.GONE);
                                                    //撤回与修改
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
                    //已修改
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yixiugai);
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 5) {
                    bottom.setVisibility(View.GONE);
                }
            } else if (approvalType.equals("我已审批")) {
                //底部按钮判断
                if (data.getStatus() == 1) {
                    //已通过
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    // Under "我已审批", status 1 gives the creator myGroupXiugai1 when old details
                    // exist and myGroupXiugai2 when they do not; other viewers get no bar.
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                    if (listOld.size() > 0) {
                        if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                            if (userID == Long.parseLong(data.getCreateUser())) {
                                bottom.setVisibility(View.VISIBLE);
                                //添加抄送人
                                myGroupEdit3.setVisibility(View.GONE);
                                //同意
                                myGroupTongyi2.setVisibility(View.GONE);
                                //撤回
                                myGroupChexiao1.setVisibility(View.GONE);
                                //修改
                                myGroupXiugai2.setVisibility(View.GONE);
                                //撤回与修改
                                myGroupXiugai1.setVisibility(View.VISIBLE);
                            } else {
                                bottom.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                            if (userID == Long.parseLong(data.getCreateUser())) {
                                bottom.setVisibility(View.VISIBLE);
                                //添加抄送人
                                myGroupEdit3.setVisibility(View.GONE);
                                //同意
                                myGroupTongyi2.setVisibility(View.GONE);
                                //撤回
                                myGroupChexiao1.setVisibility(View.GONE);
                                //修改
                                myGroupXiugai2.setVisibility(View.VISIBLE);
                                //撤回与修改
                                myGroupXiugai1.setVisibility(View.GONE);
                            } else {
                                bottom.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (data.getStatus() == 2) {

                    // Status 2 with old details reuses the current-approver loop. Without old
                    // details the creator gets myGroupChexiao1 and everyone else gets no bar, with
                    // no check of the current step.
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                    if (listOld.size() > 0) {
                        List<HrApprovalDetails> list = data.getHrApprovalDetails();
                        //审批中
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getApprovalStatus() != null && !list.get(i).getApprovalStatus().equals("")) {
                                //当前审批阶段
                                if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                    if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                        //判断是否是当前人的审批
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            bottom.setVisibility(View.VISIBLE);
                                            //添加抄送人
                                            myGroupEdit3.setVisibility(View.GONE);
                                            //同意
                                            myGroupTongyi2.setVisibility(View.VISIBLE);
                                            //撤回
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            //修改
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            //撤回与修改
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
                        if (data.getCreateUser() != null && !data.getCreateUser().equals("")) {
                            if (userID == Long.parseLong(data.getCreateUser())) {
                                bottom.setVisibility(View.VISIBLE);
                                //添加抄送人
                                myGroupEdit3.setVisibility(View.GONE);
                                //同意
                                myGroupTongyi2.setVisibility(View.GONE);
                                //撤回
                                myGroupChexiao1.setVisibility(View.VISIBLE);
                                //修改
                                myGroupXiugai2.setVisibility(View.GONE);
                                //撤回与修改
                                myGroupXiugai1.setVisibility(View.GONE);
                            } else {
                                bottom.setVisibility(View.GONE);
                            }
                        }
                    }


                } else if (data.getStatus() == 3) {
                    //已修改
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yixiugai);
                    bottom.setVisibility(View.GONE);
                } else if (data.getStatus() == 5) {
                    bottom.setVisibility(View.GONE);
                }
            }

        }

        // From here on every viewer gets the same field filling, regardless of the action branch
        // taken above.
        myBianhao.setText(data.getApprovalNumber());
        myGroup.setText(data.getDeptName());
        // The leave type value is mapped to its display name through LEAVE_TYPE. An unmatched
        // value shows empty text, and a null or empty type leaves the field unchanged.
        if (data.getHrBizLeave().getType() != null && !data.getHrBizLeave().getType().equals("")) {
            String qingjiaType = selectDictData(mDictData.getLEAVE_TYPE(), data.getHrBizLeave().getType());
            myLeaveType.setText(qingjiaType);
        }
        myStartTime.setText(data.getHrBizLeave().getStartTime());
        myEndTime.setText(data.getHrBizLeave().getEndTime());
        //判断时长是小时还是天
        if (data.getHrBizLeave().getUnit().equals("1")) {
            // Unit "1" labels the duration as "时长(天)"; any other unit labels it as "时长(小时)".
            myQingjiaLeixing.setText("时长(天)");
        } else {
            myQingjiaLeixing.setText("时长(小时)");
        }
        // A trailing ".0" is cut for display, so "2.0" shows as "2", while "1.5" and "2.50" are
        // shown unchanged.
        String dat = data.getHrBizLeave().getTimes();
        //如果字符串是以.0 结尾的
        if (dat.endsWith(".0")) {
            dat = dat.substring(0, dat.length() - 2);
        }
        myDay.setText(dat);
        myLeaveReason.setText(data.getHrBizLeave().getReason());

        // Relay names are joined with "、", and null or empty names are skipped, so ["A", "", "B"]
        // gives "A、B". With no names the field keeps its previous text.
        List<HrBizLeaveRelays> hrBizLeaveRelays = data.getHrBizLeave().getHrBizLeaveRelays();
        String strName = "";
        for (int i = 0; i < hrBizLeaveRelays.size(); i++) {
            if (hrBizLeaveRelays.get(i).getUserName() != null && !hrBizLeaveRelays.get(i).getUserName().equals("")) {
                if (strName == null || strName.equals("")) {
                    strName = hrBizLeaveRelays.get(i).getUserName();
                } else {
                    strName = strName + "、" + hrBizLeaveRelays.get(i).getUserName();
                }
            }
        }
        if (strName != null && !strName.equals("")) {
            myJieliName.setText(strName);
        }
        myRemake.setText(data.getHrBizLeave().getRemark());

        //图片展示
        if (data.getHrBizLeave().getAttachs().size() > 0) {
            // Any attachment builds a new grid adapter. With none, only the title above the grid
            // is hidden.
            __setLeaveImageAdapter(data.getHrBizLeave().getAttachs());
        } else {
            myImageTittle.setVisibility(View.GONE);
        }
    }


    /**
     * Linear scan that returns the itemName of the last entry whose itemValue equals value, or ""
     * when none does. For example, entries ("1", A) and ("1", B) with value "1" give B.
     */
    public String selectDictData(List<HouseholdType> dat0, String value) {
        String itemName = "";
        for (int i = 0; i < dat0.size(); i++) {
            if (value.equals(dat0.get(i).getItemValue())) {
                itemName = dat0.get(i).getItemName();
            }
        }
        return itemName;
    }

    /**
     * Builds the opinion dialog once and reuses it for both approve and reject, so text typed
     * earlier is still in jujue_case the next time it opens.
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_jujue_case, this);
            final TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            final TextView mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            // jujue_case is assigned only here, which is why __PostHrEmpData depends on this
            // dialog having been built first.
            jujue_case = (REditText) mDialog.findViewById(R.id.jujue_case);
            mToCheckPwd.setText("确认");
            // This activity handles both buttons through onClick, which tells them apart by id.
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        mDialog.show();
    }

    /**
     * Opens an attachment in a full-screen viewer dialog; attachments that are not images are
     * ignored.
     */
    @Override
    public void onImageClick(Attachs data) {
        String url = mNetworkService.pathImgUrl(data.getAttachPath());
        // Only these extensions open the viewer.
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        if (!lowerUrl.endsWith(".jpg") && !lowerUrl.endsWith(".png") && !lowerUrl.endsWith(".gif") && !lowerUrl.endsWith(".bmp") && !lowerUrl.endsWith(".jpeg")) {
            return;
        }
        //点击图片就显示大图
        if (mBrowsePic == null) {
            // The viewer dialog and its PhotoView are built on the first image tap and reused
            // afterwards; each tap only loads the new url into them.
            mBrowsePic = new SHCenterDialog(this, R.style.MyDialogStyle);
            mBrowsePic.setContentView(R.layout.dialog_browse_pic);
            mBrowsePicView = (PhotoView) mBrowsePic.findViewById(R.id.tu);
            mBrowsePic.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBrowsePic.dismiss();
                }
            });
        }
        // The viewer uses R.mipmap.placeholder for both the loading and the error image, unlike
        // the header photo.
        WZPImageLoaderOptions option = new WZPImageLoaderOptions.Builder(mBrowsePicView, url).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).build();
        mImageUtil.showImage(option);
        mBrowsePic.show();
        mBrowsePic.hideSystemUI(mBrowsePicView);
    }

    /**
     * Recall confirmation dialog, built once and reused. Confirm starts __recallHrEmpData and then
     * closes the dialog; cancel only closes it.
     */
    private void __showBackDialog() {
        if (mBackDialog == null) {
            mBackDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            final TextView cancle = (TextView) mBackDialog.findViewById(R.id.cancle_tip);
            final TextView entify = (TextView) mBackDialog.findViewById(R.id.finish_tip);
            entify.setText("确定");
            final TextView tittle = (TextView) mBackDialog.findViewById(R.id.edit_add_group_name);
            tittle.setText("你确定要撤销申请吗？");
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
        }
        mBackDialog.show();
    }

    /**
     * Toggles the two timeline sections. Each click flips the section's flag, switches its label
     * between "展开" and "收起", and shows or hides the matching list. Only this method assigns
     * isCheXiaoNew, so a reload does not reset the current section, while __getHrEmpData does
     * reset the old one.
     */
    @OnClick({ R.id.lin_onClick_new, R.id.lin_onClick_old})
    public void onClickTextView(View v) {
        switch (v.getId()) {
            case R.id.lin_onClick_new:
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
