/*
 * Shows the recipients of a notice's attachments in two lists, one for people and one for groups,
 * and opens an attachment file when asked. initViews reads the notice bean and a type string from
 * the intent extras. initData then sends a single network query, and its success callback sorts
 * every returned row by DATA_TYPE into the two adapters. Tapping a group opens
 * SHAssessPeopleActivity for that group. A person's download first requests storage permission;
 * the annotated success handler then downloads the file into a per-notice folder and passes the
 * path to another app to open.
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
import com.torvotra.gwt3.apply.notify.adapter.SHAccessGroupAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHAssessPeopleAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AccessPageBeanData;
import com.torvotra.gwt3.networkService.module.AccessResponse;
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
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SHAccessActivity extends SHBaseActivity implements SHAssessPeopleAdapter.onItemDownloadAccressListener{


    @BindView(R.id.m_not_access_group)
    WZPWrapRecyclerView mNotAccessGroup;
    @BindView(R.id.m_not_access_people)
    WZPWrapRecyclerView mNotAccessPeople;
    @BindView(R.id.lin_color)
    View linColor;



    /**
     * Holds the rows of the last response; the two lists below are filled from it by appending,
     * person rows to accessPersonData and every other DATA_TYPE to accessGroupData.
     */
    private List<AccessPageBeanData> accessAllData = new ArrayList<>();
    private List<AccessPageBeanData> accessGroupData = new ArrayList<>();
    private List<AccessPageBeanData> accessPersonData = new ArrayList<>();
    private NoticePageBeanData noticePageBeanData;
    /**
     * When this equals "已转通知" the query also sends the forward id; it is also passed on to the
     * group detail screen.
     */
    private String mType;

    private Intent intent;
    private Bundle bundle;
    private SHAccessGroupAdapter shAccessGroupAdapter;
    private SHAssessPeopleAdapter shAssessPeopleAdapter;
    private SHCenterDialog mBrowsePic;
    private PhotoView mBrowsePicView;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"附件", ""});
        setContentView(R.layout.activity_access);

        intent = getIntent();
        bundle = intent.getExtras();
        if(bundle!=null) {
            noticePageBeanData = bundle.getParcelable("bean");

            // The extra is read with get(...).toString(), so any object type stored under "mType"
            // is accepted, not only a String.
            mType = bundle.get("mType").toString();
        }
    }

    @Override
    protected void initData() {


        getQueryMobileOrgList();
    }

    /**
     * Asks for page 1 with a page size of 100000 so the whole list comes back in one call, then
     * fills the lists in the success callback.
     */
    public void getQueryMobileOrgList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noticeId",noticePageBeanData.getNOTICE_ID());
        if(mType.equals("已转通知")){
            params.put("forwardId",noticePageBeanData.getFORWARD_ID());
        }
        params.put("dataType",4);
        params.put("attaUploadNode",2);
        params.put("currentPage", 1);
        params.put("pageSize", 100000);
        mNetworkService.getMsgInfo("queryMobileOrgList", params, AccessResponse.class, true,
                new SHNetworkService.NetworkServiceListener<AccessResponse>() {

            @Override
            public void success(Response<AccessResponse> response, AccessResponse returnMessage) {

                // Only a result of "0000" is handled; any other result, or a null data object,
                // leaves the screen unchanged and shows no message.
                if(returnMessage.getResult().equals("0000")){
                    AccessResponse.DataResponse bean = returnMessage.getData();
                    if(bean!=null){
                        accessAllData = bean.getRegisterOrgList();
                        if(accessAllData.size()>0){
                            for (int i=0;i<accessAllData.size();i++){
                                // Only an exact "person" counts as a person; any other value,
                                // including a different letter case, goes to the group list.
                                if(accessAllData.get(i).getDATA_TYPE().equals("person")){
                                    accessPersonData.add(accessAllData.get(i));
                                }else{
                                    accessGroupData.add(accessAllData.get(i));
                                }
                            }

                            // Each list gets bound only when it has rows; with no group rows,
                            // linColor is hidden instead of binding an empty group adapter.
                            if(accessPersonData.size()>0){
                                __initShowAccessPeople(accessPersonData);
                            }
                            if(accessGroupData.size()>0){
                                __initShowAccessGroup(accessGroupData);
                            }else{
                                linColor.setVisibility(View.GONE);
                            }

                        }else {
                            // A successful response with zero rows gets a snackbar anchored on the
                            // people list.
                            WZPSnackbarUtils.showSnackbar(mNotAccessPeople, "暂无数据!");
                        }
                    }
                }

            }

            @Override
            public void falied(Response<AccessResponse> response, SHOperationCode
                    operationCode) {
                String msg = operationCode.getReason();
                // Empty or null reasons show nothing, so some failures pass silently.
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mNotAccessPeople, msg);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
    /**
     * The click listener indexes the list passed in here, so position must match the adapter's
     * rows; it forwards the notice bean, the chosen group row and mType to SHAssessPeopleActivity.
     */
    public void __initShowAccessGroup(final List<AccessPageBeanData> accessGroupData) {
        mNotAccessGroup.setLayoutManager(new LinearLayoutManager(this));

        shAccessGroupAdapter = new SHAccessGroupAdapter(this, accessGroupData, R.layout
                .item_not_sign_group);
        mNotAccessGroup.setAdapter(shAccessGroupAdapter);
        mNotAccessGroup.setNestedScrollingEnabled(false);
        mNotAccessGroup.setHasFixedSize(true);
        mNotAccessGroup.setFocusable(false);
        shAccessGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", noticePageBeanData);
                bundle.putParcelable("accessbean", accessGroupData.get(position));
                bundle.putString("mType",mType);
                SHAccessActivity.this.enterActivity(bundle, SHAssessPeopleActivity.class);
            }
        });

    }

    /**
     * Registers this activity as the download listener, so a tap on a person's attachment arrives
     * in onDownloadAccressClick with its URL and original name.
     */
    public void __initShowAccessPeople(final List<AccessPageBeanData> accessPersonData) {
        mNotAccessPeople.setLayoutManager(new LinearLayoutManager(this));

        shAssessPeopleAdapter = new SHAssessPeopleAdapter(this, accessPersonData, R.layout
                .item_access_people_adpater);
        mNotAccessPeople.setAdapter(shAssessPeopleAdapter);
        mNotAccessPeople.setNestedScrollingEnabled(false);
        mNotAccessPeople.setHasFixedSize(true);
        mNotAccessPeople.setFocusable(false);
        shAssessPeopleAdapter.setOnItemDownloadAccressClickListener(this);

    }

    @Override
    public void onDownloadAccressClick(String mAnnexUrl, String mOriginalName) {
        __browseFile(mAnnexUrl,mOriginalName);
    }

    /**
     * Stores the URL and name in fields because the permission success handler takes no arguments
     * and reads them back from there.
     */
    private void __browseFile(String annexUrl, String originalName) {

        mAnnexUrl = annexUrl;
        mOriginalName = originalName;
        __applyToMenuAnnex();
    }

    private String mAnnexUrl;
    private String mOriginalName;
    private void __applyToMenuAnnex() {

        // The request code SD_READ_WRITE ties this request to the three annotated handlers below,
        // and the user's answer decides which one runs.
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile(){
        // Builds the folder <external storage>/公务通/附件/<noticeId>/, with the id and file name
        // cleaned by __pathSegmentOf; for example, an id of "12/3" gives the folder
        // ".../附件/12_3/".
        String noticrId = __pathSegmentOf(noticePageBeanData.getNOTICE_ID());
        String dir = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件"+"/"+noticrId+"/";
        String fileName =__pathSegmentOf(mOriginalName);
        String folderName = dir;

        __todownLoad(mAnnexUrl, fileName, folderName);
    }
    /**
     * Turns every '/' and '\' into '_' so the value stays one path segment, and turns a bare "."
     * or ".." into "_" or "__"; for example, "a/b.pdf" becomes "a_b.pdf", while "x..y" is left as
     * it is, and null returns null.
     */
    private static String __pathSegmentOf(String name) {
        if (name == null) {
            return null;
        }
        String segment = name.replace('/', '_').replace('\\', '_');
        if (segment.equals(".") || segment.equals("..")) {
            segment = segment.replace('.', '_');
        }
        return segment;
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        WZPSnackbarUtils.showSnackbar(mNotAccessGroup, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean wzpDeniedBean) {
        // A null denial bean shows nothing; otherwise a dialog naming the storage permission and
        // this package is shown.
        if (null == wzpDeniedBean) {
            return;
        }
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(this);
        processPermissionUtil.showDialog("操作SD卡", getPackageName());
    }

    /**
     * noticrQuery receives the attachment URL from mAnnexUrl; on success, the saved file's path is
     * opened through another app.
     */
    private void __todownLoad(String noticrQuery, String fileName, String folderName) {

        SHDownLoadUtil.downLoad(noticrQuery,fileName, folderName, this, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {

                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, SHAccessActivity.this, mNotAccessGroup);

            }

            @Override
            public void singleError(String message) {
                // A null or empty error message falls back to a generic "附件加载失败" snackbar.
                if (message == null || message.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mNotAccessGroup, "附件加载失败");
                } else {
                    WZPSnackbarUtils.showSnackbar(mNotAccessGroup, message);
                }

            }
        });
    }


}
