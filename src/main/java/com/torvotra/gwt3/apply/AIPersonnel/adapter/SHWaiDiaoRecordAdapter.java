/*
 * Shows each external transfer record as a numbered row with departments, reason, post, start and
 * end dates, and a duration built from the two displayed dates.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.WaiDiaoBean;
import com.calrodex.library.util.TimeIntervalUtils;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.Date;
import java.util.List;

public class SHWaiDiaoRecordAdapter extends WZPRecyclerViewCommonAdapter<WaiDiaoBean> {

    public SHWaiDiaoRecordAdapter(Context context, List<WaiDiaoBean> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, WaiDiaoBean data, int i) {
        // Row titles count from 1, so position 0 shows 外调记录(1).
        vh.setText(R.id.m_waidiao_munber,"外调记录("+(i + 1)+")");
        vh.setText(R.id.m_suozai_bumen,data.getOutOrgName());
        vh.setText(R.id.m_waidiao_shiyou,data.getReson());
        // A non-empty incoming department id selects getInOrgIdName; otherwise getInOrgName is
        // shown.
        if(data.getInOrgId() != null && !data.getInOrgId().equals("")){
            vh.setText(R.id.m_diaoru_bumen,data.getInOrgIdName());
        }else{
            vh.setText(R.id.m_diaoru_bumen,data.getInOrgName());
        }
        vh.setText(R.id.m_diaoru_zhiwu,data.getPost());
        String startTime = ZSLDateUtil.style2Style2(data.getBeginDate());
        vh.setText(R.id.m_start_time,startTime);
        String endTime = ZSLDateUtil.style2Style2(data.getEndDate());
        vh.setText(R.id.m_end_time,endTime);

        // The duration is computed from the formatted display strings, not from the raw date
        // values.
        Date bd = ZSLTools.parseString6Calendar(startTime);
        Date ed = ZSLTools.parseString6Calendar(endTime);
        // The end date is passed first, and cp holds years, months and days at indexes 0 to 2.
        // Zero parts are left out, so [1, 0, 5] gives 1年5天, and all zeros leave the duration
        // empty.
        int[] cp = TimeIntervalUtils.getTimeIntervalArray(ed, bd, "");
        StringBuilder contractPeriod = new StringBuilder();
        if(cp[0] != 0){
            contractPeriod.append(cp[0] + "年");
        }
        if(cp[1] != 0){
            contractPeriod.append(cp[1] + "月");
        }
        if(cp[2] != 0){
            contractPeriod.append(cp[2] + "天");
        }
        vh.setText(R.id.m_shichang_day,contractPeriod.toString());
        vh.setText(R.id.m_time,data.getCreateTime());
    }
}
