/*
 * Row adapter for the name grid in SHIDInformationAdapter. convert binds nothing, so each cell
 * shows the layout exactly as inflated and the strings passed in are not displayed.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHIDMsgAdapter extends WZPRecyclerViewCommonAdapter<String>{
    public SHIDMsgAdapter(Context context, List<String> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, String newsRecords, int position) {

    }
}
