/*
 * A RecyclerView adapter for a leader's duty sign-in records. Each row shows an avatar, the name,
 * the duty with the department, the sign-in and sign-out times, and the sign-in and sign-out
 * addresses; the first rows also show the duty date with its scheduled hours. Times and addresses
 * arrive packed in pipe-separated strings, which each row unpacks by field position.
 */
package com.torvotra.gwt3.apply.attendance.signIn.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemNumberRecords;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/***
 * 领导值班签到记录列表
 */
public class SHLeaderCountAdapter extends WZPRecyclerViewCommonAdapter<DutyItemNumberRecords> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    private Activity activity;
    public SHLeaderCountAdapter(Activity activity,Context context, List<DutyItemNumberRecords> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context=context;
        this.activity=activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(WZPRecyclerViewHolder vh, DutyItemNumberRecords data, int i) {
        ImageView photo =(ImageView)vh.getView(R.id.photo);
        String url = mNetworkService.pathImgUrl(data.getHeadUrl());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        TextView m_time =(TextView)vh.getView(R.id.m_time);
        // Only positions 0 and 1 show the date header; every later row hides it.
        if(i>1){
            m_time.setVisibility(View.GONE);
        }else {
            m_time.setVisibility(View.VISIBLE);
            // For values laid out as yyyy-MM-dd HH:mm:ss, the first 10 characters of the duty date
            // give the day, and characters 11 to 15 of each time give HH:mm, producing "day (
            // HH:mm - HH:mm ) ". If any of the three values is empty, the header text is cleared,
            // so a recycled view keeps no old text.
            if(data.getDutyDate().length()>0&&data.getEndTime().length()>0&&data.getStartTime().length()>0){
                String strTime=data.getDutyDate().substring(0,10);
                String endTime=data.getEndTime().substring(11,16);
                String startTime=data.getStartTime().substring(11,16);
                m_time.setText(strTime+" ( "+startTime+" - "+endTime+" ) ");
            }else {
                m_time.setText("");
            }
        }

        vh.setText(R.id.m_name,data.getUserName());
        vh.setText(R.id.m_zhiwu,data.getDuty()+" - "+data.getDeptName());
        TextView signInTime=vh.getView(R.id.m_start_time);
        TextView signOutTime=vh.getView(R.id.m_end_time);
        String signStartTime="";
        String signEndTime="";
        // appOperateTime holds fields separated by |: field 0 is the sign-in time, field 2 is the
        // sign-out time, and field 1 is skipped. The literal text null counts as missing.
        // String.split drops trailing empty fields, so a value like "x||" yields only field 0 and
        // leaves the sign-out time empty.
        if(data.getAppOperateTime()!=null&&!data.getAppOperateTime().equals("")){
            String strSign[]=data.getAppOperateTime().split("\\|");
            if(strSign.length>0){
                if(!strSign[0].equals("null")&&strSign[0]!=null&&!strSign[0].equals("")){
                    signStartTime=strSign[0].substring(11,16);
                }
                if(strSign.length>2&&!strSign[2].equals("null")&&strSign[2]!=null&&!strSign[2].equals("")){
                    signEndTime=strSign[2].substring(11,16);
                }
            }
        }
        signInTime.setText(signStartTime);
        signOutTime.setText(signEndTime);
        TextView mStartAddress=vh.getView(R.id.m_start_address);
        TextView mEndAddress=vh.getView(R.id.m_end_address);
        String signStartAddress="";
        String signEndAddress="";
        // Addresses use the same layout, with field 0 for sign-in and field 2 for sign-out. They
        // are shown whole rather than cut down to a time, and an empty field simply shows as
        // empty.
        if(data.getOperateAddr()!=null&&!data.getOperateAddr().equals("")){
            String strSign[]=data.getOperateAddr().split("\\|");
            if(strSign.length>0){
                if(!strSign[0].equals("null")&&strSign[0]!=null){
                    signStartAddress=strSign[0];
                }
                if(strSign.length>2&&!strSign[2].equals("null")&&strSign[2]!=null){
                    signEndAddress=strSign[2];
                }
            }
        }
        mStartAddress.setText(signStartAddress);
        mEndAddress.setText(signEndAddress);
    }

}
