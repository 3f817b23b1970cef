/*
 * Binds each certificate image record to a list row. The image at the record's file URL loads into
 * the m_iamge view through the shared image loader, with a placeholder shown if loading fails, and
 * the certificate type text goes into image_name.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.RSImageBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHPersonalRecordCertImageAdapter extends WZPRecyclerViewCommonAdapter<RSImageBean> {

    private WZPImageLoaderManager mImageUtils;

    public SHPersonalRecordCertImageAdapter(Context context, List<RSImageBean> rsImageBeans, int layoutId) {
        super(context, rsImageBeans, layoutId);
        // One loader instance from getInstance is held and used for every row this adapter binds.
        mImageUtils = WZPImageLoaderManager.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, RSImageBean imageBean, int position) {
        String url = imageBean.getFileUrl();
        WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(vh.getView(R.id.m_iamge), url).
                error(R.mipmap.placeholder).error(R.mipmap.placeholder).build();
        mImageUtils.showImage(loaderOptions);
        vh.setText(R.id.image_name, imageBean.getCertTypeStr());
    }
}
