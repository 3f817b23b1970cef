/*
 * Shows one announcement fetched by id and lets the user report it or open its attachments.
 * initData reads annoId and a mode string from the launching intent and calls getMsgInfo. Its
 * success callback stores the announcement, attachments, attributes and receiving departments,
 * then fills the views and the attachment list. The header's right text opens a report dialog
 * whose reason list (testData) and text box feed getReport. Tapping an attachment stores it in
 * mBrowseFile and requests storage permission; the annotated grant handler downloads the file into
 * a folder named by the announcement id and opens it with another app.
 */
package com.torvotra.gwt3.apply.announcement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.message.adapters.SHReportAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnoAttrs;
import com.torvotra.gwt3.networkService.module.AnnouncementResponse;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.ReceiveDoaminAndOrgs;
import com.torvotra.gwt3.networkService.module.ReportBean;
import com.torvotra.gwt3.networkService.module.SignUpResponse;
import com.torvotra.gwt3.networkService.module.TbAnnouncement;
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
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHAnnouncementDetailActivity extends SHBaseActivity {


    /**
     * Mode string from the intent extras; it picks the needOrgListFlag sent to the server and
     * whether the department row is shown.
     */
    private String type = null;
    private Bundle bundle;

    /**
     * Package-private so SHAnnouncementDetailActivity_ViewBinding can assign these views directly.
     */
    LinearLayout myFujianShowNotice;
    LinearLayout myNoticeShowNotice;
    WZPWrapRecyclerView myFujianListNotice;
    TextView myTittleNotice;
    ImageView myPhotoNotice;
    TextView myNameNotice;
    TextView myGroupNameNotice;
    TextView myTimeNotice;
    TextView myNoticeContentNotice;
    TextView myGroupNumber;
    LinearLayout myGroupNumberLin;

    private EditText editTextreport;
    private SHLoadingDialog mLoadingDialog;
    private List<FujianListBean> attachmentList;
    private SHFuJianListAdapter shFuJianListAdapter;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Reason rows of the report dialog; a row whose state is "0" counts as selected, and each tap
     * flips it between "1" and "0".
     */
    private List<ReportBean> testData = new ArrayList<>();
    private TbAnnouncement tbAnnouncement;
    private List<ReceiveDoaminAndOrgs> receiveDoaminAndOrgs;
    private List<AnnoAttrs> annoAttrs;
    private String annoId;

    private SHCenterDialog mBrowsePic; //查看大图的Dialog
    private SHCenterDialog mAnnexDialog;
    private PhotoView mBrowsePicView; //查看的图片对象
    private TextView mFujianInfoTv;
    private FujianListBean mBrowseFile; //要查看的文件对象
    private Intent intent;

    @Override
    protected void initViews() {
        //加载头布局
        //加载右布局
        setActivityType(10003, R.mipmap.back,
                new String[]{"公告详情","举报"});
        setContentView(R.layout.activity_announcement_detail);
    }

    @Override
    protected void initData() {
        // Registered here and removed again in onDestroy.
        mActivityManager.pushOneActivity(this);

        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras no request is made, and the views keep their layout defaults.
        if(bundle!=null){
            annoId = bundle.getString("annoId");
            type = bundle.getString("type");
            if(mLoadingDialog==null){
                mLoadingDialog = new SHLoadingDialog(SHAnnouncementDetailActivity.this,
                        R.style.MyDialogStyle);
            }

            getMsgInfo();
        }

    }


    public void getMsgInfo(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("annoId",annoId);
        // Only "公告维护" asks for the department list ("Y"); the other two modes send "N", and any
        // other mode sends no flag.
        if(type.equals("公告管理")){
            params.put("needOrgListFlag","N");
        } else if(type.equals("公告查阅")){//公告查阅不能查看部门可见
            params.put("needOrgListFlag","N");
        } else if(type.equals("公告维护")){
            params.put("needOrgListFlag","Y");
        }

        mNetworkService.tbAnnouncement("getAnnoDetail",
                params,
                AnnouncementResponse.class,
                true,
                new SHNetworkService.NetworkServiceListener<AnnouncementResponse>() {
                    @Override
                    public void success(Response<AnnouncementResponse> response, AnnouncementResponse shResponse) {
                        // Only result "0000" is treated as success; any other result leaves the
                        // screen unchanged and shows no message.
                        if (shResponse.getResult().equals("0000")) {
                            AnnouncementResponse.DataResponse infoData = shResponse.getData();
                            if (infoData != null) {
                                receiveDoaminAndOrgs = infoData.getReceiveDoaminAndOrgs();
                                attachmentList = infoData.getAttachmentList();
                                tbAnnouncement = infoData.getTbAnnouncement();
                                annoAttrs = infoData.getAnnoAttrs();
                                // Header fields are filled only when the response carries the
                                // announcement itself.
                                if(tbAnnouncement!=null){
                                    __initViewDate();
                                }
                                // The attachment section is shown only for a non-empty list; its
                                // adapter is built just in that case.
                                if(attachmentList.size()>0){
                                    myFujianShowNotice.setVisibility(View.VISIBLE);
                                    __initShowFuJianList(attachmentList);
                                } else {
                                    myFujianShowNotice.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<AnnouncementResponse> response, SHOperationCode SHOperationCode) {
                        mLoadingDialog.dismiss();
                        String msg = SHOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myTittleNotice, msg);
                        }

                    }
                });
    }

    public void __initViewDate(){
        myTittleNotice.setText(tbAnnouncement.getTitle());
        // The stored portrait path is turned into a full URL before loading; the error image also
        // serves as the placeholder.
        String photoUrl = mNetworkService.pathImgUrl(tbAnnouncement.getHeadPortrait());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoNotice, photoUrl).isCircle()
                .error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);
        myNameNotice.setText(tbAnnouncement.getCreateUserName());
        myGroupNameNotice.setText(tbAnnouncement.getCreateOrgName());
        myTimeNotice.setText(tbAnnouncement.getUpdateTime());
        // An empty body hides the whole content section instead of showing a blank area.
        if(tbAnnouncement.getContent().length()>0){
            myNoticeShowNotice.setVisibility(View.VISIBLE);
            myNoticeContentNotice.setText(tbAnnouncement.getContent());
        } else {
            myNoticeShowNotice.setVisibility(View.GONE);
        }

        // The department row is visible only in "公告维护" mode; with 3 receiving departments it reads
        // "已选3个部门".
        if(type.equals("公告管理")){ //不显示可见部门
            myGroupNumberLin.setVisibility(View.GONE);
        } else if(type.equals("公告查阅")){//公告查阅不能查看部门可见
            myGroupNumberLin.setVisibility(View.GONE);
        } else if(type.equals("公告维护")){
            myGroupNumberLin.setVisibility(View.VISIBLE);
            myGroupNumber.setText("已选"+receiveDoaminAndOrgs.size()+"个部门");
        }
    }

    /**
     * Handles the report dialog's two buttons, which processRightTextViewClick registers with this
     * activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_good: //确认
                getReport(editTextreport.getText().toString());
                break;
            case R.id.m_cancel: //取消
                shCenterDialog.dismiss();
                break;
        }
    }



    /**
     * Joins the counts of the selected reasons with commas, for example rows one and three
     * selected with counts a and c give "a,c". It then checks the inputs and posts the report.
     */
    public void getReport(String cause){
        String arrayContentType = "";
        for (int i = 0; i < testData.size(); i++) {
            if(testData.get(i).getState().equals("0")){
                if(arrayContentType.equals("")){
                    arrayContentType = testData.get(i).getCount();
                } else {
                    arrayContentType = arrayContentType +","+testData.get(i).getCount();
                }
            }
        }
        // If nothing is selected or the text is empty, the method stops with a snackbar and the
        // dialog stays open.
        if(arrayContentType.equals("")||arrayContentType==null){
            WZPSnackbarUtils.showSnackbar(editTextreport,"举报类型不能为空！");
            return;
        }
        if(cause.equals("")||cause==null){
            WZPSnackbarUtils.showSnackbar(editTextreport,"举报内容不能为空！");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", "37");
        params.put("arrayContentType", arrayContentType);
        params.put("cause", cause);
        // The report needs the loaded announcement's id, creator and organisation, so it returns
        // silently before the detail has arrived.
        if(tbAnnouncement==null){
            return;
        }
        params.put("contentId", tbAnnouncement.getId());  //内容ID字符串
        params.put("reportored", tbAnnouncement.getCreateUser());   //被举报人字符串
        params.put("reportoredOrg", tbAnnouncement.getCreateOrg());   //被举报部门字符串
        // The notification title quotes the announcement title inside the message.
        params.put("title", "标题为"+"\""+tbAnnouncement.getTitle()+"\""+"的公告被举报，点击查看详情");


        params.put("smsTitle", tbAnnouncement.getTitle());
        params.put("smsAppName", "公告");

        mNetworkService.sysReport("report",
                params,
                SignUpResponse.class,
                true,
                new SHNetworkService.NetworkServiceListener<SignUpResponse>() {
                    @Override
                    public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            // The dialog closes only on success, so after a failure the user can
                            // edit and submit again.
                            shCenterDialog.dismiss();
                            WZPSnackbarUtils.showSnackbar(myTittleNotice,"公告举报成功！");
                        }
                    }

                    @Override
                    public void falied(Response<SignUpResponse> response, SHOperationCode SHOperationCode) {
                        String msg = SHOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myTittleNotice, msg);
                        }
                    }
                });

    }

    private SHCenterDialog shCenterDialog;
    /**
     * Each call rebuilds the reason list and a new dialog, so earlier selections and text are not
     * carried over; the shCenterDialog field always refers to the latest dialog, which onClick
     * dismisses.
     */
    @Override
    protected void processRightTextViewClick(TextView rightTv) {

        if(testData!=null){
            testData.clear();
        }
        //初始化数据源
        testData.add(new ReportBean("信息涉密","1"));
        testData.add(new ReportBean("非法内容","1"));
        testData.add(new ReportBean("其它","1"));
        //初始化dialog的view
        shCenterDialog = new SHCenterDialog(R.layout.dialog_report, this);
        WZPWrapRecyclerView m_report_list = (WZPWrapRecyclerView) shCenterDialog.findViewById(R.id.m_report_list);
        m_report_list.setLayoutManager(new LinearLayoutManager(this));
        editTextreport = (EditText) shCenterDialog.findViewById(R.id.m_case);

        final SHReportAdapter shReportAdapter = new SHReportAdapter(SHAnnouncementDetailActivity.this, testData, R.layout.item_report);
        m_report_list.setAdapter(shReportAdapter);

        shReportAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap flips the state of the touched row, and the whole list is redrawn to show
                // the change.
                if (testData.get(position).getState().equals("1")) {
                    testData.get(position).setState("0");
                } else {
                    testData.get(position).setState("1");
                }
                shReportAdapter.notifyDataSetChanged();
            }
        });

        shCenterDialog.findViewById(R.id.m_good).setOnClickListener(this);
        shCenterDialog.findViewById(R.id.m_cancel).setOnClickListener(this);
        shCenterDialog.show();
    }

    /**
     * Each attachment's browse callback feeds __browseFile, which starts the permission, download
     * and open chain.
     */
    public void __initShowFuJianList(List<FujianListBean> data){
        myFujianListNotice.setLayoutManager(new LinearLayoutManager(this));
        shFuJianListAdapter = new SHFuJianListAdapter(this, data, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
            @Override
            public void browseItem(FujianListBean item) {
                __browseFile(item);
            }
        });
        myFujianListNotice.setAdapter(shFuJianListAdapter);
        // Nested scrolling is turned off and the list is made unfocusable, so it scrolls with the
        // page and does not take focus.
        myFujianListNotice.setNestedScrollingEnabled(false);
        myFujianListNotice.setHasFixedSize(true);
        myFujianListNotice.setFocusable(false);
    }

    @Override
    public boolean isToDownLoad() {
        return true;
    }

    /**
     * The chosen file is kept in a field because the permission result arrives later, in
     * toBrowseFile, which reads it there.
     */
    private void __browseFile(FujianListBean mBrowseFiles) {
        mBrowseFile = mBrowseFiles;
        __applyToMenuAnnex();
    }

    private void __todownLoad(String url,String fileName,String folderName){
        SHDownLoadUtil.downLoad(
                url,
                fileName,
                folderName,
                this,
                new SHDownLoadUtil.SHDownLoadListener() {
                    @Override
                    public void SingleDownLoadPath(String path) {
                        // After a successful download, the local path is handed to a utility that
                        // opens the file with another app.
                        SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHAnnouncementDetailActivity.this,myFujianListNotice);
                    }

                    @Override
                    public void singleError(String error) {
                        // An empty or null error text falls back to a generic attachment-load
                        // failure message.
                        if (error != null && !error.equals("")) {
                            WZPSnackbarUtils.showSnackbar(myTittleNotice, error);
                        } else {
                            WZPSnackbarUtils.showSnackbar(myTittleNotice, "附件加载失败");
                        }
                    }
                });
    }

    /**
     * 提醒用户当前文件存放在哪里的dialog
     *
     * @param path 当前文件的本地路径
     */
    private void __showBrowseDialog(String path) {
        // The dialog is built once and then reused; only its message text changes on each call.
        if (mAnnexDialog == null) {
            //初始化dialog和确定
            mAnnexDialog = new SHCenterDialog(R.layout.dialog_addbox, this);
            TextView cancelTv = (TextView) mAnnexDialog.findViewById(R.id.tv_tv_dialog_bottom);
            TextView confirmTv = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_right);
            mFujianInfoTv = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_content);
            cancelTv.setText("提示");
            confirmTv.setText("我知道了");
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnnexDialog.dismiss();
                }
            });
        }
        // Only the file name is taken from the given path and appended to a fixed folder text.
        mFujianInfoTv.setText("附件已经下载到：“公务通/gwtFileDownLoad/" + new File(path).getName());
        mAnnexDialog.show();
    }

    /**
     * 申请SD卡读写权限
     */
    private void __applyToMenuAnnex() {
        // The request code must match the one on the three annotated handlers below, so that the
        // result reaches them.
        WZPPermissionHelper helper = WZPPermissionHelper.with(this);
        helper.requestCode(SHAPPConstants.SD_READ_WRITE).requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }


    /**
     * 去“浏览文件”
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        // Files go into a folder named by the first attribute's announcement id, for example id 42
        // gives ".../公务通/附件/42/".
        String ni = annoAttrs.get(0).getAnnoId();//公告ID。
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/"+ni+"/";
        // The download URL is the converted attachment path, then "/", then the stored small image
        // name; the original file name is used as the local name.
        String url = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        __todownLoad(url,mBrowseFile.getOriginalName(),path);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myTittleNotice, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // A null denial bean shows nothing; otherwise a ZSLProcessPermissionUtil dialog about the
        // SD card permission is shown.
        if (deniedBean == null) return;
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(SHAnnouncementDetailActivity.this);
        processPermissionUtil.showDialog("操作SD卡", getPackageName());
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * Called by the view binding when the department row is tapped; it passes the receiving
     * departments to SHReceiveDepartmentActivity. The cast needs the list to be an ArrayList at
     * runtime, or it throws ClassCastException.
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("receiveDepartment", (ArrayList<? extends Parcelable>) receiveDoaminAndOrgs);
        enterActivity(bundle,SHReceiveDepartmentActivity.class);
    }
}
