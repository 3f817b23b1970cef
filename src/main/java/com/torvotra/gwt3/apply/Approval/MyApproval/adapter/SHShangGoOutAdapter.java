/*
 * Binds each business-trip itinerary entry into a swipe-menu list row, filling vehicle, direction,
 * cities, times and day count from one HrBizTravelTrips.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.module.HrBizTravelTrips;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 出差行程列表
 */

public class SHShangGoOutAdapter extends WZPSwipMenuAdapter<HrBizTravelTrips> {

    public SHShangGoOutAdapter(Context context, List<HrBizTravelTrips> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, HrBizTravelTrips bean, int position) {
        // Trips are numbered from one by position, so position 0 shows 行程1 (trip 1).
        holder.setText(R.id.my_xingcheng_type,"行程"+(position+1));
        holder.setText(R.id.my_gongju, bean.getVehicleName());
        // A oneWayRoundtrip of 0 means one-way (单程); every other value shows round trip (往返).
        if(bean.getOneWayRoundtrip()==0){
            holder.setText(R.id.my_wangfan, "单程");
        }else{
            holder.setText(R.id.my_wangfan, "往返");
        }
        holder.setText(R.id.my_go_city, bean.getGoCity());
        holder.setText(R.id.my_end_city, bean.getToCity());
        holder.setText(R.id.my_start_time, bean.getStartTime());
        holder.setText(R.id.my_end_time, bean.getEndTime());
        // Appending an empty string turns the day count into text, for example 3 becomes "3".
        holder.setText(R.id.my_days, bean.getDays() + "");
    }


}
