/*
 * Shows the detail of one reported website notice and lets the user delete it with a reason.
 * initData reads the notice beans from the intent extras, fixes the time row to the deadline label
 * and calls getMsgInfo. On success, that request fills the header views and then chains
 * getFujianInfoNumber, which closes the loading dialog and builds the attachment list. Tapping an
 * image attachment opens it in a zoomable dialog. Any other attachment first needs storage
 * permission, then is downloaded and opened with another app. The delete button opens a reason
 * dialog whose confirm button sends the delete request and finishes with RESULT_OK.
 */
package com.torvotra.gwt3.message.website.activity;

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
import java.util.Locale;

public class SHWebsiteSelectReeportDetailActivity extends SHBaseActivity {
    /**
     * Fields without a modifier are assigned and cleared by the generated _ViewBinding class
     * through package access, so they must stay non-private.
     */
    TextView myTittleMaking;
    ImageView myPhotoMaking;
    TextView myNameMaking;
    TextView myGroupNameMaking;
    TextView myTimeMaking;
    ImageView myStateMaking;//标记
    TextView tvTimeTip;//停止/开始时间（文字描述）
    TextView myStopTimeMaking;
    LinearLayout linTime;
    TextView myStartAddress;
    LinearLayout linAddress;
    TextView myNoticeContentMaking;
    LinearLayout myNoticeShowMaking;
    WZPWrapRecyclerView myFujianListMaking;
    LinearLayout myFujianShowMaking;
    RTextView mJubaoDelect;
    /**
     * noticePageBeanData supplies the message ID and notice ID, and reportBeanData supplies the
     * content ID sent as noticeId in every request.
     */
    private NoticePageBeanData noticePageBeanData;
    /**
     * Arrives from the extras but is replaced by the bean returned from getMsgInfo, and it is what
     * __initViewDate and the delete title read.
     */
    private MsgSendNoticeBean sendNoticeBean;
    private ReportBeanData reportBeanData;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private SHCenterDialog mDialog;
    /**
     * Created only inside __showNewFolderDialog, so it stays null until the delete dialog has been
     * opened once.
     */
    private REditText mEditGroupName;
    private SHFuJianListAdapter shFuJianListAdapter;
    private ArrayList<FujianListBean> listBeans;
    /**
     * Holds the tapped attachment across the asynchronous permission request so that toBrowseFile
     * can read it.
     */
    private FujianListBean mBrowseFile;
    private SHCenterDialog mBrowsePic;
    private PhotoView mBrowsePicView;
    private SHLoadingDialog mLoadingDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"网站信息", ""});
        setContentView(R.layout.activity_select_report);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // reportBeanData must be supplied, because getMsgInfo dereferences it without a check.
        if (bundle != null) {
            noticePageBeanData = bundle.getParcelable("noticePageBeanData");
            sendNoticeBean = bundle.getParcelable("sendNoticeBean");
            reportBeanData = bundle.getParcelable("reportBeanData");
        }
        // Created once and reused; getMsgInfo shows it, and it is dismissed by the detail failure
        // callback or by either attachment callback.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
        linAddress.setVisibility(View.GONE);
        linTime.setVisibility(View.VISIBLE);
        // __initViewDate compares this label text to choose between the start time and the end
        // time.
        tvTimeTip.setText("截止时间：");
        getMsgInfo();

    }


    //获取站内信息详情
    public void getMsgInfo() {
        // Stays visible across both chained requests; the detail success path does not dismiss it.
        mLoadingDialog.show();
        HashMap<String, Object> param = new HashMap<>();
        param.put("noticeId", reportBeanData.getContentId());
        mNetworkService.mTbWedsite
                ("get", param, MsgSendResponse.class, false, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
                    @Override
                    public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                        //成功返回数据获取站内信息详情，同时获取附件列表
                        if (shResponse.getResult().equals("0000")) {
                            MsgSendResponse.MsgInfoData infoData = shResponse.getData();
                            if (infoData != null) {
                                sendNoticeBean = infoData.getTbNotice();
                                __initViewDate(infoData);
                            }


                        }
                        //获取附件数量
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

    /**
     * Only the first page bean is used. The attachment section is hidden when the page list is
     * empty, its first entry is null or that entry's ATTA_INFOS is empty; otherwise the list is
     * rendered. The caller's isShow flag goes straight to the network service.
     */
    public void getFujianInfoNumber(int attaUploadNode, boolean isShow) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("noticeId", reportBeanData.getContentId());
        param.put("attaUploadNode", attaUploadNode);
        mNetworkService.mTbWebsiteAttachment
                ("attachmentList", param, FujianNumberResponse.class, isShow, new SHNetworkService.NetworkServiceListener<FujianNumberResponse>() {
                    @Override
                    public void success(Response<FujianNumberResponse> response, FujianNumberResponse shResponse) {
                        mLoadingDialog.dismiss();
                        if (shResponse.getResult().equals("0000")) { // 服务端返回码
                            FujianNumberResponse.NumberData bean = shResponse.getData();
                            if (bean != null) {
                                if (bean.getTbNoticeAttachmentPageBean().size() == 0) {
                                    myFujianShowMaking.setVisibility(View.GONE);
                                } else {
                                    FujianDateBean fujianDateBean = bean.getTbNoticeAttachmentPageBean().get(0);
                                    if (fujianDateBean != null) {
                                        if (fujianDateBean.getATTA_INFOS().size() == 0) {
                                            myFujianShowMaking.setVisibility(View.GONE);
                                        } else {
                                            // The field and the adapter share this same list
                                            // instance.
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

    /**
     * Each call builds a new adapter and replaces the old one. Disabling nested scrolling lets the
     * list scroll with its enclosing layout instead of on its own.
     */
    public void __initShowFuJianList(List<FujianListBean> listBeans) {
        myFujianListMaking.setLayoutManager(new LinearLayoutManager(this));
        shFuJianListAdapter = new SHFuJianListAdapter(this, listBeans, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
            @Override
            public void browseItem(FujianListBean data) {
                //点击查看文件
                __browseFile(data);
            }
        });
        myFujianListMaking.setAdapter(shFuJianListAdapter);
        myFujianListMaking.setNestedScrollingEnabled(false);
        myFujianListMaking.setHasFixedSize(true);
        myFujianListMaking.setFocusable(false);

    }

    /**
     * Does nothing when sendNoticeBean is null. infoData is only used for the head portrait, whose
     * path is made absolute by pathImgUrl and shown cropped to a circle with an error placeholder.
     */
    public void __initViewDate(MsgSendResponse.MsgInfoData infoData) {
        if (sendNoticeBean != null) {
            myTittleMaking.setText(sendNoticeBean.getNoticeTitle());
            String photoUrl = mNetworkService.pathImgUrl(infoData.getHeadPortrait());
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoMaking, photoUrl)
                    .isCircle()
                    .error(R.mipmap.error).placeholder(R.mipmap.error)
                    .build();

            mImageUtil.showImage(options);
            myNameMaking.setText(sendNoticeBean.getUserName());
            myGroupNameMaking.setText(sendNoticeBean.getOrgName());
            myTimeMaking.setText(sendNoticeBean.getUpdateTime());
            // initData sets the label to "截止时间：", so the end-time branch is taken unless that
            // label is changed elsewhere.
            if(tvTimeTip.getText().equals("开始时间：")){
                myStopTimeMaking.setText(sendNoticeBean.getStartTime());
            }else {
                myStopTimeMaking.setText(sendNoticeBean.getEndTime());
            }

            myStartAddress.setText(sendNoticeBean.getNoticeAdress());
            // An empty profile hides the whole content block rather than showing an empty text
            // view.
            if (sendNoticeBean.getNoticeProfile().toString().length() > 0) {
                myNoticeShowMaking.setVisibility(View.VISIBLE);
                myNoticeContentMaking.setText(sendNoticeBean.getNoticeProfile());
            } else {
                myNoticeShowMaking.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Invoked by the binding's debounced click on the delete button.
     */
    public void onClick() {
        __showNewFolderDialog();
    }

    /**
     * Receives clicks from the two dialog buttons, which register this activity as their listener
     * in __showNewFolderDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.finish:
                getDelectNoctie();
                break;
            default:
        }
    }

    /**
     * The reason must be non-empty, and noticePageBeanData must be present for the message ID.
     * With title A and reason x, msgTitle becomes 标题为"A"的"网站信息"因"x"被管理员删除，请知悉, with an empty title
     * if sendNoticeBean is null. A non-"0000" result leaves the dialog open with no message.
     */
    public void getDelectNoctie() {
        if (!mEditGroupName.getText().toString().equals("") && mEditGroupName.getText().toString() != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("noticeId", reportBeanData.getContentId());
            param.put("msgId", noticePageBeanData.getID());//消息ID
            param.put("msgTitle", "标题为"+"\""+  (sendNoticeBean != null ? sendNoticeBean.getNoticeTitle() : "")+"\""+"的"+"\""+"网站信息"+"\""+
                    "因"+"\""+mEditGroupName.getText().toString()+"\""+"被管理员删除，请知悉");
            param.put("cause", mEditGroupName.getText().toString());//删除原因
            mNetworkService.mTbWedsite
                    ("del", param, MsgSendResponse.class, true, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
                        @Override
                        public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                            if (shResponse.getResult().equals("0000")) {
                                mDialog.dismiss();
                                __setResult();
                                finish();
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

    private void __setResult() {
        // Returns the launching intent unchanged, so the caller only learns that the deletion
        // succeeded.
        setResult(RESULT_OK, getIntent());
    }

    /**
     * The dialog and its listeners are built once, so a later open reuses it and still shows any
     * previously typed reason.
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_delect_report, this);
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
                    // Caps the reason at 20 characters: pasting 25 characters shows the warning
                    // and deletes characters 20 to 24. The delete re-enters this callback, but the
                    // length is then 20, so it stops.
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


    /**
     * 附件类型，url，url为全路径 点击相应的Bean会跳转到相应的显示界面
     *
     * @param bean
     */
    private void __browseFile(FujianListBean bean) {

        mBrowseFile = bean;
        // The extension check runs on the whole URL.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        // For example, a name ending ".PNG" is lowered to ".png" and shown in the dialog, while
        // ".pdf" goes through the permission request and then the download.
        if (!lowerUrl.endsWith(".jpg") && !lowerUrl.endsWith(".png") && !lowerUrl.endsWith(".gif") && !lowerUrl.endsWith(".bmp") && !lowerUrl.endsWith(".jpeg")) {
            __applyToMenuAnnex();
        } else {
            // The picture dialog and its PhotoView are created on first use and reused afterwards;
            // only the loaded URL changes.
            if (mBrowsePic == null) {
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
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBrowsePicView, url)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .build();
            mImageUtil.showImage(options);
            mBrowsePic.show();
            // 隐藏虚拟按键
            mBrowsePic.hideSystemUI(mBrowsePicView);
        }
    }


    /**
     * Saves the file under mFilePath with the given name. On success it hands the local path to
     * SHBrowseFilesByOtherAppUtil, and on error it shows the message or the fallback text
     * "附件加载失败".
     */
    private void __todownLoad(String url, String mNameWithSuffix, String mFilePath) {
        SHDownLoadUtil.downLoad(url, mNameWithSuffix, mFilePath, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHWebsiteSelectReeportDetailActivity.this, myFujianListMaking);
            }

            @Override
            public void singleError(String message) {
                if (message != null && !message.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myTittleMaking, message);
                } else {
                    WZPSnackbarUtils.showSnackbar(myTittleMaking, "附件加载失败");
                }
            }
        });
    }


    /**
     * The request code links this request to the three annotated callbacks below, which receive
     * the outcome.
     */
    private void __applyToMenuAnnex() {
        WZPPermissionHelper.with(this)
                .requestCode(0xC353)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }


    @WZPPermissionSuccess(requestCode = 0xC353)
    private void toBrowseFile() {
        // For notice ID 42, the file goes to the external storage root plus /公务通/附件/42/. The URL
        // is built the same way as in __browseFile, and the file keeps its original name.
        String ni = noticePageBeanData.getNOTICE_ID();
        String mFilePath = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/" + ni + "/";
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url, mBrowseFile.getOriginalName(), mFilePath);
    }

    @WZPPermissionCancled(requestCode = 0xC353)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myTittleMaking, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = 0xC353)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null denial bean is ignored. Otherwise the permission helper's dialog is shown with
        // the permission label and this package name.
        if (bean == null)
            return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡", getPackageName());
    }

}
