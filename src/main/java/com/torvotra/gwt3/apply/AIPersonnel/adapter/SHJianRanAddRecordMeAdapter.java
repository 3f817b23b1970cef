/*
 * Shows one concurrent-post record per row: its date, its organisation name and its duty. A nested
 * list in SHJianRenRecordAdapter creates it with one group of beans.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.JianRenBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHJianRanAddRecordMeAdapter extends WZPRecyclerViewCommonAdapter<JianRenBean> {
    public SHJianRanAddRecordMeAdapter(Context context, List<JianRenBean> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh,JianRenBean data,int position) {
        TextView m_jianren_date = vh.getView(R.id.m_jianren_date);
        TextView m_suozai_bumen = vh.getView(R.id.m_suozai_bumen);
        TextView m_danren_zhiwu = vh.getView(R.id.m_danren_zhiwu);
        // Only the first ten characters of a non-empty date are shown. A non-empty value shorter
        // than ten characters makes substring throw.
        if (data.getPluralismDate() != null && !data.getPluralismDate().equals("")){
            m_jianren_date.setText(data.getPluralismDate().substring(0,10));
        } else {
            m_jianren_date.setText("");
        }
        m_suozai_bumen.setText(data.getOrgName());
        m_danren_zhiwu.setText(data.getDuty());
    }
}
