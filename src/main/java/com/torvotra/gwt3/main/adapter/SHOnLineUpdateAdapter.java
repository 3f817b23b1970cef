/*
 * Puts each string of the list into the m_tittle text view of its own row; that text is the only
 * thing set per row.
 */
package com.torvotra.gwt3.main.adapter;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHOnLineUpdateAdapter  extends WZPRecyclerViewCommonAdapter<String> {
    public SHOnLineUpdateAdapter(Context mContext, List<String> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final String data, int position) {

        vh.setText(R.id.m_tittle,data);

    }


}
