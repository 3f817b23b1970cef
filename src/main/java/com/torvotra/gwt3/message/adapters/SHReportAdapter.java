/*
 * Binds ReportBean rows: a state of "0" gives the state view the small_on background, any other
 * state gives small_off, and the count is shown as the row's text.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.ReportBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHReportAdapter extends WZPRecyclerViewCommonAdapter<ReportBean> {
    public SHReportAdapter(Context context, List<ReportBean> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, ReportBean data, int position) {
        // Only the exact string "0" counts as on. Every other value, including an empty string,
        // selects the off image.
        if (data.getState().equals("0")){
            vh.getView(R.id.m_state).setBackgroundResource(R.mipmap.small_on);
        }else{
            vh.getView(R.id.m_state).setBackgroundResource(R.mipmap.small_off);
        }
       vh.setText(R.id.m_moble_name,data.getCount());

    }
}
