/*
 * Binds each Attachment to a row of a swipe-menu list. It builds the file's address from the
 * network service and picks a thumbnail or a type icon from that address's extension. It then
 * shows a readable size and the original name, plus a delete button whose click is handed to a
 * DeleteFileListener. The button's visibility follows one adapter-wide flag, which is read again
 * each time a row is bound.
 */
package com.torvotra.gwt3.apply.education.thinkReport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachment;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class SHAccessAdapter extends WZPSwipMenuAdapter<Attachment> {
    private WZPImageLoaderManager mImageUtils;//图片加载
    private SHNetworkService mNetworkService;//拼接文件地址
    private DeleteFileListener mListener;//删除
    /**
     * Adapter-wide flag. Changing it only affects rows bound afterwards, so the list must be
     * refreshed for rows already shown to change.
     */
    private boolean isShowDeleteImg = false;//是否显示删除按钮

    public SHAccessAdapter(Context mContext, List<Attachment> data, int layoutId, DeleteFileListener listener) {
        super(mContext, data, layoutId);
        this.mImageUtils = WZPImageLoaderManager.getInstance();
        this.mNetworkService = SHNetworkService.getInstance();
        this.mListener = listener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, final Attachment strings, int position) {
        ImageView icon = ( ImageView)holder.getView(R.id.m_state);
        // The address is the service-resolved attachment path plus "/" and the stored name, so the
        // extension tested below comes from the stored name.
        String path = mNetworkService.pathImgUrl(strings.getAttaPath())+"/"+strings.getStoreName();
        String lowerPath = path.toLowerCase(Locale.ROOT);
        //判断文件类型
        if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".gif") || lowerPath.endsWith(".bmp") ||
                lowerPath.endsWith(".jpeg")) {
            // Image extensions are matched case-insensitively through lowerPath and load the file
            // itself with rounded corners, falling back to the placeholder on error; every other
            // branch only sets a fixed icon.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(icon, path)
                    .imageRadiusDp(6)
                    .error(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder).build();
            mImageUtils.showImage(options);
        } else if(path.endsWith(".zip")){
            // Branches are tested in order and the first match wins. These checks read path as
            // stored, so letter case matters. For example "notes.doc.pdf" gets the word icon,
            // because the word branch uses contains(".doc") before the pdf check runs.
            __loadResource(icon,R.mipmap.zip);

        } else if(path.endsWith(".word") || path.contains(".doc") || path.contains(".docx")){
            //加载图标
            __loadResource(icon,R.mipmap.word);
        } else if(path.endsWith(".txt")){
            __loadResource(icon,R.mipmap.txt);
        } else if(path.endsWith(".ppt") || path.endsWith(".pptx")){
            __loadResource(icon,R.mipmap.ppt);
        }else if(path.endsWith(".pdf")){
            __loadResource(icon,R.mipmap.pdf);
        }else if(path.endsWith(".execl") || path.endsWith(".xls") || path.endsWith(".xlsx")){
            __loadResource(icon,R.mipmap.excel);
        }else if(path.endsWith(".mp4") || path.endsWith(".flv") || path.endsWith(".avi") || path.endsWith(".3gp")){
            __loadResource(icon,R.mipmap.icon_video);
        } else{
            __loadResource(icon,R.mipmap.unknow);
        }
        String size = strings.getAttaSize();
        // A null or empty size is read as 0 bytes; any other non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        String fileSize = FileUtils.getReadableFileSize(Long.parseLong(size == null || size.equals("") ? "0" : size));
        holder.setText(R.id.m_file_size, fileSize);
        //文件名字
        holder.setText(R.id.m_file_name, strings.getOriginalName());
        ImageView ivDelete = (ImageView) holder.getView(R.id.delete);
        // Both branches set visibility because holders are recycled. A listener attached while
        // visible stays attached after hiding, but a GONE view receives no clicks.
        if(isShowDeleteImg) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound Attachment back so the listener decides how to remove it.
                    mListener.deleteFile(strings);
                }
            });
        }else{
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图标
     * @param iv
     * @param re
     */
    private void __loadResource(ImageView iv,int re){
        // Loads a local drawable resource rather than a URL, with no corner radius or error image.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(iv,re).build();
        mImageUtils.showImage(options);
    }

    /**
     * 设置是否显示删除按钮
     * @param showDeleteImg 是否显示
     */
    public void setShowDeleteImg(boolean showDeleteImg) {
        isShowDeleteImg = showDeleteImg;
    }

    /**
     * Implemented by the owner to act on a row's delete click; the adapter itself never removes
     * data.
     */
    public interface DeleteFileListener{
        void deleteFile(Attachment fileOrImage);
    }
}
