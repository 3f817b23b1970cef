/*
 * Binds department rows for the person picker: each row shows the same department icon in the left
 * tag slot and the department's organisation name, with no click handling of its own.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSelectPersonDepartmentAdapter extends WZPRecyclerViewCommonAdapter<SelectDepartmentUnderGroup> {

    public SHSelectPersonDepartmentAdapter(Context context, List<SelectDepartmentUnderGroup> selectPersonDatas, int layoutId) {
        super(context, selectPersonDatas, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SelectDepartmentUnderGroup data, int position) {
        vh.setImageResource(R.id.contact_left_tag,R.mipmap.department);
        // The name is passed straight from getOrgName with no null substitution.
        vh.setText(R.id.contact,data.getOrgName());
    }
}
