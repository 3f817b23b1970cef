/*
 * Binds each FrequentPerson in a contact search list to a row: a circular portrait plus the
 * person's name and organisation text. The portrait URL comes from passing HEAD_PORTRAIT through
 * the network service's pathImgUrl. The same error image serves as both the placeholder and the
 * failure image.
 */
package com.torvotra.gwt3.Contacts.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHContactSearchAdapter extends WZPRecyclerViewCommonAdapter<FrequentPerson> {

    private WZPImageLoaderManager mImageUtils;

    private SHNetworkService mNetworkService;

    public SHContactSearchAdapter(Context context, List<FrequentPerson> strings, int layoutId) {
        super(context, strings, layoutId);
        // Both helpers are fetched once through getInstance and reused for every row that convert
        // binds.
        mImageUtils = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, FrequentPerson s, int i) {

        ImageView ivPic = (ImageView) vh.getView(R.id.contact_photo);
        String url = mNetworkService.pathImgUrl(s.getHEAD_PORTRAIT());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPic,url)
                .isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtils.showImage(options);
        vh.setText(R.id.contact_name,s.getRealName());
        vh.setText(R.id.contact_info,s.getOrgAllName());


    }
}
