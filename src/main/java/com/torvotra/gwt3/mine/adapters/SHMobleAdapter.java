/*
 * Binds each authorised-device record from a SysEquipmentAuthList list to a swipe-menu row. It
 * picks a platform icon from substrings of the device name and fills in the name and last login
 * time. The item's selection mode decides whether the row shows its check box or its time. The
 * item's selected flag decides which check image is drawn.
 */
package com.torvotra.gwt3.mine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.module.SysEquipmentAuthList;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHMobleAdapter extends WZPSwipMenuAdapter<SysEquipmentAuthList>{

    public SHMobleAdapter(Context context, List<SysEquipmentAuthList> testMessageBeans, int layoutId) {
        super(context, testMessageBeans, layoutId);
    }


    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, SysEquipmentAuthList sysEquipmentAuthList, int i) {
        // Substring tests run in order, so a name holding both "Windows" and "iPhone" gets the PC
        // icon. Any name not matched, such as "iPad", falls through to the Android icon.
        ImageView typeImage = (ImageView) wzpRecyclerViewHolder.getView(R.id.m_type);
        String equipmentName = sysEquipmentAuthList.getEquipmentName();
        if (equipmentName.contains("Windows") || equipmentName.contains("Mac")) {//pc设备
            typeImage.setImageResource(R.mipmap.pc);
        } else if (equipmentName.contains("iPhone")) {//苹果设备
            typeImage.setImageResource(R.mipmap.apple);
        } else {//安卓设备
            typeImage.setImageResource(R.mipmap.android);
        }
        wzpRecyclerViewHolder.setText(R.id.m_moble_name,equipmentName);
        wzpRecyclerViewHolder.setText(R.id.m_time,sysEquipmentAuthList.getLastLoginTime());



        // The check box and the time share one slot, so exactly one of them is visible per row.
        // Both branches set both views because holders are reused for other rows and would
        // otherwise keep the last row's visibility and check image.
        if (sysEquipmentAuthList.isCanSelect()){
            wzpRecyclerViewHolder.getView(R.id.m_check).setVisibility(View.VISIBLE);
            wzpRecyclerViewHolder.getView(R.id.m_time).setVisibility(View.GONE);
        }else {
            wzpRecyclerViewHolder.getView(R.id.m_check).setVisibility(View.GONE);
            wzpRecyclerViewHolder.getView(R.id.m_time).setVisibility(View.VISIBLE);
        }

        if (sysEquipmentAuthList.isSelect()){
            wzpRecyclerViewHolder.getView(R.id.m_check).setBackgroundResource(R.mipmap.sex_check);
        }else {
            wzpRecyclerViewHolder.getView(R.id.m_check).setBackgroundResource(R.mipmap.check_off);
        }


    }
}
