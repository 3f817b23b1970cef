/*
 * Fills each history row with one duty scheduling record's start and end time, leader name and
 * phone, and update time. A tap on the row's detail view opens the plan detail screen with that
 * record. The row's position is stored as the view's tag, and the click handler reads the record
 * back from the adapter's data list by that tag.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.plan.SHPlanDetailActivity;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHAttendanceHisAdapter extends WZPRecyclerViewCommonAdapter<DutySchedulingList> {
    public SHAttendanceHisAdapter(Context mContext, List<DutySchedulingList> mData) {
        super(mContext, mData, R.layout.item_attandence_history);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, DutySchedulingList itemData, int position) {
        holder.setText(R.id.tv_his_bt, itemData.getStartTime());
        holder.setText(R.id.tv_his_et, itemData.getEndTime());
        // The record's leader info must be non-null here, or binding the row throws.
        holder.setText(R.id.tv_his_name, itemData.getLeaderInfo().getRealName());
        holder.setText(R.id.tv_his_phone, itemData.getLeaderInfo().getMobilePhone());
        holder.setText(R.id.tv_his_time, itemData.getUpdateTime());
        View item_view = holder.getView(R.id.tv_detail);
        // The tag is rewritten on every bind, so a recycled view always points at its current
        // position.
        item_view.setTag(position);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi=(int)v.getTag();
                Bundle bundle= new Bundle();
                // The detail screen receives a true "fromResc" flag and the whole record under
                // "itemData".
                bundle.putBoolean("fromResc", true);
                bundle.putParcelable("itemData", mData.get(posi));
                Intent intent=new Intent(mContext, SHPlanDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
