/*
 * Binds rows of a browse-only attachment list. convert chooses a thumbnail or type icon from the
 * bean's suffix and shows the original name and a readable size. It also hides the bottom progress
 * bar, shows the percent text in a fixed red, and forwards a tap on the row container to an
 * optional BrowseListener. Image rows load a URL built from the network service's base path and
 * the small-image name.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class SHFuJianListAdapter extends WZPRecyclerViewCommonAdapter<FujianListBean> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Null when the three-argument constructor is used, and then row taps do nothing.
     */
    private BrowseListener mListener;

    public SHFuJianListAdapter(Context context, List<FujianListBean> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    public SHFuJianListAdapter(Context context, List<FujianListBean> strings, int layoutId, BrowseListener listener) {
        super(context, strings, layoutId);
        mListener = listener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final FujianListBean data, final int position) {
        ImageView m_state = vh.getView(R.id.m_state);
        String suffix = data.getSuffix();
        // getSuffix must not return null, since it is lower-cased before any test.
        String lowerSuffix = suffix.toLowerCase(Locale.ROOT);
        if (lowerSuffix.endsWith(".png") || lowerSuffix.endsWith(".jpg") || lowerSuffix.endsWith(".gif") || lowerSuffix.endsWith(".bmp")
                || lowerSuffix.endsWith(".jpeg")) {
            // The thumbnail URL uses getSmallImgName rather than the stored file name, and 4dp
            // rounded corners are applied.
            String path = mNetworkService.pathImgUrl(data.getAttaPath()) + "/" + data.getSmallImgName();
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_state, path)
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .imageRadiusDp(4)
                    .build();
            mImageUtil.showImage(options);
        } else if (suffix.endsWith(".zip")) {
            __loadResource(m_state, R.mipmap.zip);
        } else if (suffix.endsWith(".word") || suffix.contains(".doc") || suffix.contains(".docx")) {
            __loadResource(m_state, R.mipmap.word);
        } else if (suffix.endsWith(".txt")) {
            __loadResource(m_state, R.mipmap.txt);
        } else if (suffix.endsWith(".ppt") || suffix.endsWith(".pptx")) {
            __loadResource(m_state, R.mipmap.ppt);
        } else if (suffix.endsWith(".pdf")) {
            __loadResource(m_state, R.mipmap.pdf);
        } else if (suffix.endsWith(".execl") || suffix.endsWith(".xls") || suffix.endsWith(".xlsx")) {
            __loadResource(m_state, R.mipmap.excel);
        } else if (suffix.endsWith(".mp4") || suffix.endsWith(".flv") || suffix.endsWith(".avi") || suffix.endsWith(".3gp")) {
            __loadResource(m_state, R.mipmap.icon_video);
        } else if (suffix.endsWith(".mp3") || suffix.endsWith(".wav") || suffix.endsWith(".ac3")) {
            __loadResource(m_state, R.mipmap.mp3);
        } else {
            __loadResource(m_state, R.mipmap.unknow);
        }
        vh.setText(R.id.m_file_name, data.getOriginalName());
        String size = data.getAttaSize();
        // A null or empty size shows as 0 bytes; non-numeric text makes parseLong throw
        // NumberFormatException.
        String fileSize = FileUtils.getReadableFileSize(Long.parseLong(size != null && !size.equals("") ? size : "0"));
        vh.setText(R.id.m_file_size, fileSize);
        // The progress layout is hidden and the percent label made visible on every bind, so a
        // recycled row takes these states afresh each time.
        RelativeLayout rl = vh.getView(R.id.layout_bottom_progress);
        rl.setVisibility(View.GONE);
        TextView progressX = vh.getView(R.id.progress_persent);
        progressX.setVisibility(View.VISIBLE);
        progressX.setTextColor(ContextCompat.getColor(mContext, R.color.color_cd0000));
        View itemView = vh.getView(R.id.container);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The bean is read from mData at the position captured when this row was
                    // bound, not from the data parameter.
                    mListener.browseItem(mData.get(position));
                }
            }
        });
    }

    /**
     * Loads a bundled drawable into the icon view through the same image loader, with no
     * placeholder or radius options.
     */
    private void __loadResource(ImageView imageView, int drawableId) {
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView, drawableId)
                .build();
        mImageUtil.showImage(options);
    }

    public interface BrowseListener {
        void browseItem(FujianListBean file);
    }

}
