/*
 * Shows the details of a reported meeting, notice or material-collection item and lets the user
 * delete it with a reason. initData reads three parcels from the intent, picks the layout variant
 * from the notice type, and calls getMsgInfo. The success callback of getMsgInfo fills the header
 * and then chains into getFujianInfoNumber, which fills the attachment list and closes the loading
 * dialog. Tapping an attachment stores it and asks for storage permission; the success handler
 * downloads the file and opens it. The delete button opens a reusable dialog whose confirm button
 * sends a "del" request; on success the screen finishes with RESULT_OK.
 */
package com.torvotra.gwt3.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FujianDateBean;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.FujianNumberResponse;
import com.torvotra.gwt3.networkService.module.MsgSendNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgSendResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.ReportBeanData;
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
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SHSelectReeportDetailActivity extends SHBaseActivity {
    @BindView(R.id.my_photo_making)
    ImageView myPhotoMaking;
    @BindView(R.id.my_name_making)
    TextView myNameMaking;
    @BindView(R.id.my_group_name_making)
    TextView myGroupNameMaking;
    @BindView(R.id.my_state_making)
    ImageView myStateMaking;
    @BindView(R.id.my_notice_tittle)
    TextView myNoticeTittle;
    @BindView(R.id.my_notice_content_making)
    TextView myNoticeContentMaking;
    @BindView(R.id.my_notice_show_making)
    LinearLayout myNoticeShowMaking;
    @BindView(R.id.my_fujian_list_making)
    WZPWrapRecyclerView myFujianListMaking;
    @BindView(R.id.my_fujian_show_making)
    LinearLayout myFujianShowMaking;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.my_time_making)
    TextView myTimeMaking;
    @BindView(R.id.my_tittle_making)
    TextView myTittleMaking;
    @BindView(R.id.m_jubao_delect)
    RTextView mJubaoDelect;
    @BindView(R.id.my_start_address)
    TextView myStartAddress;
    @BindView(R.id.my_stop_time_making)
    TextView myStopTimeMaking;
    private NoticePageBeanData noticePageBeanData;
    private MsgSendNoticeBean sendNoticeBean;
    /**
     * Stays -1 when the notice type holds none of "1", "2" or "3". -1 then falls into the same
     * layout branch as a meeting (0).
     */
    private int type = -1;
    /**
     * Created lazily on the first delete tap and reused afterwards. mEditGroupName is the reason
     * field inside this dialog, so it stays null until the dialog exists.
     */
    private SHCenterDialog mDialog;
    private REditText mEditGroupName;
    /**
     * Shown by getMsgInfo and kept up through the chained attachment request. It is dismissed only
     * in that request's callbacks or in getMsgInfo's failure callback.
     */
    private SHLoadingDialog mLoadingDialog;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private ArrayList<FujianListBean> listBeans;
    private SHFuJianListAdapter shFuJianListAdapter;
    /**
     * Holds the tapped attachment while the permission request runs. The success handler reads it
     * later, because the handler receives no arguments.
     */
    private FujianListBean mBrowseFile;
    private PhotoView mBrowsePicView;
    private SHCenterDialog mBrowsePic;
    /**
     * Its contentId is sent as "noticeId" in the detail, attachment and delete requests.
     */
    private ReportBeanData reportBeanData;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"材料征集", ""});
        setContentView(R.layout.activity_select_report);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("noticePageBeanData");
            sendNoticeBean = bundle.getParcelable("sendNoticeBean");
            reportBeanData = bundle.getParcelable("reportBeanData");
            // The tests are "contains" checks tried in the order 1, 2, 3. A type string containing
            // both "1" and "2" is treated as a meeting. This uses the intent's copy of the notice,
            // which getMsgInfo later replaces.
            if (sendNoticeBean.getNoticeType().contains("1")) {
                type = 0;
                changeTitle("会议");
                myNoticeTittle.setText("会议内容");
            } else if (sendNoticeBean.getNoticeType().contains("2")) {
                type = 1;
                changeTitle("通知");
                myNoticeTittle.setText("通知内容");
            } else if (sendNoticeBean.getNoticeType().contains("3")) {
                type = 2;
                changeTitle("材料征集");
                myNoticeTittle.setText("材料征集内容");
            }

        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        // type 1 (notice) hides both the address and time rows. type 2 (material collection) shows
        // only the time row, labelled as a deadline. type 0 or -1 shows both rows, labelled as a
        // start time.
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
        // Runs after the time label is set, because __initViewDate reads that label to choose
        // between start and end time.
        getMsgInfo();

    }

    /*获取会议通知详情*/
    public void getMsgInfo() {
        mLoadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noticeId", reportBeanData.getContentId());
        // Action "get" fetches the notice details. The false argument is passed through to the
        // network service.
        mNetworkService.getMsgInfo("get",
                hashMap,
                MsgSendResponse.class,
                false,
                new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
                    @Override
                    public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                        // The attachment request runs even for a non-"0000" result or null data.
                        // That request's callback is what dismisses the loading dialog.
                        if (shResponse.getResult().equals("0000")) {
                            MsgSendResponse.MsgInfoData data = shResponse.getData();
                            if (data != null) {
                                // Replaces the intent's copy with the server's notice.
                                // getDelectNoctie later takes the title and type from this object.
                                sendNoticeBean = data.getTbNotice();
                                __initViewDate(data);
                            }
                        }
                        getFujianInfoNumber(1, false);
                    }

                    @Override
                    public void falied(Response<MsgSendResponse> response, SHOperationCode code) {
                        mLoadingDialog.dismiss();
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                        }
                    }
                });
    }

    /*获取会议通知的附件数量*/
    public void getFujianInfoNumber(final int AttaUploadNode, boolean isShow) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noticeId", reportBeanData.getContentId());
        hashMap.put("attaUploadNode", AttaUploadNode);
        mNetworkService.getNoticeFujianNumber("attachmentList",
                hashMap,
                FujianNumberResponse.class,
                isShow,
                new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
                    @Override
                    public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                        // Dismissed before the result check, so the dialog closes on every
                        // successful response, even one with a non-"0000" result.
                        mLoadingDialog.dismiss();
                        if (shResponse.getResult().equals("0000")) {
                            FujianNumberResponse.NumberData bean = shResponse.getData();
                            if (bean != null) {
                                // 发送附件
                                if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
                                    myFujianShowMaking.setVisibility(View.GONE);
                                } else {
                                    FujianDateBean sendFujianBean = bean.getTbNoticeAttachmentPageBean().get(0);
                                    if (sendFujianBean != null) {
                                        if (sendFujianBean.getATTA_INFOS().size() == 0) {
                                            myFujianShowMaking.setVisibility(View.GONE);
                                        } else {
                                            // Kept in listBeans and handed to the adapter, whose
                                            // browse callback passes the tapped item to
                                            // __browseFile.
                                            listBeans = sendFujianBean.getATTA_INFOS();
                                            myFujianShowMaking.setVisibility(View.VISIBLE);
                                            __initShowFuJianList(listBeans);
                                        }
                                    } else {
                                        myFujianShowMaking.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<FujianNumberResponse> response, SHOperationCode code) {
                        mLoadingDialog.dismiss();
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                        }
                    }
                });
    }

    /*初始化附件列表*/
    public void __initShowFuJianList(List<FujianListBean> listBean) {
        // Each call builds a new layout manager and adapter, so a repeated call replaces the
        // previous list instead of adding to it.
        myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
        shFuJianListAdapter = new SHFuJianListAdapter(this,
                listBean,
                R.layout.item_fujian,
                new SHFuJianListAdapter.BrowseListener() {
                    @Override
                    public void browseItem(FujianListBean data) {
                        //下载针对所有的数据
                        __browseFile(data);
                    }
                });
        myFujianListMaking.setAdapter(shFuJianListAdapter);
        myFujianListMaking.setNestedScrollingEnabled(false);
        myFujianListMaking.setHasFixedSize(true);
        myFujianListMaking.setFocusable(false);
    }

    /*初始化页面的数据*/
    public void __initViewDate(MsgSendResponse.MsgInfoData data) {
        if (sendNoticeBean != null) {
            myTittleMaking.setText(sendNoticeBean.getNoticeTitle());
            //知道发送者的头像，姓名，用户组织
            String imgUrl = mNetworkService.pathImgUrl(data.getHeadPortrait());
            // The avatar is drawn as a circle. The error image serves both as the placeholder and
            // as the fallback when loading fails.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, imgUrl)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options);
            myNameMaking.setText(sendNoticeBean.getUserName());
            myGroupNameMaking.setText(sendNoticeBean.getOrgName());
            /*会议的发布者，用户组织，时间，地址，会议详情*/
            myTimeMaking.setText(sendNoticeBean.getUpdateTime());
            // The label set in initData picks the time. "开始时间：" shows the start time, and any
            // other label shows the end time. For a notice (type 1) the end time goes into a
            // hidden row.
            if (tvTimeTip.getText().equals("开始时间：")) {
                myStopTimeMaking.setText(sendNoticeBean.getStartTime());
            } else {
                myStopTimeMaking.setText(sendNoticeBean.getEndTime());
            }
            myStartAddress.setText(sendNoticeBean.getNoticeAdress());
            //设置会议详情
            if (sendNoticeBean.getNoticeProfile().toString().length() > 0) {
                myNoticeShowMaking.setVisibility(View.VISIBLE);
                myNoticeContentMaking.setText(sendNoticeBean.getNoticeProfile());
            } else {
                myNoticeShowMaking.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The delete button only opens the reason dialog. The request is sent from the dialog's
     * confirm button.
     */
    @OnClick(R.id.m_jubao_delect)
    public void onClick() {
        __showNewFolderDialog();
    }

    /**
     * Both dialog buttons register this activity as their listener in __showNewFolderDialog.
     * "finish" sends the delete and "cancle" just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                getDelectNoctie();
                break;
            case R.id.cancle:
                mDialog.dismiss();
                break;
        }
    }

    //请求删除该条数据
    public void getDelectNoctie() {
        // An empty reason shows a snackbar anchored to the dialog's field and sends no request.
        if (!mEditGroupName.getText().toString().equals("") && mEditGroupName.getText().toString() != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("noticeId", reportBeanData.getContentId());
            hashMap.put("msgId", noticePageBeanData.getID());
            String  str ="";
            // Same contains-order as initData. str stays empty when the type holds none of the
            // three digits.
            if (sendNoticeBean.getNoticeType().contains("1")) {
                str="会议";
            } else if (sendNoticeBean.getNoticeType().contains("2")) {
                str="通知";
            } else if (sendNoticeBean.getNoticeType().contains("3")) {
                str="材料征集";
            }
            // The notification text embeds the title, the kind and the reason. For example, title
            // A, type "2" and reason R give 标题为"A"的"通知"因"R"被管理员删除，请知悉.
            hashMap.put("msgTitle", "标题为\"" + sendNoticeBean.getNoticeTitle()
                    + "\"的\"" + str+ "\"因\"" + mEditGroupName.getText().toString() + "\"被管理员删除，请知悉");
            hashMap.put("cause", mEditGroupName.getText().toString());
            // Uses the same endpoint as the detail fetch, with action "del". The true flag is
            // passed through to the network service.
            mNetworkService.getMsgInfo("del",
                    hashMap,
                    MsgSendResponse.class,
                    true,
                    new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
                        @Override
                        public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                            if (shResponse.getResult().equals("0000")) {
                                mDialog.dismiss();
                                // Set before finish so the caller can tell that the item was
                                // deleted. A non-"0000" result leaves the dialog open with no
                                // message.
                                setResult(RESULT_OK);
                                finish();
                                onBackPressed();
                            }
                        }

                        @Override
                        public void falied(Response<MsgSendResponse> response, SHOperationCode code) {
                            String msg = code.getReason();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(myFujianListMaking, msg);
                            }
                        }
                    });
        } else {
            WZPSnackbarUtils.showSnackbar(mEditGroupName, "删除原因不能为空！");
        }
    }

    //举报的dialog
    private void __showNewFolderDialog() {
        // Built only once. Later taps reuse the same dialog, and the reason typed earlier is still
        // in the field.
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_delect_report, SHSelectReeportDetailActivity.this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            TextView finish = (TextView) mDialog.findViewById(R.id.finish);
            TextView tip = (TextView) mDialog.findViewById(R.id.tip);
            tip.setText("删除举报");
            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.setHint("请输入删除原因");
            mEditGroupName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Cuts the text to its first 20 chars; pasting 25 keeps 20 and shows a
                    // snackbar. The delete fires this watcher once more with length 20, which
                    // passes the check, so there is no further change.
                    if (s.length() > 20) {
                        WZPSnackbarUtils.showSnackbar(mEditGroupName, "删除原因不能超过20字！");
                        s.delete(20, s.length());
                    }
                }
            });
            finish.setText("确认");
            cancle.setOnClickListener(this);
            finish.setOnClickListener(this);
        }
        mDialog.show();
    }


    /*浏览附件*/
    private void __browseFile(FujianListBean bean) {
        // Only stores the attachment and asks for permission. The download itself starts in
        // toBrowseFile once the permission is granted.
        mBrowseFile = bean;
        __applyToMenuAnnex();
    }

    /**
     * Downloads url as fileName into flodName. On success the saved path is opened with another
     * app, and on error the given message is shown, or a default text when the message is empty.
     */
    private void __todownLoad(String url, String fileName, String flodName) {
        SHDownLoadUtil.downLoad(url, fileName,
                flodName,
                SHSelectReeportDetailActivity.this,
                new SHDownLoadUtil.SHDownLoadListener() {
                    @Override
                    public void SingleDownLoadPath(String path) {
                        SHBrowseFilesByOtherAppUtil.openAndroidFile(path,
                                SHSelectReeportDetailActivity.this,
                                myFujianListMaking);
                    }

                    @Override
                    public void singleError(String msg) {
                        if (msg!=null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(myTittleMaking, msg);
                        }else {
                            WZPSnackbarUtils.showSnackbar(myTittleMaking, "附件加载失败");
                        }
                    }
                });
    }

    // 浏览文件权限申请
    private void __applyToMenuAnnex() {
        // 浏览的是与SD卡的操作有关的权限
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        String nodeId = noticePageBeanData.getNOTICE_ID();
        String floadname = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + nodeId + "/";
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url, mBrowseFile.getOriginalName(), floadname);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myTittleMaking, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null denial bean ends here silently. Otherwise a dialog from ZSLProcessPermissionUtil
        // is shown with the storage-permission label and this app's package name.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }
}
