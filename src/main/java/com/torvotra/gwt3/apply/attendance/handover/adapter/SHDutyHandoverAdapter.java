/*
 * Adapter for the duty-handover list: for each JiaoBanListData row it loads the avatars of the
 * user handing over and the user taking over through the shared image loader, then fills in both
 * names, the handover time and the remark.
 */
package com.torvotra.gwt3.apply.attendance.handover.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.JiaoBanListData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * Describe: 交接班列表的Adapter
 */
public class SHDutyHandoverAdapter extends WZPRecyclerViewCommonAdapter<JiaoBanListData> {
    private Context context;
    /**
     * Both helpers are fetched once in the constructor as shared instances, not once per row.
     */
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    private Activity activity;

    public SHDutyHandoverAdapter(Activity activity,Context context, List<JiaoBanListData> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context = context;
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
        this.activity = activity;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, JiaoBanListData bean, int position) {
        ImageView photo_start = vh.getView(R.id.photo_start);
        // The network service turns the avatar path stored in the row into a full URL before it is
        // loaded.
        String url = mNetworkService.pathImgUrl(bean.getFromUserHead());
        // Shown as a circle with a 3 dp radius setting; the same error image serves as the
        // placeholder while loading and as the image on failure.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo_start, url).isCircle().imageRadiusDp(3).error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options);

        ImageView photo_end = vh.getView(R.id.photo_end);
        String url1 = mNetworkService.pathImgUrl(bean.getToUserHead());
        WZPImageLoaderOptions options1 = new WZPImageLoaderOptions.Builder(photo_end, url1).isCircle().imageRadiusDp(3).error(R.mipmap.error).placeholder(R.mipmap.error).build();
        mImageUtil.showImage(options1);

        // Each text view is written on every bind, so a recycled row never keeps the previous
        // row's text.
        vh.setText(R.id.name_start,bean.getFromUsername());
        vh.setText(R.id.name_end,bean.getToUsername());
        vh.setText(R.id.m_time,bean.getHandoverTime());
        vh.setText(R.id.info,bean.getRemark());
    }
}
