/*
 * Fills one row per group member with a rounded avatar, name, duty, a status badge and the
 * organisation name. hrStatus "2" shows an orange "外调" badge, "3" a red "离职" badge, and any other
 * value hides the badge. The organisation name is struck through when the abnormal field contains
 * "N".
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHGroupRecordAdapter extends WZPRecyclerViewCommonAdapter<HrEmpData> {

    /**
     * Shared loader and network service instances, fetched once per adapter.
     */
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHGroupRecordAdapter(Context context, List<HrEmpData> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, HrEmpData data, int position) {
        ImageView photo = vh.getView(R.id.m_state);
        // The relative fullPath becomes a full image URL through the network service.
        String url = mNetworkService.pathImgUrl(data.getFullPath());
        // Circular avatar with a 3dp radius; the error image serves both as placeholder and on
        // failure.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo,url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        TextView m_name = vh.getView(R.id.m_name);
        // getHrEmp must be non-null; its name, duty and status are all read below.
        HrEmp hrEmp = data.getHrEmp();
        m_name.setText(hrEmp.getName());
        String zhiwu = hrEmp.getMaiDuty();
        TextView m_group = vh.getView(R.id.m_group);
        // The duty is followed by " - ", so a null duty displays as "null - ".
        m_group.setText(zhiwu + " - ");
        TextView m_type = vh.getView(R.id.m_type);
            // hrStatus must be non-null; unmatched values hide the badge so a recycled row drops
            // an old one.
            if (data.getHrEmp().getHrStatus().equals("2")) {
                m_type.setVisibility(View.VISIBLE);
                m_type.setText("外调");
                m_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7ab48));
            } else if (data.getHrEmp().getHrStatus().equals("3")) {
                m_type.setVisibility(View.VISIBLE);
                m_type.setText("离职");
                m_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_f74848));
            } else {
                m_type.setVisibility(View.GONE);
            }
        TextView m_group_bumen = vh.getView(R.id.m_group_bumen);
        m_group_bumen.setText(data.getOrgName());
        // Logs the abnormal flag and name for each bound row.
        Log.i("getAbnormal","----------"+data.getAbnormal()+"-----------------------"+hrEmp.getName());
       // Only the strike-through flag is added or cleared, so other paint flags stay. The else branch
       // clears it, so a recycled row does not keep the strike-through. getAbnormal must be non-null.
       if(data.getAbnormal().contains("N")){
           Log.i("getAbnormal","----######------"+data.getAbnormal()+"----------####-------------"+hrEmp.getName());
           m_group_bumen.getPaint().setFlags(m_group_bumen.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
       }else {
           m_group_bumen.getPaint().setFlags(m_group_bumen.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
       }


    }
}
