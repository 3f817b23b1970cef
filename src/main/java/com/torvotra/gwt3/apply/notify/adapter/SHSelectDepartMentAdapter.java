/*
 * Binds department rows with a name, an arrow and a left icon chosen by the row's type. The
 * right-side sub-level entry is hidden on every row.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

//  基础adapter实现
public class SHSelectDepartMentAdapter extends WZPRecyclerViewCommonAdapter<SelectDepartmentDatas> {
    public SHSelectDepartMentAdapter(Context context, List<SelectDepartmentDatas> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, SelectDepartmentDatas data, int i) {
        //  获取到控件并设置相应数据
//        先显示箭头，隐藏右侧下级入口。
        holder.getView(R.id.next_more).setVisibility(View.VISIBLE);
        holder.getView(R.id.lin_depart_right).setVisibility(View.GONE);
        holder.setText(R.id.contact,data.getName());
        int type=data.getType();
        // Type 0 gets one icon and type 1 the group icon; any other value leaves the icon
        // untouched, so a recycled holder keeps the previous row's icon.
        if(type==0){
            holder.setImageResource(R.id.contact_left_tag,R.mipmap.yu_2);
        }else if(type==1){
            holder.setImageResource(R.id.contact_left_tag,R.mipmap.contact_group);
        }
    }
}
