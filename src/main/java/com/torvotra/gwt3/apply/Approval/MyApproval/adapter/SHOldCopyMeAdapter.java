/*
 * Binds carbon-copy users of the older approval flow into a swipe-menu list. Each row loads the
 * user's image from the old path as a circle, with the error mipmap as placeholder and fallback,
 * and shows the old name.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.OldApprovalCcusers;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 抄送人(旧的审批流程)
 */

public class SHOldCopyMeAdapter extends WZPSwipMenuAdapter<OldApprovalCcusers> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHOldCopyMeAdapter(Context context, List<OldApprovalCcusers> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, OldApprovalCcusers data, int position) {
        // As in the current carbon-copy adapter, the avatar view's id in this layout is m_state.
        ImageView photo=vh.getView(R.id.m_state);
        String url = mNetworkService.pathImgUrl(data.getOldPath());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        // The displayed name comes from getOldName, the old-flow record's name field.
        vh.setText(R.id.m_zhuanfa_name,data.getOldName());
    }
}
