/*
 * Shows the people of one receiving organization for a notice and lets the user open the
 * attachment listed for each person. initViews reads two parcelables and a type string from the
 * launching intent, and initData uses their ids to send one query. On success, the returned rows
 * are bound to the recycler view through SHAssessGroupPeopleAdapter. A download tap from the
 * adapter stores the URL and file name in fields and requests storage permission. The
 * permission-success callback then downloads the file into a per-notice folder and opens it with
 * another app, so those fields must be set before the request starts.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHAssessGroupPeopleAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AccessPageBeanData;
import com.torvotra.gwt3.networkService.module.AccessPeoplePageBeanData;
import com.torvotra.gwt3.networkService.module.AccessPeopleResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter reports download taps through onDownloadAccressClick, because this activity
 * registers itself as the adapter's listener.
 */
public class SHAssessPeopleActivity extends SHBaseActivity implements SHAssessGroupPeopleAdapter.onItemDownloadAccressListener {
    /**
     * Bound to R.id.my_access_people by SHAssessPeopleActivity_ViewBinding; it also anchors every
     * snackbar shown here.
     */
    WZPWrapRecyclerView myAccessPeople;
    private Intent intent;
    private Bundle bundle;
    private AccessPageBeanData accessPageBeanData;
    private NoticePageBeanData noticePageBeanData;
    /**
     * Starts empty and is replaced as a whole by the list in the response, not appended to.
     */
    private List<AccessPeoplePageBeanData> accessAllData = new ArrayList<>();
    private SHAssessGroupPeopleAdapter assessGroupPeopleAdapter;//签收组
    private String mType;
    private SHCenterDialog mBrowsePic;//预览大图
    private PhotoView mBrowsePicView;//预览大图
    /**
     * mAnnexUrl and mOriginalName carry the tapped attachment across the asynchronous permission
     * request to toBrowseFile.
     */
    private String mAnnexUrl;
    private String mOriginalName;
    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"",""});
        this.setContentView(R.layout.activity_access_people);
        intent=getIntent();
        bundle=intent.getExtras();
        if(bundle!=null){
            // These two parcelables and mType supply every id that getQueryMobileUserListUrl and
            // toBrowseFile read later.
            accessPageBeanData= (AccessPageBeanData) bundle.getParcelable("accessbean");
            noticePageBeanData= (NoticePageBeanData) bundle.getParcelable("bean");
            changeTitle(accessPageBeanData.getORG_ALL_NAME());
            updateBackTextView("附件");
            // Read with toString on the stored extra; the query method compares it with "已转通知".
            mType=bundle.get("mType").toString();
        }

    }

    @Override
    protected void initData() {
        getQueryMobileUserListUrl();
    }

    //查询附件组的人员列表
    public  void getQueryMobileUserListUrl(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("noticeId",noticePageBeanData.getNOTICE_ID());
        // forwardId is sent only when mType equals "已转通知"; any other type sends just the notice
        // and organization ids.
        if(mType.equals("已转通知")){
            map.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        map.put("orgId",accessPageBeanData.getRECEIVE_ORG_ID());
        map.put("dataType",4);
        map.put("attaUploadNode",2);
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.getMsgInfo("queryMobileUserList",map, AccessPeopleResponse.class, true, new SHNetworkService.NetworkServiceListener<AccessPeopleResponse>() {
            @Override
            public void success(Response<AccessPeopleResponse> response, AccessPeopleResponse shResponse) {
                // Only the result code "0000" is handled; any other code leaves the list unchanged
                // and shows no message.
                if(shResponse.getResult().equals("0000")){
                    AccessPeopleResponse.DataResponse bean=shResponse.getData();
                    if(bean!=null){
                        accessAllData=bean.getRegisterOrgPageBean();
                        // The adapter is built only for a non-empty list, so an empty result
                        // leaves the recycler view without an adapter.
                        if(accessAllData.size()>0){
                            __initShowNotSignedPeople(accessAllData);//未签收子组
                        }
                    }

                }

            }

            @Override
            public void falied(Response<AccessPeopleResponse> response, SHOperationCode shOperationCode) {
                String msg=shOperationCode.getReason();
                // A reason that is null or empty is not shown.
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(myAccessPeople,msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //未签收组
    public void  __initShowNotSignedPeople( List<AccessPeoplePageBeanData> accessAllData){
        myAccessPeople.setLayoutManager(new LinearLayoutManager(this));
        assessGroupPeopleAdapter=new SHAssessGroupPeopleAdapter(this,accessAllData,R.layout.item_access_people_adpater);
        myAccessPeople.setAdapter(assessGroupPeopleAdapter);
        assessGroupPeopleAdapter.setOnItemDownloadAccressClickListener(this);
    }

    @Override
    public void onDownloadAccressClick(String url, String orginName) {
        __browseFile(url,orginName);
    }

    //浏览文件
    private void __browseFile(String url, String orginName) {
        mAnnexUrl = url;
        mOriginalName = orginName;
        __applyToMenuAnnex();
    }
    private void __applyToMenuAnnex() {
        // The result goes to whichever method is annotated with the same request code
        // SD_READ_WRITE: success, cancelled or denied.
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        String notice_id = noticePageBeanData.getNOTICE_ID();
        //定义目标文件夹名称
        String localFilePath = Environment.getExternalStorageDirectory().getPath() +"/公务通/附件/"+
                notice_id + "/";
        __todownLoad(mAnnexUrl, mOriginalName, localFilePath);

    }
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(myAccessPeople,"您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // A null denied bean ends the method without showing the settings dialog.
        if (deniedBean == null) {
            return;
        }
        ZSLProcessPermissionUtil utils = new ZSLProcessPermissionUtil(this);
        utils.showDialog("操作SD卡", getPackageName());

    }

    //公共的下载
    private void __todownLoad(String minAcUrl, String orginnalName, String localFilePath) {
        SHDownLoadUtil.downLoad(minAcUrl, orginnalName, localFilePath, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String filePath) {
                SHBrowseFilesByOtherAppUtil.openAndroidFile(filePath, SHAssessPeopleActivity.this,myAccessPeople);//浏览附件方法
            }

            @Override
            public void singleError(String msg) {
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myAccessPeople, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(myAccessPeople, "附件加载失败");
                }

            }
        });
    }
}
