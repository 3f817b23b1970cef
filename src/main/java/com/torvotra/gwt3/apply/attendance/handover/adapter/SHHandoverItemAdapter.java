/*
 * Adapter for the selectable list of registered matters: each DutyList row shows its title beside
 * a check image chosen from its selectCheck flag.
 */
package com.torvotra.gwt3.apply.attendance.handover.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * Describe:登记事项Adapter
 */
public class SHHandoverItemAdapter extends WZPRecyclerViewCommonAdapter<DutyList> {

    public SHHandoverItemAdapter(Context context, List<DutyList> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position, so the third row has id 2 whatever item it holds.
        return position;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DutyList bean, int position) {
        // Only a flag of exactly 1 counts as selected; 0 or any other value shows the unchecked
        // image.
        if (bean.getSelectCheck() == 1) {
            vh.getView(R.id.m_select_img).setBackgroundResource(R.mipmap.sex_check);
        } else {
            vh.getView(R.id.m_select_img).setBackgroundResource(R.mipmap.check_off);
        }
        vh.setText(R.id.m_select_text, bean.getItemTitle());
    }
}
