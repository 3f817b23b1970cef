/*
 * Binds one DutyList bean to one recycler row. Title and create time are copied straight into
 * their text views. Four integer codes are turned into display values: status picks a background
 * image, and source, secret degree and emergency level each pick a fixed Chinese label. The list
 * and row layout are handed to the common adapter superclass through the constructor.
 */
package com.torvotra.gwt3.apply.attendance.registration.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHDutyAdapter extends WZPRecyclerViewCommonAdapter<DutyList> {
    public SHDutyAdapter(Context context, List<DutyList> beans, int itemLayoutId) {
        super(context, beans, itemLayoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, DutyList bean, int position) {
        // Only status values 1 to 4 set a background image. Zero, negatives and anything above 4
        // leave the view's background as it already was.
        ImageView m_state = (ImageView) vh.getView(R.id.m_state);
        if (bean.getStatus() > 0) {
            if (bean.getStatus() == 1) {
                m_state.setBackgroundResource(R.mipmap.img_yidengji);

            } else if (bean.getStatus() == 2) {
                m_state.setBackgroundResource(R.mipmap.img_daipishi);

            } else if (bean.getStatus() == 3) {
                m_state.setBackgroundResource(R.mipmap.img_yipishi);

            } else if (bean.getStatus() == 4) {
                m_state.setBackgroundResource(R.mipmap.img_yibanli);

            }

        }
        vh.setText(R.id.m_title, bean.getItemTitle());
        TextView m_liebie = (TextView) vh.getView(R.id.m_liebie);

        // Source codes 0 to 5 map to labels for telephone, telegram, fax, letter, visitor and
        // leadership assignment. For example, source 2 shows the fax label. Any other value leaves
        // the text unchanged.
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

        TextView m_baomi = (TextView) vh.getView(R.id.m_baomi);
        // A secret degree of 0 shows the classified label and 1 shows the non-classified label.
        // Other values set no text.
        if (bean.getSecretDegree() >= 0) {
            if (bean.getSecretDegree() == 0) {
                m_baomi.setText("涉密");

            } else if (bean.getSecretDegree() == 1) {
                m_baomi.setText("非涉密");

            }
        }


        TextView m_jinji = (TextView) vh.getView(R.id.m_jinji);
        // Emergency levels 0, 1 and 2 show normal, urgent and extra-urgent labels in that order.
        if (bean.getEmergencyLevel() >= 0) {
            if (bean.getEmergencyLevel() == 0) {

                m_jinji.setText("普通");

            } else if (bean.getEmergencyLevel() == 1) {

                m_jinji.setText("紧急");

            } else if (bean.getEmergencyLevel() == 2) {
                m_jinji.setText("特急");

            }
        }

        // The create time string is shown exactly as the bean holds it, with no formatting.
        vh.setText(R.id.m_time, bean.getCreateTime());

    }
}
