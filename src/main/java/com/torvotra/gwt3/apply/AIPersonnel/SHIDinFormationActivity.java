/*
 * Lets the user attach photos to each certificate type of one employee, keeps them in the local
 * RSImageBean table, and sends them to the server grouped by type. initData must run first: it
 * loads the certificate-type dictionary, takes a snapshot of every stored attachment id, picks the
 * first type that already has rows, and records that type's key and id. Adding a picture goes
 * through a permission request, the picture selector, an upload, and a local insert. On leaving,
 * the current ids are compared with the snapshot to decide whether to ask about saving. Submitting
 * sends one comma-joined attachment list per type.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHRSGridImageAdapter;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHUploadTypeUtil;
import com.torvotra.gwt3.apply.Approval.goOut.SHBrowseImageUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.RSImageBeanDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.RSImageBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UploadPhotoResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.FullyGridLayoutManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHIDinFormationActivity extends SHBaseUnProcessV2BackActivity {
    TextView mTvHasSelectType;
    RTextView mNext;
    WZPWrapRecyclerView mRecyclerview;
    /**
     * The item last picked in the type dialog. It is handed back to the dialog so it opens on that
     * item.
     */
    private String mPreSelectedType;
    private SHUploadTypeUtil mDictUtils;
    /**
     * Rows shown in the grid for the selected type. __toSaveImages appends newly uploaded rows
     * here.
     */
    private List<RSImageBean> mImages;
    private SHRSGridImageAdapter mAdapter;
    /**
     * Display names of the certificate types, in dictionary order. Positions match mDicts, so
     * mSelectIndex can index both lists.
     */
    private List<String> mImageTypes = new ArrayList<>();
    private DictList mDictData;
    private RSImageBeanDao mUploadImageDao;
    private DaoSession mDaoSession;
    /**
     * Index of the selected type in mImageTypes and mDicts. -1 means no type is selected yet, and
     * __getImages then returns an empty list.
     */
    private int mSelectIndex = -1;
    List<HouseholdType> mDicts;
    private long mEmpid;
    String mPath = "/公务通/员工档案/";
    private SHLoadingDialog mLoadingDialog;
    private List<String> mImageList = new ArrayList<>();
    private SHBrowseImageUtil mBrowseUtils;
    private String mSelectType;
    private boolean mIsFirst;
    /**
     * Two parallel lists filled while the screen opens: a certificate type key and its record id,
     * taken from the first stored row of each type that has rows.
     */
    private List<String> mCertTypes=new ArrayList<>();
    private List<String> mCertIds=new ArrayList<>();
    /**
     * Attachment ids of every stored row, captured once when the screen opens and compared on exit
     * to detect edits.
     */
    List<String>mPreAllImageIds;
    private SHRSGridImageAdapter.onAddPicClickListener onAddPicClickListener=new SHRSGridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // The label text is used as the type, because a type counts as chosen only once the
            // label is non-empty. The upload callback tags new rows with this value.
            mSelectType = mTvHasSelectType.getText().toString();
            if(mSelectType==null||mSelectType.equals("")){
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"请选择证照类型");
            }else{
                // On success the permission helper calls toSelectPic through its annotation with
                // the same request code.
                __applyToPic();
            }
        }
        @Override
        public void onDelectPic(int position,RSImageBean bean) {
            // Removes the row from the local table, so the next __getImagesIds no longer matches
            // the snapshot and leaving prompts to save.
            mDaoSession.delete(bean);
        }

        @Override
        public void onAllPic(List<RSImageBean> data) {

        }
    };
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"证件信息", ""});
        setContentView(R.layout.activity_id_informaiton);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Bundle.getLong returns 0 when the key is absent.
            mEmpid = bundle.getLong("empId");
        }
        // Must come first, because it sets mDaoSession and mUploadImageDao, which the queries
        // below use.
        __getCertTypeDict();
        mPreAllImageIds = __getImagesIds();
        if(mPreAllImageIds!=null&&mPreAllImageIds.size()>0){
            // Walks the types in dictionary order. The first type with stored rows becomes the
            // selected type; mIsFirst stops later types from overriding it. For example, with
            // types [A, B, C] and rows only for B and C, B is selected at index 1, and both B and
            // C add their key and id.
            for(String mImageType:mImageTypes){
                List<RSImageBean> preData = mUploadImageDao.queryBuilder().where(RSImageBeanDao.Properties.CertTypeStr.eq(mImageType)).list();
                if(preData!=null&&preData.size()>0){
                    RSImageBean ib = preData.get(0);
                    if(!mIsFirst){
                        String cert_type_str = ib.getCertTypeStr();
                        mSelectIndex = mImageTypes.indexOf(cert_type_str);
                        mTvHasSelectType.setText(cert_type_str);
                        mIsFirst = true;
                    }
                    mCertTypes.add(ib.getCertType());
                    mCertIds.add(ib.getCertTypeId());
                }
            }

        }
        // Runs after the selection above, so the grid opens on the preselected type, or empty if
        // no type had rows.
        mImages = __getImages();
        __setAdapter();
        mBrowseUtils = new SHBrowseImageUtil(this, R.style.CenterDialogStyle);
    }


    private void __getCertTypeDict() {
        mDaoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        mUploadImageDao = mDaoSession.getRSImageBeanDao();
        // Reads the DictList row whose key is 0. Its certificate-type entries fill mImageTypes in
        // the same order.
        mDictData = mDaoSession.load(DictList.class, 0L);
        mDicts = mDictData.getCertType();
        if(mDicts!=null&&mDicts.size()>0){
            for (HouseholdType dict : mDicts) {
                mImageTypes.add(dict.getItemName());
            }
        }
    }

    private List<RSImageBean> __getImages() {
        if(mSelectIndex==-1){
            // A new mutable list, so that __toSaveImages can still append to it.
            return new ArrayList<>();
        }
        String keywords = mImageTypes.get(mSelectIndex);
        // Stored rows are matched by the type's display name, not by its key.
        return mUploadImageDao.queryBuilder().where(RSImageBeanDao.Properties.CertTypeStr.eq(keywords)).list();
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_has_select_type:
                __showDicts("证件类型");
                break;
            case R.id.m_next:
                // Passes "finish", so the unchanged-ids shortcut in __toSubmit does not apply and
                // the save request is always sent.
                __toSubmit("finish");
                break;
        }
    }

    private void __showDicts(String title) {
        // The bottom dialog and its helper are built once and reused on later taps.
        if(mDictUtils==null){
            SHBottomDialog dialog  = new SHBottomDialog(R.layout.dialog_bussiness_dict,this,R.style.BottomDialogSyle);
            mDictUtils = new SHUploadTypeUtil(dialog, new SHUploadTypeUtil.LoopviewSelectedListener() {
                @Override
                public void selected(String item, int index, int position) {
                    // A pick changes the index, the remembered item and the label, then reloads
                    // that type's rows into the adapter.
                    mSelectIndex = index;
                    mPreSelectedType = item;
                    mTvHasSelectType.setText(item);
                    mImages = __getImages();
                    if (mImages != null) {
                        mAdapter.setList(mImages);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        //data,title,select,index
        mDictUtils.setData(mImageTypes,title,mPreSelectedType,0);
    }

    private void __setAdapter() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        // The adapter gets the server base address, which it can use for relative image paths.
        mAdapter = new SHRSGridImageAdapter(this,"", onAddPicClickListener,mNetworkService.mIp);
        mAdapter.setList(mImages);
        // Nine matches the picker limit of 9 minus the images already shown.
        mAdapter.setSelectMax(9);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SHRSGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                mImageList.clear();
                // Builds absolute URLs for the browser. A relative fileUrl such as "/a/b.jpg"
                // becomes mIp + "/a/b.jpg"; URLs starting with "http" are used as they are.
                for(RSImageBean ri:mImages){
                    String imageUrl = ri.getFileUrl();
                    if(!imageUrl.startsWith("http")){
                        imageUrl=mNetworkService.mIp+imageUrl;
                    }
                    mImageList.add(imageUrl);
                }
                mBrowseUtils.scanImage(SHIDinFormationActivity.this,mImageList,position,true);
            }
        });
    }


    /**
     * 调取照片选择器
     */
    private void __applyToPic() {
        // SD_CAMERA links this request to the success, cancel and denied handlers below.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_CAMERA).requestPermission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).request();
    }
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CAMERA)
    private void toSelectPic() {
        // Counts the slots already used. With 3 images shown, the picker allows 6 more.
        int hasSize = mImages==null?0:mImages.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9-hasSize)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath(mPath)// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载图片大小
                .isGif(true)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //第一次权限申请被拒绝
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview,"您取消了打开相机");
    }

    //权限申请被拒绝了几次  -> 提示用户主动跳转到  系统设置中  开启权限
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // Each denied CAMERA entry shows a settings dialog and the loop goes on. The first
        // WRITE_EXTERNAL_STORAGE entry shows one and stops. A denied READ_EXTERNAL_STORAGE alone
        // shows nothing. For example, [CAMERA, WRITE_EXTERNAL_STORAGE] shows two dialogs.
        if (bean == null)
            return;
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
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
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled picker returns another result code and uploads nothing.
                if(resultCode==RESULT_OK){
                    List<LocalMedia> selectAll = PictureSelector.obtainMultipleResult(data);
                    uploadImage(selectAll);
                }
                break;
        }
    }

    private void uploadImage(List<LocalMedia> selectAll) {
        List<File> images=new ArrayList<>();
        for(LocalMedia media:selectAll){
           images.add(new File(media.getPath()));
        }
        HashMap<String, List<File>> fileMap=new HashMap<>();
        // Every picked file goes under the single form key "file".
        fileMap.put("file",images);
        // The loading dialog is created on first use and reused. Both callbacks dismiss it.
        if(mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
            mLoadingDialog.changeTitle("正在上传图片");
        }
        mLoadingDialog.show();
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class,
                null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse upLoadResponse) {
                mLoadingDialog.dismiss();
                // "0000" is the success result. Any other result shows the server message, if
                // there is one, and saves nothing.
                if(upLoadResponse.getResult().equals("0000")){
                    List<AttachmentList> list = upLoadResponse.getData().getAttachmentList();
                    List<RSImageBean> images=new ArrayList<>();
                    for(AttachmentList attachmentList:list){
                        RSImageBean b=new RSImageBean();
                        // Each returned attachment gets the dictionary key at mSelectIndex, the
                        // type text captured when the add button was tapped, and the server
                        // attachment id.
                        b.setCertType(mDicts.get(mSelectIndex).getItemKey());
                        b.setCertTypeStr(mSelectType);
                        b.setAttachId(attachmentList.getId());
                        // The stored URL is pathImgUrl of the attachment path, then "/", then the
                        // stored file name.
                        String imageUrl = mNetworkService.pathImgUrl(attachmentList.getAttaPath())+"/"+attachmentList.getStoreName();
                        b.setFileUrl(imageUrl);
                        images.add(b);
                    }
                    __toSaveImages(images);
                }else{
                    String msg = upLoadResponse.getMsg();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            }

            @Override
            public void currentProgress(Progress progress) {

            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode shOperationCode) {
                mLoadingDialog.dismiss();
                String msg = shOperationCode.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                 }
            }
        });
    }

    private void __toSaveImages(final List<RSImageBean> data) {
        // All rows are written in one transaction. insertOrReplace overwrites a row that has the
        // same key.
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (RSImageBean uploadImageBean: data) {
                    mUploadImageDao.insertOrReplace(uploadImageBean);
                }
            }
        });
        // The in-memory list is updated only after the database write, and the adapter is then
        // refreshed.
        mImages.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    private List<String>__getImagesIds() {
        // Reads the attachment id of every row, of all types. The query has no ORDER BY, and the
        // comparison against the snapshot depends on order.
        String sql = "SELECT ATTACH_ID FROM RSIMAGE_BEAN";
        Cursor c = mUploadImageDao.getDatabase().rawQuery(sql, null);
        List<String> result = new ArrayList<>();
        try {
            while (c.moveToNext()) { result.add(c.getString(0));      }
        } finally {
            c.close();
        }
        return result;
    }

    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容？", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        // The back arrow goes through the change check instead of closing directly.
        toCheckData();
    }

    private void toCheckData() {
        List<String> imagesIds = __getImagesIds();
        // List.equals compares element by element in order. Equal lists mean nothing was added or
        // deleted since the screen opened, so the screen closes without asking.
        if(imagesIds.equals(mPreAllImageIds)){
            finish();
        }else{
            showFinishTipDialog();
        }
    }

    private void __toSubmit(String type) {
        // Only the type "submit" skips the request when nothing changed. The callers here pass
        // "finish" and "back".
        if(type.equals("submit")){
            List<String> imagesIds = __getImagesIds();
            if(imagesIds.equals(mPreAllImageIds)){
              finish();
              return;
            }
        }
        HashMap<String,Object> map=new HashMap<>();
        // The request body holds the employee id and the per-type attachment groups built from the
        // local table.
        map.put("empId",mEmpid);
        map.put("list",__getImageRequestList());
        mNetworkService.saveOrUpdate("hrempcertificates", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if(shResponse.getResult().equals("0000")){
                    // Tells the calling screen that the save succeeded before closing.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    String msg = shResponse.getMsg();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                }
            }
        });
    }

    /**
     * Builds one entry per dictionary type that has stored rows. Types with no rows are left out,
     * so an empty table gives an empty list.
     */
    private List<ImageRequest> __getImageRequestList() {
        List<ImageRequest> result = new ArrayList<>();
        for(HouseholdType mht:mDicts){
            String mImTpye = mht.getItemName();
            List<RSImageBean> preData = mUploadImageDao.queryBuilder().where(RSImageBeanDao.Properties.CertTypeStr.eq(mImTpye)).list();
            if(preData!=null&&preData.size()>0){
                // The id stays empty when this item key is not among the types loaded on open.
                String certType = mht.getItemValue();
                String id="";
                int index = mCertTypes.indexOf(mht.getItemKey());
                if(index!=-1){
                    id = mCertIds.get(index);
                }

                StringBuffer sb=new StringBuffer();
                ImageRequest re=new ImageRequest();
                re.setCertType(certType);
                re.setId(id);
                // Rows with attachment ids 11 and 12 make "11,12,". The substring then drops the
                // final comma to give "11,12". preData is non-empty here, so the length is at
                // least 1.
                for(RSImageBean bean:preData){
                    sb.append(bean.getAttachId());
                    sb.append(",");
                }
                re.setAttachId(sb.substring(0,sb.length()-1));
                result.add(re);
            }
        }
        return result;
    }


    /**
     * Request item for one certificate type. Each getter returns "" in place of null.
     */
    class ImageRequest{
        private String certType;
        private String id;

        private String attachId;

        public String getCertType() {
            return certType==null?"":certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttachId() {
            return attachId==null?"":attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Quit dialog, discard button: closes without sending. Rows already uploaded stay in
            // the local table.
            case R.id.cancle_tip:
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:
                mQuitDialog.dismiss();
                // Quit dialog, save button: sends the save request, and the screen closes only
                // when the server returns "0000".
                __toSubmit("back");
                break;
        }
    }
}
