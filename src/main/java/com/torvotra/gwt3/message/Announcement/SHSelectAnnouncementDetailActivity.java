/*
 * Shows the detail of a received announcement and lets an administrator delete it. initData reads
 * three parcelables from the intent extras, then getMsgInfo requests the detail using the report's
 * content id. The response fills the shared fields tbAnnouncement, attachmentList and annoAttrs,
 * which drive the header, the body text and the attachment list. Tapping an attachment stores it
 * in mBrowseFile and asks for storage permission; the success callback then downloads the file
 * into a folder named by the announcement id and opens it with another app. The delete button
 * opens a reason dialog, and confirming it sends a delete request whose success returns RESULT_OK
 * and closes the screen.
 */
package com.torvotra.gwt3.message.Announcement;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnoAttrs;
import com.torvotra.gwt3.networkService.module.AnnouncementResponse;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.module.MsgSendNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgSendResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.ReceiveDoaminAndOrgs;
import com.torvotra.gwt3.networkService.module.ReportBeanData;
import com.torvotra.gwt3.networkService.module.TbAnnouncement;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;

/*
* 用途:收到公告详情界面
* */
public class SHSelectAnnouncementDetailActivity extends SHBaseActivity {

    /**
     * The annotated views below are assigned by SHSelectAnnouncementDetailActivity_ViewBinding and
     * reset to null by its unbind, so they are only usable while the binding is live.
     */
    @BindView(R.id.my_fujian_show_notice)
    LinearLayout myFujianShowNotice;

    @BindView(R.id.my_notice_show_notice)
    LinearLayout myNoticeShowNotice;

    /**
     * Holds the attachment rows; it gets a layout manager and adapter only once a non-empty
     * attachment list arrives.
     */
    @BindView(R.id.my_fujian_list_notice)
    WZPWrapRecyclerView myFujianListNotice;

    @BindView(R.id.my_tittle_notice)
    TextView myTittleNotice;

    @BindView(R.id.my_photo_notice)
    ImageView myPhotoNotice;

    @BindView(R.id.my_name_notice)
    TextView myNameNotice;

    @BindView(R.id.my_group_name_notice)
    TextView myGroupNameNotice;

    @BindView(R.id.my_time_notice)
    TextView myTimeNotice;

    @BindView(R.id.my_notice_content_notice)
    TextView myNoticeContentNotice;

    @BindView(R.id.my_group_number)
    TextView myGroupNumber;

    /**
     * Container of the group-number row; __initViewDate always hides it on this screen.
     */
    @BindView(R.id.my_group_number_lin)
    LinearLayout myGroupNumberLin;

    /**
     * Activity stack registry; this activity is pushed in initData and removed in onDestroy.
     */
    private SHActivityManager mActivityManager;

    /**
     * Created lazily in initData, and only when extras are present; the failure callback of the
     * detail request dismisses it.
     */
    private SHLoadingDialog mLoadingDialog;

    private Bundle bundle;

    private Intent intent;

    private SHFuJianListAdapter shFuJianListAdapter;

    private SHCenterDialog shCenterDialog;

    private PhotoView mBrowsePicView;

    private SHCenterDialog mBrowsePic;

    /**
     * Delete-reason dialog, built on the first tap and reused afterwards, so text typed earlier is
     * still there when it reopens.
     */
    private SHCenterDialog mDialog;

    /**
     * Reason input inside mDialog; getDelectNoctie reads it both for the deleteReason value and
     * inside the notice title.
     */
    private REditText mEditGroupName;

    private SHCenterDialog mAnnexDialog;

    private TextView mFujianInfoTv;

    /**
     * Attachment picked last; it must be set before the permission request, because the success
     * callback takes no arguments and reads the file from here.
     */
    private FujianListBean mBrowseFile;

    private MsgSendNoticeBean sendNoticeBean;

    /**
     * Its ID is sent as msgId when deleting.
     */
    private NoticePageBeanData noticePageBeanData;

    /**
     * Its content id serves as annoId in the detail request and as id in the delete request.
     */
    private ReportBeanData reportBeanData;

    private List<ReceiveDoaminAndOrgs> receiveDoaminAndOrgs;

    private List<FujianListBean> attachmentList;

    /**
     * Null until the detail response arrives; getDelectNoctie refuses to delete while it is null.
     */
    private TbAnnouncement tbAnnouncement;

    /**
     * The annoId of the first entry names the local download folder.
     */
    private List<AnnoAttrs> annoAttrs;

    /**
     * Fetches the singleton in the constructor so that it is ready before initData pushes this
     * activity.
     */
    public SHSelectAnnouncementDetailActivity() {
        mActivityManager = SHActivityManager.getInstance();
    }

    @Override
    protected void initViews() {
        // Sets the header type, the back icon and the title text "公告详情" before the content layout
        // is inflated.
        setActivityType(10003,R.mipmap.back,new String[]{"公告详情",""});
        setContentView(R.layout.activity_select_announcement_detail);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        //从上个界面传来的意图
        intent = getIntent();
        //获取意图里面携带过来的bundle数据
        bundle = intent.getExtras();
            // Without extras nothing is requested, and the screen keeps its empty layout.
            if (bundle!=null) {
                noticePageBeanData = bundle.getParcelable("noticePageBeanData");
                sendNoticeBean = bundle.getParcelable("sendNoticeBean");
                reportBeanData = bundle.getParcelable("reportBeanData");
                if (mLoadingDialog == null) {
                    mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
                }
                //获取网络获取数据
                getMsgInfo();
            }

    }

    /*
    * 用途：获取网络请求
    * */
    public void getMsgInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // Sends the announcement id, and the "Y" flag asks the server to include the receiving
        // domain and organisation list.
        map.put("annoId",reportBeanData.getContentId());
        map.put("needOrgListFlag","Y");
        mNetworkService
                .tbAnnouncement(
                        "getAnnoDetail", map, AnnouncementResponse.class, true,
                        new SHNetworkService.NetworkServiceListener<AnnouncementResponse>() {
                            @Override
                            public void success(Response<AnnouncementResponse> response, AnnouncementResponse shResponse) {
                                // Only the result code "0000" counts as success; any other code is
                                // dropped with no message.
                                if (shResponse.getResult().equals("0000")) {
                                    AnnouncementResponse.DataResponse infoData = shResponse.getData();
                                    if (infoData!=null) {
                                        //获取详情接口里面的数据
                                        //接收的域和机构
                                        receiveDoaminAndOrgs = infoData.getReceiveDoaminAndOrgs();
                                        //附件列表集合
                                        attachmentList = infoData.getAttachmentList();
                                        //公告详情的信息
                                        tbAnnouncement = infoData.getTbAnnouncement();
                                        annoAttrs = infoData.getAnnoAttrs();
                                        // The header and body are filled only when the response
                                        // carries an announcement object.
                                        if (tbAnnouncement!=null) {
                                            __initViewDate();
                                        }
                                        // The attachment section shows only when the list has
                                        // entries; for example, 2 attachments make it visible and
                                        // build the list, while 0 hides it.
                                        if (attachmentList.size()>0) {
                                            myFujianShowNotice.setVisibility(View.VISIBLE);
                                            __initShowFuJianList(attachmentList);
                                        }else {
                                            myFujianShowNotice.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void falied(Response<AnnouncementResponse> response, SHOperationCode operationResult) {
                                // On failure the server's reason is shown in a snackbar, but only
                                // when it is non-empty.
                                mLoadingDialog.dismiss();
                                //根据后台返回信息，判断接口提交是否成功
                                String shReason = operationResult.getReason();
                                if (shReason != null && !shReason.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(myTittleNotice, shReason);
                                }
                            }
                        });

    }

    /*
    * 用途：请求成功设置刷新数据
    * */
    public void __initViewDate(){
        myTittleNotice.setText(tbAnnouncement.getTitle());
        // The stored portrait path is turned into a full URL; the error image is both the
        // placeholder while loading and the fallback if loading fails.
        String pathPhotoUrl = mNetworkService.pathImgUrl(tbAnnouncement.getHeadPortrait());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(myPhotoNotice,pathPhotoUrl)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        myNameNotice.setText(tbAnnouncement.getCreateUserName());
        myGroupNameNotice.setText(tbAnnouncement.getCreateOrgName());
        myTimeNotice.setText(tbAnnouncement.getUpdateTime());
        // The body section is hidden when the content is an empty string, so no blank block is
        // left on screen.
        if (tbAnnouncement.getContent().length()>0){
            myNoticeShowNotice.setVisibility(View.VISIBLE);
            myNoticeContentNotice.setText(tbAnnouncement.getContent());
        }else {
            myNoticeShowNotice.setVisibility(View.GONE);
        }
        // The group-number row is never shown for announcements, whatever the response contains.
        myGroupNumberLin.setVisibility(View.GONE);
    }


    /*
    * 用途：显示附件列表
    * 思路：设置好recycleriew的列表
    * */
    public void __initShowFuJianList(List<FujianListBean> attachmentList){
        myFujianListNotice.setLayoutManager(new LinearLayoutManager(this));
        //参数一：上下文，参数二：字段集合，参数三，对应的item布局样式,参数四：点击监听事件
        shFuJianListAdapter=new SHFuJianListAdapter(
                this, attachmentList, R.layout.item_fujian,
                new SHFuJianListAdapter.BrowseListener() {
                    @Override
                    public void browseItem(FujianListBean data) {
                        __browseFile(data);
                    }
                });
        myFujianListNotice.setAdapter(shFuJianListAdapter);
        // Nested scrolling is off, so the list moves with its parent instead of scrolling on its
        // own.
        myFujianListNotice.setNestedScrollingEnabled(false);
        myFujianListNotice.setHasFixedSize(true);
        myFujianListNotice.setFocusable(false);
    }



    /**
     * Bound through the ViewBinding's debounced listener on the delete button.
     */
    @OnClick(R.id.m_jubao_delect)
    public void onClick() {
        __showNewFolderDialog();
    }

    private void __showNewFolderDialog(){
        // The dialog and its listeners are set up only once; later taps just show the existing
        // dialog again.
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_delect_report,this);
            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            TextView finish = (TextView) mDialog.findViewById(R.id.finish);
            TextView tip = (TextView) mDialog.findViewById(R.id.tip);
            tip.setText("删除举报");
            mEditGroupName = (REditText) mDialog.findViewById(R.id.edit_add_group_name);
            mEditGroupName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trims input to 20 characters; pasting 23 characters shows the warning and
                    // delete(20,23) keeps the first 20. The next callback sees length 20 and
                    // stops.
                    if (s.length()>20) {
                        WZPSnackbarUtils.showSnackbar(mEditGroupName,"删除原因不能超过20字！");
                        s.delete(20,s.length());
                    }
                }
            });
            mEditGroupName.setHint("请输入删除原因");
            finish.setText("确认");
            // Both buttons call this activity's onClick(View), which tells them apart by view id.
            cancle.setOnClickListener(this);
            finish.setOnClickListener(this);
        }
            mDialog.show();


    }

    @Override
    public boolean isToDownLoad() {
        return true;
    }

    /*附件浏览按钮*/
    private void __browseFile(FujianListBean file) {
        mBrowseFile = file;
        //进行权限请求
        this.__applyToMenuAnnex();
    }

    // 下载附件并用其他应用打开
    private void __todownLoad(String downLoad, String fileName,String doctorName) {
        // On success the downloaded path is opened with another app. On error the library's
        // message is shown, or "附件加载失败" when that message is null or empty.
        SHDownLoadUtil.downLoad(downLoad, fileName, doctorName,this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String downLoadPath) {
                // 下载成功后打开文件
                SHBrowseFilesByOtherAppUtil.openAndroidFile(downLoadPath,
                        SHSelectAnnouncementDetailActivity.this, myTittleNotice);
            }
            @Override
            public void singleError(String data) {
                // 下载失败
                if (data!=null&&!data.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myTittleNotice, data);
                }else {
                    WZPSnackbarUtils.showSnackbar(myTittleNotice, "附件加载失败");
                }
            }
        });
    }

    /*
* 提示附件下载位置的dialog
* */
    private void __showBrowseDialog(String path) {
        if (mAnnexDialog == null) {
            mAnnexDialog = new SHCenterDialog(R.layout.dialog_addbox, this);
            TextView tittle = (TextView) mAnnexDialog.findViewById(R.id.tv_tv_dialog_bottom);
            TextView sure = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_right);
            mFujianInfoTv = (TextView) mAnnexDialog.findViewById(R.id.tv_dialog_content);
            tittle.setText("提示");
            sure.setText("我知道了");
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnnexDialog.dismiss();
                }
            });
        }
        mFujianInfoTv.setText("附件已经下载到：“公务通/gwtFileDownLoad/" + new File(path).getName());
        mAnnexDialog.show();
    }

    // SD指定创建文件夹的权限请求码
    private static final int MENU_ANNEX_FILEMANAGER = 50003;


    private void __applyToMenuAnnex() {
        // Asks for read and write external storage; the library then calls the method annotated
        // with the same request code for success, cancel or denial.
        WZPPermissionHelper.with(this)
                .requestCode(MENU_ANNEX_FILEMANAGER)
                .requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    // 权限申请成功
    @WZPPermissionSuccess(requestCode = MENU_ANNEX_FILEMANAGER)
    private void toBrowseFile() {
        //公告id
        String annoId =annoAttrs.get(0).getAnnoId();
        //本地存储地志路径 /storage/emulated/0/公务通/附件/68/
        String folderPath = Environment.getExternalStorageDirectory().getPath()+"/公务通/附件/" + annoId + "/";
        //附件下载url
        String downLoad = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath())+"/"+mBrowseFile.getSmallImgName();
        //调用下载方法
        __todownLoad(downLoad, mBrowseFile.getOriginalName(),folderPath);
    }

    // 权限申请取消
    @WZPPermissionCancled(requestCode = MENU_ANNEX_FILEMANAGER)
    private void toBrowseFileCancled() {
        // The user dismissed the request, so only a short notice is shown and nothing is
        // downloaded.
        WZPSnackbarUtils.showSnackbar(myTittleNotice, "您取消了操作SD卡权限");
    }

    // 权限申请失败
    @WZPPermissionDenied(requestCode = MENU_ANNEX_FILEMANAGER)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // A null denial bean ends the handler silently.
        if (deniedBean == null) {
            return;
        }

        // Opens the helper's permission dialog, passing the permission label and this app's
        // package name.
        ZSLProcessPermissionUtil util = new ZSLProcessPermissionUtil((this));
        util.showDialog("操作SD卡", this.getPackageName());
    }



    @Override
    protected void onDestroy() {
        // Takes this activity off the shared stack before the base class tears it down.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
         // Handles clicks from the delete dialog buttons; other view ids are ignored.
         switch (v.getId()){
        case R.id.cancle:
            mDialog.dismiss();
            break;
        case R.id.finish:

            // Confirm starts the delete request; the dialog stays open until the server reports
            // success.
            getDelectNoctie();

            break;
           }

    }

    /**
     * 请求网络删除消息
     */
    public void getDelectNoctie(){
        // Stops a delete before the detail has loaded, because the notice title needs the
        // announcement title.
        if (tbAnnouncement == null) {
            WZPSnackbarUtils.showSnackbar(mEditGroupName,"公告详情未加载");
            return;
        }
        // An empty reason is rejected with a snackbar, and nothing is sent.
        if (!mEditGroupName.getText().toString().equals("")&&mEditGroupName.getText().toString()!=null) {

            HashMap<String, Object> deLectMap = new HashMap<>();
            deLectMap.put("id",reportBeanData.getContentId());
            deLectMap.put("msgId",noticePageBeanData.getID());
            // Builds the notice text from the title and the reason; title "A" with reason "B"
            // gives 标题为"A"的"公告"因"B"被管理员删除，请知悉.
            deLectMap.put("msgTitle",
                    "标题为\"" + tbAnnouncement.getTitle() + "\"的\"公告\"" + "因\""
                            + mEditGroupName.getText().toString() + "\"被管理员删除，请知悉");
            deLectMap.put("deleteReason", mEditGroupName.getText().toString());
            mNetworkService
                    .tbAnnouncement(
                            "del", deLectMap, MsgSendResponse.class, true,
                            new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
                                @Override
                                public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                                    // On "0000" the dialog closes, RESULT_OK is set and the screen
                                    // finishes; other codes leave the dialog open with no message.
                                    if (shResponse.getResult().equals("0000")) {
                                        mDialog.dismiss();
                                        __setResult();
                                        finish();
                                    }
                                }

                                @Override
                                public void falied(Response<MsgSendResponse> response, SHOperationCode operationResult) {
                                    //根据后台返回信息，判断接口提交是否成功
                                    String shReason = operationResult.getReason();
                                    if (shReason != null && !shReason.equals("")) {
                                        WZPSnackbarUtils.showSnackbar(myTittleNotice, shReason);
                                    }
                                }
                            });
        }else {
            WZPSnackbarUtils.showSnackbar(mEditGroupName,"删除原因不能为空！");
        }
    }

    private void __setResult() {
        // Returns the intent this activity was started with as the result data.
        setResult(RESULT_OK, getIntent());
    }
}
