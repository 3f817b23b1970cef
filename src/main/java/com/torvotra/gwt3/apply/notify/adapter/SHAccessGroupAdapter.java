/*
 * Binds each access-group row: the organisation's full name goes into m_group_name and the
 * receiving-user count into m_people_number, followed by "人".
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.AccessPageBeanData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHAccessGroupAdapter extends WZPRecyclerViewCommonAdapter<AccessPageBeanData> {


    public SHAccessGroupAdapter(Context context, List<AccessPageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, AccessPageBeanData s, int i) {
        wzpRecyclerViewHolder.setText(R.id.m_group_name, s.getORG_ALL_NAME());
        // Only a positive count is printed as given; zero or a negative count such as -3 shows
        // "0人".
        if (s.getRECEUSERNUM() > 0) {
            wzpRecyclerViewHolder.setText(R.id.m_people_number, s.getRECEUSERNUM() + "人");
        } else {
            wzpRecyclerViewHolder.setText(R.id.m_people_number, "0人");
        }
    }
}
