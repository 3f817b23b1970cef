/*
 * Binds attachment rows in a swipe-menu list. convert builds each file's URL from the service's
 * image base path plus the stored name. It shows a remote thumbnail for image files and otherwise
 * a bundled icon chosen by extension, then fills in the name and a readable size and may show a
 * delete button. Deletion itself is left to the DeleteFileListener passed to the constructor,
 * which receives the row's bean. Calling setChange before rows are bound keeps the delete button
 * from being set up.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class SHFuJianAdapter extends WZPSwipMenuAdapter<FujianListBean> {

    private WZPImageLoaderManager mImageUtils;
    private SHNetworkService mNetworkService;
    private DeleteFileListener mListener;
    /**
     * Starts false; once setChange sets it, convert stops making delete buttons visible for rows
     * bound after that.
     */
    private boolean mHasChange;

    public SHFuJianAdapter(Context context, List<FujianListBean> strings, int layoutId, DeleteFileListener listener) {
        super(context, strings, layoutId);
        mImageUtils = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
        mHasChange = false;
        mListener = listener;
    }

    public void setChange() {
        this.mHasChange = true;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final FujianListBean fileOrImage, int position) {
        ImageView ivPic = vh.getView(R.id.m_state);
        // For example, a storeName of a.PNG gives the resolved base path + "/a.PNG", and the
        // lower-cased copy below matches that as an image.
        final String filePath = mNetworkService.pathImgUrl(fileOrImage.getAttaPath()) + "/" + fileOrImage.getStoreName();
        final String lowerPath = filePath.toLowerCase(Locale.ROOT);
        if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".gif") || lowerPath.endsWith(".bmp") ||
                lowerPath.endsWith(".jpeg")) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPic, filePath)
                    .imageRadiusDp(6)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .build();
            mImageUtils.showImage(options);
        } else if (filePath.endsWith(".zip")) {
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
        String size = fileOrImage.getAttaSize();
        // A null or empty size is read as 0 bytes; any other text must be a whole number or
        // parseLong throws NumberFormatException.
        String fileSize = FileUtils.getReadableFileSize(Long.parseLong(size != null && !size.equals("") ? size : "0"));
        vh.setText(R.id.m_file_size, fileSize);
        vh.setText(R.id.m_file_name, fileOrImage.getOriginalName());
        if (!mHasChange) {
            ImageView ivDelete = vh.getView(R.id.delete);
            ivDelete.setVisibility(View.VISIBLE);
            // The listener is installed again on each bind, so a click reports the bean this row
            // was last bound to.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.deleteFile(fileOrImage);
                }
            });
        }
    }

    private void __loadResource(ImageView imageView, int drawableId) {
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView, drawableId)
                .build();
        mImageUtils.showImage(options);
    }

    public interface DeleteFileListener {
        void deleteFile(FujianListBean file);
    }
}
