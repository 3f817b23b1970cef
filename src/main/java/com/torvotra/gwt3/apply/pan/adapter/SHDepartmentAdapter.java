/*
 * Binds each DepartmentInfo to the supplied layout as a row showing the fixed department icon and
 * the organisation name from getOrgName.
 */
package com.torvotra.gwt3.apply.pan.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DepartmentInfo;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHDepartmentAdapter extends WZPRecyclerViewCommonAdapter<DepartmentInfo> {


    public SHDepartmentAdapter(Context context, List<DepartmentInfo>  strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DepartmentInfo data, int position) {
        vh.setImageResource(R.id.contact_left_tag,R.mipmap.department);
        vh.setText(R.id.contact,data.getOrgName());
    }


}
