/*
 * Read-only list adapter that fills one row per job-transfer record with its effective date, the
 * departments and duties before and after, the reason and the creation time.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DiaoGangBean;
import com.calrodex.library.util.ZSLDateUtil;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHDiaogGangRecordAdapter extends WZPRecyclerViewCommonAdapter<DiaoGangBean> {


    public SHDiaogGangRecordAdapter(Context context, List<DiaoGangBean> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DiaoGangBean data, int position) {
        // Labels are numbered from 1, so position 0 shows "调岗记录(1)".
        vh.setText(R.id.m_waidiao_munber,"调岗记录"+"("+(position+1)+")");

        // outDate must be non-null and at least 10 characters; only that date prefix is converted
        // by ZSLDateUtil.style2Style2.
        vh.setText(R.id.m_shengxiao_date, ZSLDateUtil.style2Style2(data.getOutDate().substring(0,10)));
        vh.setText(R.id.m_suozai_bumen, data.getOutDeptName());
        vh.setText(R.id.m_danren_zhiwu_1, data.getOutDuty());

        vh.setText(R.id.m_diaoru_bumen, data.getInDeptName());
        vh.setText(R.id.m_danren_zhiwu_2, data.getDuty());

        vh.setText(R.id.m_diaogang_shiyou, data.getReason());

        vh.setText(R.id.m_time, data.getCreateTime());

    }

}
