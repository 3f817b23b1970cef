/*
 * Shows one received notice and lets the user sign, refuse or forward it. initData sets the bottom
 * bar from the list item's REC_STATUS and NOTICE_STATUS, then starts the request chain, in which
 * each success callback starts the next request. The loading dialog stays up across the chain and
 * is closed by whichever step ends it: a failure, a non-"0000" result, or the last step.
 * int_viewState is shared by several callbacks to decide when the divider goes. Signing, refusing
 * and the result set in finish all use SignOrReFuseState, and an attachment is downloaded only
 * after storage permission is granted.
 */
package com.torvotra.gwt3.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.message.adapters.SHZhuanFaAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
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
import com.torvotra.gwt3.networkService.module.SignMessageResponse;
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
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail screen for a received notice (TYPE_DESC "2"). Loading is one chain of requests:
 * changStatus, getNoticeInfoByMessageId, attachmentList for node 1, the forward history when
 * FORWARD_STATE is not 0, and getNoticeTotalInfo when the notice is signed or refused. The caller
 * passes "bean" (NoticePageBeanData) and "type" ("消息" or "通知签收") and gets back "readState" and
 * "signState".
 */
public class SHNoticeDetailActivity extends SHBaseActivity {

    @BindView(R.id.my_tittle_notice)
    TextView myTittleNotice;//通知标题
    @BindView(R.id.my_photo_notice)
    ImageView myPhotoNotice;//发件人头像
    @BindView(R.id.my_name_notice)
    TextView myNameNotice;//发件人姓名和电话
    @BindView(R.id.my_group_name_notice)
    TextView myGroupNameNotice;//团队名称
    @BindView(R.id.my_time_notice)
    TextView myTimeNotice;//发布时间
    @BindView(R.id.my_biangeng_state)
    RTextView myBiangengState;//变更提示
    @BindView(R.id.my_zhuanfa_state)
    RTextView myZhuanfaState;//转发提示
    @BindView(R.id.view_state)
    View viewState;
    @BindView(R.id.my_notice_show_notice)
    LinearLayout myNoticeShowNotice;//通知内容显示层
    @BindView(R.id.my_notice_content_notice)
    TextView myNoticeContentNotice;//通知内容
    @BindView(R.id.my_zhuanfa_show_notice)
    LinearLayout myZhuanfaShowNotice;//转发显示层
    @BindView(R.id.my_zhuanfa_list_notice)
    WZPWrapRecyclerView myZhuanfaListNotice;//转发列表
    @BindView(R.id.my_fujian_show_notice)
    LinearLayout myFujianShowNotice;//附件显示层
    @BindView(R.id.my_fujian_list_notice)
    WZPWrapRecyclerView myFujianListNotice;//附件列表
    @BindView(R.id.my_juqian_case_show_notice)
    LinearLayout myJuqianCaseShowNotice;//拒签理由显示层
    @BindView(R.id.my_juqian_case_content_notice)
    TextView myJuqianCaseContentNotice;//拒签理由
    @BindView(R.id.my_qianshou_show_notice)
    LinearLayout myQianshouShowNotice;//签收显示层
    @BindView(R.id.my_state_notice)
    ImageView myStateNotice;//签收或者拒签
    @BindView(R.id.m_qianshou_photo_notice)
    ImageView mQianshouPhotoNotice;//签收人头像
    @BindView(R.id.m_qianshou_name_notice)
    TextView mQianshouNameNotice;//姓名
    @BindView(R.id.m_qianshou_time_notice)
    TextView mQianshouTimeNotice;//时间
    @BindView(R.id.m_zhuanfa_notice)
    RTextView mZhuanfaNotice;//转发按钮
    @BindView(R.id.m_qianshou_notice)
    RTextView mQianshouNotice;//签收按钮
    @BindView(R.id.m_juqian_notice)
    RTextView mJuqianNotice;//拒签按钮
    @BindView(R.id.m_sign_in_notice)
    RelativeLayout mSignInNotice;//未签收时的操作布局
    @BindView(R.id.m_sign_up_notice)
    RelativeLayout mSignUpNotice;//签收后的操作布局
    @BindView(R.id.m_sign_void_notice)
    RelativeLayout mSignVoidNotice;//无法操作时的提示布局
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;//底部布局
    @BindView(R.id.m_info_notice)
    TextView mInfoNotice;//显示信息

    /**
     * The list item passed in as "bean"; its REC_STATUS, FORWARD_STATE and ids steer most of the
     * flow. Whenever the extras bundle exists, initData reads it and "type" without null checks.
     */
    private NoticePageBeanData noticePageBeanData;
    /**
     * The notice body from getNoticeInfoByMessageId; it stays null until that step succeeds, and
     * __initViewDate, getFujianInfoNumber and signNotice read it.
     */
    private MsgInfoNoticeBean infoNoticeBean;
    /**
     * The sign state reached during this visit; while null, __setResult falls back to REC_STATUS.
     */
    private String SignOrReFuseState;
    /**
     * The starting Intent, reused by __setResult as the result Intent, so the caller gets its own
     * extras back together with readState and signState.
     */
    private Intent intent;
    private Bundle bundle;
    private String type = null;//消息 或 通知签收

    private SHFuJianListAdapter shFuJianListAdapter;
    private SHLoadingDialog mLoadingDialog;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * True once changStatus has succeeded; __setResult turns it into "已读" or "未读".
     */
    private Boolean isUpdateReadState = false;
    /**
     * The attachment tapped last. It is kept across the permission request so that toBrowseFile
     * knows which file to download.
     */
    private FujianListBean mBrowseFile;
    private int int_viewState = 0;//隐藏的内容块个数（内容、附件、转发）

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"通知", ""});
        setContentView(R.layout.activity_notice_detail);
    }

    @Override
    protected void initData() {
        // Registers this screen with the shared activity manager; onDestroy removes it again.
        mActivityManager.pushOneActivity(this);
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            type = bundle.getString("type");
            // REC_STATUS must be non-null here; any value other than the three listed leaves the
            // bottom views as the layout sets them.
            if (noticePageBeanData.getREC_STATUS().equals("未签收")) {
                bottomNotice.setVisibility(View.VISIBLE);
                mSignInNotice.setVisibility(View.VISIBLE);
                mSignUpNotice.setVisibility(View.GONE);
                myStateNotice.setVisibility(View.GONE);
                myQianshouShowNotice.setVisibility(View.GONE);
            } else if (noticePageBeanData.getREC_STATUS().equals("已签收")) {
                __showSigned();
            } else if (noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                __showRefused();
            }

            if (mLoadingDialog == null) {
                mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
            }
            // Runs after the status branch, so a changed notice overrides it: the bar shows only
            // the void message, even for a refused notice, whose bar __showRefused had hidden.
            if (noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {
                bottomNotice.setVisibility(View.VISIBLE);
                mSignVoidNotice.setVisibility(View.VISIBLE);
                mInfoNotice.setText("通知已变更，无法操作");
                mSignInNotice.setVisibility(View.GONE);
                mSignUpNotice.setVisibility(View.GONE);
            }

            // The request chain starts only when extras were passed; without them the screen keeps
            // its empty layout.
            getUpdateReadState();
        }
    }

    /**
     * Signed layout: the after-sign action bar, the signed stamp and the signer block, with the
     * refusal reason hidden. Used both for a notice that is already signed and right after
     * signNotice succeeds.
     */
    private void __showSigned() {
        bottomNotice.setVisibility(View.VISIBLE);
        mSignInNotice.setVisibility(View.GONE);
        mSignUpNotice.setVisibility(View.VISIBLE);
        myStateNotice.setVisibility(View.VISIBLE);
        myStateNotice.setBackgroundResource(R.mipmap.qianshou);
        myQianshouShowNotice.setVisibility(View.VISIBLE);
        myJuqianCaseShowNotice.setVisibility(View.GONE);
    }

    /**
     * Refused layout: no action bar, the refused stamp, and the signer block together with the
     * reason section.
     */
    private void __showRefused() {
        bottomNotice.setVisibility(View.GONE);
        mSignInNotice.setVisibility(View.GONE);
        mSignUpNotice.setVisibility(View.GONE);
        myStateNotice.setVisibility(View.VISIBLE);
        myStateNotice.setBackgroundResource(R.mipmap.jujue);
        myQianshouShowNotice.setVisibility(View.VISIBLE);
        myJuqianCaseShowNotice.setVisibility(View.VISIBLE);
    }

    private void __showMsg(SHOperationCode code) {
        String msg = code.getReason();
        // A null or empty reason shows nothing, so a failure without a message only closes the
        // dialog.
        if (msg != null && !msg.equals("")) {
            WZPSnackbarUtils.showSnackbar(bottomNotice, msg);
        }
    }

    public void getUpdateReadState() {
        HashMap<String, Object> map = new HashMap<>();
        // The parameters depend on how the screen was opened: "消息" sends the receiver, message and
        // receiving-org ids, "通知签收" the receiver and notice ids, and any other type sends an empty
        // map. type must be non-null.
        if (type.equals("消息")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("messageId", noticePageBeanData.getID());
            map.put("receOrgId", noticePageBeanData.getRECEIVE_ORG_ID());
        } else if (type.equals("通知签收")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        }
        // The dialog shown here stays up until some later step in the chain closes it.
        mLoadingDialog.show();
        mNetworkService.getMsgInfo("changStatus", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only "0000" continues the chain; any other code closes the dialog without a
                // message, and the notice details are never loaded.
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
                __showMsg(code);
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
                // The chain goes on only with a non-null tbNotice, because __initViewDate and
                // every later step read infoNoticeBean.
                if (shResponse.getResult().equals("0000") && infoData != null && infoData.getTbNotice() != null) {
                    infoNoticeBean = infoData.getTbNotice();
                    __initViewDate();
                    getFujianInfoNumber();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<MsgInfoResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code);
            }
        });
    }

    //获取发布时的附件（attaUploadNode 1）
    public void getFujianInfoNumber() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", infoNoticeBean.getNoticeId());
        // Node 1 selects the attachments added when the notice was published; page 1 with pageSize
        // 10000 asks for all of them in one response.
        map.put("attaUploadNode", 1);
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
                List<FujianDateBean> pageBean = bean.getTbNoticeAttachmentPageBean();
                // pageBean is used without a null check. An empty list hides the attachment
                // section and counts it as one hidden section.
                if (pageBean.size() == 0) {
                    myFujianShowNotice.setVisibility(View.GONE);
                    __hideOneSection();
                } else {
                    // Only the first entry's ATTA_INFOS are listed; for example, two entries
                    // holding three files and one file show three files.
                    FujianDateBean fujianDateBean = pageBean.get(0);
                    if (fujianDateBean != null && fujianDateBean.getATTA_INFOS().size() > 0) {
                        myFujianShowNotice.setVisibility(View.VISIBLE);
                        __initShowFuJianList(fujianDateBean.getATTA_INFOS());
                    } else {
                        myFujianShowNotice.setVisibility(View.GONE);
                        __hideOneSection();
                    }
                }
                // FORWARD_STATE 0 means there is no forward history to fetch: the forward section
                // is counted as hidden and the chain skips straight to the sign step.
                if (noticePageBeanData.getFORWARD_STATE() == 0) {
                    __hideOneSection();
                    __afterForward();
                } else {
                    getbNoticeForward();
                }
            }

            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code);
            }
        });
    }

    //通知转发
    public void getbNoticeForward() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        mNetworkService.tbNoticeForward("getForwardHistory", map, ForWardResponse.class, false, new SHNetworkService.NetworkServiceListener<ForWardResponse>() {
            @Override
            public void success(Response<ForWardResponse> response, ForWardResponse shResponse) {
                // shown stays false on a non-"0000" result, a null payload or an empty list. In
                // each of these cases the forward section counts as hidden, but the chain still
                // goes on, whereas a request failure stops it.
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
                __showMsg(code);
            }
        });
    }

    /**
     * Last branch of the load chain. A signed or refused notice needs the signer's details, so the
     * dialog stays up for getSignOrReFusePeople; otherwise the chain ends here and the dialog is
     * closed.
     */
    private void __afterForward() {
        String state = noticePageBeanData.getREC_STATUS();
        if (state.equals("已签收") || state.equals("已拒签")) {
            getSignOrReFusePeople(state);
        } else {
            mLoadingDialog.dismiss();
        }
    }

    //获取拒签或者签收人的资料
    public void getSignOrReFusePeople(final String signState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        // Shown again because this method is also called right after signing or refusing, outside
        // the load chain.
        mLoadingDialog.show();
        mNetworkService.getMsgInfo("getNoticeTotalInfo", map, SignMessageResponse.class, false, new SHNetworkService.NetworkServiceListener<SignMessageResponse>() {
            @Override
            public void success(Response<SignMessageResponse> response, SignMessageResponse shResponse) {
                mLoadingDialog.dismiss();
                // A bad result or missing data leaves SignOrReFuseState and the signer views as
                // they were.
                if (!shResponse.getResult().equals("0000") || shResponse.getData() == null) return;
                if (signState.equals("已签收")) {
                    MsgNoticeSignBean bean = shResponse.getData().getTbNoticeSign();
                    if (bean != null) {
                        __showPeople(bean.getATTACH_PATH(), bean.getREAL_NAME(), "（已签收）", R.color.color_39aaf2);
                        mQianshouTimeNotice.setText(bean.getSIGN_TIME());
                        // In the signed branch the state is recorded only when a sign record came
                        // back.
                        SignOrReFuseState = "已签收";
                    }
                } else {
                    MsgNoticeRefuseBean bean = shResponse.getData().getTbNoticeRefuse();
                    if (bean != null) {
                        __showPeople(bean.getATTACH_PATH(), bean.getREAL_NAME(), "（已拒签）", R.color.color_f74848);
                        mQianshouTimeNotice.setText(bean.getREFUSE_TIME());
                        myJuqianCaseContentNotice.setText(bean.getREFUSE_REASON());
                    }
                    // Set even when no refuse record came back, unlike the signed branch.
                    SignOrReFuseState = "已拒签";
                }
            }

            @Override
            public void falied(Response<SignMessageResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                __showMsg(code);
            }
        });
    }

    /**
     * Shows the signer's or refuser's photo and "name   （状态）" with only the state coloured.
     */
    private void __showPeople(String attachPath, String name, String regexStr, int targetColr) {
        // Same circle crop and error placeholder as the sender photo; pathImgUrl turns attachPath
        // into the image URL.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhotoNotice, mNetworkService.pathImgUrl(attachPath))
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        // regexStr is both the tail of the text and the part to colour, so only the bracketed
        // state label takes targetColr.
        WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(this, name + "   " + regexStr, regexStr);
        SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
        mQianshouNameNotice.setText(content);
    }

    //初始化数据
    public void __initViewDate() {
        // FROM_STATE 1 shows the changed label and FORWARD_STATE 1 the forwarded label; any other
        // value hides them.
        myBiangengState.setVisibility(noticePageBeanData.getFROM_STATE() == 1 ? View.VISIBLE : View.GONE);
        myZhuanfaState.setVisibility(noticePageBeanData.getFORWARD_STATE() == 1 ? View.VISIBLE : View.GONE);

        myTittleNotice.setText(infoNoticeBean.getNoticeTitle());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoNotice, mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT()))
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        myNameNotice.setText(infoNoticeBean.getUserName() + "  " + noticePageBeanData.getMOBILE_PHONE());
        myGroupNameNotice.setText(infoNoticeBean.getOrgName());
        myTimeNotice.setText(infoNoticeBean.getUpdateTime());

        // A null or empty profile hides the content section and counts it as one of the three
        // hidden sections.
        String profile = infoNoticeBean.getNoticeProfile();
        if (profile != null && profile.length() > 0) {
            myNoticeShowNotice.setVisibility(View.VISIBLE);
            myNoticeContentNotice.setText(profile);
        } else {
            myNoticeShowNotice.setVisibility(View.GONE);
            __hideOneSection();
        }
    }

    /**
     * Counts the hidden sections (content, node-1 attachments, forwarding); with all three hidden
     * the divider goes too.
     */
    private void __hideOneSection() {
        // Content, attachments and forwarding each add one when hidden. For example, no profile,
        // no attachments and FORWARD_STATE 0 reach 3 and remove the divider; with any one section
        // shown, the count stops at 2.
        int_viewState++;
        if (int_viewState == 3) {
            viewState.setVisibility(View.GONE);
        }
    }

    //签收事件
    public void signNotice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        // noticeType is read from infoNoticeBean, so signing relies on the notice details having
        // loaded.
        map.put("noticeType", infoNoticeBean.getNoticeType());
        mNetworkService.SignNotice("signNotice", map, FujianDataResponse.class, new SHNetworkService.NetworkServiceListener<FujianDataResponse>() {
            @Override
            public void success(Response<FujianDataResponse> response, FujianDataResponse shResponse) {
                // On "0000" the layout switches and the state is recorded before the signer is
                // fetched, so the result still carries 已签收 if that fetch fails. Any other code
                // leaves the screen unchanged and silent.
                if (shResponse.getResult().equals("0000")) {
                    __showSigned();
                    SignOrReFuseState = "已签收";
                    getSignOrReFusePeople("已签收");
                }
            }

            @Override
            public void falied(Response<FujianDataResponse> response, SHOperationCode code) {
                __showMsg(code);
            }
        });
    }

    //拒签事件
    private void reFuseNotice() {
        // The refuse screen gets the list bean as "beanRspone" and reports back through
        // WZPResultBack; only RESULT_OK switches to the refused layout, so cancelling leaves this
        // screen unchanged.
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

    @OnClick({R.id.m_qianshou_notice, R.id.m_juqian_notice, R.id.m_zhuanfa_notice})
    public void onDClick(View view) {
        switch (view.getId()) {
            case R.id.m_qianshou_notice:
                signNotice();
                break;
            case R.id.m_juqian_notice:
                reFuseNotice();
                break;
            case R.id.m_zhuanfa_notice:
                Bundle b = new Bundle();
                b.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                // FORWARD_ID is turned into text by the string concatenation; this screen's type
                // is passed on as "state".
                b.putString("parentId", noticePageBeanData.getFORWARD_ID() + "");
                b.putString("receiveNoticeType", "2");
                b.putString("state", type);
                enterActivity(b, SHForwardActivity.class);
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void finish() {
        // Setting the result inside finish covers back navigation as well as any direct finish
        // call.
        __setResult();
        super.finish();
    }

    private void __setResult() {
        // Skipped when no bean was received, so the caller then gets no result data from this
        // screen.
        if (intent == null || noticePageBeanData == null) return;
        intent.putExtra("readState", isUpdateReadState ? "已读" : "未读");
        // Prefers the state reached during this visit. For example, a bean with 未签收 that the user
        // then signed returns 已签收; an untouched one returns its REC_STATUS.
        intent.putExtra("signState", SignOrReFuseState != null ? SignOrReFuseState : noticePageBeanData.getREC_STATUS());
        setResult(RESULT_OK, intent);
    }

    public void __initShowFuJianList(List<FujianListBean> list) {
        // The adapter is built once; a later list replaces its data instead of creating a new
        // adapter.
        if (shFuJianListAdapter == null) {
            myFujianListNotice.setLayoutManager(new LinearLayoutManager(this));
            shFuJianListAdapter = new SHFuJianListAdapter(this, list, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    mBrowseFile = data;
                    __applyToMenuAnnex();
                }
            });
            myFujianListNotice.setAdapter(shFuJianListAdapter);
            // With nested scrolling off and focus disabled, the list scrolls with the page instead
            // of on its own, and it cannot take focus and jump the page to itself.
            myFujianListNotice.setNestedScrollingEnabled(false);
            myFujianListNotice.setHasFixedSize(true);
            myFujianListNotice.setFocusable(false);
        } else {
            shFuJianListAdapter.setData(list);
            shFuJianListAdapter.notifyDataSetChanged();
        }
    }

    public void __initShowZhuanFList(List<ForWardHistoryList> list) {
        myZhuanfaShowNotice.setVisibility(View.VISIBLE);
        // Each call installs a new adapter and layout manager.
        myZhuanfaListNotice.setLayoutManager(new LinearLayoutManager(this));
        myZhuanfaListNotice.setAdapter(new SHZhuanFaAdapter(this, list, R.layout.item_zhuanfa));
        myZhuanfaListNotice.setNestedScrollingEnabled(false);
        myZhuanfaListNotice.setHasFixedSize(true);
        myZhuanfaListNotice.setFocusable(false);
    }

    @Override
    public boolean isToDownLoad() {
        return true;
    }

    //判断存储权限是否开启
    private void __applyToMenuAnnex() {
        // Nothing is downloaded here; the permission library calls toBrowseFile once both storage
        // permissions are granted under SD_READ_WRITE.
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
        // For example, an OriginalName of a\b\c.pdf becomes c.pdf, while a name that is exactly
        // "." or ".." stops the download with a message.
        if (__isDotSegment(ni) || __isDotSegment(fileName)) {
            WZPSnackbarUtils.showSnackbar(myFujianListNotice, "附件加载失败");
            return;
        }
        // Files go in one folder per notice id under the external storage root, so same-named
        // attachments of different notices stay apart.
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + ni + "/";
        // The URL is built from AttaPath and SmallImgName, but the file is saved under
        // OriginalName.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        SHDownLoadUtil.downLoad(url, fileName, path, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                // The callback receives the saved file's path, which is then opened in another
                // app.
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHNoticeDetailActivity.this, myFujianListNotice);
            }

            @Override
            public void singleError(String msg) {
                WZPSnackbarUtils.showSnackbar(myFujianListNotice, msg != null && !msg.equals("") ? msg : "附件加载失败");
            }
        });
    }

    private String __lastPathSegment(String name) {
        if (name == null) return null;
        // Backslashes become slashes first, so a Windows-style name is cut as well; File.getName
        // keeps the text after the last slash, e.g. "x/y.doc" gives "y.doc".
        return new File(name.replace('\\', '/')).getName();
    }

    private boolean __isDotSegment(String name) {
        return ".".equals(name) || "..".equals(name);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myNameNotice, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null denial bean shows nothing; otherwise a dialog about the storage permission is
        // shown for this package.
        if (bean == null) return;
        new ZSLProcessPermissionUtil(this).showDialog("操作SD卡", this.getPackageName());
    }

    @Override
    protected void onDestroy() {
        // Paired with pushOneActivity in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
