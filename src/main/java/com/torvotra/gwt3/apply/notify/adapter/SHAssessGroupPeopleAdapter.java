/*
 * Fills one reviewer row from an AccessPeoplePageBeanData with name, organisation and a circular
 * avatar, then builds a strip of attachment tiles by inflating item_access_people once per entry
 * of getATTA_INFOS. Each tile picks a thumbnail or a type icon from the file suffix, shows the
 * original name and a readable size, and carries its FujianListBean as the view tag. Clicking a
 * tile rebuilds the download URL from that tag and hands it, with the original name, to the
 * listener given to setOnItemDownloadAccressClickListener, which must be set before any tile is
 * clicked.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AccessPeoplePageBeanData;
import com.torvotra.gwt3.networkService.module.FujianListBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.fileselectlibrary.filepicker.util.FileUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class SHAssessGroupPeopleAdapter extends WZPRecyclerViewCommonAdapter<AccessPeoplePageBeanData> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHAssessGroupPeopleAdapter(Context context, List<AccessPeoplePageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, AccessPeoplePageBeanData s, int i) {
        wzpRecyclerViewHolder.setText(R.id.m_name, s.getREAL_NAME());
        wzpRecyclerViewHolder.setText(R.id.m_group, s.getORG_ALL_NAME());
        ImageView m_people_image = (ImageView) wzpRecyclerViewHolder.getView(R.id.m_people_image);
        // The avatar URL is resolved by pathImgUrl from the stored portrait path; the error mipmap
        // shows while loading and on failure.
        String url = mNetworkService.pathImgUrl(s.getHEAD_PORTRA());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_people_image, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        LinearLayout container = (LinearLayout) wzpRecyclerViewHolder.getView(R.id.container);
        // A recycled row still holds the tiles of its previous item, so they are removed first;
        // without this a row would pile up attachments from earlier binds.
        container.removeAllViews();
        List<FujianListBean> listbean = s.getATTA_INFOS();
        int screenSize = ZSLTools.getScreenSize(mContext)[0];
        // Each tile is a third of the first getScreenSize value, using integer division; for 1080
        // this gives 360 wide, and the params below make it 360 * 2 / 3 = 240 high.
        int perControlWidth = screenSize * 2 / 6;
        for (int index = 0; index < listbean.size(); index++) {
            FujianListBean bean = listbean.get(index);
            View v = View.inflate(mContext, R.layout.item_access_people, null);
            TextView accessTittle = (TextView) v.findViewById(R.id.m_accesss_tittle);
            TextView accessSize = (TextView) v.findViewById(R.id.m_accesss_size);
            ImageView accessType = (ImageView) v.findViewById(R.id.m_access_type);
            // The first matching branch wins.
            String lowerSuffix = bean.getSuffix().toLowerCase(Locale.ROOT);
            // Only this image test uses the lowercased suffix, so ".PNG" still gets a thumbnail
            // loaded from the attachment URL; the later tests use the suffix as given, so ".PDF"
            // matches none of them and gets the unknow icon.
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
            String att = bean.getAttaSize();

            // A null or empty size is shown as 0 bytes; any other value must parse as a long, or
            // Long.parseLong throws NumberFormatException.
            if (att == null || att.equals("")) {
                att = "0";
            }
            accessSize.setText(FileUtils.getReadableFileSize(Long.parseLong(att)));
            // The bean rides on the view tag, so the click handler reads the attachment of the
            // tile that was tapped rather than a loop variable.
            v.setTag(bean);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FujianListBean b = (FujianListBean) view.getTag();
                    // Built the same way as the thumbnail URL: resolved attachment path, a slash,
                    // then the stored file name.
                    String annexUrl = mNetworkService.pathImgUrl(b.getAttaPath()) + "/" + b.getStoreName();
                    String annexOrginalName = b.getOriginalName();
                    onItemDownloadAccressListener.onDownloadAccressClick(annexUrl, annexOrginalName);
                }
            });
            LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(perControlWidth, perControlWidth * 2 / 3);
            // Margins are in pixels: none on the left, 20 on the right to space tiles apart, 10
            // above and below.
            lin.setMargins(0, 10, 20, 10);
            v.setLayoutParams(lin);
            container.addView(v);
        }


    }

    //定义回调接口
    public interface onItemDownloadAccressListener {
        /**
         * Receives the full attachment URL and the original file name of the tapped tile.
         */
        void onDownloadAccressClick(String url, String annexOrginalName);
    }

    //定义接口对象
    private onItemDownloadAccressListener onItemDownloadAccressListener;

    //暴露一个方法给调用者来设置监听器
    public void setOnItemDownloadAccressClickListener(onItemDownloadAccressListener onItemDownloadAccressListener) {
        // Replaces any earlier listener; a tile click calls whichever listener is stored when the
        // tap happens.
        this.onItemDownloadAccressListener = onItemDownloadAccressListener;
    }

}
