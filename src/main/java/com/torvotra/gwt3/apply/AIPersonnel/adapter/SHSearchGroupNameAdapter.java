/*
 * Shows each organization entry as one row whose contact text is the entry's full organization
 * name.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.sysOrgPageBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSearchGroupNameAdapter extends WZPRecyclerViewCommonAdapter<sysOrgPageBean>{

    /**
     * Rows come straight from the given list and layout; no other state is kept.
     */
    public SHSearchGroupNameAdapter(Context context, List<sysOrgPageBean> testSelectDepartments, int layoutId) {
        super(context, testSelectDepartments, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, sysOrgPageBean data, int position) {
        vh.setText(R.id.contact, data.getOrgAllName());
    }
}
