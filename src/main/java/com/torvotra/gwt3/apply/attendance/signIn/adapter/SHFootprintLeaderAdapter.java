/*
 * A RecyclerView adapter for one duty day's leader entries. Each row loads the leader's avatar as
 * a circular image, then shows the name, the hour range, and the duty joined to the organisation
 * name.
 */
package com.torvotra.gwt3.apply.attendance.signIn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemLeaderRecords;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHFootprintLeaderAdapter extends WZPRecyclerViewCommonAdapter<DutyItemLeaderRecords> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;


    public SHFootprintLeaderAdapter(Context context, List<DutyItemLeaderRecords> newsRecords, int layoutId){
        super(context, newsRecords, layoutId);
        this.context=context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final DutyItemLeaderRecords data, int i) {
        ImageView photo =(ImageView)vh.getView(R.id.photo);
        // The stored head path goes through pathImgUrl before loading. The error image serves both
        // as the placeholder while loading and as the fallback when loading fails.
        String url = mNetworkService.pathImgUrl(data.getHeadUrl());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        vh.setText(R.id.m_name,data.getLeaderName());
        // The hour range is set only when both times are non-empty. Each time must then be at
        // least 16 characters long, since characters 11 to 15 are taken as the HH:mm part of a
        // value laid out like yyyy-MM-dd HH:mm:ss.
        if(data.getBeginTime().length()>0&&data.getEndTime().length()>0){
            String endTime=data.getEndTime().substring(11,16);
            String startTime=data.getBeginTime().substring(11,16);
            vh.setText(R.id.m_time_number,startTime+" - "+endTime);
        }
        vh.setText(R.id.m_zhiwu,data.getDuty()+" - "+data.getOrgName());
    }
}
