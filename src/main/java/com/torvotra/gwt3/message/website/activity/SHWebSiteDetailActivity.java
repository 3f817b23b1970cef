/*
 * Shows the detail of one website-info notice taken from the launching bundle, and lets the user
 * mark it read, sign or refuse it, forward it, report it, and attach or delete files after
 * signing. Loading runs as a chain of callbacks: changStatus, then getWebsiteInfoByMessageId, then
 * the notice's own attachments (node 1), then the forward history and/or the signer or refuser
 * lookup, and for signed notices the node-2 attachments. The shared mLoadingDialog is shown at the
 * start and dismissed by whichever step ends the chain. Uploads go through upload and then
 * addFiles, and a successful add or delete reloads node 2. On finish, the read and sign state is
 * handed back to the caller.
 */
package com.torvotra.gwt3.message.website.activity;

import android.Manifest;
import android.app.Activity;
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

/**
 * 功能: 网站信息详情
 */

public class SHWebSiteDetailActivity extends SHBaseActivity {
    private EditText editTextreport;
    /**
     * Holds the launching Intent from initData until reFuseNotice replaces it with the
     * refuse-screen Intent. __setResult fills whichever Intent this field holds last and passes it
     * to setResult.
     */
    private Intent intent;
    private Bundle bundle;
    private NoticePageBeanData noticePageBeanData;
    private MsgInfoNoticeBean infoNoticeBean;
    /**
     * Set true only after changStatus answers "0000", and false when that request fails.
     * __setResult turns it into the readState extra.
     */
    private Boolean isUpdateReadState = false;
    private SHCenterDialog shCenterDialog;
    private SHLoadingDialog mLoadingDialog;/*加载框*/
    private SHCenterDialog mBrowsePic;/*浏览图片*/
    private PhotoView mBrowsePicView;/*浏览图片view*/
    RelativeLayout mSignInMaking;/*签收or拒签布局*/
    RelativeLayout mSignUpMaking;/*签收布局*/
    RelativeLayout mSignVoidMaking;/*作废布局*/
    RTextView mQianshouMaking;/*签收*/
    RTextView mJuqianMaking;/*拒签*/
    ImageView myStateMaking;/*签收状态（签收或拒签）*/
    RTextView myZhuanfaMaking;/*转发*/
    RTextView myBiangengMaking;/*变更*/
    TextView myTittleMaking;/*标题*/
    TextView mQianshouNameMaking;/*签收姓名*/
    TextView mQianshouTimeMaking;/*签收时间*/
    ImageView mQianshouPhotoMaking;/*签收人头像*/
    ImageView myPhotoMaking;/*头像*/
    TextView myNameMaking;/*名字&电话*/
    TextView myGroupNameMaking;/*组织直机构*/
    TextView myTimeMaking;/*发布时间*/
    TextView myStopTimeMaking;/*截至时间*/
    TextView myJuqianCaseContentMaking;/*拒签原因*/
    TextView myNoticeContentMaking;/*通知内容*/
    LinearLayout myQianshouShowMaking;/*签收拒签布局*/
    LinearLayout myJuqianCaseShowMaking;/*拒签原因展示布局*/
    LinearLayout myNoticeShowMaking;/*通知公告展示动*/
    LinearLayout myZhuanfaShowMaking;/*转发布局*/
    WZPWrapRecyclerView myZhuanfaListMaking;/*转发列表*/
    LinearLayout myFujianShowMaking;/*附件布局*/
    WZPWrapRecyclerView myFujianListMaking;/*附件*/
    /**
     * Read from the bundle's "type" key. getUpdateReadState picks its request keys by it, and the
     * forward screen receives it as "state".
     */
    private String type =null;/*来源类型*/
    /**
     * Created on the first node-2 load and only refilled afterwards. It lists the current user's
     * post-signing attachments and routes delete taps to __showDeleteDialog.
     */
    private SHFuJianAdapter shFuJianAdapter;/*上传的附件*/
    /**
     * Created on the first node-1 load and refilled afterwards. Its items start the download flow
     * through __browseFile.
     */
    private SHFuJianListAdapter shFuJianListAdapter;/*通知的附件*/
    private SHZhuanFaAdapter shZhuanFaAdapter;/*转发适配器*/
    /**
     * Replaced with the full node-2 page on each node-2 reload. Its size is the count written into
     * mFujianNumberMaking.
     */
    private ArrayList<FujianDateBean> fujianDateBeanList = new ArrayList<>();/*获取附件总数*/
    /**
     * Cleared and refilled on each node-2 reload with only the attachments whose uploader id
     * matches the logged-in user. Its size also caps further picks at 10 minus that size.
     */
    private List<FujianListBean> mAfterSigningList = new ArrayList<>();/*获取签收之后的附件*/
    TextView mFujianNumberMaking;/*附件数量*/
    private TextView mDeleteEntify;/*删除附件的确认按钮*/
    private SHCenterDialog mDeleteDialog;/*删除文件的提示框*/
    private SHBottomDialog mBottomSelectLikeIOS;/*底部选择框*/
    /**
     * Holds only the most recently picked batch. It is cleared before each pick, and uploadFiles
     * sends exactly these files.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();/*从SD卡获取到的附件*/
    /**
     * Replaced with the attachment records returned by the last successful upload. __getFilesList
     * joins their ids for addFiles.
     */
    private List<AttachmentList> mHhasUploadResponseList = new ArrayList<>();/*已经上传到服务器附件的集合*/
    List<FileOrImage> mAllSelectFiles = new ArrayList<>();/*上传到服务器附件的集合*/
    RTextView mZhuanfaMaking;/*转发*/
    TextView mInfoMaking;/*按钮状态，可以签收还是拒签*/
    LinearLayout bottomMaking;/*底部按钮*/
    /**
     * Set by getSignOrReFusePeople. When it is non-null, __setResult returns it instead of the
     * REC_STATUS the screen opened with.
     */
    private String SignOrReFuseState;/*签收或拒签状态*/
    private SHCenterDialog mAnnexDialog;/*附件提示框*/
    private TextView mFujianInfoTv;/*附件提示框内容*/
    /**
     * Remembered by __browseFile so that toBrowseFile, which the permission helper calls with no
     * arguments, knows which attachment to download.
     */
    private FujianListBean mBrowseFile;/*浏览附件*/
    /**
     * Report categories, rebuilt each time the report dialog opens. An item whose state is "0"
     * counts as chosen; "1" means not chosen.
     */
    private List<ReportBean> testData = new ArrayList<>();/*举报类型*/

    LinearLayout mAddFujianListShowMaking; /*上传附件list布局*/
    WZPWrapRecyclerView mAddFujianListMaking;/*上传附件list*/
    RTextView mAddFujianMaking; /*添加附件*/

    /**
     * initData pushes this activity into the shared manager and onDestroy removes it, so the two
     * calls stay paired.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();/*activity管理类*/
    @Override
    public boolean isToDownLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // Sets the title "网站信息" and the right-hand text "举报". A tap on that text arrives in
        // processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"网站信息", "举报"});
        setContentView(R.layout.activity_website_detail);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras, no layout state is set and no request is made.
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            type = bundle.getString("type");
            // REC_STATUS picks one of three layouts. Unsigned shows the sign/refuse bar. Signed
            // shows the attach bar, the signed stamp and the signer block. Refused hides the whole
            // bottom bar and shows the refusal-reason block. Any other value leaves the layout as
            // inflated.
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
            } else if (noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                bottomMaking.setVisibility(View.GONE);
                mSignInMaking.setVisibility(View.GONE);
                mSignUpMaking.setVisibility(View.GONE);
                myStateMaking.setVisibility(View.VISIBLE);
                myStateMaking.setBackgroundResource(R.mipmap.jujue);
                myQianshouShowMaking.setVisibility(View.VISIBLE);
                myJuqianCaseShowMaking.setVisibility(View.VISIBLE);
            }
            // Created once here because every request chain below shows and dismisses this same
            // dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
            }
            // Checked after the status branch so that a changed notice overrides it. The bottom
            // bar stays visible, but only with the void notice, and both action bars are hidden.
            if (noticePageBeanData.getNOTICE_STATUS().equals("已更改")){/*如果是已更改，隐藏操作*/
                bottomMaking.setVisibility(View.VISIBLE);
                mSignVoidMaking.setVisibility(View.VISIBLE);
                mInfoMaking.setText("通知已变更，无法操作");
                mSignInMaking.setVisibility(View.GONE);
                mSignUpMaking.setVisibility(View.GONE);
                updateAllTextView("");
            }
            // Starts the loading chain. It relies on noticePageBeanData and type having been read
            // above.
            getUpdateReadState();
        }
    }

    /*改变已读未读状态*/
    public void getUpdateReadState() {
        // Website-info entries send the receive, message and receiving-org ids. Sign-notice
        // entries send the receive and notice ids. Any other type sends an empty map.
        HashMap<String, Object> map = new HashMap<>();
        if (type.equals("网站信息")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("messageId", noticePageBeanData.getID());
            map.put("receOrgId", noticePageBeanData.getRECEIVE_ORG_ID());
        } else if (type.equals("通知签收")) {
            map.put("receId", noticePageBeanData.getRECEIVE_ID());
            map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        }
        // Shown here, then dismissed either by the last successful step of the chain or by the
        // first step that fails.
        mLoadingDialog.show();
        mNetworkService.mTbWedsite("changStatus", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                String result = shResponse.getResult();
                // Only "0000" marks the notice as read and continues to the detail load. Any other
                // result ends the chain and shows the server message if there is one.
                if (result.equals("0000")) {
                    isUpdateReadState = true;
                    getMsgInfo();
                } else {
                    mLoadingDialog.dismiss();
                    String msg = shResponse.getMsg();
                    if (null != msg && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                    }
                }

            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // A failed status change leaves the screen reporting "未读" when it closes.
                isUpdateReadState = false;
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    /*获取网站信息详情*/
    public void getMsgInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageId", noticePageBeanData.getID());
        // Looks the detail up by message id alone; the type does not matter here.
        mNetworkService.mTbWedsite("getWebsiteInfoByMessageId", map, MsgInfoResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgInfoResponse>() {
            @Override
            public void success(Response<MsgInfoResponse> response, MsgInfoResponse shResponse) {
                String result = shResponse.getResult();
                // On "0000" the views are filled only when data is present. Node-1 attachment
                // loading follows in either case and takes the notice id from infoNoticeBean.
                if (result.equals("0000")) {
                    MsgInfoResponse.MsgInfoData infoData = shResponse.getData();
                    if (infoData != null) {
                        /*设置数据*/
                        infoNoticeBean = infoData.getTbNotice();
                        __initViewDate();
                    }
                    getFujianInfoNumber(1, false);
                } else {
                    // A non-"0000" result closes the dialog without any message.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<MsgInfoResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    /*获取附件数量*/
    public void getFujianInfoNumber(final int attaUploadNode, final Boolean isShow) {
        // attaUploadNode 1 loads the notice's own attachments and continues the chain. 2 loads the
        // files added after signing. Page 1 with a page size of 10000 fetches the whole list in
        // one call. isShow is passed on to the network service; when it is false, this method or
        // the step it calls next dismisses mLoadingDialog.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", infoNoticeBean.getNoticeId());
        map.put("attaUploadNode", attaUploadNode);
        map.put("currentPage", 1);
        map.put("pageSize", 10000);
        mNetworkService.mTbWebsiteAttachment("attachmentList", map, FujianNumberResponse.class, isShow, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
            @Override
            public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    FujianNumberResponse.NumberData bean = shResponse.getData();
                    if (bean != null) {
                        if (attaUploadNode == 1) {
                            // An empty page, a null first entry, or a first entry with no files
                            // hides the attachment block. Only the first entry's ATTA_INFOS are
                            // shown.
                            if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
                                myFujianShowMaking.setVisibility(View.GONE);
                            } else {
                                FujianDateBean fujianDateBean = bean.getTbNoticeAttachmentPageBean().get(0);
                                if (fujianDateBean != null) {
                                    List<FujianListBean> listBeans = fujianDateBean.getATTA_INFOS();
                                    if (listBeans.size() == 0) {
                                        myFujianShowMaking.setVisibility(View.GONE);
                                    } else {
                                        myFujianShowMaking.setVisibility(View.VISIBLE);
                                        __initShowFuJianList(listBeans);
                                    }
                                } else {
                                    myFujianShowMaking.setVisibility(View.GONE);
                                }
                            }
                            // FORWARD_STATE 0 goes straight to the signer lookup for signed or
                            // refused notices, or ends the chain here if unsigned. Any other value
                            // loads the forward history first, and that step then makes the same
                            // choice.
                            if (noticePageBeanData.getFORWARD_STATE() == 0) {/*没有转发*/
                                if (noticePageBeanData.getREC_STATUS().equals("已签收") || noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                                    getSignOrReFusePeople(false, noticePageBeanData.getREC_STATUS());
                                } else {
                                    if (!isShow) {
                                        mLoadingDialog.dismiss();
                                    }
                                }
                            } else {/*转发数据*/
                                getbNoticeForward(false);
                            }
                        } else if (attaUploadNode == 2) {/*获取签收之后的附件数量*/
                            // The node-2 page replaces the previous one, and the user's list is
                            // emptied before it is rebuilt so that deleted files disappear.
                            fujianDateBeanList = bean.getTbNoticeAttachmentPageBean();
                            mAfterSigningList.clear();
                            if (fujianDateBeanList.size() == 0) {
                                mFujianNumberMaking.setText("0人");
                                mAddFujianListShowMaking.setVisibility(View.GONE);
                            } else {
                                // The count is the number of page entries with "人" appended; for
                                // example, 3 entries show "3人".
                                mFujianNumberMaking.setText(fujianDateBeanList.size() + "人");
                                mAddFujianListShowMaking.setVisibility(View.VISIBLE);
                                /*获取当前登录人员id*/
                                LoginData ld = mSp.getUserInfo(SHWebSiteDetailActivity.this);
                                String userId = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
                                for (FujianDateBean fujianDateBean : fujianDateBeanList) {
                                    String upload = fujianDateBean.getUPLOAD_USER() + "";
                                    if (upload.equals(userId)) {
                                        mAfterSigningList.addAll(fujianDateBean.getATTA_INFOS());
                                    }
                                }
                            }
                            // Also runs for an empty page so the adapter drops any stale items.
                            __initAddShowFuJianList(mAfterSigningList);
                        }
                        // Node 1 leaves dismissal to the next step of the chain. Node 2 is always
                        // a final step, so it dismisses here.
                        if (!isShow) {
                            if (attaUploadNode == 2) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                // With isShow true the dialog was not part of this chain, so it is left alone.
                if (!isShow) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    /*显示附件*/
    public void __initShowFuJianList(final List<FujianListBean> list) {
        // The first call sets up the layout manager, adapter and browse listener. Later calls only
        // swap the data, so the listener is registered once.
        if (shFuJianListAdapter == null) {
            myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
            shFuJianListAdapter = new SHFuJianListAdapter(this, list, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    __browseFile(data);
                }
            });
            myFujianListMaking.setAdapter(shFuJianListAdapter);
            myFujianListMaking.setNestedScrollingEnabled(false);/*解决不占满*/
            // The item list size does not change the RecyclerView's own size, so adapter updates
            // skip a relayout of the list view itself.
            myFujianListMaking.setHasFixedSize(true);
            myFujianListMaking.setFocusable(false);
        } else {
            shFuJianListAdapter.setData(list);
            shFuJianListAdapter.notifyDataSetChanged();
        }

    }

    /*加载签收拒签的人员信息*/
    public void getSignOrReFusePeople(Boolean isShow, final String signState) {
        HashMap<String, Object> map = new HashMap<>();
        // Fetches by receive id. signState, not the server, decides whether the sign bean or the
        // refuse bean is read.
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        mNetworkService.setParams(this, getClass().getName());
        mNetworkService.mTbWedsite("getWebsiteTotalInfo", map, SignMessageResponse.class, isShow, new SHNetworkService.NetworkServiceListener<SignMessageResponse>() {
            @Override
            public void success(Response<SignMessageResponse> response, SignMessageResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    if (signState.equals("已签收")) {
                        MsgNoticeSignBean bean = shResponse.getData().getTbNoticeSign();
                        if (bean != null) {
                            /*加载签收信息*/
                            String photoUrl = mNetworkService.pathImgUrl(bean.getATTACH_PATH());
                            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhotoMaking, photoUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
                            mImageUtil.showImage(options);
                            /*设置签收人姓名*/
                            String time = bean.getREAL_NAME();
                            // The name is followed by three spaces and the status suffix; for
                            // example, name + "   （已签收）". WZPStringFormatUtil gets both the full
                            // text and the suffix and returns a SpannableString in the blue colour
                            // style.
                            String regexStr = "（已签收）";
                            int targetColr = R.color.color_39aaf2;
                            String time1 = time + "   " + regexStr;
                            WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(SHWebSiteDetailActivity.this, time1, regexStr);
                            SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
                            mQianshouNameMaking.setText(content);
                            mQianshouTimeMaking.setText(bean.getSIGN_TIME());
                            // Set only when the sign bean exists, whereas the refused branch below
                            // sets its state even when its bean is missing.
                            SignOrReFuseState = "已签收";
                        }
                    } else if (signState.equals("已拒签")) {
                        MsgNoticeRefuseBean bean = shResponse.getData().getTbNoticeRefuse();
                        if (bean != null) {
                            /*加载拒签信息*/
                            String photoUrl = mNetworkService.pathImgUrl(bean.getATTACH_PATH());
                            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mQianshouPhotoMaking, photoUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
                            mImageUtil.showImage(options);
                            /*设置拒签人姓名*/
                            String time = bean.getREAL_NAME();
                            // Same build as the signed case, but with the refused suffix, the red
                            // colour, the refusal time and the refusal reason.
                            String regexStr = "（已拒签）";
                            int targetColr = R.color.color_f74848;
                            String time1 = time + "   " + regexStr;
                            WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(SHWebSiteDetailActivity.this, time1, regexStr);
                            SpannableString content = formatUtil.SpannableStringChange(targetColr, WZPStringFormatUtil.StringStyle.color);
                            mQianshouNameMaking.setText(content);
                            mQianshouTimeMaking.setText(bean.getREFUSE_TIME());
                            myJuqianCaseContentMaking.setText(bean.getREFUSE_REASON());
                        }
                        SignOrReFuseState = "已拒签";
                    }
                    // Signed notices go on to load the post-signing attachments, and that step
                    // closes the dialog. Refused notices end the chain here, unless isShow is
                    // true.
                    if (!signState.equals("已拒签")) {/*签收之后的附件*/
                        getFujianInfoNumber(2, false);
                    } else if (!isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void falied(Response<SignMessageResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
                // The error message is shown before the dialog closes, and only chain-driven calls
                // (isShow false) close it.
                if (!isShow) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /*加载数据*/
    public void __initViewDate() {
        /*设置变更或者转发是否显示*/
        if (noticePageBeanData.getFROM_STATE() == 1) {
            // FROM_STATE 1 shows the change button and FORWARD_STATE 1 shows the forward button;
            // any other value hides them.
            myBiangengMaking.setVisibility(View.VISIBLE);
        } else {
            myBiangengMaking.setVisibility(View.GONE);
        }
        if (noticePageBeanData.getFORWARD_STATE() == 1) {
            myZhuanfaMaking.setVisibility(View.VISIBLE);
        } else {
            myZhuanfaMaking.setVisibility(View.GONE);
        }

        /*设置发布人的信息*/
        myTittleMaking.setText(infoNoticeBean.getNoticeTitle());
        // The publisher photo and phone come from the list bean, while the title, name, org and
        // times come from the detail bean. Both must be set before this runs.
        String photoUrl = mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, photoUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);
        myNameMaking.setText(infoNoticeBean.getUserName() + "  " + noticePageBeanData.getMOBILE_PHONE());
        myGroupNameMaking.setText(infoNoticeBean.getOrgName());
        myTimeMaking.setText(infoNoticeBean.getUpdateTime());
        myStopTimeMaking.setText(infoNoticeBean.getEndTime());

        /*通知公告*/
        if (infoNoticeBean.getNoticeProfile().toString().length() > 0) {
            myNoticeShowMaking.setVisibility(View.VISIBLE);
            myNoticeContentMaking.setText(infoNoticeBean.getNoticeProfile());
        } else {
            myNoticeShowMaking.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Reports are blocked for changed notices. Each tap builds a fresh dialog and resets the
        // three categories to unchosen ("1").
        if (!noticePageBeanData.getNOTICE_STATUS().equals("已更改")) {
            if (testData != null) {
                testData.clear();
            }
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
                    // Caps the reason at 200 characters; pasting 250 deletes the 50 characters
                    // from index 200 on. The delete fires this callback again with length 200,
                    // which does nothing, so it does not loop.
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
                    // A tap toggles the item between "1" and "0", and the whole list is redrawn.
                    // getReport treats "0" as chosen.
                    if (testData.get(i).getState().equals("1")) {
                        testData.get(i).setState("0");
                    } else {
                        testData.get(i).setState("1");
                    }
                    shReportAdapter.notifyDataSetChanged();
                }
            });
            // Both buttons go to onClick, where m_good submits the report and m_cancel closes the
            // dialog.
            shCenterDialog.findViewById(R.id.m_good).setOnClickListener(this);
            shCenterDialog.findViewById(R.id.m_cancel).setOnClickListener(this);
            shCenterDialog.show();
        }
    }

    /*显示转发*/

    public void __initShowZhuanFList(List<ForWardHistoryList> list) {
        // Unlike the attachment lists, this builds a new adapter on every call.
        myZhuanfaShowMaking.setVisibility(View.VISIBLE);
        myZhuanfaListMaking.setLayoutManager(new LinearLayoutManager(this));
        shZhuanFaAdapter = new SHZhuanFaAdapter(this, list, R.layout.item_zhuanfa);
        myZhuanfaListMaking.setAdapter(shZhuanFaAdapter);
        myZhuanfaListMaking.setNestedScrollingEnabled(false);/*解决不占满*/
        myZhuanfaListMaking.setHasFixedSize(true);
        myZhuanfaListMaking.setFocusable(false);
    }

    /*转发数据*/
    public void getbNoticeForward(final Boolean isShow) {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for the forward history of this notice along the given forward id.
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        mNetworkService.mTbWebsiteForward("getForwardHistory", map, ForWardResponse.class, isShow, new SHNetworkService.NetworkServiceListener<ForWardResponse>() {
            @Override
            public void success(Response<ForWardResponse> response, ForWardResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {
                    ForWardResponse.ForwardHistory data = shResponse.getData();
                    if (data != null) {/*显示*/
                        List<ForWardHistoryList> list = data.getForwardHistoryList();
                        // The forward block stays hidden when the history is empty or the data is
                        // missing.
                        if (list.size() > 0) {
                            __initShowZhuanFList(list);
                        }
                    }
                    // After the forward history, the chain goes on as in getFujianInfoNumber: the
                    // signer lookup for signed or refused notices, otherwise the end of the chain.
                    if (noticePageBeanData.getREC_STATUS().equals("已签收") || noticePageBeanData.getREC_STATUS().equals("已拒签")) {
                        getSignOrReFusePeople(false, noticePageBeanData.getREC_STATUS());
                    } else {
                        if (!isShow) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void falied(Response<ForWardResponse> response, SHOperationCode code) {
                // Failure always dismisses the dialog, whatever isShow is.
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    /*签收*/
    public void signNotice() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the receive id and the notice type from the detail bean, so it needs getMsgInfo to
        // have filled infoNoticeBean first.
        map.put("receId", noticePageBeanData.getRECEIVE_ID());
        map.put("noticeType", infoNoticeBean.getNoticeType());
        mNetworkService.mTbWebsiteSign("signWebsite", map, FujianDataResponse.class, new SHNetworkService.NetworkServiceListener<FujianDataResponse>() {
            @Override
            public void success(Response<FujianDataResponse> response, FujianDataResponse shResponse) {
                String result = shResponse.getResult();
                // On "0000" the layout switches to the signed state and the signer is loaded. That
                // load sets SignOrReFuseState for the result and then loads the node-2
                // attachments.
                if (result.equals("0000")) {/*签收成功数据回显*/
                    mSignInMaking.setVisibility(View.GONE);
                    mSignUpMaking.setVisibility(View.VISIBLE);
                    myStateMaking.setVisibility(View.VISIBLE);
                    myStateMaking.setBackgroundResource(R.mipmap.qianshou);
                    myQianshouShowMaking.setVisibility(View.VISIBLE);
                    myJuqianCaseShowMaking.setVisibility(View.GONE);
                    getSignOrReFusePeople(true, "已签收");
                }
            }

            @Override
            public void falied(Response<FujianDataResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    /*拒签*/
    private void reFuseNotice() {
        // The refusal itself is done on SHWebsiteRefuseActivity. The intent and bundle fields are
        // overwritten here, and this screen updates only when that activity returns RESULT_OK with
        // isFromRefuse true.
        intent = new Intent(this, SHWebsiteRefuseActivity.class);
        bundle = new Bundle();
        bundle.putParcelable("beanRspone", noticePageBeanData);
        WZPResultBack mResultBack = new WZPResultBack(this);
        intent.putExtras(bundle);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    boolean isFromRefuse = data.getBooleanExtra("isFromRefuse", false);
                    if (isFromRefuse) {/*改变状态*/
                        myStateMaking.setVisibility(View.VISIBLE);
                        myStateMaking.setBackgroundResource(R.mipmap.jujue);
                        myQianshouShowMaking.setVisibility(View.VISIBLE);
                        myJuqianCaseShowMaking.setVisibility(View.VISIBLE);
                        // A refused notice loses the whole bottom bar, matching the "已拒签" layout
                        // in initData. The refuser lookup then records "已拒签" for the result.
                        bottomMaking.setVisibility(View.GONE);
                        getSignOrReFusePeople(true, "已拒签");
                    }
                }
            }
        });
    }

    public void onDClick(View view) {
        // Dispatches the action buttons by view id; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.m_zhuanfa_making:/*转发*/
                Bundle b = new Bundle();
                b.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                // FORWARD_ID is turned into a string and becomes parentId for the new forward.
                // receiveNoticeType is fixed to "7".
                b.putString("parentId", noticePageBeanData.getFORWARD_ID() + "");
                b.putString("receiveNoticeType", "7");
                b.putString("state", type);
                enterActivity(b, SHWebsiteForwardActivity.class);
                break;
            case R.id.m_qianshou_making:/*签收*/
                signNotice();
                break;
            case R.id.m_juqian_making:/*拒签*/
                reFuseNotice();
                break;
            case R.id.m_add_fujian_making:/*添加附件*/
                showBottomSelectFile();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the buttons of the delete, bottom-select and report dialogs, each of
        // which registers this activity as its listener.
        switch (v.getId()) {
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:/*删除*/
                // The attachment was stored on the confirm button by __showDeleteDialog just
                // before the dialog opened. Its id is sent as a string.
                FujianListBean data = (FujianListBean) v.getTag();
                __deleteFiles(data.getId() + "");
                mDeleteDialog.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
            // btn_picture, labelled "手机文件", opens the file picker after the storage permission.
            // btn_camera, labelled "照片和视频", opens the image selector after the camera and storage
            // permissions.
            case R.id.btn_picture:
                __applyToFile();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_camera:
                __applyToPic();
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.m_good:
                getReport(editTextreport.getText().toString());
                break;
            case R.id.m_cancel:
                shCenterDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void getReport(String cause) {
        // Joins getCount of every chosen ("0") item with commas. Since each count is "1", choosing
        // two items gives "1,1".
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
        // An empty category list or an empty reason stops the report with a snackbar, and the
        // dialog stays open.
        if (arrayContentType.equals("") || arrayContentType == null) {
            WZPSnackbarUtils.showSnackbar(editTextreport, "举报类型不能为空！");
            return;
        }
        if (cause.equals("") || cause == null) {
            WZPSnackbarUtils.showSnackbar(editTextreport, "举报内容不能为空！");
            return;
        }
        // Identifies the content by NOTICE_ID, the reported party by the creating user and
        // creating org, and builds the notification title and message fields from TITLE and
        // TYPE_DESC.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", noticePageBeanData.getAPP_ID());
        map.put("arrayContentType", arrayContentType);
        map.put("cause", cause);
        map.put("contentId", noticePageBeanData.getNOTICE_ID());
        map.put("reportored", noticePageBeanData.getCREATE_USER());
        map.put("reportoredOrg", infoNoticeBean.getCreateOrg());
        map.put("title", "标题为\"" + noticePageBeanData.getTITLE() + "\"的网站信息被举报，点击查看详情");
        map.put("smsTitle", noticePageBeanData.getTITLE());
        map.put("smsAppName", noticePageBeanData.getTYPE_DESC());
        mNetworkService.sysReport("report", map, SignUpResponse.class, true, new SHNetworkService.NetworkServiceListener<SignUpResponse>() {
            @Override
            public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {
                String responseResult = shResponse.getResult();
                // The report dialog closes only on "0000". Other results leave it open without a
                // message.
                if (responseResult.equals("0000")) {
                    shCenterDialog.dismiss();
                    WZPSnackbarUtils.showSnackbar(bottomMaking, "消息举报成功！");
                }
            }

            @Override
            public void falied(Response<SignUpResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(bottomMaking, msg);
                }
            }
        });
    }

    @Override
    public void finish() {
        // Filling the result before super.finish makes every exit from the screen report the read
        // and sign state.
        __setResult();
        super.finish();
    }

    /*已读未读和签收拒签状态回显上一个界面*/
    private void __setResult() {
        // readState is "已读" only if changStatus succeeded. signState prefers the state learned
        // during this visit and falls back to the status the screen opened with.
        if (isUpdateReadState) {
            intent.putExtra("readState", "已读");
        } else {
            intent.putExtra("readState", "未读");
        }
        if (SignOrReFuseState != null) {
            intent.putExtra("signState", SignOrReFuseState);
        } else {
            intent.putExtra("signState", noticePageBeanData.getREC_STATUS());
        }
        setResult(Activity.RESULT_OK, intent);
    }

    /*签收之后显示上传的附件*/
    public void __initAddShowFuJianList(final List<FujianListBean> list) {
        // Same lazy setup as the node-1 list, but the adapter's callback opens the delete
        // confirmation instead of a download.
        if (shFuJianAdapter == null) {
            mAddFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
            shFuJianAdapter = new SHFuJianAdapter(this, list, R.layout.item_fujian, new SHFuJianAdapter.DeleteFileListener() {
                @Override
                public void deleteFile(FujianListBean data) {
                    __showDeleteDialog(data);
                }
            });
            mAddFujianListMaking.setAdapter(shFuJianAdapter);
            mAddFujianListMaking.setNestedScrollingEnabled(false);/*解决不占满*/
            mAddFujianListMaking.setHasFixedSize(true);
            mAddFujianListMaking.setFocusable(false);
        } else {
            shFuJianAdapter.setData(list);
            shFuJianAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 仿ios弹出底部选择--底部Dialog
     */
    private void showBottomSelectFile() {
        // Built and wired once, then reused on later taps.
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

    /*申请打开相机*/
    private void __applyToPic() {
        // The image selector needs both the camera and the storage permission. The helper then
        // calls the method annotated with the CAMERA success, cancel or denied code.
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.CAMERA)
                //set the requested permissions.
                .requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /*打开相机成功返回*/
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic() {
        // Caps picks at 10 files per user in total; with 4 already attached, 6 may be chosen. The
        // result comes back through onActivityResult under SELECT_PIC.
        int count = 10 - mAfterSigningList.size();
        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, count, 20);
    }

    /*打开相机取消*/
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mAddFujianMaking, "您取消了打开相机");
    }

    /*打开相机拒绝*/
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // A CAMERA denial shows its dialog and keeps scanning. A storage denial shows its dialog
        // and stops, so denying camera and then storage gives two dialogs.
        if (bean == null) return;
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);

        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                //赋予"打开相机"权限失败，则提示
                pu.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                //赋予"读取SD卡,存储照片"权限失败，则提示
                pu.showDialog("操作SD卡", getPackageName());
                break;
            }
        }
    }

    /*申请读取sd*/
    private void __applyToFile() {
        // The file picker is opened only after the storage permission is granted, through
        // toSelectFile.
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.SD_CARD)
                        //set the requested permissions.
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        WZPResultBack mResultCallBack;
        mResultCallBack = new WZPResultBack(this);
        Intent intent = new Intent(this, FilePickerActivity.class);
        Bundle bundle = new Bundle();
        // The same 10-file cap as the photo picker, passed to the picker as COUNT.
        int count = 10 - mAfterSigningList.size();
        bundle.putInt("COUNT", count);
        intent.putExtras(bundle);
        mResultCallBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a result without a true isFromRefuse flag is treated as a file
                    // selection.
                    boolean isFromRefuse = data.getBooleanExtra("isFromRefuse", false);
                    if (!isFromRefuse) {
                        // Replaces the previous batch, so uploadFiles sends only the files just
                        // chosen.
                        mSelectFilesList.clear();
                        List<FileEntity> list = data
                                .getParcelableArrayListExtra(
                                        "selectFileResult");
                        for (FileEntity file : list) {
                            FileOrImage foi = new FileOrImage();
                            foi.setFilePath(file.getPath());
                            mSelectFilesList.add(foi);
                        }
                        mAllSelectFiles.addAll(mSelectFilesList);
                        uploadFiles();
                    }
                }
            }
        });
    }

    /*申请读取sd取消*/
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mJuqianMaking, "您取消了读取SD卡");
    }

    /*申请读取sd拒绝*/
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        // Any storage denial shows the same settings prompt.
        pu.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the image selector result. A cancel or missing data leaves both lists unchanged.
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

    /*显示删除附件的提示框*/
    private void __showDeleteDialog(FujianListBean data) {
        // The dialog is created once. The tag on the confirm button is refreshed on each open, so
        // onClick deletes the item that was just chosen.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView tip = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            tip.setText("确定删除附件？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(data);
        mDeleteDialog.show();
    }

    /*上传文件*/
    private void uploadFiles() {
        // Sends every file of the last batch under the single part name "file". On success with
        // records, the chain moves on to __toBindFile and the dialog stays open; every other
        // outcome closes it.
        mLoadingDialog.show();
        HashMap<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        for (FileOrImage fileOrImage : mSelectFilesList) {
            files.add(new File(fileOrImage.getFilePath()));
        }
        fileMap.put("file", files);
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                String result = uploadPhotoResponse.getResult();
                if (result.equals("0000")) {/*上传成功*/
                    UploadData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        List<AttachmentList> hasUploadResponseList = data.getAttachmentList();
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
                } else {/*上传失败*/
                    mLoadingDialog.dismiss();
                    String msg = uploadPhotoResponse.getMsg();
                    if (null != msg && !msg.equals("")) {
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
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myNoticeShowMaking, msg);
                }
            }
        });
    }

    /*绑定附件*/
    private void __toBindFile() {
        // Links the uploaded ids to the notice as node-2 attachments, adding forwardId only for
        // forwarded notices (FORWARD_STATE 1). Success reloads node 2, which closes the dialog.
        String noticeId = noticePageBeanData.getNOTICE_ID();
        String attaIds = __getFilesList();
        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaIds", attaIds);
        map.put("noticeId", noticeId);
        if (noticePageBeanData.getFORWARD_STATE() == 1) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        mNetworkService.getNoticeFujianNumber("addFiles", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {/*绑定成功*/
                    getFujianInfoNumber(2, false);
                } else {/*绑定失败*/
                    mLoadingDialog.dismiss();
                    String msg = shResponse.getMsg();
                    if (null != msg && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                }
            }
        });
    }

    /*按逗号获取上传成功的文件的id*/
    private String __getFilesList() {
        // Returns early on an empty list, since the trailing-comma cut below would otherwise call
        // substring(0, -1).
        if (mHhasUploadResponseList.size() == 0) {
            return "";
        }
        StringBuilder sb= new StringBuilder();
        for (AttachmentList attachmentList : mHhasUploadResponseList) {
            // Ids 12 and 15 give "12,15,"; dropping the last character yields "12,15".
            sb.append(attachmentList.getId()).append(",");
        }
        String result=sb.toString();
        int subString=result.length()-1;
        return result.substring(0,subString);
    }

    /*删除附件*/
    private void __deleteFiles(String attaIds) {
        // Removes one attachment by id from node 2. Success reloads the list, and the reload
        // closes the dialog.
        String noticeId = noticePageBeanData.getNOTICE_ID();
        HashMap<String, Object> map = new HashMap<>();
        map.put("attaUploadNode", "2");
        map.put("attaId", attaIds);
        map.put("noticeId", noticeId);
        mNetworkService.getNoticeFujianNumber("deleteFile", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                String result = shResponse.getResult();
                if (result.equals("0000")) {/*删除成功*/
                    getFujianInfoNumber(2, false);
                } else {/*删除失败*/
                    String msg = shResponse.getMsg();
                    if (null != msg && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJuqianMaking, msg);
                }
            }
        });
    }

    /*浏览附件*/
    private void __browseFile(FujianListBean bean) {
        // Keeps the tapped attachment for toBrowseFile, because the download has to wait for the
        // storage permissions.
        mBrowseFile = bean;
        __applyToMenuAnnex();
    }

    /*下载文件*/
    private void __todownLoad(String url, String fileName, String folderName) {
        // On success, the downloaded file is opened with another app by its local path. An error
        // without text shows the fallback "附件加载失败".
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHWebSiteDetailActivity.this, myFujianListMaking);
            }

            @Override
            public void singleError(String msg) {
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mAddFujianListMaking, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mAddFujianListMaking, "附件加载失败");
                }
            }
        });
    }

    /*显示文件浏览提示*/
    private void __showBrowseDialog(String path) {
        // Built once; each call only updates the message, which is a fixed folder text followed by
        // the file name taken from path.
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

    /*申请下载文件权限*/
    private void __applyToMenuAnnex() {
        // Downloading needs both the read and write storage permissions. On success the helper
        // calls toBrowseFile.
        WZPPermissionHelper
                .with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                        //set the requested permissions.
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /*下载文件权限成功之后*/
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        // Saves under external storage in /公务通/附件/<NOTICE_ID>/ with the original file name; for
        // notice 88 that is .../公务通/附件/88/. The URL joins the resolved attachment path and the
        // small-image name with a slash.
        String ni = noticePageBeanData.getNOTICE_ID();
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + ni + "/";
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url, mBrowseFile.getOriginalName(), path);
    }

    /*用户取消*/
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myNameMaking, "您取消了操作SD卡权限");
    }

    /*下载文件拒绝*/
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null bean shows nothing; otherwise the settings prompt for storage appears.
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onDestroy() {
        // Paired with the push in initData, so the manager does not keep a destroyed activity.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
