/*
 * Adapter that renders each DutyList entry of a handover as one row: the creation time, the title,
 * a coloured status label and three tag labels for source, secrecy and urgency. Each numeric code
 * is mapped to a fixed Chinese label through a chain of ifs. A code that matches no branch leaves
 * that view's existing text unchanged.
 */
package com.torvotra.gwt3.apply.attendance.handover.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHandoverDeatilAdapter extends WZPRecyclerViewCommonAdapter<DutyList> {


    public SHHandoverDeatilAdapter(Context context, List<DutyList> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DutyList bean, int position) {
        vh.setText(R.id.m_time, bean.getCreateTime());
        vh.setText(R.id.m_content, bean.getItemTitle());
        TextView m_state = vh.getView(R.id.m_dengji);
        // Status codes 1 to 4 each set both the text and the colour; for example, a status of 3
        // shows 已批示 in color_fb5c70. A status of 0, a negative value or anything above 4 changes
        // neither.
        if (bean.getStatus() > 0) {
            if (bean.getStatus() == 1) {
                m_state.setText("已登记");
                m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7ab48));
            } else if (bean.getStatus() == 2) {
                m_state.setText("已上报");
                m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
            } else if (bean.getStatus() == 3) {
                m_state.setText("已批示");
                m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb5c70));
            } else if (bean.getStatus() == 4) {
                m_state.setText("已办结");
                m_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_3ed65b));
            }
        }
        vh.setText(R.id.m_content, bean.getItemTitle());
        TextView m_liebie = vh.getView(R.id.tv_tag_first);
        // Source codes 0 to 5 map to six labels; for example, 4 gives 人员来访. Any other value leaves
        // tv_tag_first as it was.
        if (bean.getSource() >= 0) {
            if (bean.getSource() == 0) {
                m_liebie.setText("电话");
            } else if (bean.getSource() == 1) {
                m_liebie.setText("电报");
            } else if (bean.getSource() == 2) {
                m_liebie.setText("传真");
            } else if (bean.getSource() == 3) {
                m_liebie.setText("信函");
            } else if (bean.getSource() == 4) {
                m_liebie.setText("人员来访");
            } else if (bean.getSource() == 5) {
                m_liebie.setText("领导安排");
            }
        }
        TextView m_baomi = vh.getView(R.id.tv_tag_two);
        // Code 0 means 涉密 and code 1 means 非涉密; only these two codes set the label.
        if (bean.getSecretDegree() >= 0) {
            if (bean.getSecretDegree() == 0) {
                m_baomi.setText("涉密");
            } else if (bean.getSecretDegree() == 1) {
                m_baomi.setText("非涉密");
            }
        }

        TextView m_jinji = vh.getView(R.id.tv_tag_three);
        // Urgency codes run 0 普通, 1 紧急, 2 特急. Unlike the status label, the tag labels get no
        // colour here, so they keep the colour set in the layout.
        if (bean.getEmergencyLevel() >= 0) {
            if (bean.getEmergencyLevel() == 0) {
                m_jinji.setText("普通");
            } else if (bean.getEmergencyLevel() == 1) {
                m_jinji.setText("紧急");
            }else if (bean.getEmergencyLevel() == 2) {
                m_jinji.setText("特急");
            }
        }

    }
}
