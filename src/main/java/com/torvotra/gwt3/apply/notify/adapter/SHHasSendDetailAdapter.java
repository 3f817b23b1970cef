/*
 * An adapter over strings whose convert writes nothing, so each row shows its layout unchanged
 * whatever its string holds.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHHasSendDetailAdapter extends WZPRecyclerViewCommonAdapter<String> {


        public SHHasSendDetailAdapter(Context context, List<String> strings,int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, String s, int i) {
    }
}
