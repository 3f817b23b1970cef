/*
 * Fills each announcement row with its title, author, organisation and creation time, and shows
 * the m_check image as an unread mark only when readStats is the string "0". Unlike the maintain
 * adapter, it has no swipe menu and no selection state.
 */
package com.torvotra.gwt3.apply.announcement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.AnnouncementDatas;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 公告列表，未读时显示标记
 */
public class SHNoticeSelectAdapter extends WZPRecyclerViewCommonAdapter<AnnouncementDatas> {
    public SHNoticeSelectAdapter(Context context, List<AnnouncementDatas> strings, int layoutId) {
        super(context, strings, layoutId);
    }


    @Override
    protected void convert(WZPRecyclerViewHolder holder, AnnouncementDatas item, int position) {
        holder.setText(R.id.m_tittle, item.getTitle());
        holder.setText(R.id.m_name, item.getCreateUserName());
        holder.setText(R.id.m_group, item.getCreateOrgName());
        holder.setText(R.id.m_time, item.getCreateTime());
        ImageView imageView = ((ImageView) holder.getView(R.id.m_check));
        // getReadStats must not return null. Any value other than "0", such as "1", hides the
        // mark. Both branches set visibility so a recycled row never keeps the previous item's
        // mark.
        if (item.getReadStats().equals("0")){
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

}
