/*
 * Shows the details of one sent website notice and lets the sender inspect sign-off counts, open
 * attachments and, where the server allows, change or withdraw the notice. The notice and a type
 * string arrive in the launching intent, and the type is stored in the static
 * SHAPPConstantsStaticUtils.MTYPE that later steps read. Loading is a chain of callbacks:
 * getMsgInfo fills the header, then updateRightTv (sometimes through canCancle), then
 * getFujianInfoNumber, then getTabCounts, which builds the bottom bar and closes the loading
 * dialog. A confirm button in either dialog calls __validateChange, which opens
 * SHWebsiteCreateActivity, via updateToCancel when withdrawing. Tapping an attachment asks for
 * storage permission, and the annotated success callback downloads the file and opens it.
 */
package com.torvotra.gwt3.apply.webSite;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.util.SHAPPConstantsStaticUtils;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CancelOrChangeFlagData;
import com.torvotra.gwt3.networkService.module.CancelOrChangeFlagResponse;
import com.torvotra.gwt3.networkService.module.FujianDateBean;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.FujianNumberResponse;
import com.torvotra.gwt3.networkService.module.MsgSendNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgSendResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SendTabCountsResponse;
import com.torvotra.gwt3.networkService.module.TabCounts;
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
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//网站信息,已转发通知点击内容进入详情
public class SHWebsiteHasSendDetailActivity extends SHBaseActivity {
    /**
     * Shared activity registry; this screen adds itself in initData and removes itself in
     * onDestroy.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * These views are read without null checks from initData onward, so they must already be bound
     * when initData runs.
     */
    LinearLayout linAddress;                    //地点布局
    LinearLayout linTime;                        //时间布局
    TextView tvTimeTip;                            //截止时间文字提醒
    ImageView myStateMaking;                    //状态
    TextView myStartAddress;                    //通知地点
    TextView myTittleMaking;                    //通知标题
    ImageView myPhotoMaking;                    //头像
    TextView myNameMaking;                        //名称
    TextView myGroupNameMaking;                //创建组
    TextView myTimeMaking;                        //更改时间
    LinearLayout myNoticeShowMaking;            //通知内容展示框
    TextView myStopTimeMaking;                    //结束时间
    TextView myNoticeContentMaking;            //通讯内容
    LinearLayout myFujianShowMaking;            //附件展示框
    WZPWrapRecyclerView myFujianListMaking;        //附件列表
    LinearLayout mBottomControl;                //底部按钮

    /**
     * Parcelable read from the intent under "bean"; every request reads its NOTICE_ID without a
     * null check, so callers must always supply it.
     */
    private NoticePageBeanData noticePageBeanData;    //通知实体
    /**
     * Set only by a successful getMsgInfo and read only by __initViewDate.
     */
    private MsgSendNoticeBean sendNoticeBean;        //网站信息详情实体
    private ArrayList<FujianListBean> listBeans;    //附件集合
    private SHFuJianListAdapter shFuJianListAdapter;//附件列表适配器
    /**
     * Four bottom labels filled by getTabCounts in the same order as mBottomControlImage;
     * __initBottomControl indexes both by the image array's length, so the two arrays must stay
     * the same length. Until getTabCounts succeeds, every entry is null.
     */
    private String[] mBottomControlName = new String[4];    //底部各控件名称
    /**
     * Icon order is unsigned, signed, refused, failed, matching label indexes 0 to 3.
     */
    private int[] mBottomControlImage = {R.mipmap.has_send_bottom_unsign, R.mipmap.has_send_bottom_signed,
            R.mipmap.has_send_bottom_refuse_to_sign, R.mipmap.has_send_bottom_fail};
    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mDialog;
    private SHCenterDialog mToSaveDraftsDialog;
    /**
     * Either "change" or "cancel", set by processRightTextViewClick before a dialog opens, then
     * sent as changeType and passed on as "fromResourcc".
     */
    private String mCurrentStatus = "";
    private PhotoView mBrowsePicView;            //展示图片PhotoView
    private SHCenterDialog mBrowsePic;            //展示图片dialog

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"材料征集", ""});
        setContentView(R.layout.activity_website_has_send_detail);
        changeTitle("网站信息");
    }

    @Override
    protected void initData() {
        // Registered here and removed in onDestroy, so the registry holds this screen for its
        // whole life.
        mActivityManager.pushOneActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("bean");
            // MTYPE is static, so the value stored here is what updateRightTv, getTabCounts and
            // onClick read later, and any later write to it from elsewhere changes what they see.
            SHAPPConstantsStaticUtils.MTYPE = bundle.getString("mType");
        }
        // Created once; getMsgInfo shows it, and the getTabCounts callbacks at the end of the
        // loading chain dismiss it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        // Address row hidden and time row shown with the deadline label; __initViewDate compares
        // this label text to choose between start and end time.
        linAddress.setVisibility(View.GONE);
        linTime.setVisibility(View.VISIBLE);
        tvTimeTip.setText("截止时间：");
        // Starts the loading chain; every later request depends on noticePageBeanData read above.
        getMsgInfo();
    }

    /**
     * Fetches the notice detail with the "get" action; the loading dialog shown here is closed
     * only at the end of the callback chain.
     */
    public void getMsgInfo() {
        mLoadingDialog.show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.mTbWedsite("get", map, MsgSendResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
            @Override
            public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                // Called on both success and failure, before the result code is checked, so the
                // attachment and tab-count requests always run and the loading dialog is always
                // eventually dismissed.
                updateRightTv();
                // Only result "0000" fills the header; any other code leaves the views empty
                // without a message.
                if (shResponse.getResult().equals("0000")) {
                    MsgSendResponse.MsgInfoData infoData = shResponse.getData();
                    if (infoData != null) {
                        sendNoticeBean = infoData.getTbNotice();
                        __initViewDate();
                    }
                }
            }

            @Override
            public void falied(Response<MsgSendResponse> response, SHOperationCode code) {
                updateRightTv();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                }
            }
        });
    }

    /**
     * Requests the attachment list for the given upload node (this class always passes 1) and
     * then, whatever the outcome, requests the tab counts.
     */
    public void getFujianInfoNumber(int attaUploadNode, final boolean isShow) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("attaUploadNode", attaUploadNode);
        mNetworkService.mTbWebsiteAttachment("attachmentList", map, FujianNumberResponse.class, isShow, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
            @Override
            public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    FujianNumberResponse.NumberData bean = shResponse.getData();
                    if (bean != null) {
                        // Only the first page bean is used. For example, a list [A, B] where A
                        // holds three files shows those three and ignores B; an empty list, a null
                        // first entry or an empty file list hides the attachment box.
                        if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
                            //无附件则隐藏附件布局
                            myFujianShowMaking.setVisibility(View.GONE);
                        } else {
                            FujianDateBean fujianDateBean = bean.getTbNoticeAttachmentPageBean().get(0);
                            if (fujianDateBean != null) {
                                if (fujianDateBean.getATTA_INFOS().size() == 0) {
                                    myFujianShowMaking.setVisibility(View.GONE);
                                } else {
                                    listBeans = fujianDateBean.getATTA_INFOS();
                                    myFujianShowMaking.setVisibility(View.VISIBLE);
                                    __initShowFuJianList(listBeans);
                                }
                            } else {
                                myFujianShowMaking.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                //附件获取成功后获取底部控制件分组
                getTabCounts(SHAPPConstantsStaticUtils.MTYPE, false);
            }

            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                //附件获取失败也获取底部控制件分组
                getTabCounts(SHAPPConstantsStaticUtils.MTYPE, false);
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                }
            }
        });
    }

    /**
     * Builds the four bottom labels from the server's per-status user counts; forwardId is sent
     * only for the "已转发通知" type.
     */
    public void getTabCounts(final String mType, final boolean isShow) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        if (mType.equals("已转发通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        mNetworkService.mTbWedsite("tabCounts", map, SendTabCountsResponse.class, isShow, new SHNetworkService.NetworkServiceListener<SendTabCountsResponse>() {
            @Override
            public void success(Response<SendTabCountsResponse> response, SendTabCountsResponse shResponse) {
                // This class only passes false, so the loading dialog opened in getMsgInfo is
                // always dismissed here, on success and on failure.
                if (!isShow) {
                    mLoadingDialog.dismiss();
                }
                if (shResponse.getResult().equals("0000")) {
                    SendTabCountsResponse.TabCountsData tabCountsData = shResponse.getData();
                    if (tabCountsData != null) {
                        TabCounts bean = tabCountsData.getTabCounts();
                        if (bean != null) {
                            // Positive counts are shown, anything else shows (0). For example,
                            // getUnSignUsers() of 5 gives "未签收(5)", while 0 or a negative value
                            // gives "未签收(0)".
                            if (bean.getUnSignUsers() > 0) {
                                mBottomControlName[0] = "未签收(" + bean.getUnSignUsers() + ")";
                            } else {
                                mBottomControlName[0] = "未签收(0)";
                            }
                            if (bean.getSignUsers() > 0) {
                                mBottomControlName[1] = "已签收(" + bean.getSignUsers() + ")";
                            } else {
                                mBottomControlName[1] = "已签收(0)";
                            }
                            if (bean.getRefuseUsers() > 0) {
                                mBottomControlName[2] = "已拒签(" + bean.getRefuseUsers() + ")";
                            } else {
                                mBottomControlName[2] = "已拒签(0)";
                            }
                            if (bean.getSmsNoticeFailedUsers() > 0) {
                                mBottomControlName[3] = "通知失败(" + bean.getSmsNoticeFailedUsers() + ")";
                            } else {
                                mBottomControlName[3] = "通知失败(0)";
                            }
                            // Appends controls to mBottomControl without clearing it first, so a
                            // second successful call would add a second set of four.
                            __initBottomControl();
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SendTabCountsResponse> response, SHOperationCode code) {
                if (!isShow) {
                    mLoadingDialog.dismiss();
                }
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                }
            }
        });
    }

    //配置显示附件的RecyclerView
    public void __initShowFuJianList(List<FujianListBean> listBeans) {
        // Builds a fresh adapter on each call; its browse callback routes a tapped attachment to
        // __browseFile.
        myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
        shFuJianListAdapter = new SHFuJianListAdapter(SHWebsiteHasSendDetailActivity.this, listBeans, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
            @Override
            public void browseItem(FujianListBean data) {
                __browseFile(data);
            }
        });
        myFujianListMaking.setAdapter(shFuJianListAdapter);
        // Nested scrolling is off and the list cannot take focus, so it scrolls with its parent
        // instead of on its own.
        myFujianListMaking.setNestedScrollingEnabled(false);
        myFujianListMaking.setHasFixedSize(true);
        myFujianListMaking.setFocusable(false);
    }

    //初始化网站信息详情布局数据
    public void __initViewDate() {
        // A null detail bean leaves every header view untouched.
        if (sendNoticeBean != null) {
            myTittleMaking.setText(sendNoticeBean.getNoticeTitle());
            // The avatar comes from the list item passed in the intent, not from the detail
            // response.
            String photoUrl = mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT());
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, photoUrl)
                    .isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(options);
            myNameMaking.setText(sendNoticeBean.getUserName());
            myGroupNameMaking.setText(sendNoticeBean.getOrgName());
            myTimeMaking.setText(sendNoticeBean.getUpdateTime());
            // initData sets the label to "截止时间：", so this branch shows the end time unless that
            // label is changed to "开始时间：".
            if (tvTimeTip.getText().equals("开始时间：")) {
                myStopTimeMaking.setText(sendNoticeBean.getStartTime());
            } else {
                myStopTimeMaking.setText(sendNoticeBean.getEndTime());
            }
            myStartAddress.setText(sendNoticeBean.getNoticeAdress());
            // An empty profile hides the whole content box instead of showing a blank one.
            if (sendNoticeBean.getNoticeProfile().toString().length() > 0) {
                myNoticeShowMaking.setVisibility(View.VISIBLE);
                myNoticeContentMaking.setText(sendNoticeBean.getNoticeProfile());
            } else {
                myNoticeShowMaking.setVisibility(View.GONE);
            }
        }
    }

    //初始化底部控制件
    private void __initBottomControl() {
        // Each control is a square two sevenths of the screen width; on a 1080 px wide screen that
        // is 2160 / 7 = 308 px after integer division.
        int[] screen = ZSLTools.getScreenSize(this);
        int screenWidth = screen[0];
        int perControlWidth = screenWidth * 2 / 7;
        for (int i = 0; i < mBottomControlImage.length; i++) {
            String txt = mBottomControlName[i];
            View v = View.inflate(this, R.layout.item_has_send_bottom_control, null);
            ImageView iv = (ImageView) v.findViewById(R.id.control_iv);
            TextView tv = (TextView) v.findViewById(R.id.control_tv);
            iv.setImageResource(mBottomControlImage[i]);
            tv.setText(txt);
            // The tag holds the full label, count included, and onClick matches it by substring.
            v.setTag(txt);
            // Clicks go to this activity's onClick, which tells bottom controls apart by their
            // tag.
            v.setOnClickListener(this);
            v.setLayoutParams(new LinearLayout.LayoutParams(perControlWidth, perControlWidth));
            mBottomControl.addView(v);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a string tag, such as the dialog buttons, skip the tag branch and fall
        // through to the id switch.
        String tag = (String) v.getTag();
        if (tag != null && !tag.equals("")) {
            //对具体按钮处理
            if (tag.contains("未签收")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "未签收");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHWebsiteAllSignedStateActivity.class);
            } else if (tag.contains("已签收")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "已签收");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHWebsiteAllSignedStateActivity.class);
            } else if (tag.contains("已拒签")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "已拒签");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHWebsiteAllSignedStateActivity.class);
            } else if (tag.contains("通知失败")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "通知失败");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHWebsiteAllSignedStateActivity.class);
            }
        }
        // Handles the dialog buttons; both confirm buttons call __validateChange, which reads the
        // mCurrentStatus set when the dialog was opened.
        switch (v.getId()) {
            case R.id.cancle_tip:
                mDialog.dismiss();
                break;
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                break;
            case R.id.finish_tip:
                __validateChange();
                mDialog.dismiss();
                break;
            case R.id.save_to_drafts:
                __validateChange();
                mToSaveDraftsDialog.dismiss();
                break;
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Only the exact text "变更" means change; any other right-hand text starts a withdrawal.
        if (view.getText().toString().equals("变更")) {
            mCurrentStatus = "change";
            // The dialog is built once and its buttons are bound to this activity, so later taps
            // reuse it.
            if (mDialog == null) {
                mDialog = new SHCenterDialog(R.layout.dialog_tip, this);
                TextView cancleTip = (TextView) mDialog.findViewById(R.id.cancle_tip);
                TextView finishTip = (TextView) mDialog.findViewById(R.id.finish_tip);
                cancleTip.setOnClickListener(this);
                finishTip.setOnClickListener(this);
            }
            mDialog.show();
        } else {
            mCurrentStatus = "cancel";
            if (mToSaveDraftsDialog == null) {
                // Reuses the save-to-drafts layout, relabelling its title, message and buttons for
                // a withdrawal confirmation.
                mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);
                TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
                cancle.setText("取消");
                TextView title = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                title.setText("撤回");
                TextView content = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                content.setText("是否撤回通知？");
                TextView entify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);
                entify.setText("确认");
                cancle.setOnClickListener(this);
                entify.setOnClickListener(this);
            }
            mToSaveDraftsDialog.show();
        }
    }

    //获取右上角变更、撤回状态
    private void updateRightTv() {
        // Forwarded notices get an empty right-hand action and go straight to attachments. Other
        // notices ask the server through canCancle unless their status is null or "1003", in which
        // case they also skip to attachments.
        if (SHAPPConstantsStaticUtils.MTYPE.equals("已转发通知")) {
            updateAllTextView("");
            getFujianInfoNumber(1, false);
        } else {
            String noticeStatus = noticePageBeanData.getNOTICE_STATUS();
            if (noticeStatus != null && !noticeStatus.equals("1003")) {
                canCancle();
            } else {
                getFujianInfoNumber(1, false);
            }
        }
    }

    //是否可以撤回或更改
    private void canCancle() {
        // Asks the server which action, if any, the sender may take now; attachment loading is
        // triggered first in both callbacks, so it never waits on this answer.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.mTbWebsiteSendTemp("cancelOrChangeFlag", map, CancelOrChangeFlagResponse.class, true, new SHNetworkService.NetworkServiceListener<CancelOrChangeFlagResponse>() {
            @Override
            public void success(Response<CancelOrChangeFlagResponse> response, CancelOrChangeFlagResponse uploadPhotoResponse) {
                getFujianInfoNumber(1, false);
                if (uploadPhotoResponse.getResult().equals("0000")) {
                    CancelOrChangeFlagData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        String cancelOrChangeFlag = data.getCancelOrChangeFlag();
                        // A "cancel" flag gives "撤回" and "change" gives "变更"; any other or null
                        // flag gives empty text. A null data object changes nothing.
                        if (cancelOrChangeFlag != null && cancelOrChangeFlag.equals("cancel")) {
                            updateAllTextView("撤回");
                        } else if (cancelOrChangeFlag != null && cancelOrChangeFlag.equals("change")) {
                            updateAllTextView("变更");
                        } else {
                            updateAllTextView("");
                        }
                    }
                } else {
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        __showMsgToast(msg);
                    }
                }
            }

            @Override
            public void falied(Response<CancelOrChangeFlagResponse> response, SHOperationCode code) {
                getFujianInfoNumber(1, false);
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    __showMsgToast(msg);
                }
            }
        });
    }

    //验证网站信息是否可以变更或撤回
    private void __validateChange() {
        // Asks the server whether the chosen action is still allowed, sending mCurrentStatus as
        // changeType.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("changeType", mCurrentStatus);
        mNetworkService.mTbWebsiteSendTemp("validateChange", map, CancelOrChangeFlagResponse.class, true, new SHNetworkService.NetworkServiceListener<CancelOrChangeFlagResponse>() {
            @Override
            public void success(Response<CancelOrChangeFlagResponse> response, CancelOrChangeFlagResponse uploadPhotoResponse) {
                if (uploadPhotoResponse.getResult().equals("0000")) {
                    CancelOrChangeFlagData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        String failCode = data.getFailCode();
                        // "0" allows the action: a change opens the create screen straight away,
                        // while a withdrawal first calls updateToCancel, which opens the same
                        // screen only after the server confirms.
                        if (failCode.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fromResourcc", mCurrentStatus);
                            bundle.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                            if (mCurrentStatus.equals("change")) {
                                enterActivity(bundle, SHWebsiteCreateActivity.class);
                            } else {
                                updateToCancel();
                            }
                        } else if (failCode.equals("10000")) {
                            __showMsgToast("通知超过2分钟，不能撤销，请使用更改功能");
                        } else if (failCode.equals("10010")) {
                            __showMsgToast("通知发送不到2分钟，不能更改，请使用撤销功能");
                        } else if (failCode.equals("10020")) {
                            __showMsgToast("会议通知已开始，无法操作");
                        } else if (failCode.equals("10030")) {
                            __showMsgToast("材料征集已截至，无法操作");
                        } else if (failCode.equals("10040")) {
                            __showMsgToast("信息已过截至时间，无法操作");
                        }
                    }
                } else {
                    String msg = uploadPhotoResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        __showMsgToast(msg);
                    }
                }
            }

            @Override
            public void falied(Response<CancelOrChangeFlagResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    __showMsgToast(msg);
                }
            }
        });
    }

    //提示信息
    private void __showMsgToast(String msg) {
        // Messages are anchored on the bottom bar.
        WZPSnackbarUtils.showSnackbar(mBottomControl, msg);
    }

    //转发撤回
    private void updateToCancel() {
        // Only reached from the withdraw path, so the "fromResourcc" passed on success is always
        // "cancel".
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.mTbWedsite("updateToCancel", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromResourcc", mCurrentStatus);
                    bundle.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                    enterActivity(bundle, SHWebsiteCreateActivity.class);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        __showMsgToast(msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    __showMsgToast(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from the shared registry before the base teardown.
        mActivityManager.removeOneActivity(SHWebsiteHasSendDetailActivity.this);
        super.onDestroy();
    }

    /**
     * Holds the tapped attachment across the permission request, because the success callback
     * takes no arguments.
     */
    private FujianListBean mBrowseFile;
    private SHCenterDialog mAnnexDialog;
    private TextView mFujianInfoTv;

    /**
     * Stores the choice, then asks for storage permission; the download itself starts in
     * toBrowseFile.
     */
    private void __browseFile(FujianListBean bean) {
        mBrowseFile = bean;
        __applyToMenuAnnex();
    }

    /**
     * Downloads into folderName; a successful download is opened through another app, and an error
     * shows its message or "附件加载失败" when the message is empty.
     */
    private void __todownLoad(final String url, final String fileName, final String folderName) {
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHWebsiteHasSendDetailActivity.this, myFujianListMaking);
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mBottomControl, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mBottomControl, "附件加载失败");
                }
            }
        });
    }

    //展示附件下载位置提示
    private void __showBrowseDialog(String path) {
        // The dialog is built once, and mFujianInfoTv is assigned only then, so it is set before
        // setText below.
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
        // Only the last name segment of the path is shown after the fixed folder prefix.
        mFujianInfoTv.setText("附件已经下载到：“公务通/gwtFileDownLoad/" + new File(path).getName());
        mAnnexDialog.show();
    }

    //申请浏览附件
    private void __applyToMenuAnnex() {
        // Results for this request code arrive in the methods annotated with SD_READ_WRITE below:
        // success, cancel or denial.
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        // The notice id is cut to its last segment, so each notice gets a single folder directly
        // under the attachment directory.
        String noticeId = __lastPathSegment(noticePageBeanData.getNOTICE_ID());
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/"+noticeId+"/";
        // The download URL joins the resolved attachment path and the small image name with a
        // slash.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        // The original file name is also cut to its last segment before it is used as the saved
        // file name.
        __todownLoad(url, __lastPathSegment(mBrowseFile.getOriginalName()), path);
    }

    //只保留名称中最后一级，避免写到附件目录之外
    private static String __lastPathSegment(String name) {
        // Null passes through unchanged. Otherwise File.getName keeps the last segment, so
        // "a/b/c.pdf" gives "c.pdf" and "../x" gives "x", while "." or ".." (as in "dir/..") gives
        // an empty string.
        if (name == null) {
            return null;
        }
        String segment = new File(name).getName();
        if (segment.equals(".") || segment.equals("..")) {
            return "";
        }
        return segment;
    }

    /**
     * Cancelling the request only shows a notice; nothing is downloaded.
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(mBottomControl, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null denial bean is ignored; otherwise a dialog is shown with this app's package name.
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", this.getPackageName());
    }

}
