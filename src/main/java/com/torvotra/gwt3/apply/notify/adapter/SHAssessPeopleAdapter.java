/*
 * Binds one receiver row from an AccessPageBeanData, taking the name from getRECEIVE_NAME, plus
 * organisation and a circular avatar, then rebuilds a strip of attachment tiles from
 * getATTA_INFOS. Each tile chooses a thumbnail or type icon by suffix, shows the original name and
 * a readable size, and keeps its FujianListBean as the tag. A tap turns that tag back into a
 * download URL and passes it with the original name to the listener set through
 * setOnItemDownloadAccressClickListener, which must be set before the first tap.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AccessPageBeanData;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class SHAssessPeopleAdapter extends WZPRecyclerViewCommonAdapter<AccessPageBeanData> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHAssessPeopleAdapter(Context context, List<AccessPageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, AccessPageBeanData s, int i) {
        wzpRecyclerViewHolder.setText(R.id.m_name, s.getRECEIVE_NAME());
        wzpRecyclerViewHolder.setText(R.id.m_group, s.getORG_ALL_NAME());
        ImageView m_people_image = (ImageView) wzpRecyclerViewHolder.getView(R.id.m_people_image);
        // pathImgUrl turns the stored portrait path into a loadable URL; the error mipmap covers
        // loading and failure.
        String url = mNetworkService.pathImgUrl(s.getHEAD_PORTRA());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_people_image, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        LinearLayout container = (LinearLayout) wzpRecyclerViewHolder.getView(R.id.container);
        // Clearing is required because recycled rows keep the tiles of the item they last showed;
        // skipping it would stack old attachments under new ones.
        container.removeAllViews();
        List<FujianListBean> listbean = s.getATTA_INFOS();
        int screenSize = ZSLTools.getScreenSize(mContext)[0];
        // Tile width is one third of the first getScreenSize value with integer division: 1080
        // gives 360, and the height below becomes 240.
        int perControlWidth = screenSize * 2 / 6;
        for (int index = 0; index < listbean.size(); index++) {
            FujianListBean bean = listbean.get(index);
            View v = View.inflate(mContext, R.layout.item_access_people, null);
            TextView accessTittle = (TextView) v.findViewById(R.id.m_accesss_tittle);
            TextView accessSize = (TextView) v.findViewById(R.id.m_accesss_size);
            ImageView accessType = (ImageView) v.findViewById(R.id.m_access_type);
            // Branches are tried in order and the first match wins.
            String lowerSuffix = bean.getSuffix().toLowerCase(Locale.ROOT);
            // The image check alone is case-insensitive, so ".JPG" loads a thumbnail from the
            // attachment URL, while an upper-case ".ZIP" or ".PDF" passes every later test and
            // ends on the unknow icon.
            if (lowerSuffix.contains(".png") || lowerSuffix.contains(".jpg") || lowerSuffix.contains(".gif") ||
                    lowerSuffix.contains(".bmp") || lowerSuffix.contains(".jpeg")) {
                String url1 = mNetworkService.pathImgUrl(bean.getAttaPath()) + "/" + bean.getStoreName();
                WZPImageLoaderOptions options1 = new WZPImageLoaderOptions.Builder(accessType, url1)
                        .error(R.mipmap.other)
                        .placeholder(R.mipmap.other)
                        .build();
                mImageUtil.showImage(options1);
            } else if (bean.getSuffix().contains(".zip")) {
                accessType.setBackgroundResource(R.mipmap.zip);
            } else if (bean.getSuffix().endsWith(".word") || bean.getSuffix().contains(".doc") || bean.getSuffix().contains(".docx")) {
                accessType.setBackgroundResource(R.mipmap.word);
            } else if (bean.getSuffix().contains(".txt")) {
                accessType.setBackgroundResource(R.mipmap.txt);
            } else if (bean.getSuffix().endsWith(".ppt") || bean.getSuffix().endsWith(".pptx")) {
                accessType.setBackgroundResource(R.mipmap.ppt);
            } else if (bean.getSuffix().contains(".pdf")) {
                accessType.setBackgroundResource(R.mipmap.pdf);
            } else if (bean.getSuffix().endsWith(".execl") || bean.getSuffix().endsWith(".xls") || bean.getSuffix().endsWith(".xlsx")) {
                accessType.setBackgroundResource(R.mipmap.excel);
            } else if (bean.getSuffix().endsWith(".mp4") || bean.getSuffix().endsWith(".flv") || bean.getSuffix().endsWith(".avi") || bean.getSuffix().endsWith(".3gp")) {
                accessType.setBackgroundResource(R.mipmap.icon_video);
            } else {
                accessType.setBackgroundResource(R.mipmap.unknow);
            }
            accessTittle.setText(bean.getOriginalName());
            String size = bean.getAttaSize();
            v.setTag(bean);
            // A missing or empty size displays as 0 bytes; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            if (size == null || size.equals("")) {
                size = "0";
            }
            accessSize.setText(FileUtils.getReadableFileSize(Long.parseLong(size)));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean comes from the tapped view's tag, so each tile reports its own
                    // attachment.
                    FujianListBean b = (FujianListBean) view.getTag();
                    // Same form as the thumbnail URL: resolved path, "/", stored file name.
                    String annexUrl = mNetworkService.pathImgUrl(b.getAttaPath()) + "/" + b.getStoreName();
                    String annexOrginalName = b.getOriginalName();
                    onItemDownloadAccressListener.onDownloadAccressClick(annexUrl, annexOrginalName);
                }
            });
            LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(perControlWidth, perControlWidth * 2 / 3);
            // Pixel margins: 20 on the right separates neighbouring tiles, 10 above and below,
            // none on the left.
            lin.setMargins(0, 10, 20, 10);
            v.setLayoutParams(lin);
            container.addView(v);
        }


    }

    //定义回调接口
    public interface onItemDownloadAccressListener {
        /**
         * Called with the attachment's full URL and its original file name.
         */
        void onDownloadAccressClick(String url, String annexOrginalName);
    }

    //定义接口对象
    private onItemDownloadAccressListener onItemDownloadAccressListener;

    //暴露一个方法给调用者来设置监听器
    public void setOnItemDownloadAccressClickListener(onItemDownloadAccressListener onItemDownloadAccressListener) {
        // Overwrites any previous listener; taps use the one stored at tap time.
        this.onItemDownloadAccressListener = onItemDownloadAccressListener;
    }
}
