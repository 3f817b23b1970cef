/*
 * Binds organisation rows of a notice's recipient list, showing each group's full name and its
 * receiver count followed by "人". The flag from setIsShowGroupPeopleNumber is read on every bind,
 * so a change affects only rows bound after it.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHNotSignGroupAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData> {
    /**
     * True blanks the people count and false shows it; it starts false, so counts show by default.
     */
    private Boolean isShowGroupPeopleNumber = false;

    public SHNotSignGroupAdapter(Context context, List<NoticePageBeanData> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, NoticePageBeanData data, int i) {
        //  获取到控件并设置相应数据
        holder.setText(R.id.m_group_name, data.getORG_ALL_NAME());
//        标记为真时人数置空，否则显示组织人数
        if (isShowGroupPeopleNumber) {
            holder.setText(R.id.m_people_number, "");
        } else {
            // For example, a RECEUSERNUM of 12 is shown as "12人".
            holder.setText(R.id.m_people_number, data.getRECEUSERNUM() + "人");
        }

    }

    public void setIsShowGroupPeopleNumber(Boolean isShowGroupPeopleNumber) {
        this.isShowGroupPeopleNumber = isShowGroupPeopleNumber;
    }
}
