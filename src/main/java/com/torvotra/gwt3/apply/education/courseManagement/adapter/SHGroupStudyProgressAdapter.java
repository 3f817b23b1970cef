/*
 * Binds each department row with the department name and its member count followed by "人", taken
 * from UserOrgData; row taps go to the listener the activity sets on the adapter.
 */
package com.torvotra.gwt3.apply.education.courseManagement.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.UserOrgData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHGroupStudyProgressAdapter extends WZPRecyclerViewCommonAdapter<UserOrgData> {
    public SHGroupStudyProgressAdapter(final Context context, final List<UserOrgData> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final UserOrgData data, final int position) {
        vh.setText(R.id.m_group_name,data.getUserDept());
        vh.setText(R.id.m_people_number,data.getUserCn()+"人");
    }
}
