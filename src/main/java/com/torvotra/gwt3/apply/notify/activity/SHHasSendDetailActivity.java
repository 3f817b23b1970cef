/*
 * Shows one sent meeting, notice or material-collection item, and lets its sender open per-status
 * recipient lists, change or withdraw the item, and open its attachments. Loading runs as one
 * chain of requests: initData calls getMsgInfo, whose callbacks call updateRightTv, which either
 * asks canCancle or goes straight to getFujianInfoNumber, and that always ends in getTabCounts,
 * which closes the loading dialog and builds the bottom buttons. The item passed in the intent and
 * the shared static MTYPE feed every request. Change or withdraw runs from a confirmation dialog
 * to __validateChange, then to an edit screen directly or through updateToCancel.
 */
package com.torvotra.gwt3.apply.notify.activity;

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
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

/**
 * It overrides initViews, initData, onClick and processRightTextViewClick; onClick serves both the
 * generated bottom buttons and the buttons of the two confirmation dialogs, because all of them
 * get this activity as their click listener.
 */
public class SHHasSendDetailActivity extends SHBaseActivity {
    /**
     * Besides listing attachments, this view is the anchor for several snackbars, including the
     * ones shown from getMsgInfo, getFujianInfoNumber and getTabCounts failures.
     */
    @Bind(R.id.wrv_fujian_list_making)
    WZPWrapRecyclerView myFujianListMaking;
    @Bind(R.id.tv_notice_content_making)
    TextView myNoticeContentMaking;
    /**
     * Container of the item's profile text; __initViewDate hides it when the profile is empty.
     */
    @Bind(R.id.lin_photo_show_making)
    LinearLayout                  myNoticeShowMaking;
    @Bind(R.id.tv_show_content)
    TextView                      mShowContent;
    @Bind(R.id.iv_photo_making)
    ImageView         myPhotoMaking;
    @Bind(R.id.tv_name_making)
    TextView          myNameMaking;
    @Bind(R.id.iv_state_making)
    ImageView         myStateMaking;
    @Bind(R.id.tv_group_name_making)
    TextView          myGroupNameMaking;
    @Bind(R.id.tv_time_making)
    TextView          myTimeMaking;
    /**
     * Shows the start time when tvTimeTip reads "开始时间：" (the meeting layout) and the end time
     * otherwise, as chosen in __initViewDate.
     */
    @Bind(R.id.tv_stop_time_making)
    TextView          myStopTimeMaking;
    @Bind(R.id.tv_start_Address)
    TextView myStartAddress;
    @Bind(R.id.tv_tittle_making)
    TextView myTittleMaking;
    /**
     * Attachment section; getFujianInfoNumber hides it when the server returns no attachment
     * entries.
     */
    @Bind(R.id.lin_fujian_show_making)
    LinearLayout      myFujianShowMaking;
    /**
     * Filled by __initBottomControl with one square button per shown status.
     */
    @Bind(R.id.mBottomControl)
    LinearLayout      mBottomControl;
    /**
     * Shown or hidden per item type in initData.
     */
    @Bind(R.id.lin_time)
    LinearLayout      linTime;
    @Bind(R.id.lin_address)
    LinearLayout      linAddress;
    /**
     * Its text is set per type in initData and is read back by __initViewDate to decide which time
     * to show.
     */
    @Bind(R.id.tv_time_tip)
    TextView          tvTimeTip;


    /**
     * 元数据
     */
    private NoticePageBeanData     noticePageBeanData;
    /**
     * Full item details from the getMsgInfo response; null until that response arrives, and
     * __initViewDate does nothing while it is null.
     */
    private MsgSendNoticeBean      sendNoticeBean;
    /**
     * Set in initData from ITEM_NAME "1", "2" or "3"; any other value leaves -1, which takes the
     * meeting-style layout in initData and the material-collection branch in updateToCancel.
     */
    private int                    type                = -1;//会议0；通知1；材料征集2；
    /**
     * Created once in initData, shown by getMsgInfo, and dismissed by getTabCounts or by a failing
     * change or withdraw request.
     */
    private SHLoadingDialog        mLoadingDialog;
    /**
     * This activity is added to the manager in initData and removed in onDestroy.
     */
    private SHActivityManager      mActivityManager    = SHActivityManager.getInstance();
    /**
     * 配置底部控件
     */
    private String[]        mBottomControlName  = new String[6];
    /**
     * Icons in the same order as the labels; its length of six sets how many buttons
     * __initBottomControl considers.
     */
    private int[]           mBottomControlImage = new int[]{
            R.mipmap.has_send_bottom_unsign,
            R.mipmap.has_send_bottom_signed,
            R.mipmap.has_send_bottom_sign_up,
            R.mipmap.has_send_bottom_fujian,
            R.mipmap.has_send_bottom_refuse_to_sign,
            R.mipmap.has_send_bottom_fail
    };
    /**
     * （cancel取消、change更改）当前状态
     */
    private String mCurrentStatus = "";
    /**
     * 通知附件列表
     */
    private ArrayList<FujianListBean> listBeans;
    /**
     * Rebuilt each time the attachment list loads.
     */
    private SHFuJianListAdapter       shFuJianListAdapter;
    @Override
    protected void initViews() {
        // Starts with the material-collection title; initData replaces it through changeTitle once
        // ITEM_NAME is known.
        setActivityType(10003, R.mipmap.back, new String[]{"材料征集", ""});
        setContentView(R.layout.activity_has_send_detail);
    }
    @Override
    protected void initData() {
        // Paired with removeOneActivity in onDestroy.
        mActivityManager.pushOneActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The caller must put the item under "bean"; its ITEM_NAME is read right away without
            // a null check.
            noticePageBeanData = (NoticePageBeanData) bundle.getParcelable("bean");
            // ITEM_NAME maps to type and heading: "1" meeting (0), "2" notice (1), "3" material
            // collection (2).
            if (noticePageBeanData.getITEM_NAME().equals("1")) {
                type = 0;
                changeTitle("会议");
                mShowContent.setText("会议内容:");
            } else if (noticePageBeanData.getITEM_NAME().equals("2")) {
                type = 1;
                changeTitle("通知");
                mShowContent.setText("通知内容:");
            } else if (noticePageBeanData.getITEM_NAME().equals("3")) {
                type = 2;
                changeTitle("材料征集");
                mShowContent.setText("材料征集内容:");
            }
            // Written to a static shared field, so later requests and the screens opened from here
            // read this value; "已转通知" switches updateRightTv and getTabCounts to the
            // forwarded-item paths. Without extras the previous value stays.
            SHAPPConstantsStaticUtils.MTYPE = bundle.getString("mType");
        }
        // Created only once per activity instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }

        // A notice hides both time and address, a material collection shows only a deadline, and
        // every other type shows both with a start-time label.
        if (type == 1) {
            linAddress.setVisibility(View.GONE);
            linTime.setVisibility(View.GONE);
        } else if (type == 2) {
            linAddress.setVisibility(View.GONE);
            linTime.setVisibility(View.VISIBLE);
            tvTimeTip.setText("截止时间：");
        } else {
            linAddress.setVisibility(View.VISIBLE);
            linTime.setVisibility(View.VISIBLE);
            tvTimeTip.setText("开始时间：");
        }
        // Starts the request chain; nothing below runs until getMsgInfo answers.
        getMsgInfo();
    }
    /**
     * 获取信息内容
     */
    public void getMsgInfo() {
        // The dialog stays open through the whole chain and is closed in getTabCounts.
        mLoadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.getMsgInfo("get", map, MsgSendResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
            @Override
            public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                // updateRightTv runs before the result check and also on failure, so the
                // right-hand action, attachments and bottom buttons load even when the detail
                // request fails.
                updateRightTv();
                if (shResponse.getResult().equals("0000")) {
                    MsgSendResponse.MsgInfoData infoData = shResponse.getData();
                    if (infoData != null) {
                        sendNoticeBean = infoData.getTbNotice();
                        // Only runs for result "0000" with non-null data; otherwise the header
                        // fields keep their layout defaults.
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
     * 获取附件
     */
    public void getFujianInfoNumber(int attaUploadNode, boolean isShow) {
        // Every call in this class passes node 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("attaUploadNode", attaUploadNode);
        mNetworkService.getNoticeFujianNumber("attachmentList", map, FujianNumberResponse.class, isShow, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
            @Override
            public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    FujianNumberResponse.NumberData bean = shResponse.getData();
                    if (bean != null) {
                        // Only the first page entry is read; an empty page list, a null first
                        // entry or an empty ATTA_INFOS list hides the section, otherwise
                        // ATTA_INFOS fills the adapter.
                        if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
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
                // getTabCounts runs on success and on failure alike, so the bottom bar is built
                // and the loading dialog closed whatever happens to the attachments.
                getTabCounts(SHAPPConstantsStaticUtils.MTYPE, false);
            }
            @Override
            public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                getTabCounts(SHAPPConstantsStaticUtils.MTYPE, false);
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                }
            }
        });
    }
    /**
     * 获取统计数
     *
     * @param mType
     */
    public void getTabCounts(String mType, boolean isShow) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        // For a forwarded item the counts are scoped to the forward as well as the notice.
        if (mType.equals("已转通知")) {
            map.put("forwardId", noticePageBeanData.getFORWARD_ID());
        }
        mNetworkService.getMsgInfo("tabCounts", map, SendTabCountsResponse.class, isShow, new SHNetworkService.NetworkServiceListener<SendTabCountsResponse>() {
            @Override
            public void success(Response<SendTabCountsResponse> response, SendTabCountsResponse shResponse) {
                // Both calls in this class pass false, so this is where the dialog opened by
                // getMsgInfo closes.
                if (!isShow) {
                    mLoadingDialog.dismiss();
                }
                if (shResponse.getResult().equals("0000")) {
                    SendTabCountsResponse.TabCountsData tabCountsData = shResponse.getData();
                    if (tabCountsData != null) {
                        TabCounts bean = tabCountsData.getTabCounts();
                        if (bean != null) {
                            // Each count becomes a label such as "未签收(3)" for three unsigned
                            // recipients; zero or a negative count renders as "(0)".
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
                            if (bean.getRegistUsers() > 0) {
                                mBottomControlName[2] = "已报名(" + bean.getRegistUsers() + ")";
                            } else {
                                mBottomControlName[2] = "已报名(0)";
                            }
                            if (bean.getAttachment() > 0) {
                                mBottomControlName[3] = "附件(" + bean.getAttachment() + ")";
                            } else {
                                mBottomControlName[3] = "附件(0)";
                            }
                            if (bean.getRefuseUsers() > 0) {
                                mBottomControlName[4] = "已拒签(" + bean.getRefuseUsers() + ")";
                            } else {
                                mBottomControlName[4] = "已拒签(0)";
                            }
                            if (bean.getSmsNoticeFailedUsers() > 0) {
                                mBottomControlName[5] = "通知失败(" + bean.getSmsNoticeFailedUsers() + ")";
                            } else {
                                mBottomControlName[5] = "通知失败(0)";
                            }
                            // Buttons are only built when the counts object is present; a failed
                            // or empty answer leaves the bar empty.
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
    /**
     * 初始化附件列表
     *
     * @param listBeans
     */
    public void __initShowFuJianList(List<FujianListBean> listBeans) {
        // Called only after a non-empty attachment list has arrived.
        myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row hands its bean to __browseFile, which starts the permission request and
        // download.
        shFuJianListAdapter = new SHFuJianListAdapter(this, listBeans, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
            @Override
            public void browseItem(FujianListBean data) {
                __browseFile(data);
            }
        });
        myFujianListMaking.setAdapter(shFuJianListAdapter);
        // Nested scrolling is switched off so the list scrolls with the rest of the page instead
        // of on its own.
        myFujianListMaking.setNestedScrollingEnabled(false);
        myFujianListMaking.setHasFixedSize(true);
        myFujianListMaking.setFocusable(false);
    }
    /**
     * 初始化视图
     */
    public void __initViewDate() {
        if (sendNoticeBean != null) {
            myTittleMaking.setText(sendNoticeBean.getNoticeTitle());
            // The avatar comes from the intent item, not from the server detail, and goes through
            // pathImgUrl to build its address.
            String photoUrl = mNetworkService.pathImgUrl(noticePageBeanData.getHEAD_PORTRAIT());
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, photoUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(options);
            myNameMaking.setText(sendNoticeBean.getUserName());
            myGroupNameMaking.setText(sendNoticeBean.getOrgName());
            myTimeMaking.setText(sendNoticeBean.getUpdateTime());
            // Compares the label text set in initData: a meeting, or an unmatched type, shows the
            // start time, a notice or material collection the end time.
            if (tvTimeTip.getText().equals("开始时间：")) {
                myStopTimeMaking.setText(sendNoticeBean.getStartTime());
            }else {
                myStopTimeMaking.setText(sendNoticeBean.getEndTime());
            }
            myStartAddress.setText(sendNoticeBean.getNoticeAdress());
            // The profile section appears only when its text is non-empty.
            if (sendNoticeBean.getNoticeProfile().toString().length() > 0) {
                myNoticeShowMaking.setVisibility(View.VISIBLE);
                myNoticeContentMaking.setText(sendNoticeBean.getNoticeProfile());
            } else {
                myNoticeShowMaking.setVisibility(View.GONE);
            }
        }


    }
    /**
     * 布局底部功能按钮
     */
    private void __initBottomControl() {
        // Index 0 of getScreenSize is taken as the width.
        int screenSize = ZSLTools.getScreenSize(this)[0];
        // Each button is two ninths of the screen width and square, e.g. 1080 px gives 1080 * 2 /
        // 9 = 240 px per side.
        int perControlWidth = screenSize * 2 / 9;
        for (int i = 0; i < mBottomControlImage.length; i++) {
            String txt = mBottomControlName[i];
            // Notices drop the attachment and registered buttons, material collections drop
            // registered, and meetings keep all six.
            if (type == 1 && (txt.contains("附件") || txt.contains("已报名"))) {
                continue;
            }

            if (type == 2 && txt.contains("已报名")) {
                continue;
            }
            View v = View.inflate(this, R.layout.item_has_send_bottom_control, null);
            ImageView iv = (ImageView) v.findViewById(R.id.control_iv);
            TextView tv = (TextView) v.findViewById(R.id.control_tv);
            iv.setImageResource(mBottomControlImage[i]);
            tv.setText(txt);
            // The full label, count included, becomes the tag that onClick matches.
            v.setTag(txt);
            // Clicks go to this activity's onClick.
            v.setOnClickListener(this);
            v.setLayoutParams(new LinearLayout.LayoutParams(perControlWidth, perControlWidth));
            mBottomControl.addView(v);
        }

    }
    @Override
    public void onClick(View v) {
        // Bottom buttons carry their label as tag; matching uses contains because each label ends
        // with a count such as "(3)".
        String tag = (String) v.getTag();
        if (tag != null && !tag.equals("")) {
            if (tag.contains("未签收")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "未签收");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                // Unsigned, signed, refused and failed lists share this screen and are told apart
                // by the "type" value; the item and MTYPE go along.
                enterActivity(bundle, SHAllSignedStateActivity.class);
            } else if (tag.contains("已签收")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "已签收");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHAllSignedStateActivity.class);
            } else if (tag.contains("已报名")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "已报名");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                // Registered recipients open a different screen from the other status lists.
                enterActivity(bundle, SHAllSignedPeopleStateActivity.class);
            } else if (tag.contains("附件")) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", noticePageBeanData);
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                // The attachment screen receives the item and MTYPE but no "type".
                enterActivity(bundle, SHAccessActivity.class);
            } else if (tag.contains("已拒签")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "已拒签");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHAllSignedStateActivity.class);
            }else if (tag.contains("通知失败")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "通知失败");
                bundle.putString("mType", SHAPPConstantsStaticUtils.MTYPE);
                bundle.putParcelable("bean", noticePageBeanData);
                enterActivity(bundle, SHAllSignedStateActivity.class);
            }

        }
        // Dialog buttons are told apart by id; confirming either dialog sends mCurrentStatus, set
        // when that dialog was opened, to __validateChange.
        switch (v.getId()) {
            case R.id.cancle_tip:
                mDialog.dismiss();
                break;
            case R.id.finish_tip:
                __validateChange();
                mDialog.dismiss();
                break;
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                break;
            case R.id.save_to_drafts:
                __validateChange();
                mToSaveDraftsDialog.dismiss();
                break;

        }

    }
    /**
     * 弹窗控件对象
     */
    private SHCenterDialog mDialog;
    /**
     * mDialog confirms a change and mToSaveDraftsDialog confirms a withdrawal; both are built on
     * first use.
     */
    private SHCenterDialog mToSaveDraftsDialog;
    /**
     * 右侧按钮点击：变更或撤回
     *
     * @param view
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        // The right text is set by updateAllTextView from canCancle or updateRightTv to "撤回", "变更"
        // or empty.
        String txt = view.getText().toString();
        String msg = "";
        // The item name used in the dialog question, with the same ITEM_NAME mapping as initData.
        if (noticePageBeanData.getITEM_NAME().equals("1")) {
            msg = "会议";
        } else if (noticePageBeanData.getITEM_NAME().equals("2")) {
            msg = "通知";
        } else if (noticePageBeanData.getITEM_NAME().equals("3")) {
            msg = "材料征集";
        }
        // "变更" opens the change dialog; any other text is treated as withdraw.
        if (txt.equals("变更")) {
            mCurrentStatus = "change";
            // Built only once, so the question text keeps the item name from its first build.
            if (mDialog == null) {
                mDialog = new SHCenterDialog(R.layout.dialog_tip, this);
                TextView cancleTip = (TextView) mDialog.findViewById(R.id.cancle_tip);
                TextView finishTip = (TextView) mDialog.findViewById(R.id.finish_tip);
                TextView tipMsg = (TextView) mDialog.findViewById(R.id.edit_add_group_name);
                TextView tip = (TextView) mDialog.findViewById(R.id.tip);
                tip.setText("变更");
                tipMsg.setText("是否变更" + msg + "？");
                cancleTip.setOnClickListener(this);
                finishTip.setOnClickListener(this);
            }
            mDialog.show();
        } else {
            // Stored so that confirming the dialog tells __validateChange which action to check.
            mCurrentStatus = "cancel";
            if (mToSaveDraftsDialog == null) {
                mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts, this);
                TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
                cancle.setText("取消");
                TextView tip = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
                tip.setText("撤回");
                TextView msgTV = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);
                msgTV.setText("是否撤回" + msg + "？");
                TextView entify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);
                entify.setText("确认");
                cancle.setOnClickListener(this);
                entify.setOnClickListener(this);
            }
            mToSaveDraftsDialog.show();
        }
    }
    /**
     * 根据本地状态判断是否可以变更右侧标题
     */
    private void updateRightTv() {
        // A forwarded item gets no right-hand action and skips the server check, going straight to
        // attachments.
        if (SHAPPConstantsStaticUtils.MTYPE.equals("已转通知")) {
            updateAllTextView("");
            getFujianInfoNumber(1, false);
        } else {
            String noticeStatus = noticePageBeanData.getNOTICE_STATUS();
            // A null status or "1003" skips the server check and leaves the right text as it is.
            if (noticeStatus != null && !noticeStatus.equals("1003")) {
                // 请求网络，判断是否可以变更
                canCancle();
            } else {
                // Keeps the chain moving toward attachments and counts.
                getFujianInfoNumber(1, false);
            }

        }
    }
    /**
     * 判断是否可以变更/撤销
     */
    private void canCancle() {
        // Asks the server whether this item can currently be withdrawn or changed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.tbNoticeSendTemp("cancelOrChangeFlag", map, CancelOrChangeFlagResponse.class, true, new SHNetworkService.NetworkServiceListener<CancelOrChangeFlagResponse>() {
            @Override
            public void success(Response<CancelOrChangeFlagResponse> response, CancelOrChangeFlagResponse uploadPhotoResponse) {
                // Attachments load first whatever the answer, so the rest of the chain does not
                // depend on this request.
                getFujianInfoNumber(1, false);
                if (uploadPhotoResponse.getResult().equals("0000")) {
                    CancelOrChangeFlagData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        String cancelOrChangeFlag = data.getCancelOrChangeFlag();
                        // "cancel" shows withdraw, "change" shows change, and anything else clears
                        // the right text.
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
    /**
     * 验证当前用户信息是否符合变更、撤回条件
     */
    private void __validateChange() {
        // Sends the chosen action as changeType so the server can check it against the item's
        // current state.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        map.put("changeType", mCurrentStatus);
        mNetworkService.tbNoticeSendTemp("validateChange", map, CancelOrChangeFlagResponse.class, true, new SHNetworkService.NetworkServiceListener<CancelOrChangeFlagResponse>() {
            @Override
            public void success(Response<CancelOrChangeFlagResponse> response, CancelOrChangeFlagResponse uploadPhotoResponse) {
                if (uploadPhotoResponse.getResult().equals("0000")) {
                    CancelOrChangeFlagData data = uploadPhotoResponse.getData();
                    if (data != null) {
                        String failCode = data.getFailCode();
                        // A failCode of "0" lets the action go ahead; each listed code shows its
                        // own message, and any other code does nothing.
                        if (failCode.equals("0")) {
                            Bundle bundle = new Bundle();
                            // 返回当前状态
                            bundle.putString("fromResourcc", mCurrentStatus);
                            bundle.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                            // A change opens the editor for the item's type with fromResourcc
                            // "change" and the noticeId; a withdrawal first goes through
                            // updateToCancel.
                            if (type == 0) {
                                if (mCurrentStatus.equals("change")) {
                                    enterActivity(bundle, SHMeetingActivity.class);
                                } else {
                                    updateToCancel();
                                }
                            } else if (type == 1) {
                                if (mCurrentStatus.equals("change")) {
                                    enterActivity(bundle, SHNotifyCreateActivity.class);
                                } else {
                                    updateToCancel();
                                }
                            } else if (type == 2) {
                                if (mCurrentStatus.equals("change")) {
                                    enterActivity(bundle, SHMaterialCollectionActivity.class);
                                } else {
                                    updateToCancel();
                                }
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
                // Closes the loading dialog even though only the failure path here calls dismiss.
                mLoadingDialog.dismiss();
                if (msg != null && !msg.equals("")) {
                    __showMsgToast(msg);
                }
            }
        });
    }
    /**
     * 弹出提示
     *
     * @param msg
     */
    private void __showMsgToast(String msg) {
        // Snackbars are anchored on the bottom bar.
        WZPSnackbarUtils.showSnackbar(mBottomControl, msg);
    }
    /**
     * 更该本地状态为已撤回
     */
    private void updateToCancel() {
        // Marks the item as withdrawn on the server before reopening it in an editor.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", noticePageBeanData.getNOTICE_ID());
        mNetworkService.getMsgInfo("updateToCancel", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // On "0000" the editor opens with fromResourcc "cancel" and the noticeId; any
                // other result shows the server message.
                if (shResponse.getResult().equals("0000")) {
                    Bundle bundle = new Bundle();
                    // 返回当前状态
                    bundle.putString("fromResourcc", mCurrentStatus);
                    bundle.putString("noticeId", noticePageBeanData.getNOTICE_ID());
                    // Type 0 opens the meeting editor, type 1 the notice editor, and every other
                    // value, -1 included, the material-collection editor.
                    if (type == 0) {
                        enterActivity(bundle, SHMeetingActivity.class);
                    } else if (type == 1) {
                        enterActivity(bundle, SHNotifyCreateActivity.class);
                    } else {
                        enterActivity(bundle, SHMaterialCollectionActivity.class);
                    }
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
        // Removes this screen from the manager before the base cleanup runs.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * 需要下载后打开附件
     */
    private FujianListBean     mBrowseFile;
    private PhotoView          mBrowsePicView;
    /**
     * 浏览附件弹窗以及下载提示
     */
    private SHCenterDialog mBrowsePic;
    /**
     * Dialog telling where a downloaded attachment was saved; mFujianInfoTv is its message view.
     */
    private SHCenterDialog mAnnexDialog;
    private TextView           mFujianInfoTv;

    /**
     * The chosen bean is kept in a field because the download runs later, in toBrowseFile, only
     * after storage permission is granted.
     */
    private void __browseFile(FujianListBean bean) {
        mBrowseFile = bean;
        __applyToMenuAnnex();
    }
    /**
     * 下载
     */
    private void __todownLoad(String url, String fileName, String folderName) {
        // On success the saved file is handed to another app to open; on error a snackbar shows
        // the message or a fixed fallback text.
        SHDownLoadUtil.downLoad(url, fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHHasSendDetailActivity.this, myFujianListMaking);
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

    /**
     * 提示附件下载到相应文件夹
     *
     * @param path
     */
    private void __showBrowseDialog(String path) {
        // The dialog and its message view are built on first use and reused afterwards.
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
        // Only the last path segment is shown after the fixed folder prefix, e.g.
        // "/x/y/report.pdf" shows "report.pdf".
        mFujianInfoTv.setText("附件已经下载到：“公务通/gwtFileDownLoad/" + new File(path).getName());
        mAnnexDialog.show();
    }

    /**
     * 申请SD权限：查看附件
     */
    private void __applyToMenuAnnex() {
        // The outcome is delivered to whichever method below carries the same requestCode in its
        // success, cancel or denied annotation.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_READ_WRITE).
                requestPermission( Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                request();
    }
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        String noticeId = noticePageBeanData.getNOTICE_ID();
        // Attachments are saved under a fixed folder on external storage, one subfolder per
        // noticeId.
        String basePath = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/";
        String path = basePath + noticeId + "/";
        String fileName = mBrowseFile.getOriginalName();
        // Rejects a noticeId or file name whose resolved path leaves its folder, e.g. a noticeId
        // of "../x"; a null file name skips the second check.
        if (!__isInsideFolder(basePath, path)
                || (fileName != null && !__isInsideFolder(path, path + fileName))) {
            WZPSnackbarUtils.showSnackbar(mBottomControl, "附件加载失败");
            return;
        }
        // The download address joins the resolved attachment path and the small-image name with
        // "/".
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url, fileName, path);
    }

    /**
     * Compares canonical paths: "/sdcard/a/../b" resolves to "/sdcard/b", which is not inside
     * "/sdcard/a". Appending the separator keeps "/sdcard/ab" from passing as inside "/sdcard/a".
     * Any IOException while resolving counts as outside.
     */
    private static boolean __isInsideFolder(String folder, String path) {
        try {
            String folderPath = new File(folder).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.equals(folderPath) || targetPath.startsWith(folderPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Called when the permission request is cancelled; only a snackbar is shown.
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(mBottomControl, "您取消了操作SD卡权限");
    }
    /**
     * Called when the permission is denied; with a non-null bean it shows the permission dialog
     * from ZSLProcessPermissionUtil with the label and this app's package name.
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }
}
