/*
 * A RecyclerView adapter for map search results (PoiItem): each row shows the item's title and
 * snippet, and at most one row shows a selection mark.
 */
package com.torvotra.gwt3.apply.attendance.signIn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHAddressUpdateAdapter extends WZPRecyclerViewCommonAdapter<PoiItem> {
    /**
     * Position of the selected row. The value -1 matches no position, so no row shows the mark.
     */
    private int persson=-1;
    public SHAddressUpdateAdapter(Activity activity, Context context, List<PoiItem> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, PoiItem data, int i) {
        ImageView select=vh.getView(R.id.select);
        if(persson==i){
            select.setVisibility(View.VISIBLE);
        }else {
            select.setVisibility(View.GONE);
        }
        vh.setText(R.id.m_address,data.getTitle());
        vh.setText(R.id.m_address_detail,data.getSnippet());
    }

    /**
     * This only stores the position. Rows show the new mark the next time they are bound.
     */
    public void setPersson(int pos){
        persson=pos;
    }
}
