/*
 * Shows the attachments of an outing detail as thumbnails with 3dp rounded corners, using the
 * placeholder mipmap while loading and on error. A tap on a thumbnail is passed, with that row's
 * Attachs record, to the listener set through setItemImageClickListener.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.Attachs;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 外出详情图片
 */

public class SHGoOutImageAdapter extends  WZPSwipMenuAdapter<Attachs> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Must be set before any thumbnail is tapped, because onClick calls it with no null check.
     */
    private onItemImageListener onItemImageListener;
    public SHGoOutImageAdapter(Context context, List<Attachs> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final Attachs data, int position) {
        final ImageView m_state=vh.getView(R.id.m_state);
        String url = mNetworkService.pathImgUrl(data.getAttachPath());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_state, url)
                .imageRadiusDp(3)
                .error(R.mipmap.placeholder)
                .placeholder(R.mipmap.placeholder)
                .build();
        mImageUtil.showImage(options);
        m_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final parameter makes each click report the attachment bound to its own row,
                // not the one bound most recently.
                onItemImageListener.onImageClick(data);
            }
        });
    }
    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setItemImageClickListener(SHGoOutImageAdapter.onItemImageListener onItemImageListener){
        this.onItemImageListener=onItemImageListener;
    }
    public interface onItemImageListener{
        void onImageClick(Attachs data);
    }
}
