/*
 * Shows a course's attachments in a list and opens a tapped one according to the suffix of its
 * URL. initData starts with only the empty view visible; setAnnexList then shows the list,
 * building the adapter on the first call and refreshing it on later calls. A tap reaches
 * __browseFile: images open in a reusable zoomable dialog, audio and video go to the player
 * activity, and every other file first triggers a storage permission request. The permission
 * success callback downloads the file into a per-course folder and hands it to another app.
 * mBrowseFile and mCourseId carry the tapped item and its course from the tap to that later
 * callback, so setAnnexList must have run before any tap.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.borwseUtil.JzvdVideoPlayActivity;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.message.adapters.SHFuJianListAdapter;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.List;
import java.util.Locale;

/**
 * 附件
 */
public class SHAnnexListFragment extends SHBaseFragment {
    View mView;
    private SHFuJianListAdapter mAdapter;
    /**
     * The attachment tapped last. The permission result arrives later in a separate callback, and
     * that callback reads this item's path and original name.
     */
    private FujianListBean mBrowseFile;
    WZPWrapRecyclerView mRecyclerview;
    SHEmptyView nodate;
    /**
     * Course id from the latest setAnnexList call. It becomes the last folder of the download
     * path.
     */
    private String mCourseId;
    /**
     * The picture dialog and its PhotoView are built on the first image tap and reused for every
     * later one.
     */
    private SHCenterDialog mBrowsePic;
    private PhotoView mBrowsePicView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = View.inflate(mActivity, R.layout.fragment_annex, null);
        return mView;
    }

    @Override
    protected void initData() {
        // Until setAnnexList supplies data, only the empty placeholder is shown.
        mRecyclerview.setVisibility(View.GONE);
        nodate.setVisibility(View.VISIBLE);
        nodate.setContent(R.mipmap.nodate);
        nodate.setShowOnClick(true);
    }

    /**
     * Makes the list visible whatever its size, even for an empty list. The first call builds the
     * layout manager and the adapter with a browse callback. Later calls pass the new list to the
     * same adapter and redraw every row.
     */
    public void setAnnexList(List<FujianListBean> mAttachment, String courseId) {
        mRecyclerview.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        mCourseId = courseId;
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new SHFuJianListAdapter(mActivity, mAttachment, R.layout.item_fujian, new SHFuJianListAdapter.BrowseListener() {
                @Override
                public void browseItem(FujianListBean data) {
                    __browseFile(data);

                }
            });
            mRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mAttachment);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean isToDownLoad() {
        return true;
    }

    //按后缀浏览附件：图片弹窗查看，音视频播放，其他文件下载后打开
    private void __browseFile(FujianListBean bean) {
        mBrowseFile = bean;

        // The small image name at the end of this URL decides the branch by its suffix.
        String urls = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();
        // Lowercasing with Locale.ROOT makes only the image check ignore case, so "A.JPG" matches.
        // It also keeps locale-specific case rules out of the comparison.
        String lowerUrls = urls.toLowerCase(Locale.ROOT);
        if (lowerUrls.endsWith(".jpg") || lowerUrls.endsWith(".png") || lowerUrls.endsWith(".gif") || lowerUrls.endsWith(".bmp") || lowerUrls.endsWith(".jpeg")) {
            // The dialog is created once. Its close button only dismisses it, so the same dialog
            // can be shown again on the next image tap.
            if(mBrowsePic==null){
                mBrowsePic=new SHCenterDialog(mActivity, R.style.MyDialogStyle);
                mBrowsePic.setContentView(R.layout.dialog_browse_pic);
                mBrowsePicView=(PhotoView)mBrowsePic.findViewById(R.id.tu);
                mBrowsePic.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBrowsePic.dismiss();
                    }
                });
            }
            // Each image loads into the same PhotoView. The placeholder shows while loading and
            // also on error.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBrowsePicView, urls)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .build();
            mImageUtil.showImage(options);
            mBrowsePic.show();
            mBrowsePic.hideSystemUI(mBrowsePicView);
        } else if (urls.endsWith(".mp4") ||
                urls.endsWith(".flv") ||
                urls.endsWith(".avi") ||
                urls.endsWith(".3gp") ||
                urls.endsWith(".mkv") ||
                urls.endsWith(".wma")) {
                // These video suffixes, which include .wma, open in the player activity with a
                // fixed cover image. They are matched against the URL as built rather than the
                // lowercased copy, so "a.MP4" falls through to the download branch.
                JzvdVideoPlayActivity.actionStart(mActivity, urls , R.mipmap.video_info_image);

        } else if (urls.endsWith(".mp3") ||
                urls.endsWith(".wav") ||
                urls.endsWith(".ac3")) {
            // Audio files open in the same player activity with the same cover image.
            JzvdVideoPlayActivity.actionStart(mActivity, urls , R.mipmap.video_info_image);
        } else {
            //其他文件需先申请SD卡权限再下载
            __applyToMenuAnnex();
        }
    }


    //申请SD卡读写权限
    private void __applyToMenuAnnex() {
        // Asks for both read and write storage in one request under SD_READ_WRITE. The result is
        // delivered to whichever annotated method below carries that same request code, so these
        // codes must stay identical.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_READ_WRITE).requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    /**
     * sd卡写权限申请成功后触发的方法
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        //下载到SD卡的课程附件目录
        String path = Environment.getExternalStorageDirectory().getPath() + "/一门式/附件/" + mCourseId + "/";
        // Rebuilds the URL from the saved mBrowseFile exactly as __browseFile did, so the download
        // matches the item that was tapped. The file is saved under its original name inside the
        // course folder.
        String urls = mNetworkService.pathImgUrl(mBrowseFile.getAttaPath()) + "/" + mBrowseFile.getSmallImgName();

        __todownLoad(urls, mBrowseFile.getOriginalName(), path);
    }

    /**
     * sd卡读写权限申请被取消后触发的方法
     */
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        // A cancel only shows a toast. Nothing is downloaded, and mBrowseFile keeps its value
        // until the next tap.
        Toast.makeText(mActivity, "您取消了操作SD卡权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * sd卡读写权限申请被拒绝后触发的方法
     *
     * @param deniedBean 拒绝权限信息封装类
     */
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean deniedBean) {
        // With no denial details, nothing is shown.
        if (deniedBean == null) {
            return;
        }

        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(mActivity);
        // Shows the library's permission dialog, labelled with the storage permission text and
        // this app's package name.
        processPermissionUtil.showDialog("操作SD卡", mActivity.getPackageName());
    }

    //下载至指定目标
    private void __todownLoad(String url, String fileName, String folderName) {
        // On success the listener receives a local file path, which is opened with another app and
        // given the list view as a view argument.
        SHDownLoadUtil.downLoad(url, fileName, folderName, mActivity, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String filePath) {
                //用其他应用打开下载好的文件
                SHBrowseFilesByOtherAppUtil.openAndroidFile(filePath, mActivity, mRecyclerview);
            }

            @Override
            public void singleError(String msg) {
                // A null or empty error message falls back to a generic failure toast; any other
                // message is shown as it is.
                if (msg==null || msg.equals("")) {
                    Toast.makeText(mActivity, "附件加载失败", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mActivity,msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
