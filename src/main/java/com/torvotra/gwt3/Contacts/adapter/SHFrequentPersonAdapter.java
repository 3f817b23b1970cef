/*
 * Binds each FrequentPerson in a frequent-contacts list to a row with a circular avatar, the real
 * name and a change-flag icon. The avatar path comes from HEADIMGPATH and is resolved by the
 * network service's pathImgUrl before the image loader shows it. The error image is used as the
 * placeholder and on failure.
 */
package com.torvotra.gwt3.Contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHFrequentPersonAdapter extends WZPRecyclerViewCommonAdapter<FrequentPerson> {

    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetService;
    public SHFrequentPersonAdapter(Context context, List<FrequentPerson> selectPersonDatas, int layoutId) {
        super(context, selectPersonDatas, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, FrequentPerson data, int i) {
        ImageView ivPhoto = (ImageView) vh.getView(R.id.contact_left_tag);
        // A null real name is written as an empty string.
        vh.setText(R.id.contact,data.getRealName() == null ? "" : data.getRealName());
        String url = data.getHEADIMGPATH();
        String imageUrl = mNetService.pathImgUrl(url);
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPhoto,imageUrl)
                .isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);
        ImageView iv = (ImageView) vh.getView(R.id.changeFlag);
        // The icon shows when the change flag is anything but "N" or isDisable is 1. For example,
        // flag "N" with isDisable 0 hides it, while flag "Y" shows it whatever isDisable is. Both
        // branches set the visibility, so a recycled row never keeps the previous row's state.
        if (!data.getChangeFlag().equals("N") || data.getIsDisable() == 1){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }
    }
}
