/*
 * Shows the attachment list of a meeting being created. The entry flagged as "add" renders an add
 * button, and every other entry renders as a file row with a type icon, a size and a name. Tapping
 * the add button opens a bottom dialog that is built once and then reused, offering photos and
 * videos or phone files. The choice goes to the registered FujianListener and the dialog closes.
 * The adapter itself is the click listener for the add button and all three dialog buttons, so
 * onClick dispatches on view id, and setData keeps the list so the attachment count can be checked
 * on each add tap.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.module.FileOrImage;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.operate_to_sd_card.SHFileSizeUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class SHMeetingCreateAdapter extends WZPSwipMenuAdapter<FileOrImage> implements View.OnClickListener {
    private Activity mActivity;
    private WZPImageLoaderManager mImageUtils = WZPImageLoaderManager.getInstance();
    private FujianListener mListener;
    /**
     * Built lazily on the first add tap and reused afterwards; the dialog-button cases in onClick
     * use it directly, which works because those buttons only exist inside this dialog.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    /**
     * Assigned only by setData, not by the constructor, so it stays null until setData is called,
     * and until then onClick applies no count limit.
     */
    private List<FileOrImage> mFileOrImages;

    public SHMeetingCreateAdapter(Context context, List<FileOrImage> datas) {
        super(context, datas, new WZPMulitiTypeSupport<FileOrImage>() {
            @Override
            public int getLayout(FileOrImage fileOrImage) {

                // Chooses the layout per item: the add entry gets the add-button layout, and any
                // other entry gets the attachment row layout.
                if (fileOrImage.isAdd()) {
                    return R.layout.item_create_meeting;
                } else {
                    return R.layout.item_uplode_fujian_list;
                }
            }
        });
        // The context is cast because the bottom dialog is built with an Activity; passing any
        // other Context type throws ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void setData(List<FileOrImage> datas) {
        super.setData(datas);
        mFileOrImages = datas;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, FileOrImage fileOrImage, int i) {
        boolean isAdd = fileOrImage.isAdd();
        // The add entry only needs its button wired to this adapter; none of the file-row fields
        // are filled for it.
        if (isAdd) {
            holder.getView(R.id.m_add_fujian).setOnClickListener(this);
        } else {
            //  先获取到ImageView
            ImageView ivPic = holder.getView(R.id.m_state);
            String filePath = fileOrImage.getFilePath();
            //  设置图片圆角
            String lowerPath = filePath.toLowerCase(Locale.ROOT);
            if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".gif") || lowerPath.endsWith(".bmp") || lowerPath.endsWith(".jpeg")) {
                // The image is loaded from its own path as a thumbnail with 6dp rounded corners,
                // and the placeholder is shown both while loading and when loading fails.
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPic, filePath)
                        .imageRadiusDp(6).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder)
                        .build();
                mImageUtils.showImage(options);
            } else if (filePath.endsWith(".zip")) {
                //    设置(加载) 本地资源
                __loadResource(ivPic, R.mipmap.zip);
            } else if (filePath.endsWith(".word") || filePath.contains(".doc") || filePath.contains(".docx")) {
                __loadResource(ivPic, R.mipmap.word);
            } else if (filePath.endsWith(".txt")) {
                __loadResource(ivPic, R.mipmap.txt);
            } else if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx")) {
                __loadResource(ivPic, R.mipmap.ppt);
            } else if (filePath.endsWith(".pdf")) {
                __loadResource(ivPic, R.mipmap.pdf);
            } else if (filePath.endsWith(".execl") || filePath.endsWith(".xls") || filePath.endsWith(".xlsx")) {
                __loadResource(ivPic, R.mipmap.excel);
            } else if (filePath.endsWith(".mp4") || filePath.endsWith(".flv") || filePath.endsWith(".avi") || filePath.endsWith(".3gp")) {
                __loadResource(ivPic, R.mipmap.icon_video);
            } else if (filePath.endsWith(".mp3")) {
                __loadResource(ivPic, R.mipmap.mp3);
            } else {
                __loadResource(ivPic, R.mipmap.unknow);
            }
//            size 显示
            String filePathSize;
            // A path starting with "http" is a remote attachment, whose size is formatted from the
            // stored byte count; any other path is measured on disk.
            if (!filePath.startsWith("http")) {
                filePathSize = SHFileSizeUtil.getAutoFileOrFilesSize(filePath);
            } else {
                filePathSize = FileUtils.getReadableFileSize(fileOrImage.getFileSize());
            }
            holder.setText(R.id.m_file_size, filePathSize);
//            name 显示
            if (filePath.startsWith("http")) {
                holder.setText(R.id.m_file_name, fileOrImage.getFileName() == null ? "" : fileOrImage.getFileName());
            } else {
                File file = new File(filePath);
                if (file.exists()) {
                    holder.setText(R.id.m_file_name, file.getName());
                } else {
                    holder.setText(R.id.m_file_name, fileOrImage.getFileName());
                }
            }
        }


    }

    /**
     * Shows a bundled drawable resource id in the icon through the same loader used for image
     * thumbnails.
     */
    private void __loadResource(ImageView iv, int re) {
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(iv, re).build();
        mImageUtils.showImage(options);
    }

    private void __showSelectFileDialog() {
        if (mBottomSelectLikeIOS == null) {

            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios, mActivity, R.style.MyDialogStyle);

            Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_camera);
            Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_picture);
            Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);

            // The shared bottom-dialog layout is relabelled so its first button reads photos and
            // videos and its second reads phone files.
            btn1.setText("照片和视频");
            btn2.setText("手机文件");
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
        }
        mBottomSelectLikeIOS.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_add_fujian:
                // A size of exactly 11 means the add entry plus 10 attachments, so the limit
                // message is shown instead of the dialog.
                if (mFileOrImages != null && mFileOrImages.size() == 11) {
                    WZPSnackbarUtils.showSnackbar(v, "最多只能上传10个附件");
                } else {
                    __showSelectFileDialog();
                }
                break;
            case R.id.btn_camera:
                if (mListener != null) {
                    mListener.setlectPic();
                }
                // The dialog closes whether or not a listener is registered.
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_picture:
                if (mListener != null) {
                    mListener.selectFile();
                }
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }


    public interface FujianListener {
        void setlectPic();

        void selectFile();
    }

    public void setFujianListener(FujianListener listener) {
        this.mListener = listener;
    }

}
