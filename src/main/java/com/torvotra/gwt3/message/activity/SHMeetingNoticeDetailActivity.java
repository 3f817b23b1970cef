package com.torvotra.gwt3.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianAdapter;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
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
import com.torvotra.gwt3.networkService.module.MsgInfoNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgInfoResponse;
import com.torvotra.gwt3.networkService.module.MsgNoticeRefuseBean;
import com.torvotra.gwt3.networkService.module.MsgNoticeSignBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SignMessageResponse;
import com.torvotra.gwt3.networkService.module.SignUpDateRespone;
import com.torvotra.gwt3.networkService.module.SignUpInfoBean;
import com.torvotra.gwt3.networkService.module.SignUpResponse;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail screen for a received meeting notice (TYPE_DESC "1"). It loads like the material detail:
 * changStatus, getNoticeInfoByMessageId, attachmentList for node 1, the forward history when
 * FORWARD_STATE is not 0, and getNoticeTotalInfo when signed or refused. Once signed it also lists
 * the uploaded attachments (node 2, own ones can be added and deleted) and the sign-ups
 * (getRegiseterList): 报名 opens SHToSignUpSelectPersonActivity, 已报名 opens SHSignUpListAvtivity.
 * A signed meeting is "未报名" until the user has registered someone, then "已报名".
 * The caller passes "bean" (NoticePageBeanData) and "type" ("消息" or "通知签收") and gets back
 * "readState" and "signState".
 */
public class SHMeetingNoticeDetailActivity extends SHBaseActivity {

    @BindView(R.id.my_tittle)
    TextView myTittle;//会议标题
    @BindView(R.id.my_photo)
    ImageView myPhoto;//发件人头像
    @BindView(R.id.my_name)
    TextView myName;//发件人姓名和电话
    @BindView(R.id.my_group_name)
    TextView myGroupName;//团队名称
    @BindView(R.id.my_time)
    TextView myTime;//发布时间
    @BindView(R.id.my_start_time)
    TextView myStartTime;//会议时间
    @BindView(R.id.my_start_address)
    TextView myStartAddress;//会议地点
    @BindView(R.id.my_biangeng)
    RTextView myBiangeng;//变更提示
    @BindView(R.id.my_zhuanfa)
    RTextView myZhuanfa;//转发提示
    @BindView(R.id.view_state)
    View viewState;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ScrollView)
    NestedScrollView ScrollView;
    @BindView(R.id.my_notice_show)
    LinearLayout myNoticeShow;//会议内容显示层
    @BindView(R.id.my_notice_content)
    TextView myNoticeContent;//会议内容
    @BindView(R.id.my_zhuanfa_show)
    LinearLayout myZhuanfaShow;//转发显示层
    @BindView(R.id.my_zhuanfa_list)
    WZPWrapRecyclerView myZhuanfaList;//转发列表
    @BindView(R.id.my_fujian_show)
    LinearLayout myFujianShow;//附件显示层
    @BindView(R.id.my_fujian_list)
    WZPWrapRecyclerView myFujianList;//附件列表
    @BindView(R.id.my_juqian_case_show)
    LinearLayout myJuqianCaseShow;//拒签理由显示层
    @BindView(R.id.my_juqian_case_content)
    TextView myJuqianCaseContent;//拒签理由
    @BindView(R.id.my_qianshou_show)
    LinearLayout myQianshouShow;//签收显示层
    @BindView(R.id.my_state)
    ImageView myState;//签收或者拒签
    @BindView(R.id.m_qianshou_photo)
    ImageView mQianshouPhoto;//签收人头像
    @BindView(R.id.m_qianshou_name)
    TextView mQianshouName;//姓名
    @BindView(R.id.m_qianshou_time)
    TextView mQianshouTime;//时间
    @BindView(R.id.m_yibaoming_lin)
    LinearLayout mYibaomingLin;//已报名人员入口
    @BindView(R.id.m_yibaoming_number)
    TextView mYibaomingNumber;//已报名人数
    @BindView(R.id.m_fujian_top_lin)
    LinearLayout mFujianTopLin;//签收后上传附件的人数入口
    @BindView(R.id.m_fujian_number)
    TextView mFujianNumber;//上传附件的人数
    @BindView(R.id.m_add_fujian_lin)
    LinearLayout mAddFujianLin;//添加附件布局
    @BindView(R.id.m_add_fujian)
    RTextView mAddFujian;//添加附件
    @BindView(R.id.m_add_fujian_list_show)
    LinearLayout mAddFujianListShow;//本人附件显示层
    @BindView(R.id.m_add_fujian_list)
    WZPSwipMenuRecyclerView mAddFujianList;//本人附件列表
    @BindView(R.id.m_zhuanfa)
    RTextView mZhuanfa;//转发按钮
    @BindView(R.id.m_baoming)
    RTextView mBaoming;//报名按钮
    @BindView(R.id.m_qianshou)
    RTextView mQianshou;//签收按钮
    @BindView(R.id.m_juqian)
    RTextView mJuqian;//拒签按钮
    @BindView(R.id.m_sign_in)
    RelativeLayout mSignIn;//未签收时的操作布局
    @BindView(R.id.m_sign_up)
    RelativeLayout mSignUp;//签收后的操作布局
    @BindView(R.id.m_sign_void)
    RelativeLayout mSignVoid;//无法操作时的提示布局
    @BindView(R.id.bottom)
    LinearLayout bottom;//底部布局
    @BindView(R.id.m_info)
    TextView mInfo;//显示信息

    private NoticePageBeanData noticePageBeanData;
    private MsgInfoNoticeBean infoNoticeBean;
    /**
     * The sign state reached during this visit; while null, __setResult falls back to REC_STATUS.
     */
    private String SignOrReFuseState;
    private Intent intent;
    private Bundle bundle;
    private String type = null;//消息 或 通知签收

    private SHFuJianListAdapter shFuJianListAdapter;
    private SHFuJianAdapter shFuJianAdapter;
    private SHLoadingDialog mLoadingDialog;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private Boolean isUpdateReadState = false;
    private int int_viewState = 0;//隐藏的内容块个数（内容、附件、转发）
    /**
     * True when the meeting has started (expired) or was changed: nothing can be signed, uploaded
     * or registered, and sign-ups cannot be deleted.
     */
    private boolean mIsOutDate = false;

    private ArrayList<FujianDateBean> fujianDateBeanList = new ArrayList<>();
    /**
     * The attachments the current user uploaded after signing; at most 10.
     */
    private List<FujianListBean> mAfterSigningList = new ArrayList<>();
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();
    private FujianListBean mBrowseFile;
    private SHBottomDialog mBottomSelectLikeIOS;
    private SHCenterDialog mDeleteDialog;
    private TextView mDeleteEntify;

    /**
     * All sign-ups of this meeting, null until getRegiseterList has answered.
     */
    private ArrayList<SignUpInfoBean> mSignUpList;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"会议", ""});
        setContentView(R.layout.activity_meeting_notice_detail);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            type = bundle.getString("type");
            String state = noticePageBeanData.getREC_STATUS();
            if (state.equals("未签收")) {
                bottom.setVisibility(View.VISIBLE);
                mSignIn.setVisibility(View.VISIBLE);
                mSignUp.setVisibility(View.GONE);
                myState.setVisibility(View.GONE);
                myQianshouShow.setVisibility(View.GONE);
                mYibaomingLin.setVisibility(View.GONE);
                mFujianTopLin.setVisibility(View.GONE);
                mAddFujianLin.setVisibility(View.GONE);
            } else if (__isSigned(state)) {
                __showSigned();
            } else if (state.equals("已拒签")) {
                __showRefused();
            }

            if (mLoadingDialog == null) {
                mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
            }
            if (noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {
                __showCanNotOperate("会议已变更，无法操作");
            }

            getUpdateReadState();
        }
    }

    /**
     * A signed meeting comes as "已签收", "未报名" or "已报名".
     */
    private boolean __isSigned(String state) {
        return state.equals("已签收") || state.equals("未报名") || state.equals("已报名");
    }

    private void __showSigned() {
        bottom.setVisibility(View.VISIBLE);
        mSignIn.setVisibility(View.GONE);
        mSignUp.setVisibility(View.VISIBLE);
        myState.setVisibility(View.VISIBLE);
        myState.setBackgroundResource(R.mipmap.qianshou);
        myQianshouShow.setVisibility(View.VISIBLE);
        myJuqianCaseShow.setVisibility(View.GONE);
        mYibaomingLin.setVisibility(View.VISIBLE);
        mFujianTopLin.setVisibility(View.VISIBLE);
        mAddFujianLin.setVisibility(mIsOutDate ? View.GONE : View.VISIBLE);
        if (mIsOutDate) mSignUp.setVisibility(View.GONE);
    }

    private void __showRefused() {
        bottom.setVisibility(View.GONE);
        mSignIn.setVisibility(View.GONE);
        mSignUp.setVisibility(View.GONE);
        myState.setVisibility(View.VISIBLE);
        myState.setBackgroundResource(R.mipmap.jujue);
        myQianshouShow.setVisibility(View.VISIBLE);
        myJuqianCaseShow.setVisibility(View.VISIBLE);
        mYibaomingLin.setVisibility(View.GONE);
        mFujianTopLin.setVisibility(View.GONE);
        mAddFujianLin.setVisibility(View.GONE);
    }

    private void __showCanNotOperate(String info) {
        mIsOutDate = true;
        bottom.setVisibility(View.VISIBLE);
        mSignVoid.setVisibility(View.VISIBLE);
        mInfo.setText(info);
        mSignIn.setVisibility(View.GONE);
        mSignUp.setVisibility(View.GONE);
        mAddFujianLin.setVisibility(View.GONE);
    }

    private void __showMsg(String msg) {
        if (msg != null && !msg.equals("")) {
            WZPSnackbarUtils.showSnackbar(bottom, msg);
        }
    }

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
        mLoadingDialog.show();
        mNetworkService.getMsgInfo("changStatus", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    isUpdateReadState = true;
                    getMsgInfo();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                isUpdateReadState = false;
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    public void getMsgInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageId", noticePageBeanData.getID());
        mNetworkService.getMsgInfo("getNoticeInfoByMessageId", map, MsgInfoResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgInfoResponse>() {
            @Override
            public void success(Response<MsgInfoResponse> response, MsgInfoResponse shResponse) {
                MsgInfoResponse.MsgInfoData infoData = shResponse.getData();
                if (shResponse.getResult().equals("0000") && infoData != null && infoData.getTbNotice() != null) {
                    infoNoticeBean = infoData.getTbNotice();
                    __initViewDate();
                    // A meeting whose start time lies before the server's time can no longer be
                    // handled.
                    if (ZSLTools.compare_date(infoNoticeBean.getStartTime(), infoNoticeBean.getSysdateTime()) < 0) {
                        __showCanNotOperate("会议已过期，无法操作");
                    }
                    getFujianInfoNumber(1);
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<MsgInfoResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    /**
     * Node 1 holds the publisher's attachments and goes on with the loading chain; node 2 holds
     * what receivers uploaded after signing, shown as a count of uploaders plus the own files.
     */
    public void getFujianInfoNumber(final int attaUploadNode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", infoNoticeBean.getNoticeId());
        map.put("attaUploadNode", attaUploadNode);
        map.put("currentPage", 1);
        map.put("pageSize", 10000);
        mNetworkService.getNoticeFujianNumber("attachmentList", map, FujianNumberResponse.class, false, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
            @Override
            public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                FujianNumberResponse.NumberData bean = shResponse.getData();
                if (!shResponse.getResult().equals("0000") || bean == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                if (attaUploadNode == 1) {
                    List<FujianDateBean> pageBean = bean.getTbNoticeAttachmentPageBean();
                    if (pageBean.size() == 0) {
                        myFujianShow.setVisibility(View.GONE);
                        __hideOneSection();
                    } else {
                        FujianDateBean fujianDateBean = pageBean.get(0);
                        if (fujianDateBean != null && fujianDateBean.getATTA_INFOS().size() > 0) {
                            myFujianShow.setVisibility(View.VISIBLE);
                            __initShowFuJianList(fujianDateBean.getATTA_INFOS());
                        } else {
                            myFujianShow.setVisibility(View.GONE);
                            __hideOneSection();
                        }
                    }
                    if (noticePageBeanData.getFORWARD_STATE() == 0) {
                        __hideOneSection();
                        __afterForward();
                    } else {
                        getbNoticeForward();
                    }
                } else {
                    mLoadingDialog.dismiss();
                    fujianDateBeanList = bean.getTbNoticeAttachmentPageBean();
                    mAfterSigningList.clear();
                    mFujianNumber.setText(fujianDateBeanList.size() + "人");
                    mAddFujianListShow.setVisibility(View.GONE);
                    String userId = __currentUserId();
                    for (FujianDateBean fujianDateBean : fujianDateBeanList) {
                        if ((fujianDateBean.getUPLOAD_USER() + "").equals(userId)) {
                            mAfterSigningList.addAll(fujianDateBean.getATTA_INFOS());
                        }
                    }
                    if (mAfterSigningList.size() > 0) mAddFujianListShow.setVisibility(View.VISIBLE);
                    __initAddShowFuJianList(mAfterSigningList);
                }
            }

            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    private String __currentUserId() {
        return mSp.getUserInfo(this).getLoginInfo().getSysUser().getSysOrgUserX().getId();
    }

    //通知转发
    public void getbNoticeForward() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        mNetworkService.tbNoticeForward("getForwardHistory", map, ForWardResponse.class, false, new SHNetworkService.NetworkServiceListener<ForWardResponse>() {
            @Override
            public void success(Response<ForWardResponse> response, ForWardResponse shResponse) {
                boolean shown = false;
                if (shResponse.getResult().equals("0000")) {
                    ForWardResponse.ForwardHistory data = shResponse.getData();
                    if (data != null) {
                        List<ForWardHistoryList> list = data.getForwardHistoryList();
                        if (list != null && list.size() > 0) {
                            __initShowZhuanFList(list);
                            shown = true;
                        }
                    }
                }
                if (!shown) {
                    __hideOneSection();
                }
                __afterForward();
            }

            @Override
            public void falied(Response<ForWardResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    private void __afterForward() {
        String state = noticePageBeanData.getREC_STATUS();
        if (__isSigned(state)) {
            getSignOrReFusePeople("已签收");
        } else if (state.equals("已拒签")) {
            getSignOrReFusePeople("已拒签");
        } else {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Shows who signed or refused. A signed meeting then loads the uploaded attachments and the
     * sign-ups.
     */
    public void getSignOrReFusePeople(final String signState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        mLoadingDialog.show();
        mNetworkService.getMsgInfo("getNoticeTotalInfo", map, SignMessageResponse.class, false, new SHNetworkService.NetworkServiceListener<SignMessageResponse>() {
            @Override
            public void success(Response<SignMessageResponse> response, SignMessageResponse shResponse) {
                if (!shResponse.getResult().equals("0000") || shResponse.getData() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                if (signState.equals("已签收")) {
                    MsgNoticeSignBean bean = shResponse.getData().getTbNoticeSign();
                    if (bean != null) {
                        __showPeople(bean.getATTACH_PATH(), bean.getREAL_NAME(), "（已签收）", R.color.color_39aaf2);
                        mQianshouTime.setText(bean.getSIGN_TIME());
                        SignOrReFuseState = "已签收";
                    }
                    getFujianInfoNumber(2);
                    getSignUpList();
                } else {
                    mLoadingDialog.dismiss();
                    MsgNoticeRefuseBean bean = shResponse.getData().getTbNoticeRefuse();
                    if (bean != null) {
                        __showPeople(bean.getATTACH_PATH(), bean.getREAL_NAME(), "（已拒签）", R.color.color_f74848);
                        mQianshouTime.setText(bean.getREFUSE_TIME());
                        myJuqianCaseContent.setText(bean.getREFUSE_REASON());
                    }
                    SignOrReFuseState = "已拒签";
                }
            }

            @Override
            public void falied(Response<SignMessageResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    private void __showPeople(String attachPath, String name, String regexStr, int targetColr) {
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhoto, mNetworkService.pathImgUrl(attachPath))
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(this, name + "   " + regexStr, regexStr);
        SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
        mQianshouName.setText(content);
    }

    /**
     * Loads the sign-ups of this meeting with the same query as SHHandAddActivity and shows their
     * count.
     */
    public void getSignUpList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("currentPage", 1);
        map.put("pageSize", 1000);
        map.put("getAllFlag", "N");
        map.put("forwardId", "0");
        mNetworkService.SignUpNotice("getRegiseterList", map, SignUpResponse.class, false, new SHNetworkService.NetworkServiceListener<SignUpResponse>() {
            @Override
            public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {
                if (shResponse.getResult().equals("0000") && shResponse.getData() != null) {
                    SignUpDateRespone bean = shResponse.getData().getTbNoticeRegisterPageBean();
                    mSignUpList = new ArrayList<>();
                    if (bean != null && bean.getDatas() != null) {
                        mSignUpList.addAll(bean.getDatas());
                    }
                    mYibaomingNumber.setText(mSignUpList.size() + "人");
                }
            }

            @Override
            public void falied(Response<SignUpResponse> response, SHOperationCode code) {
                __showMsg(code.getReason());
            }
        });
    }

    private List<SignUpInfoBean> __mineSignUps() {
        List<SignUpInfoBean> mine = new ArrayList<>();
        if (mSignUpList == null) return mine;
        String userId = __currentUserId();
        for (SignUpInfoBean b : mSignUpList) {
            if (userId.equals(b.getCreateUser())) mine.add(b);
        }
        return mine;
    }

    /**
     * Stores the user's own sign-ups as the sign-up selection, keyed by user id as the person
     * pickers key it, so the picker opens with them ticked and SHSignUpListAvtivity /
     * SHHandAddActivity can drop a deleted one. Hand-added entries have no user id and get a
     * "手动" key, which the pickers skip.
     */
    private void __saveSignPersonToSp() {
        HashMap<String, SelectPersonDatas> selected = new HashMap<>();
        for (SignUpInfoBean b : __mineSignUps()) {
            String key = b.getUserId() != 0 ? b.getUserId() + "" : "手动" + b.getId();
            SysOrgUserX x = new SysOrgUserX();
            x.setId(key);
            x.setOrgName(b.getOrgName());
            x.setOrgAllName(b.getOrgName());
            x.setDuty(b.getDuty());
            x.setPhone(b.getTelephone());
            SelectPersonDatas person = new SelectPersonDatas();
            person.setRealName(b.getName());
            person.setMobilePhone(b.getTelephone());
            person.setSysOrgUserX(x);
            person.setSelect(true);
            selected.put(key, person);
        }
        mSp.setSelectedSignPerson(SHNetworkUtils.toJson(selected), this);
    }

    //初始化数据
    public void __initViewDate() {
        myBiangeng.setVisibility(noticePageBeanData.getFROM_STATE() == 1 ? View.VISIBLE : View.GONE);
        myZhuanfa.setVisibility(noticePageBeanData.getFORWARD_STATE() == 1 ? View.VISIBLE : View.GONE);

        myTittle.setText(infoNoticeBean.getNoticeTitle());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhoto, mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT()))
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        myName.setText(infoNoticeBean.getUserName() + "  " + noticePageBeanData.getMOBILE_PHONE());
        myGroupName.setText(infoNoticeBean.getOrgName());
        myTime.setText(infoNoticeBean.getUpdateTime());
        myStartTime.setText(infoNoticeBean.getStartTime());
        myStartAddress.setText(infoNoticeBean.getNoticeAdress());

        String profile = infoNoticeBean.getNoticeProfile();
        if (profile != null && profile.length() > 0) {
            myNoticeShow.setVisibility(View.VISIBLE);
            myNoticeContent.setText(profile);
        } else {
            myNoticeShow.setVisibility(View.GONE);
            __hideOneSection();
        }
    }

    private void __hideOneSection() {
        int_viewState++;
        if (int_viewState == 3) {
            viewState.setVisibility(View.GONE);
        }
    }

    //签收事件
    public void signNotice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        map.put("noticeType", infoNoticeBean.getNoticeType());
        mNetworkService.SignNotice("signNotice", map, FujianDataResponse.class, new SHNetworkService.NetworkServiceListener<FujianDataResponse>() {
            @Override
            public void success(Response<FujianDataResponse> response, FujianDataResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    __showSigned();
                    SignOrReFuseState = "已签收";
                    getSignOrReFusePeople("已签收");
                }
            }

            @Override
            public void falied(Response<FujianDataResponse> response, SHOperationCode code) {
                __showMsg(code.getReason());
            }
        });
    }

    //拒签事件
    private void reFuseNotice() {
        Intent refuse = new Intent(this, SHRefuseActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("beanRspone", noticePageBeanData);
        refuse.putExtras(b);
        new WZPResultBack(this).startForResult(refuse, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    __showRefused();
                    SignOrReFuseState = "已拒签";
                    getSignOrReFusePeople("已拒签");
                }
            }
        });
    }

    @OnClick({R.id.m_qianshou, R.id.m_juqian, R.id.m_zhuanfa, R.id.m_baoming, R.id.m_add_fujian, R.id.m_yibaoming_lin, R.id.m_fujian_top_lin})
    public void onDClick(View v) {
        switch (v.getId()) {
            case R.id.m_qianshou:
                signNotice();
                break;
            case R.id.m_juqian:
                reFuseNotice();
                break;
            case R.id.m_zhuanfa:
                Bundle b = new Bundle();
                b.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                b.putString("parentId", noticePageBeanData.getFORWARD_ID() + "");
                b.putString("receiveNoticeType", "1");
                b.putString("state", type);
                enterActivity(b, SHForwardActivity.class);
                break;
            case R.id.m_baoming:
                // The picker and the hand-add screen register under this receipt.
                __saveSignPersonToSp();
                Bundle sign = new Bundle();
                sign.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                sign.putString("receId", noticePageBeanData.getRECEIVE_ID() + "");
                if (noticePageBeanData.getFORWARD_STATE() == 1) {
                    sign.putString("forwardId", noticePageBeanData.getFORWARD_ID() + "");
                }
                enterActivity(sign, SHToSignUpSelectPersonActivity.class);
                break;
            case R.id.m_yibaoming_lin:
                if (mSignUpList != null && mSignUpList.size() > 0) {
                    Bundle list = new Bundle();
                    list.putParcelableArrayList("beanRspone", mSignUpList);
                    list.putBoolean("isOutDate", mIsOutDate);
                    enterActivity(list, SHSignUpListAvtivity.class);
                }
                break;
            case R.id.m_fujian_top_lin:
                if (fujianDateBeanList.size() > 0) {
                    Bundle files = new Bundle();
                    files.putParcelableArrayList("beanRspone", fujianDateBeanList);
                    enterActivity(files, SHUpLoadedFuJianActivity.class);
                }
                break;
            case R.id.m_add_fujian:
                if (mAfterSigningList.size() >= 10) {
                    WZPSnackbarUtils.showSnackbar(mJuqian, "最多只能上传10个附件");
                } else {
                    showBottomSelectFile();
                }
                break;
            default:
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 60005: someone was registered (with the server's message) or a sign-up was deleted in the
     * list; 60007: a hand-added sign-up was deleted. Both reload the sign-ups.
     */
    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        if (code == SHAPPConstants.SIGN_UP_SUCCESS || code == SHAPPConstants.DELETE_SIGN_PERSON) {
            if (code == SHAPPConstants.SIGN_UP_SUCCESS && event.getData() instanceof String) {
                __showMsg((String) event.getData());
            }
            if (noticePageBeanData != null) getSignUpList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                FujianListBean data = (FujianListBean) v.getTag();
                __deleteFiles(data.getId() + "");
                mDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    public void finish() {
        __setResult();
        super.finish();
    }

    /**
     * Sends back "readState" and "signState". Once the sign-ups are known, a signed meeting is
     * reported as "已报名" when the user registered anyone, else "未报名".
     */
    private void __setResult() {
        if (intent == null || noticePageBeanData == null) return;
        intent.putExtra("readState", isUpdateReadState ? "已读" : "未读");
        String state = SignOrReFuseState != null ? SignOrReFuseState : noticePageBeanData.getREC_STATUS();
        if (mSignUpList != null && __isSigned(state)) {
            state = __mineSignUps().size() > 0 ? "已报名" : "未报名";
        }
        intent.putExtra("signState", state);
        setResult(RESULT_OK, intent);
    }

    public void __initShowFuJianList(List<FujianListBean> list) {
        if (shFuJianListAdapter == null) {
            myFujianList.setLayoutManager(new LinearLayoutManager(this));
            shFuJianListAdapter = new SHFuJianListAdapter(this, list, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    mBrowseFile = data;
                    __applyToMenuAnnex();
                }
            });
            myFujianList.setAdapter(shFuJianListAdapter);
            myFujianList.setNestedScrollingEnabled(false);
            myFujianList.setHasFixedSize(true);
            myFujianList.setFocusable(false);
        } else {
            shFuJianListAdapter.setData(list);
            shFuJianListAdapter.notifyDataSetChanged();
        }
    }

    public void __initShowZhuanFList(List<ForWardHistoryList> list) {
        myZhuanfaShow.setVisibility(View.VISIBLE);
        myZhuanfaList.setLayoutManager(new LinearLayoutManager(this));
        myZhuanfaList.setAdapter(new SHZhuanFaAdapter(this, list, R.layout.item_zhuanfa));
        myZhuanfaList.setNestedScrollingEnabled(false);
        myZhuanfaList.setHasFixedSize(true);
        myZhuanfaList.setFocusable(false);
    }

    public void __initAddShowFuJianList(List<FujianListBean> list) {
        if (shFuJianAdapter == null) {
            mAddFujianList.setLayoutManager(new LinearLayoutManager(this));
            shFuJianAdapter = new SHFuJianAdapter(this, list, R.layout.item_fujian, new SHFuJianAdapter.DeleteFileListener() {
                @Override
                public void deleteFile(FujianListBean data) {
                    __showDeleteDialog(data);
                }
            });
            mAddFujianList.setAdapter(shFuJianAdapter);
            mAddFujianList.setNestedScrollingEnabled(false);
            mAddFujianList.setHasFixedSize(true);
            mAddFujianList.setFocusable(false);
        } else {
            shFuJianAdapter.setData(list);
            shFuJianAdapter.notifyDataSetChanged();
        }
        // Own files of a changed or expired meeting can no longer be deleted.
        if (mIsOutDate) {
            shFuJianAdapter.setChange();
        }
    }

    //展示底部弹出框
    private void showBottomSelectFile() {
        if (mBottomSelectLikeIOS == null) {
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios, this, R.style.MyDialogStyle);
            Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_camera);
            Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_picture);
            Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            btn1.setText("照片和视频");
            btn2.setText("手机文件");
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectLikeIOS.show();
    }

    //删除文件的提示框
    private void __showDeleteDialog(FujianListBean data) {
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

    //申请调用相机
    private void __applyToPic() {
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, 10 - mAfterSigningList.size(), 20);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPicCancled() {
        WZPSnackbarUtils.showSnackbar(mAddFujian, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPicDenied(WZPDeniedBean bean) {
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

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        Intent picker = new Intent(this, FilePickerActivity.class);
        Bundle b = new Bundle();
        b.putInt("COUNT", 10 - mAfterSigningList.size());
        b.putInt("limitSize", 20);
        picker.putExtras(b);
        new WZPResultBack(this).startForResult(picker, new WZPResultBack.Callback() {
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
                    uploadFiles();
                }
            }
        });
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mJuqian, "您取消了读取SD卡");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        new ZSLProcessPermissionUtil(this).showDialog("操作SD卡", this.getPackageName());
    }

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
            uploadFiles();
        }
    }

    /**
     * Uploads the latest picked batch under "file", then binds it to the meeting as node 2.
     */
    private void uploadFiles() {
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap,
                new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
                    @Override
                    public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                        if (uploadPhotoResponse.getResult().equals("0000")) {
                            UploadData data = uploadPhotoResponse.getData();
                            if (data != null && data.getAttachmentList() != null && data.getAttachmentList().size() > 0) {
                                mHhasUploadResponseList.clear();
                                mHhasUploadResponseList.addAll(data.getAttachmentList());
                                __toBindFile();
                            } else {
                                mLoadingDialog.dismiss();
                            }
                        } else {
                            mLoadingDialog.dismiss();
                            __showMsg(uploadPhotoResponse.getMsg());
                        }
                    }

                    @Override
                    public void currentProgress(Progress progress) {
                    }

                    @Override
                    public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                        mLoadingDialog.dismiss();
                        __showMsg(code.getReason());
                    }
                });
    }

    private void __toBindFile() {
        StringBuilder sb = new StringBuilder();
        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            if (sb.length() > 0) sb.append(",");
            sb.append(attachmentList.getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaIds", sb.toString());
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (noticePageBeanData.getFORWARD_STATE() == 1) map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        __changeFiles("addFiles", map);
    }

    private void __deleteFiles(String attaId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaId", attaId);
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mLoadingDialog.show();
        __changeFiles("deleteFile", map);
    }

    /**
     * addFiles or deleteFile, then the node-2 list is loaded again (which closes the dialog).
     */
    private void __changeFiles(String url, HashMap<String, Object> map) {
        mNetworkService.getNoticeFujianNumber(url, map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    getFujianInfoNumber(2);
                } else {
                    mLoadingDialog.dismiss();
                    __showMsg(shResponse.getMsg());
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code.getReason());
            }
        });
    }

    @Override
    public boolean isToDownLoad() {
        return true;
    }

    //判断存储权限是否开启
    private void __applyToMenuAnnex() {
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        // Only the last path segment of server-supplied names is used, and "." or ".." is refused.
        String ni = __lastPathSegment(noticePageBeanData.getNOTICE_ID());
        String fileName = __lastPathSegment(mBrowseFile.getOriginalName());
        if (__isDotSegment(ni) || __isDotSegment(fileName)) {
            WZPSnackbarUtils.showSnackbar(myFujianList, "附件加载失败");
            return;
        }
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + ni + "/";
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        SHDownLoadUtil.downLoad(url, fileName, path, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHMeetingNoticeDetailActivity.this, myFujianList);
            }

            @Override
            public void singleError(String msg) {
                WZPSnackbarUtils.showSnackbar(myFujianList, msg != null && !msg.equals("") ? msg : "附件加载失败");
            }
        });
    }

    private String __lastPathSegment(String name) {
        if (name == null) return null;
        return new File(name.replace('\\', '/')).getName();
    }

    private boolean __isDotSegment(String name) {
        return ".".equals(name) || "..".equals(name);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myName, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        new ZSLProcessPermissionUtil(this).showDialog("操作SD卡", this.getPackageName());
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
