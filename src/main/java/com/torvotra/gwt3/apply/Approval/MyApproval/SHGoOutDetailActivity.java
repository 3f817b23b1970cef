/*
 * Shows one outing approval request and lets the current user approve, reject or recall it, then
 * reloads the view after each action. Loading runs as a chain. initData reads applyId, detailId
 * and msgType from the intent extras. getUserId_2 resolves the signed-in employee id into userID.
 * __getHrEmpData then fetches the detail, stores it in mData, fills the screen through setDataView
 * and builds the approver timelines. Approve and reject go through the opinion dialog, onClick and
 * __PostHrEmpData; recall goes through the confirm dialog and __recallHrEmpData. Both paths finish
 * by calling __getHrEmpData again with a type string that picks the snackbar text. The loading
 * dialog stays up across chained requests until the detail callback or an error path dismisses it.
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
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHGoOutActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachs;
import com.torvotra.gwt3.networkService.module.GoOutDetailResponse;
import com.torvotra.gwt3.networkService.module.HashMapBean;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.torvotra.gwt3.networkService.module.HrGoOutProcessConfBeanData;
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

/**
 * Receives attachment taps from SHGoOutImageAdapter through onImageClick. Network calls go through
 * mNetworkService and image loading through mImageUtil, both inherited from SHBaseActivity.
 */
public class SHGoOutDetailActivity extends SHBaseActivity implements SHGoOutImageAdapter.onItemImageListener {
    /**
     * Created once in initData and shared by every request. Each request shows it, and the
     * callback that ends the chain dismisses it.
     */
    private SHLoadingDialog mLoadingDialog;
    /**
     * Kept after initData because setDataView reads approvalType from it on every reload on the
     * "我审批的" path.
     */
    private Bundle bundle;
    /**
     * Compared in initData and setDataView against "抄送我的", "我发起的" and "我审批的". It must be non-null,
     * because equals is called on it directly.
     */
    private String msgType;
    private String approvalType;
    /**
     * Last detail loaded by __getHrEmpData, passed to SHGoOutActivity by btn_xiugai. It stays null
     * until the first detail request succeeds.
     */
    private HrGoOutProcessConfBeanData mData;
    private SHGoOutImageAdapter shGoOutImageAdapter;
    private Intent intent;
    /**
     * Id of the approval on screen. It comes from the extras and is replaced when a recall
     * response carries a new APPROVAL_ID.
     */
    private String applyId;
    /**
     * Employee id parsed in getUserId_2 and compared against createUser and approvalUser to decide
     * the applicant label and which action group appears. It is 0 until that call succeeds.
     */
    private long userID;
    /**
     * Opinion field inside mDialog. It is assigned only when __showNewFolderDialog first builds
     * the dialog, which happens before the finish button can be tapped.
     */
    private REditText jujue_case;
    /**
     * Set to 1 by btn_tongyi and 0 by btn_jujue before the dialog opens. onClick sends approval
     * only for 1, so the initial -1 would count as a rejection.
     */
    private int isNoOrOk = -1;
    private SHCenterDialog mDialog;
    private SHCenterDialog mBackDialog;
    private SHGoOutDetailAdapter shGoOutDetailAdapter;
    /**
     * Scratch row reused while building the list: first the applicant row, then the cc summary
     * row. After a load it holds whichever row was built last.
     */
    private HrApprovalDetails hrApprovalDetails;
    /**
     * Sent as detailId with approve and reject. It comes from the extras and is overwritten
     * together with applyId after a recall that returns a new approval.
     */
    private String detailId;
    /**
     * 1 when msgType is "抄送我的", which adds iscc=1 to the detail query; otherwise -1 and the
     * parameter is left out.
     */
    private int iscc = -1;
    private SHCenterDialog mBrowsePic;
    private PhotoView mBrowsePicView;
    private SHOldGoOutDetailAdapter shOldGoOutDetailAdapter;
    /**
     * Scratch row for the list built from getOldApprovalDetails, used the same way as
     * hrApprovalDetails.
     */
    private OldApprovalDetails oldApprovalDetails;
    View view;
    LinearLayout bottom;
    NestedScrollView mScrollView;
    TextView myTittle;
    ImageView myPhoto;
    TextView myName;
    TextView myGroupName;
    TextView myTime;
    ImageView myState;
    TextView myBianhao;
    TextView myGroup;
    TextView myLeaveType;
    TextView myStartTime;
    TextView myEndTime;
    TextView myDay;
    TextView myDayDeatil;
    TextView myAddress;
    TextView myImageTittle;
    /**
     * Attachment grid, filled by __setGoOutImageAdapter with three columns.
     */
    RecyclerView myRecyclerview;
    /**
     * Shows the rows built from getHrApprovalDetails plus the applicant and cc summary rows.
     * Snackbars are anchored to it.
     */
    WZPWrapRecyclerView myZhuanfaList;
    /**
     * Shows the rows built from getOldApprovalDetails, filled by __initOldShowApprovalList and
     * toggled by the lin_onClick_old handler.
     */
    WZPWrapRecyclerView myZhuanfaListNew;
    /**
     * myGroupTongyi2, myGroupXiugai2, myGroupXiugai1, myGroupEdit3 and myGroupChexiao1 are the
     * action groups inside bottom. Every path in setDataView that shows bottom makes exactly one
     * of them visible.
     */
    RelativeLayout myGroupTongyi2;
    LinearLayout myGroupXiugai2;
    LinearLayout myGroupXiugai1;
    LinearLayout myGroupEdit3;
    LinearLayout myGroupChexiao1;
    TextView linOnClickOld;
    LinearLayout linOld;
    TextView linOnClickNew;
    LinearLayout linNew;

    /**
     * false means the old-round list is collapsed. Every reload that has old rounds sets it back
     * to false and hides myZhuanfaListNew.
     */
    private boolean isCheXiaoOld = false;
    /**
     * true means myZhuanfaList is expanded, which matches its starting state. Reloads do not reset
     * it, so a collapsed list stays collapsed after an action.
     */
    private boolean isCheXiaoNew = true;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_go_out_detail);
    }

    @Override
    protected void initData() {
        // Guarded so the dialog is built only once, even if initData runs again.
        if(mLoadingDialog==null) {
            mLoadingDialog = new SHLoadingDialog(this,R.style.MyDialogStyle);
        }
        //底部操作栏
        bottom.setVisibility(View.GONE);
        //接受上一个页面传过来的数据
        intent = getIntent();
        // Without extras nothing is requested, the loading dialog never appears and the action bar
        // stays hidden.
        bundle = intent.getExtras();
        if(bundle!=null){
            //ID
            applyId = bundle.getString("applyId");
            detailId = bundle.getString("detailId");
            // No null check before the equals call below, so the launching screen must always
            // supply msgType.
            msgType = bundle.getString("msgType");
            //抄送我的，按抄送人查询
            if (msgType.equals("抄送我的")) {
                // Set only here. Every later detail request, including reloads after actions, then
                // queries as a cc recipient.
                iscc=1;
            }
            // Shown here and left up through both chained requests. The detail callback or an
            // error path dismisses it.
            mLoadingDialog.show();
            //请求数据
            getUserId_2();

        }
    }
    /**
     * 获取当前用户ID
     */
    public void getUserId_2(){
        // Asks with the action "getEmpIdByToken" and no parameters for the employee id of the
        // signed-in user, parsed as SHUserIDResponse. Only after this succeeds is the detail
        // requested, because setDataView and the list building need userID.
        mNetworkService.queryAllEmployeesOfUnit("getEmpIdByToken",
                null,
                SHUserIDResponse .class,
                true,
                new SHNetworkService.NetworkServiceListener<SHUserIDResponse>(){
                    @Override
                    public void success(Response<SHUserIDResponse> response, SHUserIDResponse shResponse) {
                        // "0000" is the result code every callback in this class treats as
                        // success; any other code shows the server message instead.
                        if(shResponse.getResult().equals("0000")){
                            //数据获取成功
                            SHUserIDResponse.UserID data = shResponse.getData();
                            // An empty or missing id only closes the loading dialog, with no
                            // message, and the detail is never requested. A non-numeric id makes
                            // Long.parseLong throw a NumberFormatException.
                            if(data!=null&&data.getHrEmpId()!=null&&!data.getHrEmpId().equals("")) {
                                //获取成功
                                userID = Long.parseLong(data.getHrEmpId());
                                //获取当前申请详情
                                __getHrEmpData("",applyId);

                            }else if(mLoadingDialog!=null){
                                // Reached when the id is missing; the screen keeps its hidden
                                // action bar and empty fields.
                                mLoadingDialog.dismiss();
                            }
                        }else {
                            if(mLoadingDialog!=null){
                                mLoadingDialog.dismiss();
                            }
                            // Only a non-empty message is shown, so an error with no text closes
                            // the dialog silently.
                            String msg = shResponse.getMsg();
                            if(msg!=null&&!msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                            }
                        }
                    }
                    @Override
                    public void falied(Response<SHUserIDResponse> response, SHOperationCode shOperationCode) {
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                        // Transport failure: the reason from SHOperationCode is shown if it has
                        // text, after the loading dialog is closed.
                        String msg = shOperationCode.getReason();
                        if(msg!=null&&!msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Handles the two buttons of the opinion dialog, which __showNewFolderDialog wires to this
        // listener.
        switch (view.getId()){
            case R.id.cancle:
                // Closes the dialog without sending anything; the typed opinion remains in
                // jujue_case for the next open.
                mDialog.dismiss();
                break;
            case R.id.finish:
                // The choice comes from the button that opened the dialog. For example, btn_tongyi
                // sets 1, so finish calls __PostHrEmpData(1); after btn_jujue the value is 0 and
                // the call is __PostHrEmpData(0).
                if(isNoOrOk==1) {
                    //确定按钮，同意
                    __PostHrEmpData(1);
                }else {
                    //确定按钮 拒绝
                    __PostHrEmpData(0);

                }
                break;
        }
    }

    @Override
    public void leftFinish() {
        // Returns the launching intent with RESULT_OK so the previous screen can tell this one
        // closed through the toolbar back action.
        setResult(RESULT_OK, getIntent());
        onBackPressed();
    }
    /**
     * Builds a fresh SHGoOutDetailAdapter on every call, replacing the previous one, so each
     * reload redraws the whole timeline from the new list.
     */
    public void __initShowApprovalList(List<HrApprovalDetails> list, List<HrApprovalCcusers> hrApprovalCcusers){
        myZhuanfaList.setLayoutManager(new LinearLayoutManager(SHGoOutDetailActivity.this));
        shGoOutDetailAdapter = new SHGoOutDetailAdapter(SHGoOutDetailActivity.this, list, hrApprovalCcusers);
        myZhuanfaList.setAdapter(shGoOutDetailAdapter);
        // The list sits inside mScrollView, so its own nested scrolling is turned off and the page
        // scrolls as a whole.
        myZhuanfaList.setNestedScrollingEnabled(false);
        myZhuanfaList.setHasFixedSize(true);
        // Keeps the list from taking focus, so the scroll view does not jump to it when the
        // content is set.
        myZhuanfaList.setFocusable(false);
    }
    //老数据
    public void __initOldShowApprovalList(List<OldApprovalDetails> list, List<OldApprovalCcusers> hrApprovalCcusers){
        // Same setup as __initShowApprovalList but for the old-round rows, using
        // SHOldGoOutDetailAdapter on myZhuanfaListNew.
        myZhuanfaListNew.setLayoutManager(new LinearLayoutManager(SHGoOutDetailActivity.this));
        shOldGoOutDetailAdapter = new SHOldGoOutDetailAdapter(SHGoOutDetailActivity.this, list, hrApprovalCcusers);
        myZhuanfaListNew.setAdapter(shOldGoOutDetailAdapter);
        myZhuanfaListNew.setNestedScrollingEnabled(false);
        myZhuanfaListNew.setHasFixedSize(true);
        myZhuanfaListNew.setFocusable(false);
    }
    private void __setGoOutImageAdapter(List<Attachs> list) {
        // Three columns per row: for example, seven attachments lay out as rows of 3, 3 and 1.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        myRecyclerview.setLayoutManager(linearLayoutManager);
        shGoOutImageAdapter = new SHGoOutImageAdapter(this, list, R.layout.item_go_out);
        myRecyclerview.setAdapter(shGoOutImageAdapter);
        // Taps on an attachment come back to onImageClick on this activity.
        shGoOutImageAdapter.setItemImageClickListener(this);

    }

    public void onClickView(View v){
        switch(v.getId()){
            // Taps on the title are accepted but do nothing.
            case R.id.my_tittle:
                break;

        }
    }
    /**
     * 拒绝
     */
    public void btn_jujue(View v) {
        // Must be set before the dialog opens, because onClick reads it when the finish button is
        // tapped.
        isNoOrOk = 0;
        __showNewFolderDialog();
    }
    /**
     * 同意
     */
    public void btn_tongyi(View v) {
        // The same dialog as for rejection; only this flag tells the two paths apart.
        isNoOrOk = 1;
        __showNewFolderDialog();
    }
    /**
     * 修改
     */
    public void btn_xiugai(View v) {
        //修改
        Bundle bundle = new Bundle();
        // Hands the last loaded detail to the edit screen under "go_out". If no detail has loaded
        // yet, mData is null.
        bundle.putParcelable("go_out", mData);
        enterActivity(bundle, SHGoOutActivity.class);
    }
    /**
     * 撤回
     */
    public void btn_chehui(View v) {

        // Recall always goes through a confirmation dialog; only its confirm button calls
        // __recallHrEmpData.
        __showBackDialog();

    }

    @Override
    public void onImageClick(Attachs data) {
        // The same URL is used for the extension check and for loading the image.
        String url = mNetworkService.pathImgUrl(data.getAttachPath());
        // Only these endings open the preview; other attachments ignore the click.
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        // The comparison runs on a copy lowercased with Locale.ROOT, so "A.PNG" matches as "a.png"
        // whatever the device language, while "report.pdf" does nothing.
        if (lowerUrl.endsWith(".jpg") || lowerUrl.endsWith(".png") || lowerUrl.endsWith(".gif") || lowerUrl.endsWith(".bmp") || lowerUrl.endsWith(".jpeg")) {
            // The preview dialog and its PhotoView are built on the first image tap and reused for
            // later taps; only the image source changes.
            if (mBrowsePic == null) {
                mBrowsePic = new SHCenterDialog(this, R.style.MyDialogStyle);
                mBrowsePic.setContentView(R.layout.dialog_browse_pic);
                mBrowsePicView = mBrowsePic.findViewById(R.id.tu);
                mBrowsePic.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBrowsePic.dismiss();
                    }
                });
            }
            // The placeholder resource is shown while loading and also if loading fails.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBrowsePicView, url).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).build();
            mImageUtil.showImage(options);
            mBrowsePic.show();
            // Called after show so the system bars are hidden over the dialog that is now on
            // screen.
            mBrowsePic.hideSystemUI(mBrowsePicView);
        }
    }
    /**
     * 撤回数据处理
     */
    private void __recallHrEmpData() {
        // On success this dialog stays up, and the __getHrEmpData callback that follows dismisses
        // it.
        mLoadingDialog.show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Only applyId is sent; the server works out which approval to recall from it.
        map.put("applyId", applyId);
        // On success the server may return a new approval. In that case applyId and detailId are
        // replaced, so later approve, reject and recall calls act on the new record. Without a
        // hashMap the detail is reloaded with the current applyId.
        mNetworkService.recall("hrbizgoout", map, SHResponseData.class, false, new SHNetworkService.NetworkServiceListener<SHResponseData>() {
            @Override
            public void success(Response<SHResponseData> response, SHResponseData shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // The recalled badge is set before the reload, and setDataView sets it again
                    // for status 4.
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yichehui);

                    SHResponseData.LoginData data = shResponse.getData();
                    // When data or its hashMap is null, control falls through to the reload with
                    // the current applyId below.
                    if(data!=null){
                        HashMapBean bean  = data.getHashMap();
                        if(bean!=null){
                            // A missing or empty APPROVAL_ID keeps both ids, and the reload uses
                            // the current applyId.
                            if(bean.getAPPROVAL_ID()!=null&&!bean.getAPPROVAL_ID().equals("")) {
                                applyId = bean.getAPPROVAL_ID();
                                // DETAIL_ID is taken as given, even if it is null, so it must come
                                // together with APPROVAL_ID.
                                detailId = bean.getDETAIL_ID();

                                //获取当前申请详情
                                __getHrEmpData("撤回",bean.getAPPROVAL_ID());
                            }else {
                                //获取当前申请详情
                                __getHrEmpData("撤回",applyId);
                            }
                            // Stops here so the fall-through reload below does not run a second
                            // time.
                            return;
                        }
                    }
                    __getHrEmpData("撤回",applyId);
                } else {
                    if(mLoadingDialog!=null){
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponseData> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });

    }
    /**
     * 提交审批数据处理
     */
    private void __PostHrEmpData(int approvalStatus) {
        // The opinion is read from the shared dialog field and can be an empty string; it is sent
        // for both approve and reject.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("approvalOpinion", jujue_case.getText().toString());
        map.put("detailId", detailId);
        // Any argument other than 1 is sent as 0. For example, the -1 default reaching here would
        // go out as a rejection.
        if (approvalStatus == 1) {
            //同意
            map.put("approvalStatus", 1);
        } else {
            //拒绝
            map.put("approvalStatus", 0);
        }
        // Dismissed by this callback on error, or by the reload's callback on success.
        mLoadingDialog.show();
        mNetworkService.hrapproval("approval", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // The badge is set at once, then the reload redraws everything and shows "已同意"
                    // or "已拒绝" because of the type string passed along.
                    if (approvalStatus == 1) {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        //获取当前申请详情
                        __getHrEmpData("同意",applyId);
                    } else {
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yijujue);
                        //获取当前申请详情
                        __getHrEmpData("拒绝",applyId);
                    }
                    // The opinion dialog is closed only on success. On an error the user can retry
                    // with the typed text still in place.
                    mDialog.dismiss();
                } else {
                    if(mLoadingDialog!=null){
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                // Failure leaves the opinion dialog open with its text.
                String msg = shOperationCode.getReason();
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }

        });

    }


    /**
     * 获取外出申请详情Data
     */
    private void __getHrEmpData(final String type,String applyId) {
        // The applyId parameter shadows the field, so the recall path can pass a freshly returned
        // id directly.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", applyId);
        // Cc recipients query with iscc=1; otherwise the key is left out of the request.
        if(iscc==1){
            map.put("iscc", 1);
        }
        mNetworkService.setParams(this,getClass().getName());
        mNetworkService.hrapproval("getHrApprovalDetail", map,GoOutDetailResponse.class, false, new SHNetworkService.NetworkServiceListener<GoOutDetailResponse>() {
            @Override
            public void success(Response<GoOutDetailResponse> response, GoOutDetailResponse shResponse) {
                // When the result is "0000" but data or its process bean is null, nothing is
                // redrawn, yet the loading dialog is still closed and the type snackbar still
                // appears.
                if (shResponse.getResult().equals("0000")) {
                    GoOutDetailResponse.HrApprovalCcusersBean bean = shResponse.getData();
                    if (bean != null) {
                        HrGoOutProcessConfBeanData hrGoOutProcessConfBeanData = bean.getHrApprovalProcessConfBean();
                        // mData is replaced before the view is drawn, so btn_xiugai always edits
                        // the most recently loaded detail.
                        if (hrGoOutProcessConfBeanData != null) {
                            //为后期修改使用
                            mData = hrGoOutProcessConfBeanData;
                            //初始化界面
                            setDataView(hrGoOutProcessConfBeanData);
                            //老数据
                            List<OldApprovalDetails> listOld = hrGoOutProcessConfBeanData.getOldApprovalDetails();
                            // A non-empty old-round list shows both the old section and its toggle
                            // row. Otherwise the else branch below hides them and builds only the
                            // current list.
                            if(listOld.size()>0){
                                linOld.setVisibility(View.VISIBLE);
                                // The old-round list starts collapsed with the "展开" label,
                                // matching isCheXiaoOld = false.
                                myZhuanfaListNew.setVisibility(View.GONE);
                                isCheXiaoOld = false;
                                linOnClickOld.setText("展开");
                                linNew.setVisibility(View.VISIBLE);
                                //审批人
                                List<HrApprovalDetails> list = hrGoOutProcessConfBeanData.getHrApprovalDetails();
                                //先按批次sn进行排序
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails o1, HrApprovalDetails o2) {
                                        // sn is compared as an integer, so "3" sorts before "10",
                                        // although string order would put "10" first. A
                                        // non-numeric sn throws a NumberFormatException, and equal
                                        // sn values keep their server order because
                                        // Collections.sort is stable.
                                        int date1 = Integer.parseInt(o1.getSn());
                                        int date2 = Integer.parseInt(o2.getSn());
                                        if (date1 > date2) {
                                            return 1;
                                        } else if (date1 == date2) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    }
                                });
                                // The sorted approvers are copied into newList, and the applicant
                                // and cc rows are added to the copy, not to the list from the
                                // bean.
                                List<HrApprovalDetails> newList = new ArrayList<>();
                                for (int i = 0;i<list.size();i++){
                                    newList.add(list.get(i));
                                }
                                //申请人
                                hrApprovalDetails = new HrApprovalDetails();
                                // The applicant row uses the request's creation time as its time.
                                hrApprovalDetails.setApprovalTime(hrGoOutProcessConfBeanData.getCreateTime());
                                // With an empty createUser the applicant row gets no name, only
                                // its time and avatar.
                                if(hrGoOutProcessConfBeanData.getCreateUser()!=null&&!hrGoOutProcessConfBeanData.getCreateUser().equals("")) {
                                    // The current user sees "我" in place of their own name on the
                                    // applicant row.
                                    if (userID == Long.parseLong(hrGoOutProcessConfBeanData.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrGoOutProcessConfBeanData.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrGoOutProcessConfBeanData.getHeadPath());
                                // Index 0 puts the applicant ahead of the sorted approvers.
                                newList.add(0,hrApprovalDetails);
                                List<HrApprovalCcusers> ccList = hrGoOutProcessConfBeanData.getHrApprovalCcusers();
                                // The cc summary row is added only when there are cc users and the
                                // status is 1, 2, 3 or 4. The cc list itself is always passed to
                                // the adapter.
                                int sizeCc = ccList.size();
                                if (sizeCc > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    // Status 2 or 4 gives the label "N人  (抄送人)". With three cc
                                    // users at status 2, for example, the row reads "3人  (抄送人)".
                                    if(hrGoOutProcessConfBeanData.getStatus()==2||hrGoOutProcessConfBeanData.getStatus()==4){
                                        //待审批或者撤回
                                        hrApprovalDetails.setUserName(sizeCc+"人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        newList.add(hrApprovalDetails);
                                        //抄送人
                                        __initShowApprovalList(newList, ccList);
                                    }else {
                                        // Status 1 or 3 gives "N人  (已抄送)". Any other status, such
                                        // as 0 or 5, adds no summary row.
                                        if(hrGoOutProcessConfBeanData.getStatus()==1||hrGoOutProcessConfBeanData.getStatus()==3){
                                            //已抄送
                                            hrApprovalDetails.setUserName(sizeCc+"人  (已抄送)");
                                            hrApprovalDetails.setType("抄送");
                                            newList.add(hrApprovalDetails);
                                            //抄送人
                                            __initShowApprovalList(newList, ccList);
                                        }else {
                                            //抄送人
                                            __initShowApprovalList(newList, ccList);
                                        }
                                    }

                                }else {
                                    //抄送人
                                    __initShowApprovalList(newList, ccList);
                                }

                                //先按批次sn进行排序
                                Collections.sort(listOld, new Comparator<OldApprovalDetails>() {
                                    @Override
                                    public int compare(OldApprovalDetails o1, OldApprovalDetails o2) {
                                        // Same ordering as the current approvers, using getOldSn:
                                        // for example "2" sorts before "12", and a non-numeric
                                        // value throws.
                                        int date1 = Integer.parseInt(o1.getOldSn());
                                        int date2 = Integer.parseInt(o2.getOldSn());
                                        if (date1 > date2) {
                                            return 1;
                                        } else if (date1 == date2) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    }
                                });

                                //申请人
                                oldApprovalDetails = new OldApprovalDetails();
                                // The applicant row for the old rounds carries the same creation
                                // time, name rule and avatar as the one in the current list.
                                oldApprovalDetails.setOldTime(hrGoOutProcessConfBeanData.getCreateTime());
                                if(hrGoOutProcessConfBeanData.getCreateUser()!=null&&!hrGoOutProcessConfBeanData.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrGoOutProcessConfBeanData.getCreateUser())) {
                                        oldApprovalDetails.setOldName("我");
                                    } else {
                                        oldApprovalDetails.setOldName(hrGoOutProcessConfBeanData.getUserName());
                                    }
                                }
                                oldApprovalDetails.setOldPath(hrGoOutProcessConfBeanData.getHeadPath());
                                // Here the applicant row is inserted directly into the list
                                // returned by getOldApprovalDetails, with no separate copy.
                                listOld.add(0, oldApprovalDetails);
                                List<OldApprovalCcusers> oldccList = hrGoOutProcessConfBeanData.getOldApprovalCcusers();
                                // The same status rules as the current list decide whether a cc
                                // summary row is appended.
                                int sizeOld = oldccList.size();
                                if (sizeOld > 0) {
                                    oldApprovalDetails = new OldApprovalDetails();
                                    if(hrGoOutProcessConfBeanData.getStatus()==2||hrGoOutProcessConfBeanData.getStatus()==4){
                                        //待审批或者撤回
                                        oldApprovalDetails.setOldName(sizeOld+"人  (抄送人)");
                                        oldApprovalDetails.setOldType("抄送");
                                        listOld.add(oldApprovalDetails);
                                        //抄送人
                                        __initOldShowApprovalList(listOld, oldccList);
                                    }else {
                                        if(hrGoOutProcessConfBeanData.getStatus()==1||hrGoOutProcessConfBeanData.getStatus()==3){
                                            //已抄送
                                            oldApprovalDetails.setOldName(sizeOld+"人  (已抄送)");
                                            oldApprovalDetails.setOldType("抄送");
                                            listOld.add(oldApprovalDetails);
                                            //抄送人
                                            __initOldShowApprovalList(listOld, oldccList);
                                        }else {
                                            //抄送人
                                            __initOldShowApprovalList(listOld, oldccList);
                                        }
                                    }

                                }else {
                                    //抄送人
                                    __initOldShowApprovalList(listOld, oldccList);
                                }



                            }else {
                                // No old rounds: the old section and both toggle rows are hidden.
                                // myZhuanfaList keeps whatever visibility the toggle last gave it.
                                linOld.setVisibility(View.GONE);
                                myZhuanfaListNew.setVisibility(View.GONE);
                                linNew.setVisibility(View.GONE);
                                //审批人
                                List<HrApprovalDetails> list = hrGoOutProcessConfBeanData.getHrApprovalDetails();
                                //先按批次sn进行排序
                                Collections.sort(list, new Comparator<HrApprovalDetails>() {
                                    @Override
                                    public int compare(HrApprovalDetails o1, HrApprovalDetails o2) {
                                        // Same numeric sn ordering as in the branch above.
                                        int date1 = Integer.parseInt(o1.getSn());
                                        int date2 = Integer.parseInt(o2.getSn());
                                        if (date1 > date2) {
                                            return 1;
                                        } else if (date1 == date2) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    }
                                });
                                // Builds the current list exactly as the old-rounds branch does:
                                // sorted approvers, the applicant first, then an optional cc
                                // summary row.
                                List<HrApprovalDetails> newList = new ArrayList<>();
                                for (int i = 0;i<list.size();i++){
                                    newList.add(list.get(i));
                                }
                                //申请人
                                hrApprovalDetails = new HrApprovalDetails();
                                hrApprovalDetails.setApprovalTime(hrGoOutProcessConfBeanData.getCreateTime());
                                if(hrGoOutProcessConfBeanData.getCreateUser()!=null&&!hrGoOutProcessConfBeanData.getCreateUser().equals("")) {
                                    if (userID == Long.parseLong(hrGoOutProcessConfBeanData.getCreateUser())) {
                                        hrApprovalDetails.setUserName("我");
                                    } else {
                                        hrApprovalDetails.setUserName(hrGoOutProcessConfBeanData.getUserName());
                                    }
                                }
                                hrApprovalDetails.setHeadPath(hrGoOutProcessConfBeanData.getHeadPath());
                                newList.add(0,hrApprovalDetails);
                                List<HrApprovalCcusers> ccList = hrGoOutProcessConfBeanData.getHrApprovalCcusers();
                                // Cc summary rules are the same: status 2 or 4 gives "(抄送人)",
                                // status 1 or 3 gives "(已抄送)", and any other status adds no row.
                                int sizeCc = ccList.size();
                                if (sizeCc > 0) {
                                    hrApprovalDetails = new HrApprovalDetails();
                                    if(hrGoOutProcessConfBeanData.getStatus()==2||hrGoOutProcessConfBeanData.getStatus()==4){
                                        //待审批或者撤回
                                        hrApprovalDetails.setUserName(sizeCc+"人  (抄送人)");
                                        hrApprovalDetails.setType("抄送");
                                        newList.add(hrApprovalDetails);
                                        //抄送人
                                        __initShowApprovalList(newList, ccList);
                                    }else {
                                        if(hrGoOutProcessConfBeanData.getStatus()==1||hrGoOutProcessConfBeanData.getStatus()==3){
                                            //已抄送
                                            hrApprovalDetails.setUserName(sizeCc+"人  (已抄送)");
                                            hrApprovalDetails.setType("抄送");
                                            newList.add(hrApprovalDetails);
                                            //抄送人
                                            __initShowApprovalList(newList, ccList);
                                        }else {
                                            //抄送人
                                            __initShowApprovalList(newList, ccList);
                                        }
                                    }

                                }else {
                                    //抄送人
                                    __initShowApprovalList(newList, ccList);
                                }
                            }

                        }
                    }

                    // The dialog is closed only after the view and lists are rebuilt, so it covers
                    // the whole redraw.
                    if(mLoadingDialog!=null){
                        mLoadingDialog.dismiss();
                    }
                    // The type comes from the caller. The first load passes "", which matches none
                    // of these, so no snackbar appears.
                    if(type.equals("同意")){
                        //提示同意
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已同意");
                    }else if(type.equals("拒绝")){
                        //提示拒绝
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已拒绝");
                    }else if(type.equals("撤回")){
                        //提示撤回
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, "已撤回");
                    }
                } else {
                    // A server error leaves the previously drawn content in place and only shows
                    // the message.
                    if(mLoadingDialog!=null){
                        mLoadingDialog.dismiss();
                    }
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GoOutDetailResponse> response, SHOperationCode shOperationCode) {
                // On a transport failure the whole scroll view is hidden. This sits inside the
                // null check, which always passes once initData has run.
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                    mScrollView.setVisibility(View.GONE);
                }
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myZhuanfaList, msg);
                }
            }
        });

    }
    /**
     * 初始化界面
     */
    public void setDataView(final HrGoOutProcessConfBeanData data) {

        // The toolbar title and the header text both read "<name>提交的外出".
        changeTitle(data.getUserName()+"提交的外出");
        myTittle.setText(data.getUserName()+"提交的外出");//多少多少提交的申请
        String url = mNetworkService.pathImgUrl(data.getHeadPath());
        // The avatar is drawn as a circle, with the error resource used both while loading and on
        // failure.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhoto, url).isCircle().imageRadiusDp(3).error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);
        myName.setText(data.getUserName());
        myGroupName.setText(data.getDeptName());
        myTime.setText(data.getCreateTime());

        // Statuses 0 and 4 are decided before msgType: each shows its badge and hides bottom for
        // every viewer.
        if(data.getStatus()==0){
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yijujue);
            bottom.setVisibility(View.GONE);
        }else if(data.getStatus()==4){
            myState.setVisibility(View.VISIBLE);
            myState.setBackgroundResource(R.mipmap.img_yichehui);
            bottom.setVisibility(View.GONE);
        }else {

            // A cc recipient never gets an action bar. Only status 1 also sets a badge, and status
            // values outside 1, 2, 3 and 5 change nothing here.
            if (msgType.equals("抄送我的")) {
                if (data.getStatus()==1){
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.GONE);
                }else if (data.getStatus()==2) {
                    bottom.setVisibility(View.GONE);
                }else if (data.getStatus()==3) {
                    bottom.setVisibility(View.GONE);
                }else if (data.getStatus()==5) {
                    bottom.setVisibility(View.GONE);
                }
            }else if(msgType.equals("我发起的")){
                // For the "我发起的" view, status 1 shows the approved badge and only the
                // myGroupXiugai2 group.
                if(data.getStatus()==1){
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    bottom.setVisibility(View.VISIBLE);

                    myGroupEdit3.setVisibility(View.GONE);
                    myGroupTongyi2.setVisibility(View.GONE);
                    myGroupChexiao1.setVisibility(View.GONE);
                    myGroupXiugai2.setVisibility(View.VISIBLE);
                    myGroupXiugai1.setVisibility(View.GONE);



                }else if (data.getStatus()==2) {
                    //查看我是否在审批人的列表中
                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                    //老数据
                    List<OldApprovalDetails> listOld = data.getOldApprovalDetails();

                    // Status 2 is decided by a scan of the current approvers for rows whose
                    // approvalStatus parses to 2. Which group appears depends on whether old
                    // rounds exist.
                    if(listOld.size()>0){
                        for (int i=0;i<list.size();i++){
                            if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")) {
                                // Rows with a null or empty approvalStatus are skipped; a
                                // non-numeric value makes parseLong throw.
                                if (Long.parseLong(list.get(i).getApprovalStatus()) == 2) {
                                    if (list.get(i).getApprovalUser() != null && !list.get(i).getApprovalUser().equals("")) {
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            // The first pending row that belongs to the current
                                            // user shows myGroupTongyi2 and stops the scan.
                                            bottom.setVisibility(View.VISIBLE);

                                            myGroupEdit3.setVisibility(View.GONE);
                                            myGroupTongyi2.setVisibility(View.VISIBLE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        } else {
                                            // A pending row for someone else hides bottom, but the
                                            // scan goes on. A later row for the current user can
                                            // still show it.
                                            bottom.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // Without old rounds the scan decides between myGroupEdit3 and
                        // myGroupChexiao1.
                        for (int i=0;i<list.size();i++){
                            if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")) {
                            if(Long.parseLong(list.get(i).getApprovalStatus())==2){
                                    if(list.get(i).getApprovalUser()!=null&&!list.get(i).getApprovalUser().equals("")) {
                                        // A match shows myGroupEdit3 and ends the scan. For
                                        // example, with rows [user 7 pending, current user
                                        // pending], the first row sets myGroupChexiao1 and the
                                        // second replaces it with myGroupEdit3.
                                        if (userID == Long.parseLong(list.get(i).getApprovalUser())) {
                                            bottom.setVisibility(View.VISIBLE);
                                            myGroupEdit3.setVisibility(View.VISIBLE);
                                            myGroupTongyi2.setVisibility(View.GONE);
                                            myGroupChexiao1.setVisibility(View.GONE);
                                            myGroupXiugai2.setVisibility(View.GONE);
                                            myGroupXiugai1.setVisibility(View.GONE);
                                            break;
                                        }else {
                                            // A pending row for someone else shows
                                            // myGroupChexiao1. If no row is pending, bottom keeps
                                            // the visibility it already had, because setDataView
                                            // never resets it first.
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

                }else if (data.getStatus()==3) {
                    // Status 3 shows the img_yixiugai badge and no action bar.
                    myState.setVisibility(View.VISIBLE);
                    myState.setBackgroundResource(R.mipmap.img_yixiugai);
                    bottom.setVisibility(View.GONE);
                }else if (data.getStatus()==5) {
                    bottom.setVisibility(View.GONE);
                }
            }else if(msgType.equals("我审批的")){
                // Read again on every reload from the saved bundle. It must be non-null, since
                // equals is called on it.
                approvalType = bundle.getString("approvalType");
                if (approvalType.equals("待我审批")) {
                    if(data.getStatus()==1){
                        // Unlike other paths, createUser is parsed here without an empty check, so
                        // an empty or non-numeric value throws.
                        if(userID==Long.parseLong(data.getCreateUser())){
                            // The creator of an already approved request gets only myGroupXiugai2;
                            // everyone else gets no action bar.
                            bottom.setVisibility(View.VISIBLE);

                            myGroupEdit3.setVisibility(View.GONE);
                            myGroupTongyi2.setVisibility(View.GONE);
                            myGroupChexiao1.setVisibility(View.GONE);
                            myGroupXiugai2.setVisibility(View.VISIBLE);
                            myGroupXiugai1.setVisibility(View.GONE);
                        }else {
                            bottom.setVisibility(View.GONE);
                        }
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                    }else if (data.getStatus()==2) {
                        //查看我是否在审批人的列表中
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        // With old rounds, status 2 uses the same scan as the "我发起的" view:
                        // myGroupTongyi2 for the current user's pending row, otherwise hidden.
                        if(listOld.size()>0){
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for (int i=0;i<list.size();i++){
                                if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")) {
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
                                            }else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }

                        }else {
                            // With no old rounds the result depends on whether the current user
                            // created the request. An empty createUser skips both scans and leaves
                            // bottom unchanged.
                            if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")){
                                if(userID==Long.parseLong(data.getCreateUser())){
                                    // The creator's scan picks myGroupEdit3 on their own pending
                                    // row, or myGroupChexiao1 on someone else's, the same as for
                                    // the "我发起的" view.
                                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                    for (int i=0;i<list.size();i++){
                                        if(list.get(i).getApprovalStatus()!=null) {
                                            if(!list.get(i).getApprovalStatus().equals("")) {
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
                                                        }else {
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
                                }else {
                                    // A non-creator sees myGroupTongyi2 only on their own pending
                                    // row; other pending rows hide the bar.
                                    List<HrApprovalDetails> list = data.getHrApprovalDetails();
                                    for (int i=0;i<list.size();i++){
                                        if(list.get(i).getApprovalStatus()!=null) {
                                            if(!list.get(i).getApprovalStatus().equals("")) {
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
                                                        }else {
                                                            bottom.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                        }

                    }else if (data.getStatus()==3) {
                        // Status 3 shows the img_yixiugai badge and hides the bar; status 5 only
                        // hides it.
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    }else if (data.getStatus()==5) {
                        bottom.setVisibility(View.GONE);
                    }
                } else if (approvalType.equals("我已审批")) {
                    //已审批
                    if(data.getStatus()==1) {
                        // For requests already approved, the creator's action group depends on
                        // whether old rounds exist.
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yitongguo);
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        // With old rounds the creator gets myGroupXiugai1; without them,
                        // myGroupXiugai2 below. A non-creator gets no bar either way.
                        if(listOld.size()>0){
                            if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")) {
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
                        }else {
                            if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")) {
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

                    }else if (data.getStatus()==2) {
                        //查看我是否在审批人的列表中
                        List<OldApprovalDetails> listOld = data.getOldApprovalDetails();
                        // With old rounds, status 2 runs the approver scan that can show
                        // myGroupTongyi2.
                        if(listOld.size()>0){
                            List<HrApprovalDetails> list = data.getHrApprovalDetails();
                            for (int i=0;i<list.size();i++){
                                if(list.get(i).getApprovalStatus()!=null&&!list.get(i).getApprovalStatus().equals("")) {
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
                                            }else {
                                                bottom.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        }else {
                            // Without old rounds no scan runs: the creator always gets
                            // myGroupChexiao1, and others get no bar.
                            if(data.getCreateUser()!=null&&!data.getCreateUser().equals("")) {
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


                    }else if (data.getStatus()==3) {
                        // The same handling of statuses 3 and 5 as in the branches above.
                        myState.setVisibility(View.VISIBLE);
                        myState.setBackgroundResource(R.mipmap.img_yixiugai);
                        bottom.setVisibility(View.GONE);
                    }else if (data.getStatus()==5) {
                        bottom.setVisibility(View.GONE);
                    }

                }

            }

        }

        // The fields below are filled for every status and viewer.
        myBianhao.setText(data.getApprovalNumber());
        myGroup.setText(data.getDeptName());
        // getHrBizGoout must be non-null here; reason, start, end, times, position and attachments
        // all come from it.
        myLeaveType.setText(data.getHrBizGoout().getReason());
        myStartTime.setText(data.getHrBizGoout().getStartTime());
        myEndTime.setText(data.getHrBizGoout().getEndTime());
        String days = data.getHrBizGoout().getTimes();
        // A whole number of days drops its ".0": "2.0" becomes "2", while "2.5" and "1.50" are
        // shown unchanged. A null times value would throw here.
        if (days.endsWith(".0")) {
            //去掉后两位
            days = days.substring(0, days.length() - 2);
            myDay.setText(days);
        }else {
            myDay.setText(days);
        }
        myAddress.setText(data.getHrBizGoout().getPosition());
        // A non-empty attachment list rebuilds the grid. An empty one hides the attachment title,
        // and nothing in this class shows it again.
        if (data.getHrBizGoout().getAttachs().size() > 0) {
            //查看图片
            __setGoOutImageAdapter(data.getHrBizGoout().getAttachs());
        }else {
            myImageTittle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the opinion dialog on first use and reuses it for both approve and reject, so text
     * typed earlier is still there when it reopens.
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_jujue_case, this);
            TextView cancle = mDialog.findViewById(R.id.cancle);
            TextView mToCheckPwd = mDialog.findViewById(R.id.finish);
            // jujue_case becomes available here, before the finish button can be pressed, which
            // __PostHrEmpData relies on.
            jujue_case = mDialog.findViewById(R.id.jujue_case);
            mToCheckPwd.setText("确认");
            // Both buttons report to onClick, which tells cancel from finish by view id.
            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }
        mDialog.show();
    }
    /**
     * 撤回确认弹框
     */
    private void __showBackDialog() {
        // Built once and reused, so its listeners and texts are set only the first time.
        if (mBackDialog == null) {
            mBackDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = mBackDialog.findViewById(R.id.cancle_tip);
            TextView entify = mBackDialog.findViewById(R.id.finish_tip);
            TextView titlt = mBackDialog.findViewById(R.id.edit_add_group_name);
            // The prompt asks for confirmation before the application is withdrawn.
            titlt.setText("你确定要撤销申请吗？");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBackDialog.dismiss();
                }
            });
            entify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //撤回
                    __recallHrEmpData();
                    // Dismissed right after the request starts; the loading dialog shown by
                    // __recallHrEmpData stays up until the reload finishes.
                    mBackDialog.dismiss();

                }
            });
            entify.setText("确定");
        }
        mBackDialog.show();
    }

    /**
     * Expand and collapse toggles for the two timelines. Each flag mirrors the visibility of its
     * list and the label on its toggle row.
     */
    public void onClickTextView(View view){
        switch (view.getId()) {
            case R.id.lin_onClick_new:
                // true means expanded. Tapping hides myZhuanfaList and shows "展开"; tapping again
                // shows it and restores "收起".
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
                // Mirrors the case above for the old-round list. Each reload with old rounds
                // resets it to collapsed.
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
