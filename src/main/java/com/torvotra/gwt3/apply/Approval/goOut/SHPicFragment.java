/*
 * Keeps the images attached to an approval request in a three-column grid, lets the user add more
 * from the gallery or camera, and uploads them. Adding first requests camera and storage
 * permissions, and the success handler opens the picture selector. Media handed to selectImages
 * are uploaded in one multipart request, and the attachments the server returns are appended to
 * mImages. mImages is the list given to the grid adapter, the source for full-screen browsing and
 * what getImages returns, so preset and uploaded images share one list.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.Attachs;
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
import com.calrodex.library.view.SHLoadingDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHPicFragment extends SHBaseFragment {
    /**
     * Argument key for the largest number of images allowed.
     */
    private static final String LIMITCOUNT = "LIMITCOUNT";

    WZPWrapRecyclerView mRecyclerview;
    private GridImageAdapter mAdapter;
    private SHBrowseImageUtil mBrowseUtils;
    /**
     * URL list rebuilt on each tap and handed to the image browser.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Attachments shown in the grid, preset ones first and then uploaded ones, in order.
     */
    private List<AttachmentList> mImages= new ArrayList<>();
    private SHLoadingDialog mLoadingDialog;
    /**
     * Limit resolved in initData; it stays 9 when the fragment has no arguments.
     */
    private int mLimitCount = 9;
    View mView;

    /**
     * Stores the limit in the fragment arguments so it is kept when the fragment is recreated and
     * is read back in initData.
     */
    public static SHPicFragment newInstance(int limitCount) {
        SHPicFragment fg = new SHPicFragment();
        Bundle args = new Bundle();
        args.putInt(LIMITCOUNT, limitCount);
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_single_rv, null);
        return mView;
    }

    @Override
    protected void initData() {
        mBrowseUtils = new SHBrowseImageUtil(mActivity, R.style.CenterDialogStyle);
        int limitCount = 9;
        if (getArguments() != null) {
            // If arguments exist without this key, getInt yields 0 rather than 9.
            limitCount = getArguments().getInt(LIMITCOUNT);
        }

        mLimitCount = limitCount;
        __setAdapter(limitCount);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Copies each earlier attachment's path and id into a new AttachmentList and appends it to
     * mImages; a null or empty list changes nothing. It does not notify the adapter, so entries
     * added before initData are picked up when __setAdapter hands mImages to the grid.
     */
    public void setPrePic(List<Attachs> images){
        List<AttachmentList> allImages = new ArrayList<>();
        if (images!=null&&images.size()>0){
            for (Attachs a : images) {
                AttachmentList al = new AttachmentList();
                al.setFullAttaPath(a.getAttachPath());
                al.setId(a.getAttachId());
                allImages.add(al);
            }
            mImages.addAll(allImages);
        }
    }


    /**
     * Builds the grid and gives the adapter mImages and the limit. A tap opens the browser at the
     * tapped position, over each full path passed through pathImgUrl.
     */
    private void __setAdapter(int limitCount) {
        // 3 列，纵向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 3, 1, false);
        mRecyclerview.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(mActivity, "", mOnAddPicClickListener, mNetworkService.mIp);
        mAdapter.setList(mImages);
        mAdapter.setSelectMax(limitCount);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Cleared first so repeated taps do not pile up duplicate URLs.
                mImageList.clear();
                for (AttachmentList mImage : mImages) {
                    String imageUrl = mImage.getFullAttaPath();
                    mImageList.add(mNetworkService.pathImgUrl(imageUrl));
                }
                mBrowseUtils.scanImage(mActivity, mImageList, position, true);
            }
        });
    }

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener mOnAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Tapping the add cell only starts the permission request; the delete and whole-list
        // callbacks do nothing here.
        @Override
        public void onAddPicClick() {
            __applyToPic();
        }

        @Override
        public void onDelectPic(int pos, AttachmentList bean) {
        }

        @Override
        public void onAllPic(List<AttachmentList> images) {
        }
    };


    private void __applyToPic() {
        // Asks for camera, storage-write and storage-read under SD_CAMERA; the helper then calls
        // the method annotated for that code on success, cancel or denial.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_CAMERA).requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
    }

    /**
     * Runs only when the SD_CAMERA request is granted; the picker is created on the activity, so
     * its result arrives there under request code 188.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_CAMERA)
    private void toSelectPic() {
        // The picker allows the limit minus the images already held, so a limit of 9 with 4
        // attached leaves 5 more. The limit is the one resolved in initData.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(mLimitCount-mImages.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_CAMERA)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, "您取消了打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_CAMERA)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // A null bean means there is no denial to report.
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(mActivity);
        // A camera denial shows its dialog and the loop goes on; a storage-write denial shows its
        // dialog and ends the loop, so later entries get no dialog.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                pu.showDialog("打开相机", mActivity.getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                pu.showDialog("操作SD卡", mActivity.getPackageName());
                return;
            }
        }
    }

    /**
     * Takes the media chosen in the picker; the path of each item becomes a File to upload.
     */
    public void selectImages(List<LocalMedia> images) {
        uploadImage(images);
    }

    private void uploadImage(List<LocalMedia> selectAll) {
        List<File> images = new ArrayList<>();
        for (LocalMedia media : selectAll) {
            images.add(new File(media.getPath()));
        }

        HashMap<String, List<File>> fileMap = new HashMap<>();
        // All files are sent under the single form key "file".
        fileMap.put("file", images);
        // The dialog is built once and reused for later uploads.
        if (mLoadingDialog==null){
            mLoadingDialog = new SHLoadingDialog(mActivity, R.style.MyDialogStyle);
            mLoadingDialog.changeTitle("正在上传图片");
        }

        mLoadingDialog.show();
        mNetworkService.gwtUploadFiles("upload", UploadPhotoResponse.class, null, fileMap, new SHNetworkService.UpAndDownNetworkServiceListener<UploadPhotoResponse>() {
            @Override
            public void success(Response<UploadPhotoResponse> response, UploadPhotoResponse upLoadResponse) {
                mLoadingDialog.dismiss();
                // Result "0000" counts as success; any other result shows the server message only
                // when it is non-empty.
                if (upLoadResponse.getResult().equals("0000")) {
                    List<AttachmentList> list = upLoadResponse.getData().getAttachmentList();
                    for (AttachmentList attachmentList : list) {
                        // The full path is pathImgUrl of the stored directory, then a slash, then
                        // the store name.
                        String ss = mNetworkService.pathImgUrl(attachmentList.getAttaPath()) + "/" + attachmentList.getStoreName();
                        attachmentList.setFullAttaPath(ss);
                    }
                    // New attachments go after the existing ones, so grid positions match the
                    // order of the browser URL list.
                    mImages.addAll(list);
                    mAdapter.setList(mImages);
                    mAdapter.notifyDataSetChanged();
                } else {
                    String msg = upLoadResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void currentProgress(Progress progress) {
            }

            @Override
            public void falied(Response<UploadPhotoResponse> response, SHOperationCode code) {
                // The dialog is also dismissed on failure, and the operation code's reason is
                // shown when it is non-empty.
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * 获取已经上传得到的图片
     */
    public List<AttachmentList> getImages() {
        // Returns the list itself, so callers see later uploads as they are appended.
        return mImages;
    }
}
