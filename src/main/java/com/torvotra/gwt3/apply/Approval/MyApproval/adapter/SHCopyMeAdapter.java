/*
 * Binds carbon-copy users into a swipe-menu list: each row loads the user's head image as a
 * circle, with the error mipmap as both placeholder and fallback, and shows the user's name.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 抄送人
 */

public class SHCopyMeAdapter extends WZPSwipMenuAdapter<HrApprovalCcusers> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHCopyMeAdapter(Context context, List<HrApprovalCcusers> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, HrApprovalCcusers data, int position) {
        // In this item layout the avatar ImageView carries the id m_state.
        ImageView photo=vh.getView(R.id.m_state);
        // The URL is built from each record's own head path, so every user gets their own image.
        String url = mNetworkService.pathImgUrl(data.getHeadPath());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        vh.setText(R.id.m_zhuanfa_name,data.getUserName());
    }
}
