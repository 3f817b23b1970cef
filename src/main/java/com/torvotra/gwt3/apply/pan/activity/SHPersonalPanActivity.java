/*
 * Lists the items of one cloud-disk folder in a pull-to-refresh list and lets the user open
 * folders, go back up, create folders, upload photos or phone files, and select items for
 * deletion. The list of folders the user has opened, mDataSelect, is shared state that every
 * request reads: its last entry gives the parent or target folder id, and an empty list means the
 * root. mType picks the personal or department variant of each request and of each title, so it
 * must be read in initData before any request or adapter is built. Reloads go through onRefresh.
 * Its first success builds the adapter and list header, and later successes reuse that adapter.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.pan.adapter.SHPanAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.torvotra.gwt3.networkService.module.GetPersonalCloudDiskData;
import com.torvotra.gwt3.networkService.module.GetPersonalCloudDiskResponse;
import com.torvotra.gwt3.networkService.module.PersonalCloudDiskDatas;
import com.torvotra.gwt3.networkService.module.SignUpResponse;
import com.torvotra.gwt3.networkService.module.UploadData;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.module.UserCloudiskPageBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;
import com.dalderio.pictureselectlibrary.utils.ImageSelectorUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SHPersonalPanActivity extends SHBaseUnProcessBackActivity implements OnRefreshListener {
    /**
     * Items the user has ticked, keyed by their position in mData; it is filled both by "全选" and
     * by the adapter's isSelect callback, and it is handed to the adapter when deleting.
     */
    private Map<Integer,PersonalCloudDiskDatas> mCacheList=new HashMap<>();
    /**
     * Items of the current folder; each successful refresh replaces this reference with the
     * server's list, which is then shared with the adapter.
     */
    private List<PersonalCloudDiskDatas> mData=new ArrayList<>();
    private SHPanAdapter mAdapter;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.addFolder)
    ImageView mAddFolder;
    @BindView(R.id.delete_all)
    TextView mDeleteAll;
    @BindView(R.id.refresh_header)
    WZPRefreshHeaderView mRefreshHeader;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mSwipeTarget;
    /**
     * Built on first use by __showNewFolderDialog and reused afterwards, so its edit field and
     * listeners are wired only once.
     */
    private SHCenterDialog mNewFolderDialog;                       // 创建新文件夹
    private SHBottomDialog mBottomDialog;                       // 底部选择上传类型&新建文件

    private SHBottomDialog mBottomSelectLikeIOS;                // IOS底部选择样式
    private Intent intent;                                      // 意图获取传递过来的标识
    private Bundle bundle;                                      // 捆绑意图数据
    /**
     * Paths from the most recent photo or file pick; it is cleared before each new batch, so an
     * upload sends only that batch.
     */
    private ArrayList<FileOrImage> mSelectFilesList = new ArrayList<>();
    /**
     * Read from the "type" extra; "个人云盘" selects the personal variant and any other value selects
     * the department variant of every request and title.
     */
    private String mType;                                       // 区分个人云盘和部门云盘

    private TextView mCancle;
    private RadioButton mUpload;
    private RadioButton mNewFolder;
    private REditText mNewFolderEdit;
    /**
     * Title text in the list header, assigned only when the adapter is first built; it shows the
     * root title or the name of the opened folder.
     */
    TextView message;
    /**
     * Stack of opened folders: opening a folder appends it, leftFinish removes the last one, and
     * the last entry is the current folder.
     */
    private List<PersonalCloudDiskDatas> mDataSelect=new ArrayList<>();                          // 记录点击后的数据
    @Override
    protected void initViews() {
        // The right-side label "选择" set here is the value processRightTextViewClick first compares
        // against to enter selection mode.
        setActivityType("","选择",new int[]{R.mipmap.back,R.mipmap.deliver_list});
        setContentView(R.layout.activity_personal_pan);
        updateBackTextView("业务");


    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();

        // Without extras mType stays null, and it is dereferenced later by every request and by
        // adapter setup.
        if (bundle!=null){
            mType=bundle.getString("type");
        }

        // Turning refreshing on is how this class asks for a load of the current folder; with this
        // activity registered below as the listener, it leads to onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
        // Load-more is off because onRefresh asks for the whole folder in one page.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mRefreshHeader.setRefreshKey("main_d");
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.search:
                enterActivity(null,SHPanSearchActivity.class);

                break;
            case R.id.cancle_pan:
                mBottomDialog.dismiss();
                break;
            case R.id.to_upload:
                // The upload-type sheet is shown before the add sheet closes, so the user moves
                // straight from one sheet to the next.
                showBottomSelect();
                mBottomDialog.dismiss();
                break;
            case R.id.new_folder:
                __showNewFolderDialog();
                mBottomDialog.dismiss();
                break;
            case R.id.finish:
                // The name is passed on exactly as typed, even when empty; no trimming or checking
                // happens here.
                String folderName = mNewFolderEdit.getText().toString();
                addNewFolder(folderName);
                mNewFolderDialog.dismiss();
                break;
            case R.id.cancle:
                mNewFolderDialog.dismiss();
                break;
            case R.id.btn_picture:
                // The file picker opens only after the storage permission is granted, in
                // toSelectFile; denial or cancel goes to the matching annotated handlers.
                __applyToFile(); // 申请文件权限

                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_camera:
                // Camera and storage permissions are requested together; toSelectPic runs only
                // after both are granted.
                __applyToPic();

                mBottomSelectLikeIOS.dismiss();
                break;

            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }

    }
    /**
     * 新建文件夹
     */
    private void __showNewFolderDialog() {
        // The first call inflates the dialog, finds its views and attaches listeners; later calls
        // only show the same instance again, which keeps any text left in the edit field.
        if (mNewFolderDialog == null) {
            mNewFolderDialog = new SHCenterDialog(R.layout.dialog_contact_add_group, this);
            TextView cancle = mNewFolderDialog.findViewById(R.id.cancle);
            TextView finish = mNewFolderDialog.findViewById(R.id.finish);
            TextView tip = mNewFolderDialog.findViewById(R.id.tip);
            tip.setText("新建文件夹");
            mNewFolderEdit = mNewFolderDialog.findViewById(R.id.edit_add_group_name);
            finish.setText("确认");
            mNewFolderEdit.setHint("请输入文件夹名");

            cancle.setOnClickListener(this);
            finish.setOnClickListener(this);

        }
        mNewFolderDialog.show();
    }
    /**
     * 上传类型
     */
    private void showBottomSelect() {
        // Built lazily like the other dialogs; the camera button is labelled for photos and videos
        // and the picture button for phone files, and both lead back into onClick.
        if (mBottomSelectLikeIOS==null){
            mBottomSelectLikeIOS=new SHBottomDialog(R.layout.dialog_bottom_select_ios,this,R.style.MyDialogStyle);
            Button btn1=mBottomSelectLikeIOS.findViewById(R.id.btn_camera);
            Button btn2=mBottomSelectLikeIOS.findViewById(R.id.btn_picture);
            Button btn3=mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);

            btn1.setText("照片和视频");
            btn2.setText("手机文件");


            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectLikeIOS.show();
    }
    @OnClick({R.id.addFolder,R.id.delete_all})
    public void processAllViewClicked(View view){
        switch (view.getId()){
            case R.id.addFolder:
                // The add sheet is created once; its three buttons are kept in fields and send
                // their clicks to onClick.
                if (mBottomDialog==null){
                    mBottomDialog=new SHBottomDialog(R.layout.dialog_pan_add,this,R.style.BottomDialogSyle);
                    mCancle=mBottomDialog.findViewById(R.id.cancle_pan);
                    mUpload=mBottomDialog.findViewById(R.id.to_upload);
                    mNewFolder=mBottomDialog.findViewById(R.id.new_folder);
                    mCancle.setOnClickListener(this);
                    mUpload.setOnClickListener(this);
                    mNewFolder.setOnClickListener(this);

                }
                mBottomDialog.show();
                break;
            case R.id.delete_all:
                // Deletion itself is done by the adapter from the positions held in mCacheList.
                mAdapter.__deleteFile(mCacheList,view);
                break;
            default:
        }

    }



    @Override
    protected void processRightTextViewClick(TextView view) {
        String rightText=view.getText().toString();
        mDeleteAll.setVisibility(View.VISIBLE);
        mAddFolder.setVisibility(View.GONE);
       if (rightText.equals("选择")){

           // The labels passed here are the ones the branches above compare against on the next
           // click.
           updateLeftTextView("取消","全选");
           for(PersonalCloudDiskDatas data:mData){
               // Turning off each item's menu switches the rows into check-selection mode when the
               // adapter redraws.
               data.setCanMenu(false);
           }
           mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
           // Nothing is selected yet, so delete starts grey and disabled.
           mDeleteAll.setEnabled(false);
       }else if (rightText.equals("全选")){

           updateLeftTextView("取消","全不选");
           for (int i=0;i<mData.size();i++){
               PersonalCloudDiskDatas data=mData.get(i);
               data.setCanMenu(false);
               data.setSelect(true);
               // Keys are list indices, so they match the positions that the adapter's isSelect
               // callback later puts or removes.
               mCacheList.put(i,data);

           }      mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_fb5c70));
           mDeleteAll.setEnabled(true);
       }else {
           updateLeftTextView("取消","全选");
           for (int i=0;i<mData.size();i++){
               PersonalCloudDiskDatas data=mData.get(i);
               data.setCanMenu(false);
               data.setSelect(false);
               // Removing by index clears exactly the keys that "全选" added.
               mCacheList.remove(i);

           }      mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
           mDeleteAll.setEnabled(false);
       }
       // The flag changes above only become visible once the adapter redraws.
       mAdapter.notifyDataSetChanged();

    }
    @Override
    protected void processLeftTextViewClick(TextView v) {
        updateAllTextView("选择");
           for (PersonalCloudDiskDatas data:mData){
               data.setCanMenu(true);
               data.setSelect(false);
           }
           mCacheList.clear();
           mDeleteAll.setVisibility(View.GONE);
           mAddFolder.setVisibility(View.VISIBLE);
           mAdapter.notifyDataSetChanged();
    }

    @Override
    public void leftFinish() {
        if (mDataSelect.size()==0){
            finish();
        }else {
            mDataSelect.remove(mDataSelect.size()-1);
            if (mDataSelect.size()==0){
                updateBackTextView("业务");
                // message is only set after the adapter exists, so this branch relies on at least
                // one successful load having happened.
                if (mType.equals("个人云盘")){
                    message.setText("个人云盘");
                }else {
                    message.setText("部门云盘");
                }
            }else {
                if (mType.equals("个人云盘")){
                    updateBackTextView("个人云盘");
                }else {
                    updateBackTextView("部门云盘");
                }

                message.setText(mDataSelect.get(mDataSelect.size()-1).getOriginalName());
            }

            // Triggers a reload of the folder that is now on top of the stack.
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * 是否显示删除按钮
     * @param isShow
     */
    private void __showDeleteMenu(boolean isShow){
        // Delete is enabled whenever isShow is true, which the caller passes when at least one
        // item is ticked.
        if (isShow){
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        }else {
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            mDeleteAll.setEnabled(false);
        }
        // Equal sizes mean every item is ticked, so the right label offers "全不选"; with an empty
        // folder 0 equals 0 and that label is chosen too.
        if (mCacheList.size()==mData.size()){
            updateLeftTextView("取消","全不选");
        }else {
            updateLeftTextView("取消","全选");
        }
    }

    @Override
    public void processRightImageViewClick() {
       // 传输列表
        enterActivity(null,SHUpAndDownListActivity.class);
    }

    /**
     * 设置adapter
     */
    private void __setRecyclerviewAdapter(final List<PersonalCloudDiskDatas> data){
        // Called only from onRefresh while mAdapter is null, so the header view is added once;
        // later loads go through setData instead.
        mAdapter=new SHPanAdapter(this,data,R.layout.item_pan
        );
                mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
                mSwipeTarget.setAdapter(mAdapter);
                View headerView=View.inflate(this,R.layout.layout_pan_header,null);
                mSwipeTarget.addHeaderView(headerView);
                RRelativeLayout search=headerView.findViewById(R.id.search);
                search.setOnClickListener(this);
                message=headerView.findViewById(R.id.forget);
        // Sets the header to the root title; folder names replace it as the user navigates.
        if (mType.equals("个人云盘")){
            message.setText("个人云盘");
        }else {
            message.setText("部门云盘");
        }


                mAdapter.setItemMenuListener(new SHPanAdapter.ItemMenuListener() {
                    @Override
                    public void isSelect(int position, PersonalCloudDiskDatas data) {
                        boolean b=data.isSelect();
                        if (b){
                            mCacheList.put(position,data);
                        }else {
                            mCacheList.remove(position);
                        }

                        __showDeleteMenu(mCacheList.size()>0);

                    }

                    @Override
                    public void isDeleteAll() {
                        mDeleteAll.setTextColor(ContextCompat.getColor(SHPersonalPanActivity.this, R.color.color_999));
                        mDeleteAll.setEnabled(false);
                    }
                });
                mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Only items whose type is "folder" can be opened; tapping any other item
                        // does nothing here.
                        if (mData.get(i).getType().equals("folder")){
                            // Pushing the folder makes it the parent id for the reload below and
                            // for later uploads and new folders.
                            mDataSelect.add(mData.get(i));
                            if (mType.equals("个人云盘")){
                                updateBackTextView("个人云盘");
                            }else {
                                updateBackTextView("部门云盘");
                            }
                            message.setText(mData.get(i).getOriginalName());

                            mSwipeToLoadLayout.setRefreshing(true);
                        }
                    }
                });


    }

    // 添加新文件夹
    public void addNewFolder(String folderName) {
        // Sends the folder name with orgId "" and type "user" or "org" depending on mType, under
        // the current folder or the root.
        HashMap<String, Object> map = new HashMap<>();
        if (mType.equals("个人云盘")){
            map.put("orgId","");
            map.put("type","user");
        }else {
            map.put("orgId","");
            map.put("type","org");
        }
        map.put("name",folderName);
        // An empty stack means the root, sent as an empty parentId.
        if (mDataSelect.size()==0){
            map.put("parentId","");
        }else {
            map.put("parentId",mDataSelect.get(mDataSelect.size()-1).getDirId());
        }

        mNetworkService.cloudiskAttaDir("addFolder", map, SignUpResponse.class,  true,new SHNetworkService.NetworkServiceListener<SignUpResponse>() {


            @Override
            public void success(Response<SignUpResponse> response, SignUpResponse shResponse) {

                // Only a result of "0000" reloads the list; any other result returns no message to
                // the user.
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout,"添加成功！");
                    mSwipeToLoadLayout.setRefreshing(true);


                }
            }

            @Override
            public void falied(Response<SignUpResponse> response, SHOperationCode SHOperationCode) {
                // Network failures show the reason only when it is non-empty.
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                }

            }

        });
    }



    /**
     * PHOTO / FILE OPEN
     */
    private void __applyToPic(){
        // The request code ties this request to the annotated handlers below; all three are keyed
        // by SHAPPConstants.CAMERA.
        WZPPermissionHelper.with(SHPersonalPanActivity.this).requestCode(SHAPPConstants.CAMERA).requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();

    }
    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toSelectPic(){
        // At most 10 photos per pick; the choice comes back through onActivityResult with
        // SELECT_PIC.
        int imageNum = 10;

        ImageSelectorUtils.openPhoto(this, SHAPPConstants.SELECT_PIC, false, imageNum);
    }
    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout,"您取消了打开相机");

    }
    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // A null bean means there is no denial list to act on.
        if (bean==null){
            return;
        }
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu=new ZSLProcessPermissionUtil(this);
        // Shows one settings dialog per denied permission. A camera denial shows its dialog and
        // the loop continues; a storage denial shows its dialog and returns, so nothing after it
        // in the list is handled.
        for (int i=0;i<denyList.size();i++){
            if(Manifest.permission.CAMERA.equals(denyList.get(i))){

                pu.showDialog("打开相机",getPackageName());

            }else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))){
                pu.showDialog("操作SD卡",getPackageName());
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照后返回
        if (requestCode == SHAPPConstants.SELECT_PIC && resultCode == RESULT_OK && data != null) {
            // Clearing first ensures that only the photos just picked are uploaded.
            mSelectFilesList.clear();
            ArrayList<String> pictureList = data.getStringArrayListExtra("select_result");
            for (String picPath : pictureList) {
                FileOrImage foi = new FileOrImage();
                foi.setFilePath(picPath);
                mSelectFilesList.add(foi);
            }
            uploadFiles();

        }
    }


    /**
     * FILE OPEN
     */
    private void __applyToFile() {
        // Only the storage permission is needed for the file picker; its handlers are keyed by
        // SD_CARD.
        WZPPermissionHelper.with(SHPersonalPanActivity.this).requestCode(SHAPPConstants.SD_CARD).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CARD)
    private void toSelectFile() {
        // The picker result comes back through this callback object and not through
        // onActivityResult, so the two pick paths never meet.
        WZPResultBack mResultCallBack=new WZPResultBack(SHPersonalPanActivity.this);
        Intent intent = new Intent(SHPersonalPanActivity.this, FilePickerActivity.class);
        Bundle bundle = new Bundle();

        int fileNum = 10;
        // "COUNT" caps the picker at 10 files.
        bundle.putInt("COUNT", fileNum);

        intent.putExtras(bundle);
        mResultCallBack.startForResult(intent,new WZPResultBack.Callback(){

            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // A cancelled pick leaves mSelectFilesList untouched and uploads nothing.
                if (resultCode == RESULT_OK) {
                    mSelectFilesList.clear();
                    List<FileEntity> list = data.getParcelableArrayListExtra("selectFileResult");
                    for ( FileEntity file : list) {
                        FileOrImage foi=new FileOrImage();
                        foi.setFilePath(file.getPath());
                        mSelectFilesList.add(foi);
                    }

                    uploadFiles();
                }
            }
        });

    }
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout,"您取消了读取SD卡");

    }
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CARD)
    private void readSdCardDenied(WZPDeniedBean bean) {
        // As with the camera, a null bean is ignored; otherwise one storage settings dialog is
        // shown.
        if (bean==null){
            return;
        }
        ZSLProcessPermissionUtil pu=new ZSLProcessPermissionUtil(this);
        pu.showDialog("操作SD卡",getPackageName());
    }

    /**
     * 上传文件
     */
    private void uploadFiles() {
        // Sends every picked path as a File under the part name "file", with form fields for disk
        // type and target folder, in a single request.
        HashMap<String,List<File>> map1=new HashMap<>();
        List<File> files = new ArrayList<>();

        for (FileOrImage fileOrImage : mSelectFilesList) {
            File file = new File(fileOrImage.getFilePath());
            files.add(file);

        }
        map1.put("file", files);

        HashMap<String, String> map = new HashMap<>();
        // cloudiskType is "1" for the personal disk and "2" otherwise.
        if (mType.equals("个人云盘")){
            map.put("orgId","");
            map.put("cloudiskType","1");
        }else {
            map.put("orgId","");
            map.put("cloudiskType","2");
        }
        // Files go into the folder on top of the stack, or to the root when dirId is empty.
        if (mDataSelect.size()==0){
            map.put("dirId","");
        }else {
            map.put("dirId",""+mDataSelect.get(mDataSelect.size()-1).getDirId());
        }

        mNetworkService.gwtUploadFiles("uploadCloudisk",  UploadPhotoResponse.class,map,map1, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse uploadPhotoResponse) {
                String s=uploadPhotoResponse.getResult();
                // A reload happens only when the result is "0000" and data is present; otherwise a
                // non-empty server message is shown.
                if (s.equals("0000")) {
                    UploadData data=uploadPhotoResponse.getData();
                    if (data != null) {
                        WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, "上传成功！");
                        mSwipeToLoadLayout.setRefreshing(true);
                    }
                }else {
                    String msg=uploadPhotoResponse.getMsg();
                    if (msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                    }
                }
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode SHOperationCode) {
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                }

            }


            @Override
            public void currentProgress(Progress progress) {

            }
        });
    }


    @Override
    public void onRefresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 10000);
        map.put("currentPage", 1);
        map.put("searchFlag", "N");
        if (mDataSelect.size()==0){
            map.put("parentId", "");
        }else {
            map.put("parentId", ""+mDataSelect.get(mDataSelect.size()-1).getDirId());
        }
        // The false argument differs from the true used by addNewFolder; the network service
        // decides what it means.
        mNetworkService.cloudiskAttaUserRelation("userCloudiskPage", map, GetPersonalCloudDiskResponse.class, false,new SHNetworkService.NetworkServiceListener<GetPersonalCloudDiskResponse>() {


            @Override
            public void success(Response<GetPersonalCloudDiskResponse> response, GetPersonalCloudDiskResponse o) {
                GetPersonalCloudDiskData getPersonalCloudDiskData = o.getData();

                if (getPersonalCloudDiskData != null) {
                    UserCloudiskPageBean userCloudiskPageBean = getPersonalCloudDiskData.getUserCloudiskPageBean();
                    if (userCloudiskPageBean != null) {
                        // The server list replaces mData outright, so mCacheList positions from
                        // before this refresh are not updated here.
                        mData = userCloudiskPageBean.getDatas();

                        // The first success builds the adapter and header; later ones swap the
                        // data into the existing adapter.
                        if (mAdapter != null) {
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            __setRecyclerviewAdapter(mData);

                        }
                    }

                }
                // Refreshing is turned off on success, even when the response has no data, and on
                // failure, so the indicator always stops.
                mSwipeToLoadLayout.setRefreshing(false);

            }

            @Override
            public void falied(Response<GetPersonalCloudDiskResponse> response, SHOperationCode SHOperationCode) {
                mSwipeToLoadLayout.setRefreshing(false);
                String msg = SHOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                }

            }


        });
    }
}
