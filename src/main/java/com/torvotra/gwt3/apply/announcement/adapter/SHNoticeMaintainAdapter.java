/*
 * Fills one swipe-menu list row with an announcement's title, author, organisation and creation
 * time, and draws its check box. The box is hidden when mState is 0 and shown otherwise. Its image
 * shows as checked only when mCheck is the string "1".
 */
package com.torvotra.gwt3.apply.announcement.adapter;

import android.content.Context;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.module.AnnouncementDatas;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/*
 公告adapter
 */
public class SHNoticeMaintainAdapter extends WZPSwipMenuAdapter<AnnouncementDatas> {
    public SHNoticeMaintainAdapter(Context context, List<AnnouncementDatas> strings, int layoutId) {
        super(context, strings, layoutId);
    }


    @Override
    protected void convert(WZPRecyclerViewHolder holder, AnnouncementDatas item, int position) {
        holder.setText(R.id.m_tittle, item.getTitle());
        holder.setText(R.id.m_name, item.getCreateUserName());
        holder.setText(R.id.m_group, item.getCreateOrgName());
        holder.setText(R.id.m_time, item.getCreateTime());
        // Visibility and image are decided separately, so a hidden box still gets its background
        // set for when the row is shown again.
        if (item.getmState()==0){
            holder.getView(R.id.m_check).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.m_check).setVisibility(View.VISIBLE);

        }
        //勾选状态
        if (item.getmCheck().equals("1")) {
            // Reached only when mCheck equals "1"; getmCheck must not return null because equals
            // is called on it, and any other value such as "0" falls to check_off.
            holder.getView(R.id.m_check).setBackgroundResource(R.mipmap.sex_check);
        } else {
            holder.getView(R.id.m_check).setBackgroundResource(R.mipmap.check_off);
        }

    }

}
