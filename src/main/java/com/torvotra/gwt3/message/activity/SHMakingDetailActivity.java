/*
 * Shows one material-collection notice and lets the receiver sign for it, refuse it, report it,
 * forward it, and upload or delete their own attachments. Opening the screen runs a chain of
 * requests that share one loading dialog. The chain marks the notice read, loads its details,
 * loads the publisher's attachments, optionally loads the forward history, loads the signer or
 * refuser record, and for signed notices loads the uploaded attachments. The dialog is dismissed
 * at whichever step ends the chain. Upload and delete both end by reloading the node-2 attachment
 * list, and finish hands the read and sign state back to the caller.
 */
package com.torvotra.gwt3.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianAdapter;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.message.adapters.SHReportAdapter;
import com.torvotra.gwt3.message.adapters.SHZhuanFaAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.ForWardHistoryList;
import com.torvotra.gwt3.networkService.module.ForWardResponse;
import com.torvotra.gwt3.networkService.module.FujianDataResponse;
import com.torvotra.gwt3.networkService.module.FujianDateBean;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.FujianNumberResponse;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.MsgInfoNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgInfoResponse;
import com.torvotra.gwt3.networkService.module.MsgNoticeRefuseBean;
import com.torvotra.gwt3.networkService.module.MsgNoticeSignBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.ReportBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SignMessageResponse;
import com.torvotra.gwt3.networkService.module.SignUpResponse;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.WZPStringFormatUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;
import com.dalderio.pictureselectlibrary.utils.ImageSelectorUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screen driven by a NoticePageBeanData passed in as the "bean" extra. Inside bottomMaking it
 * shows one of three bottom bars: mSignInMaking before signing, mSignUpMaking after signing, or
 * mSignVoidMaking when the notice is changed or expired. The bar is chosen from REC_STATUS,
 * NOTICE_STATUS and the end time.
 */
public class SHMakingDetailActivity extends SHBaseActivity {

    @BindView(R.id.m_tittle_making)
    TextView myTittleMaking;//议题标题
    @BindView(R.id.m_my_photo_making)
    ImageView myPhotoMaking;//发件人头像
    @BindView(R.id.m_my_name_making)
    TextView myNameMaking;//发件人姓名和电话
    @BindView(R.id.m_group_name_making)
    TextView myGroupNameMaking;//团队名称
    @BindView(R.id.m_time_making)
    TextView myTimeMaking;//发布时间
    @BindView(R.id.m_biangeng_making)
    RTextView myBiangengMaking;//变更提示
    /**
     * Hidden once int_viewState reaches 3, which happens when the notice text, the publisher
     * attachments and the forward history all turn out to be absent.
     */
    @BindView(R.id.m_view_state)
    View viewState;
    @BindView(R.id.m_stoptime_making)
    TextView myStopTimeMaking;//截至时间
    @BindView(R.id.m_notice_show_making)
    LinearLayout myNoticeShowMaking;//通知内容显示层
    @BindView(R.id.m_notice_content_making)
    TextView myNoticeContentMaking;//通知内容
    @BindView(R.id.m_zhuanFa_making)
    RTextView myZhuanfaMaking;//转发
    @BindView(R.id.m_zhuanFa_show_making)
    LinearLayout myZhuanfaShowMaking;//转发显示层
    @BindView(R.id.m_zhuanFa_list_making)
    WZPWrapRecyclerView myZhuanfaListMaking;//转发列表
    @BindView(R.id.m_fujian_show_making)
    LinearLayout myFujianShowMaking;//附件显示层
    @BindView(R.id.m_fujian_making)
    WZPWrapRecyclerView myFujianListMaking;//附件列表
    @BindView(R.id.m_juqian_case_show_making)
    LinearLayout myJuqianCaseShowMaking;//拒签理由显示层
    @BindView(R.id.m_juqian_case_Content_making)
    TextView myJuqianCaseContentMaking;//拒签理由
    @BindView(R.id.m_qianshou_show_making)
    LinearLayout myQianshouShowMaking;//签收显示层
    /**
     * Its background is switched between the qianshou and jujue images to mark a signed or refused
     * notice.
     */
    @BindView(R.id.m_the_processor_entity)
    ImageView myStateMaking;//签收或者拒签
    @BindView(R.id.m_qianshou_photo_making)
    ImageView mQianshouPhotoMaking;//签收人头像
    @BindView(R.id.m_qianshou_name_making)
    TextView mQianshouNameMaking;//姓名
    @BindView(R.id.m_qianshou_time_making)
    TextView mQianshouTimeMaking;//时间
    @BindView(R.id.m_zhuanfa_making)
    RTextView mZhuanfaMaking;//转发按钮
    @BindView(R.id.m_fujian_top_lin_making)
    LinearLayout mFujianTopLinMaking;//签收成功后其他人的附件个数
    @BindView(R.id.m_fujian_number_making)
    TextView mFujianNumberMaking;//附件个数
    @BindView(R.id.m_add_fujian_making)
    RTextView mAddFujianMaking;//添加附件
    @BindView(R.id.m_add_fujian_list_show_making)
    LinearLayout mAddFujianListShowMaking;//是否显示添加附件布局
    @BindView(R.id.m_add_fujian_list_making)
    WZPWrapRecyclerView mAddFujianListMaking;//添加附件布局列表

    @BindView(R.id.m_qianshou_making)
    RTextView mQianshouMaking;//签收按钮
    @BindView(R.id.m_juqian_making)
    RTextView mJuqianMaking;//拒签按钮
    @BindView(R.id.m_sign_in_making)
    RelativeLayout mSignInMaking;//未签收时的操作布局
    @BindView(R.id.m_sign_up_making)
    RelativeLayout mSignUpMaking;//签收后的操作布局
    @BindView(R.id.m_sign_void_making)
    RelativeLayout mSignVoidMaking;//无法操作时的提示布局
    @BindView(R.id.bottom_making)
    LinearLayout bottomMaking;//布局
    @BindView(R.id.m_add_fujian_lin_making)
    LinearLayout mAddFujianLinMaking;//是否显示附件

    @BindView(R.id.m_info_making)
    TextView mInfoMaking;//显示信息

    /**
     * List-row data from the "bean" extra. It supplies the ids (RECEIVE_ID, NOTICE_ID,
     * FORWARD_ID), the starting REC_STATUS and NOTICE_STATUS, and is read by nearly every request
     * here.
     */
    private NoticePageBeanData noticePageBeanData;
    /**
     * Full notice loaded by getMsgInfo. It stays null until that request succeeds, so
     * getFujianInfoNumber, signNotice and getReport rely on it having run first.
     */
    private MsgInfoNoticeBean infoNoticeBean;
    /**
     * Set only after getSignOrReFusePeople succeeds. While it is still null, __setResult falls
     * back to the REC_STATUS the screen was opened with.
     */
    private String SignOrReFuseState;
    /**
     * Starts as the launching intent and is reused by __setResult to carry the result.
     * reFuseNotice reassigns it to the intent that starts SHRefuseActivity.
     */
    private Intent intent;
    private Bundle bundle;

    private SHFuJianListAdapter shFuJianListAdapter;
    private SHZhuanFaAdapter shZhuanFaAdapter;
    private SHFuJianAdapter shFuJianAdapter;
    /**
     * One dialog shared by the whole load chain and by uploads. Each request path dismisses it at
     * its last step or on failure.
     */
    private SHLoadingDialog mLoadingDialog;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Becomes true once the changStatus request returns 0000, and decides the readState extra sent
     * back in finish.
     */
    private Boolean isUpdateReadState = false;
    /**
     * Node-2 attachment groups from the last getFujianInfoNumber(2) call, one entry per uploader.
     * The list is handed to SHUpLoadedFuJianActivity when the count row is tapped.
     */
    private ArrayList<FujianDateBean> fujianDateBeanList = new ArrayList<>();
    /**
     * Holds only the attachments uploaded by the current user. Its size caps further picks at 10
     * in onDClick, toSelectPic and toSelectFile.
     */
    private List<FujianListBean> mAfterSigningList = new ArrayList<>();
    private SHCenterDialog mAnnexDialog;
    private SHCenterDialog mDeleteDialog;                     // 删除附件弹出框
    private SHCenterDialog mBrowsePic;                     // 图片预览弹出框
    private PhotoView mBrowsePicView;
    /**
     * Holds only the latest batch from the photo or file picker. It is cleared before each batch
     * and read by uploadFiles.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();
    /**
     * Attachment records returned by the last successful upload. Their ids are joined by
     * __getFilesList for the addFiles call.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();
    private SHBottomDialog mBottomSelectLikeIOS;
    /**
     * Attachment chosen for viewing. It is kept across the storage permission request so
     * toBrowseFile can read it in the success callback.
     */
    private FujianListBean mBrowseFile;
    /**
     * Accumulates every picked batch, unlike mSelectFilesList, which is cleared for each batch.
     */
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();


    /**
     * Launch mode from the "type" extra. The values "消息" and "通知签收" select which ids
     * getUpdateReadState sends, and the value is forwarded as "state" to SHForwardActivity.
     */
    private String type = null;//消息通知

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"材料征集", "举报"});
        setContentView(R.layout.activity_making);
    }

    @Override
    protected void initData() {
        // Registered with the shared activity manager here and removed again in onDestroy.
        mActivityManager.pushOneActivity(this);
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras nothing is loaded, and the views keep their layout defaults.
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            type = bundle.getString("type");
            // The starting REC_STATUS picks the visible parts. "未签收" shows the sign and refuse
            // buttons. "已签收" shows the signer block and the attachment upload area. "已拒签" hides
            // the whole bottom bar and shows the refusal reason block.
            if (noticePageBeanData.getREC_STATUS().equals("未签收")) {
                bottomMaking.setVisibility(View.VISIBLE);
                mSignInMaking.setVisibility(View.VISIBLE);
                mSignUpMaking.setVisibility(View.GONE);
                myStateMaking.setVisibility(View.GONE);
                myQianshouShowMaking.setVisibility(View.GONE);
            } else if (noticePageBeanData.getREC_STATUS().equals("已签收")) {
                bottomMaking.setVisibility(View.VISIBLE);
                mSignInMaking.setVisibility(View.GONE);
                mSignUpMaking.setVisibility(View.VISIBLE);

                myStateMaking.setVisibility(View.VISIBLE);
                myStateMaking.setBackgroundResource(R.mipmap.qianshou);
                myQianshouShowMaking.setVisibility(View.VISIBLE);
                myJuqianCaseShowMaking.setVisibility(View.GONE);
                mFujianTopLinMaking.setVisibility(View.VISIBLE);
                mAddFujianLinMaking.setVisibility(View.VISIBLE);
            } else if (noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                bottomMaking.setVisibility(View.GONE);
                mSignInMaking.setVisibility(View.GONE);
                mSignUpMaking.setVisibility(View.GONE);

                myStateMaking.setVisibility(View.VISIBLE);
                myStateMaking.setBackgroundResource(R.mipmap.jujue);
                myQianshouShowMaking.setVisibility(View.VISIBLE);
                myJuqianCaseShowMaking.setVisibility(View.VISIBLE);
                mFujianTopLinMaking.setVisibility(View.GONE);
                mAddFujianLinMaking.setVisibility(View.GONE);
            }

            // Created before getUpdateReadState, which shows it at the start of the chain.
            if (mLoadingDialog == null) {
                mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
            }
            // Runs after the status branch so that a changed notice ("已更改") overrides it. Only the
            // void bar with its message remains, and attachment adding is hidden whatever the sign
            // status.
            if (noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {
                bottomMaking.setVisibility(View.VISIBLE);
                mSignVoidMaking.setVisibility(View.VISIBLE);
                mInfoMaking.setText("材料征集已变更，无法操作");
                mSignInMaking.setVisibility(View.GONE);
                mSignUpMaking.setVisibility(View.GONE);
                mAddFujianLinMaking.setVisibility(View.GONE);
                updateAllTextView("");
            }

            // Starts the load chain; all further screen data arrives through its callbacks.
            getUpdateReadState();
        }
    }

    /**
     * Marks the notice read on the server and, on 0000, continues with getMsgInfo. The parameters
     * depend on type: "消息" sends receId, messageId and receOrgId, "通知签收" sends receId and
     * noticeId, and any other type sends an empty map.
     */
    public void getUpdateReadState() {
        HashMap<String, Object> map = new HashMap<>();

        if (type.equals("消息")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("messageId", noticePageBeanData.getID());
            map.put("receOrgId", noticePageBeanData.getRECEIVE_ORG_ID());
        } else if (type.equals("通知签收")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        }
        // Shown here and dismissed by the last request of the chain or by any failure callback
        // along the way.
        mLoadingDialog.show();
        mNetworkService.getMsgInfo("changStatus", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // A non-0000 result stops the chain here, so the details are never loaded and
                // readState stays unread.
                if (shResponse.getResult().equals("0000")) {
                    isUpdateReadState = true;
                    getMsgInfo();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                isUpdateReadState = false;
                String msg = code.getReason();
                // A server-supplied failure reason is shown only when it is non-empty. The same
                // pattern repeats in every failure callback in this class.
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }


    /**
     * Loads the full notice by message id and fills the header through __initViewDate. If the
     * notice has expired, it shows the void bar, then asks for the publisher's attachments at node
     * 1. On success the loading dialog stays up, because later steps dismiss it.
     */
    public void getMsgInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageId", noticePageBeanData.getID());
        mNetworkService.getMsgInfo("getNoticeInfoByMessageId", map, MsgInfoResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgInfoResponse>() {
            @Override
            public void success(Response<MsgInfoResponse> response, MsgInfoResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    MsgInfoResponse.MsgInfoData infoData = shResponse.getData();

                    if (infoData != null) {
                        infoNoticeBean = infoData.getTbNotice();
                        __initViewDate();
                    }

                    // Expiry is judged against getSysdateTime from the server response, not the
                    // device clock. A negative compare_date result puts the end time before that
                    // moment, and the void bar then replaces the sign bars.
                    if (ZSLTools.compare_date(infoNoticeBean.getEndTime(), infoNoticeBean.getSysdateTime()) < 0) {
                        bottomMaking.setVisibility(View.VISIBLE);
                        mSignVoidMaking.setVisibility(View.VISIBLE);
                        mInfoMaking.setText("材料征集已过期，无法操作");
                        mSignInMaking.setVisibility(View.GONE);
                        mSignUpMaking.setVisibility(View.GONE);
                        mAddFujianLinMaking.setVisibility(View.GONE);
                    }
                    // Node 1 returns the publisher's attachments; this call continues the chain
                    // toward the forward history and the signer details.
                    getFujianInfoNumber(1, false);
                }
            }

            @Override
            public void falied(Response<MsgInfoResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    //获取附件个数
    public void getFujianInfoNumber(final int attaUploadNode, final Boolean isShow) {
        // Fetches the attachments of one upload node for the notice, asking for page 1 with a page
        // size of 10000 so they all come back in one page. Node 1 fills the publisher list and
        // continues the open chain, while node 2 lists what signers uploaded. isShow is passed to
        // the network service, and when it is false, this method's chain dismisses mLoadingDialog
        // itself.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", infoNoticeBean.getNoticeId());
        map.put("attaUploadNode", attaUploadNode);
        map.put("currentPage", 1);
        map.put("pageSize", 10000);
        mNetworkService.getNoticeFujianNumber("attachmentList", map, FujianNumberResponse.class, isShow, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
            @Override
            public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    FujianNumberResponse.NumberData bean = shResponse.getData();


                    if (bean != null) {

                        // Node 1 only looks at the first group's ATTA_INFOS. An empty group list,
                        // a null first group or an empty info list all hide the section and add
                        // one to int_viewState.
                        if (attaUploadNode == 1) {
                            if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
                                myFujianShowMaking.setVisibility(View.GONE);
                                int_viewState++;
                                if (int_viewState == 3) {
                                    viewState.setVisibility(View.GONE);
                                }
                            } else {
                                FujianDateBean fujianDateBean = bean.getTbNoticeAttachmentPageBean().get(0);
                                if (fujianDateBean != null) {
                                    List<FujianListBean> listBeans = fujianDateBean.getATTA_INFOS();
                                    if (listBeans.size() == 0) {
                                        myFujianShowMaking.setVisibility(View.GONE);
                                        int_viewState++;
                                        if (int_viewState == 3) {
                                            viewState.setVisibility(View.GONE);
                                        }
                                    } else {
                                        myFujianShowMaking.setVisibility(View.VISIBLE);
                                        __initShowFuJianList(listBeans);
                                    }
                                } else {
                                    myFujianShowMaking.setVisibility(View.GONE);
                                    int_viewState++;
                                    if (int_viewState == 3) {
                                        viewState.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // FORWARD_STATE 0 means no forward history is loaded, so that section
                            // counts as absent at once and the chain jumps to the signer step. Any
                            // other value goes through getbNoticeForward, which continues the
                            // chain itself.
                            if (noticePageBeanData.getFORWARD_STATE() == 0) {
                                int_viewState++;
                                if (int_viewState == 3) {
                                    viewState.setVisibility(View.GONE);
                                }

                                // For a notice that is not yet signed or refused, the chain ends
                                // here, so the dialog is dismissed.
                                if (noticePageBeanData.getREC_STATUS().equals("已签收") || noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                                    getSignOrReFusePeople(false, noticePageBeanData.getREC_STATUS());
                                } else {
                                    if (!isShow) mLoadingDialog.dismiss();
                                }
                            } else {
                                getbNoticeForward(false);
                            }
                        } else if (attaUploadNode == 2) {
                            // Node 2 gives one group per uploader, so the count text is the group
                            // count followed by "人"; for example, three uploaders show "3人".
                            // mAfterSigningList is rebuilt from scratch on each call from the
                            // groups whose uploader matches the logged-in user.
                            fujianDateBeanList = bean.getTbNoticeAttachmentPageBean();
                            mAfterSigningList.clear();
                            if (fujianDateBeanList.size() == 0) {
                                mFujianNumberMaking.setText("0人");
                                mAddFujianListShowMaking.setVisibility(View.GONE);
                            } else {
                                mFujianNumberMaking.setText(fujianDateBeanList.size() + "人");
                                mAddFujianListShowMaking.setVisibility(View.VISIBLE);
                                LoginData ld = mSp.getUserInfo(SHMakingDetailActivity.this);
                                String userId = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
                                for (FujianDateBean fujianDateBean : fujianDateBeanList) {
                                    // UPLOAD_USER is turned into a string with + "" so it can be
                                    // compared with the user id string. For example, an uploader
                                    // of 42 matches a user id of "42".
                                    String upload = fujianDateBean.getUPLOAD_USER() + "";
                                    if (upload.equals(userId)) {
                                        mAfterSigningList.addAll(fujianDateBean.getATTA_INFOS());
                                    }
                                }
                            }
                            // Runs on both branches, so an empty result also clears the shown list
                            // after the last own attachment is deleted.
                            __initAddShowFuJianList(mAfterSigningList);
                        }

                        // Node 1 never dismisses here because its chain is still running; node 2
                        // is always the last step.
                        if (!isShow) {
                            if (attaUploadNode == 2) mLoadingDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                if (!isShow) mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    //通知转发
    public void getbNoticeForward(Boolean isShow) {
        // Loads the forward history for this notice and forward id and shows it when it is
        // non-empty. It then continues to the signer step, or ends the chain, the same way as the
        // FORWARD_STATE 0 path in getFujianInfoNumber.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        mNetworkService.tbNoticeForward("getForwardHistory", map, ForWardResponse.class, isShow, new SHNetworkService.NetworkServiceListener<ForWardResponse>() {
            @Override
            public void success(Response<ForWardResponse> response, ForWardResponse shResponse) {
                // Tracks whether the history section got content. Any other outcome, including a
                // non-0000 result or an empty list, adds one to int_viewState.
                boolean shown = false;
                if (shResponse.getResult().equals("0000")) {
                    ForWardResponse.ForwardHistory data = shResponse.getData();
                    if (data != null) {
                        List<ForWardHistoryList> list = data.getForwardHistoryList();
                        if (list.size() > 0) {
                            __initShowZhuanFList(list);
                            shown = true;
                        }
                    }
                    if (noticePageBeanData.getREC_STATUS().equals("已签收") || noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                        getSignOrReFusePeople(false, noticePageBeanData.getREC_STATUS());
                    } else {
                        if (!isShow) mLoadingDialog.dismiss();
                    }
                } else {
                    mLoadingDialog.dismiss();
                }
                if (!shown) {
                    int_viewState++;
                    if (int_viewState == 3) {
                        viewState.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void falied(Response<ForWardResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    //获取拒签或者签收人的资料
    public void getSignOrReFusePeople(Boolean isShow, final String signState) {
        // Loads the signing or refusing record by receive id and fills the signer row: avatar,
        // name with a coloured status tag, time, and for a refusal the reason. signState picks
        // which record is read and is stored in SignOrReFuseState. After a signature the chain
        // goes on to the node-2 attachments; after a refusal it ends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        mNetworkService.getMsgInfo("getNoticeTotalInfo", map, SignMessageResponse.class, isShow, new SHNetworkService.NetworkServiceListener<SignMessageResponse>() {
            @Override
            public void success(Response<SignMessageResponse> response, SignMessageResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    if (signState.equals("已签收")) {
                        MsgNoticeSignBean bean = shResponse.getData().getTbNoticeSign();
                        if (bean != null) {
                            // The avatar URL comes from pathImgUrl applied to ATTACH_PATH and is
                            // drawn as a circle, with the error image also used as the
                            // placeholder.
                            String photoUrl = mNetworkService.pathImgUrl(bean.getATTACH_PATH());
                            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhotoMaking, photoUrl)
                                    .isCircle()
                                    .error(R.mipmap.error)
                                    .placeholder(R.mipmap.error)
                                    .build();
                            mImageUtil.showImage(options);
                            String time = bean.getREAL_NAME();
                            // WZPStringFormatUtil colours only the regexStr part of the text. For
                            // example, a name N gives "N   （已签收）" with the bracketed tag in
                            // color_39aaf2.
                            String regexStr = "（已签收）";
                            int targetColr = R.color.color_39aaf2;
                            String time1 = time + "   " + regexStr;
                            WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(SHMakingDetailActivity.this, time1, regexStr);
                            SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
                            mQianshouNameMaking.setText(content);
                            mQianshouTimeMaking.setText(bean.getSIGN_TIME());
                            SignOrReFuseState = "已签收";
                        }
                    } else if (signState.equals("已拒签")) {
                        MsgNoticeRefuseBean bean = shResponse.getData().getTbNoticeRefuse();
                        if (bean != null) {
                            String photoUrl = mNetworkService.pathImgUrl(bean.getATTACH_PATH());
                            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhotoMaking, photoUrl)
                                    .isCircle()
                                    .error(R.mipmap.error)
                                    .placeholder(R.mipmap.error)
                                    .build();
                            mImageUtil.showImage(options);
                            String time = bean.getREAL_NAME();
                            String regexStr = "（已拒签）";
                            int targetColr = R.color.color_f74848;
                            String time1 = time + "   " + regexStr;
                            WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(SHMakingDetailActivity.this, time1, regexStr);
                            SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
                            mQianshouNameMaking.setText(content);
                            mQianshouTimeMaking.setText(bean.getREFUSE_TIME());
                            myJuqianCaseContentMaking.setText(bean.getREFUSE_REASON());
                        }
                        // Unlike the signed branch, the state here is recorded even when the
                        // refuse record is null.
                        SignOrReFuseState = "已拒签";
                    }

                    if (!signState.equals("已拒签")) {
                        getFujianInfoNumber(2, false);
                    } else {
                        if (!isShow) mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void falied(Response<SignMessageResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
                if (!isShow) mLoadingDialog.dismiss();
            }
        });
    }

    //初始化数据
    public void __initViewDate() {
        // Fills the header from both sources. The flags, avatar and phone come from
        // noticePageBeanData; the title, author, organisation, times and content come from
        // infoNoticeBean. FROM_STATE 1 shows the change tag, and FORWARD_STATE 1 shows the forward
        // tag.
        if (noticePageBeanData.getFROM_STATE() == 1) myBiangengMaking.setVisibility(View.VISIBLE);
        else myBiangengMaking.setVisibility(View.GONE);

        if (noticePageBeanData.getFORWARD_STATE() == 1) myZhuanfaMaking.setVisibility(View.VISIBLE);
        else myZhuanfaMaking.setVisibility(View.GONE);

        myTittleMaking.setText(infoNoticeBean.getNoticeTitle());
        String photoUrl = mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, photoUrl)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        myNameMaking.setText(infoNoticeBean.getUserName() + "  " + noticePageBeanData.getMOBILE_PHONE());
        myGroupNameMaking.setText(infoNoticeBean.getOrgName());
        myTimeMaking.setText(infoNoticeBean.getUpdateTime());
        myStopTimeMaking.setText(infoNoticeBean.getEndTime());

        // Empty notice content hides its section and adds one to int_viewState.
        if (infoNoticeBean.getNoticeProfile().toString().length() > 0) {
            myNoticeShowMaking.setVisibility(View.VISIBLE);
            myNoticeContentMaking.setText(infoNoticeBean.getNoticeProfile());
        } else {
            int_viewState++;
            if (int_viewState == 3) {
                viewState.setVisibility(View.GONE);
            }
            myNoticeShowMaking.setVisibility(View.GONE);
        }
    }


    //签收事件
    public void signNotice() {
        // Signs the notice with the receive id and the notice type. On 0000 it switches to the
        // signed layout the same way initData does for "已签收", then loads the signer record.
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        map.put("noticeType", infoNoticeBean.getNoticeType());

        mNetworkService.SignNotice("signNotice", map, FujianDataResponse.class, new SHNetworkService.NetworkServiceListener<FujianDataResponse>() {
            @Override
            public void success(Response<FujianDataResponse> response, FujianDataResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    mSignInMaking.setVisibility(View.GONE);
                    mSignUpMaking.setVisibility(View.VISIBLE);
                    myStateMaking.setVisibility(View.VISIBLE);
                    myStateMaking.setBackgroundResource(R.mipmap.qianshou);
                    myQianshouShowMaking.setVisibility(View.VISIBLE);
                    myJuqianCaseShowMaking.setVisibility(View.GONE);
                    mFujianTopLinMaking.setVisibility(View.VISIBLE);
                    mAddFujianLinMaking.setVisibility(View.VISIBLE);
                    // getSignOrReFusePeople then calls getFujianInfoNumber(2, false), so the
                    // upload area is filled right after signing.
                    getSignOrReFusePeople(true, "已签收");
                }
            }

            @Override
            public void falied(Response<FujianDataResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    //拒签事件
    private void reFuseNotice() {
        // The refusal is entered in SHRefuseActivity, which receives the row data as "beanRspone".
        // Only a RESULT_OK return switches this screen to the refused layout and loads the refuse
        // record.
        intent = new Intent(SHMakingDetailActivity.this, SHRefuseActivity.class);
        bundle = new Bundle();
        bundle.putParcelable("beanRspone", noticePageBeanData);
        WZPResultBack mResultBack = new WZPResultBack(SHMakingDetailActivity.this);
        intent.putExtras(bundle);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    myStateMaking.setVisibility(View.VISIBLE);
                    myStateMaking.setBackgroundResource(R.mipmap.jujue);
                    myQianshouShowMaking.setVisibility(View.VISIBLE);
                    myJuqianCaseShowMaking.setVisibility(View.VISIBLE);
                    mFujianTopLinMaking.setVisibility(View.GONE);
                    mAddFujianLinMaking.setVisibility(View.GONE);
                    bottomMaking.setVisibility(View.GONE);
                    // With isShow true, the refused branch of getSignOrReFusePeople leaves
                    // mLoadingDialog untouched, and this path never showed it.
                    getSignOrReFusePeople(true, "已拒签");
                }
            }
        });
    }


    /**
     * Click handler for the buttons bound in the main layout; buttons inside dialogs go through
     * onClick instead.
     */
    @OnClick({R.id.m_qianshou_making, R.id.m_juqian_making, R.id.m_fujian_top_lin_making, R.id.m_zhuanfa_making, R.id.m_add_fujian_making})
    public void onDClick(View view) {
        switch (view.getId()) {
            case R.id.m_qianshou_making:
                signNotice();
                break;
            case R.id.m_juqian_making:
                reFuseNotice();
                break;
            case R.id.m_fujian_top_lin_making:
                // The uploader list screen opens only when node 2 has returned at least one group.
                if (fujianDateBeanList.size() > 0) {
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("beanRspone", fujianDateBeanList);
                    enterActivity(bundle, SHUpLoadedFuJianActivity.class);
                }
                break;
            case R.id.m_zhuanfa_making:
                Bundle b = new Bundle();
                b.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                // FORWARD_ID is sent as a string, receiveNoticeType is the fixed "3", and state
                // carries the launch type.
                b.putString("parentId", noticePageBeanData.getFORWARD_ID() + "");
                b.putString("receiveNoticeType", "3");
                b.putString("state", type);
                enterActivity(b, SHForwardActivity.class);
                break;
            case R.id.m_add_fujian_making:
                // 10 is the cap on the user's own attachments. The pickers are given the remaining
                // count, so the sheet is refused only when 10 are already there.
                if (mAfterSigningList.size() == 10) {
                    WZPSnackbarUtils.showSnackbar(mJuqianMaking, "最多只能上传10个附件");
                } else {
                    showBottomSelectFile();
                }
                break;
            default:
        }
    }

    /**
     * Shared listener for views created inside dialogs: the bottom picker sheet, the delete
     * confirmation and the report dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                __applyToPic();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_picture:
                __applyToFile();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;

            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
                // The attachment was stored as the tag of this confirm button by
                // __showDeleteDialog just before the dialog was shown.
                FujianListBean data = (FujianListBean) view.getTag();
                __deleteFiles(data.getId() + "");
                mDeleteDialog.dismiss();
                break;
            case R.id.m_cancel:
                shCenterDialog.dismiss();
                break;
            case R.id.m_good:
                // The report dialog stays open on validation errors; getReport dismisses it only
                // after a 0000 response.
                getReport(editTextreport.getText().toString());
                break;
        }
    }

    /**
     * Report dialog, rebuilt on every call of processRightTextViewClick.
     */
    private SHCenterDialog shCenterDialog;//举报弹出框
    /**
     * Report type items shown in the dialog; tapping an item toggles its state between "1" and
     * "0".
     */
    private List<ReportBean> testData = new ArrayList<>();
    private EditText editTextreport;
    /**
     * Validates and sends a report. The selected types are the items whose state is "0", joined
     * with commas from their getCount values; for example, selected items with counts A and C give
     * "A,C". An empty type list or an empty cause stops with a snackbar before any request is
     * made.
     */
    public void getReport(String cause) {
        String arrayContentType = "";

        for (int i = 0; i < testData.size(); i++) {
            if (testData.get(i).getState().equals("0")) {
                if (arrayContentType.equals("")) {
                    arrayContentType = testData.get(i).getCount();
                } else {
                    arrayContentType += "," + testData.get(i).getCount();
                }
            }
        }
        if (arrayContentType.equals("") || arrayContentType == null) {
            WZPSnackbarUtils.showSnackbar(editTextreport, "举报类型不能为空！");
            return;
        }
        if (cause.equals("") || cause == null) {
            WZPSnackbarUtils.showSnackbar(editTextreport, "举报内容不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The report names the notice creator and the creating organisation, and carries a
        // generated title plus SMS fields taken from the row data.
        map.put("appId", noticePageBeanData.getAPP_ID());
        map.put("arrayContentType", arrayContentType);
        map.put("cause", cause);
        map.put("contentId", noticePageBeanData.getNOTICE_ID());
        map.put("reportored", noticePageBeanData.getCREATE_USER());
        map.put("reportoredOrg", infoNoticeBean.getCreateOrg());
        map.put("title", "标题为\"" + noticePageBeanData.getTITLE() + "\"的材料征集被举报，点击查看详情");
        map.put("smsTitle", noticePageBeanData.getTITLE());
        map.put("smsAppName", noticePageBeanData.getTYPE_DESC());
        mNetworkService.sysReport("report", map, SignUpResponse.class, true, new SHNetworkService.NetworkServiceListener<SignUpResponse>() {
            @Override
            public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    shCenterDialog.dismiss();
                    WZPSnackbarUtils.showSnackbar(bottomMaking, "消息举报成功！");
                }
            }

            @Override
            public void falied(Response<SignUpResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }


    /**
     * Opens the report dialog unless the notice is marked "已更改". testData is cleared and refilled
     * with three fixed types each time, so earlier selections are not kept.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        if (!noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {

            if (testData != null) {
                testData.clear();
            }
            //举报类型
            testData.add(new ReportBean("信息涉密", "1"));
            testData.add(new ReportBean("非法内容", "1"));
            testData.add(new ReportBean("其它", "1"));
            shCenterDialog = new SHCenterDialog(R.layout.dialog_report, this);
            WZPWrapRecyclerView m_report_list = (WZPWrapRecyclerView) shCenterDialog.findViewById(R.id.m_report_list);
            m_report_list.setLayoutManager(new LinearLayoutManager(this));
            editTextreport = (EditText) shCenterDialog.findViewById(R.id.m_case);
            editTextreport.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caps the cause at 200 characters by deleting the excess. The delete calls
                    // afterTextChanged again, but with a length of 200, so it stops there.
                    if (s.length() > 200) {
                        WZPSnackbarUtils.showSnackbar(editTextreport, "举报内容不能超过200字！");
                        s.delete(200, s.length());
                    }
                }
            });

            final SHReportAdapter shReportAdapter = new SHReportAdapter(this, testData, R.layout.item_report);
            m_report_list.setAdapter(shReportAdapter);
            shReportAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Toggles one item and redraws the list; getReport later reads this state.
                    if (testData.get(i).getState().equals("1")) {
                        testData.get(i).setState("0");
                    } else {
                        testData.get(i).setState("1");
                    }
                    shReportAdapter.notifyDataSetChanged();
                }
            });

            //举报按钮
            shCenterDialog.findViewById(R.id.m_good).setOnClickListener(this);
            shCenterDialog.findViewById(R.id.m_cancel).setOnClickListener(this);
            shCenterDialog.show();
        }
    }

    /**
     * Puts the result on every finish path, so the caller always receives readState and signState.
     */
    @Override
    public void finish() {
        __setResult();
        super.finish();
    }

    /**
     * readState is "已读" only after the changStatus request succeeded. signState prefers the state
     * learned in this session, otherwise the status the row came with; for example, a row opened
     * as "未签收" and signed here returns "已签收".
     */
    private void __setResult() {
        if (isUpdateReadState) intent.putExtra("readState", "已读");
        else intent.putExtra("readState", "未读");
        if (SignOrReFuseState != null) intent.putExtra("signState", SignOrReFuseState);
        else intent.putExtra("signState", noticePageBeanData.getREC_STATUS());
        setResult(RESULT_OK, intent);
    }

    /**
     * Counts absent sections during one load. Notice content, publisher attachments and forward
     * history each add at most one, so reaching 3 means all three are empty and viewState is
     * hidden.
     */
    private int int_viewState = 0;//判断是否隐藏发布内容显示

    /**
     * Creates the adapter and list setup on the first call; later calls swap the data into the
     * same adapter. Tapping an item starts the permission, download and open path through
     * __browseFile.
     */
    public void __initShowFuJianList(List<FujianListBean> list) {
        if (shFuJianListAdapter == null) {
            myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
            shFuJianListAdapter = new SHFuJianListAdapter(this, list, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    __browseFile(data);
                }
            });
            myFujianListMaking.setAdapter(shFuJianListAdapter);
            myFujianListMaking.setNestedScrollingEnabled(false);
            myFujianListMaking.setHasFixedSize(true);
            myFujianListMaking.setFocusable(false);

        } else {
            shFuJianListAdapter.setData(list);
            shFuJianListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the two attachment lists, a new adapter is created on every call.
     */
    public void __initShowZhuanFList(List<ForWardHistoryList> list) {
        myZhuanfaShowMaking.setVisibility(View.VISIBLE);
        myZhuanfaListMaking.setLayoutManager(new LinearLayoutManager(this));
        shZhuanFaAdapter = new SHZhuanFaAdapter(this, list, R.layout.item_zhuanfa);
        myZhuanfaListMaking.setAdapter(shZhuanFaAdapter);
        myZhuanfaListMaking.setNestedScrollingEnabled(false);
        myZhuanfaListMaking.setHasFixedSize(true);
        myZhuanfaListMaking.setFocusable(false);
    }


    /**
     * Uses the same create-once pattern for the user's own uploads, whose items offer delete. When
     * the notice is marked changed, setChange is applied to the adapter after each update.
     */
    public void __initAddShowFuJianList(List<FujianListBean> list) {
        if (shFuJianAdapter == null) {
            mAddFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
            shFuJianAdapter = new SHFuJianAdapter(this, list, R.layout.item_fujian, new SHFuJianAdapter.DeleteFileListener() {
                @Override
                public void deleteFile(FujianListBean data) {
                    __showDeleteDialog(data);
                }
            });
            mAddFujianListMaking.setAdapter(shFuJianAdapter);
            mAddFujianListMaking.setNestedScrollingEnabled(false);
            mAddFujianListMaking.setHasFixedSize(true);
            mAddFujianListMaking.setFocusable(false);
        } else {
            shFuJianAdapter.setData(list);
            shFuJianAdapter.notifyDataSetChanged();
        }
        if (noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {
            shFuJianAdapter.setChange();
        }
    }

    //展示底部弹出框
    private void showBottomSelectFile() {
        // The bottom sheet is built once and reused. Its camera button leads to the photo picker
        // and its picture button to the file picker, both through onClick.
        if (mBottomSelectLikeIOS == null) {
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios, this, R.style.MyDialogStyle);
            Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_camera);
            Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_picture);
            Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            btn1.setText("照片和视频");//选择照片和视频
            btn2.setText("手机文件");//选择手机文件
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectLikeIOS.show();
    }

    //申请调用相机
    private void __applyToPic() {
        // Requests camera and storage permissions under request code CAMERA; the outcome arrives
        // at the annotated methods below that use the same code.
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Opens the photo picker with 10 minus the user's current uploads as the limit; for example, 7
     * uploads leave 3. The picked paths come back in onActivityResult with SELECT_PIC.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        int count = 10 - mAfterSigningList.size();
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, count, 20);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mAddFujianMaking, "您取消了打开相机");
    }

    /**
     * Walks the denied permissions. A denied camera shows its dialog through
     * ZSLProcessPermissionUtil and the loop continues; a denied storage permission shows its
     * dialog and ends the loop.
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", this.getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", this.getPackageName());
                return;
            }
        }
    }


    //申请调用手机文件库
    private void __applyToFile() {
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.SD_CARD)
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Opens the file picker with COUNT set to the remaining slots out of 10 and limitSize set to
     * 20. The picked paths replace mSelectFilesList, are appended to mAllSelectFiles and are
     * uploaded right away.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        WZPResultBack mResultCallBack = new WZPResultBack(this);
        Intent intent = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        int count = 10 - mAfterSigningList.size();
        bundle.putInt("COUNT", count);
        bundle.putInt("limitSize", 20);
        intent.putExtras(bundle);
        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    mSelectFilesList.clear();
                    List<FileEntity> list = data.getParcelableArrayListExtra("selectFileResult");
                    for (FileEntity file : list) {
                        FileOrImage foi = new FileOrImage();
                        foi.setFilePath(file.getPath());
                        mSelectFilesList.add(foi);
                    }

                    mAllSelectFiles.addAll(mSelectFilesList);
                    uploadFiles();
                }
            }
        });
    }

    //取消读取SD卡
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mJuqianMaking, "您取消了读取SD卡");
    }

    //拒绝读取SD卡
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        // Any denial under this code shows the storage dialog, whichever permission was refused.
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", this.getPackageName());
    }

    /**
     * Handles the photo picker result. Only SELECT_PIC with RESULT_OK and non-null data goes on,
     * and the paths then take the same upload path as picked files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK && data != null) {
            mSelectFilesList.clear();
            ArrayList<String> pictureList = data.getStringArrayListExtra("select_result");
            for (String picPath : pictureList) {
                FileOrImage foi = new FileOrImage();
                foi.setFilePath(picPath);
                mSelectFilesList.add(foi);
            }
            mAllSelectFiles.addAll(mSelectFilesList);
            uploadFiles();
        }
    }


    //删除文件的提示框
    private void __showDeleteDialog(FujianListBean data) {
        // Builds the confirm dialog once. Each call only re-tags the confirm button with the
        // attachment to delete, which onClick reads back.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView title = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            title.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(data);
        mDeleteDialog.show();
    }

    private TextView mDeleteEntify;

    /**
     * First step of adding attachments. It uploads the latest batch under the "file" key, keeps
     * the returned attachment records, then binds them to the notice in __toBindFile. The loading
     * dialog shown here is closed at each ending, either here or by the bind and refresh steps.
     */
    private void uploadFiles() {
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);

        mNetworkService.gwtUploadFiles("upload",
                UploadPhotoResponse.class,
                null,
                fileMap,
                new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
                    @Override
                    public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                        if (uploadPhotoResponse.getResult().equals("0000")) {
                            UploadData data = uploadPhotoResponse.getData();
                            if (data != null) {
                                List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
                                // A missing or empty attachment list ends the upload without
                                // binding anything.
                                if (hasUploadResponseList != null && hasUploadResponseList.size() > 0) {
                                    mHhasUploadResponseList.clear();
                                    mHhasUploadResponseList.addAll(hasUploadResponseList);
                                    __toBindFile();
                                } else {
                                    mLoadingDialog.dismiss();
                                }
                            } else {
                                mLoadingDialog.dismiss();
                            }
                        } else {
                            mLoadingDialog.dismiss();
                            String msg = uploadPhotoResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(myNoticeShowMaking, msg);
                            }
                        }
                    }

                    @Override
                    public void currentProgress(Progress progress) {

                    }

                    @Override
                    public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        mLoadingDialog.dismiss();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myNoticeShowMaking, msg);
                        }
                    }
                });
    }

    /**
     * Attaches the uploaded ids to the notice at node 2, adding forwardId only when FORWARD_STATE
     * is 1. On 0000 the user's list is reloaded, and that reload dismisses the dialog.
     */
    private void __toBindFile() {
        String noticeId = noticePageBeanData.getNOTICE_ID();
        String attaIds = __getFilesList();

        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaIds", attaIds);
        map.put("noticeId", noticeId);
        if (noticePageBeanData.getFORWARD_STATE() == 1) map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        mNetworkService.getNoticeFujianNumber("addFiles", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    getFujianInfoNumber(2, false);
                } else {
                    mLoadingDialog.dismiss();
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                }
            }
        });
    }

    /**
     * Joins the attachment ids with commas. For example, ids 12 and 15 build "12,15,", and cutting
     * the last character leaves "12,15". The empty check comes first because substring(0, -1)
     * would throw on an empty builder.
     */
    private String __getFilesList() {
        if (mHhasUploadResponseList.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            sb.append(attachmentList.getId()).append(",");
        }

        String result = sb.toString();

        result = result.substring(0, result.length() - 1);

        return result;
    }


    /**
     * Removes one node-2 attachment by id. On 0000 the list is reloaded so that the uploader count
     * and the user's own list match the server.
     */
    private void __deleteFiles(String attaIds) {
        String noticeId = noticePageBeanData.getNOTICE_ID();
        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaId", attaIds);
        map.put("noticeId", noticeId);
        mNetworkService.getNoticeFujianNumber("deleteFile", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    getFujianInfoNumber(2, false);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                }
            }
        });
    }


    @Override
    public boolean isToDownLoad() {
        return true;
    }

    /**
     * Stores the tapped attachment and then asks for storage permissions; toBrowseFile continues
     * with the stored bean once they are granted.
     */
    private void __browseFile(FujianListBean bean) {
        mBrowseFile = bean;
        __applyToMenuAnnex();
    }

    /**
     * Downloads to folderName plus fileName. Once the local path is known, it hands the path to
     * SHBrowseFilesByOtherAppUtil to open; on error it shows the given message or a default text.
     */
    private void __todownLoad(String url, String fileName, String folderName) {
        SHDownLoadUtil.downLoad(url, fileName, folderName, SHMakingDetailActivity.this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHMakingDetailActivity.this, mAddFujianListMaking);
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mAddFujianListMaking, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mAddFujianListMaking, "附件加载失败");
                }
            }
        });
    }

    private TextView mFujianInfoTv;

    /**
     * Builds the notice dialog once; each call shows only the last name segment of the given path.
     */
    private void __showBrowseDialog(String path) {
        if (mAnnexDialog == null) {
            mAnnexDialog = new SHCenterDialog(R.layout.dialog_addbox, this);
            TextView title = (TextView) mAnnexDialog.findViewById(R.id.tv_tv_dialog_bottom);
            TextView right = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_right);
            mFujianInfoTv = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_content);
            title.setText("提示");
            right.setText("我知道了");
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnnexDialog.dismiss();
                }
            });

        }
        mFujianInfoTv.setText("附件已经下载到：“公务通/gwtFileDownLoad/" + new File(path).getName());
        mAnnexDialog.show();
    }


    //判断存储权限是否开启
    private void __applyToMenuAnnex() {
        // Requests read and write storage under SD_READ_WRITE; success leads to toBrowseFile.
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Builds the local folder and file name from the last path segment of the notice id and of the
     * original name, refusing "." and "..". This keeps the download inside /公务通/附件/<notice id>/.
     * For example, an original name "dir\\sub\\plan.pdf" becomes "plan.pdf", while a name of ".."
     * is refused with a snackbar.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        String ni = __lastPathSegment(noticePageBeanData.getNOTICE_ID());
        String fileName = __lastPathSegment(mBrowseFile.getOriginalName());
        if (__isDotSegment(ni) || __isDotSegment(fileName)) {
            WZPSnackbarUtils.showSnackbar(mAddFujianListMaking, "附件加载失败");
            return;
        }
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + ni + "/";
        // The remote URL is the attachment path passed through pathImgUrl, followed by a slash and
        // the small image name.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url, fileName, path);
    }

    /**
     * Treats backslashes as separators and keeps what File.getName returns for the last part; for
     * example, "a/b\\c.txt" gives "c.txt". A null name passes through as null, which
     * __isDotSegment does not flag.
     */
    private String __lastPathSegment(String name) {
        if (name == null) return null;
        return new File(name.replace('\\', '/')).getName();
    }

    private boolean __isDotSegment(String name) {
        return ".".equals(name) || "..".equals(name);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myNameMaking, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", this.getPackageName());
    }


    /**
     * Pairs with pushOneActivity in initData, so the manager does not keep this activity after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
