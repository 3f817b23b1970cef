/*
 * Binds one attachment row. It builds the file URL from the attachment path and stored name, then
 * picks by extension: image files are loaded as a rounded thumbnail and all others get a type
 * icon, with unknown for anything unmatched. It also shows the original file name and a readable
 * size from the size string.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class SHUpLodeFujianItemAdapter extends WZPRecyclerViewCommonAdapter<FujianListBean> {
    /**
     * Image loader singleton used both for thumbnails and, through __loadResource, for the local
     * type icons.
     */
    private WZPImageLoaderManager mImageUtils;
    private SHNetworkService mNetworkService;
    public SHUpLodeFujianItemAdapter(Context context, List<FujianListBean> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtils = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, FujianListBean data, int position) {
        ImageView ivPic = (ImageView) vh.getView(R.id.m_state);

        // The converted attachment path and the stored name are joined with "/". If pathImgUrl
        // gives P and the stored name is "a.png", the URL is P + "/a.png".
        String filePath = mNetworkService.pathImgUrl(data.getAttaPath())+"/"+data.getStoreName();

        // Only the image test uses this lower-cased copy, so "A.PNG" counts as an image. The icon
        // tests below use filePath as is, so "A.PDF" misses the pdf test and gets the unknown
        // icon.
        String lowerPath = filePath.toLowerCase(Locale.ROOT);
        // 加载图片或者文件图标
        if (lowerPath.endsWith(".jpg")

                || lowerPath.endsWith(".png")

                || lowerPath.endsWith(".gif")

                || lowerPath.endsWith(".bmp")

                || lowerPath.endsWith(".jpeg")

                || filePath.endsWith(".JPEG")) {

            // Images are loaded from the built URL with 6dp rounded corners. The placeholder image
            // is used while loading and on error.
            WZPImageLoaderOptions option = new WZPImageLoaderOptions.Builder(ivPic, filePath)
                    .imageRadiusDp(6)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .build();

            mImageUtils.showImage(option);

        } else if (filePath.endsWith(".zip")) {

            __loadResource(ivPic, R.mipmap.zip);

        } else if (filePath.endsWith(".word") ||filePath.contains(".doc")||filePath.contains(".docx")) {

            __loadResource(ivPic, R.mipmap.word);

        } else if (filePath.endsWith(".txt")) {

            __loadResource(ivPic, R.mipmap.txt);
        }
        else if (filePath.endsWith(".ppt")||filePath.endsWith(".pptx")) {

            __loadResource(ivPic, R.mipmap.ppt);
        }
        else if (filePath.endsWith(".pdf")) {

            __loadResource(ivPic, R.mipmap.pdf);
        }
        else if (filePath.endsWith(".execl") || filePath.endsWith(".xls")||filePath.endsWith(".xlsx")) {

            __loadResource(ivPic, R.mipmap.excel);
        }
        else if (filePath.endsWith(".mp4") || filePath.endsWith(".flv")||filePath.endsWith(".avi")||filePath.endsWith(".3gp")
                ) {
            __loadResource(ivPic, R.mipmap.icon_video);
        }
        else {

            // Any extension not matched above, including upper-case ones, ends here.
            __loadResource(ivPic, R.mipmap.unknow);

        }


        // 文件名
        String fileName = data.getOriginalName();
        vh.setText(R.id.m_file_name,fileName);

        // 文件大小
        String attaSizeStr = data.getAttaSize();
        // A null or empty size is read as 0. Any other text must parse as a long, otherwise
        // parseLong throws NumberFormatException.
        long fileSize = Long.parseLong((attaSizeStr == null || attaSizeStr.equals("")) ? "0" : attaSizeStr);

        String size = FileUtils.getReadableFileSize(fileSize);
        vh.setText(R.id.m_file_size,size);

    }
    /**
     * Builds loader options from a local resource id instead of a URL, with no rounding, error or
     * placeholder settings, and shows it in the given view.
     */
    private void __loadResource(ImageView iv, int re) {

        WZPImageLoaderOptions opt = new WZPImageLoaderOptions.Builder(iv, re).build();

        mImageUtils.showImage(opt);
    }
}
