/*
 * Shows one row per string. Each binding builds a fresh three-column grid of name cells inside the
 * row, and the row's own string is not used. The recyclerView and adapter fields are overwritten
 * on each binding, so they hold only the last bound row's views.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SHIDInformationAdapter extends WZPRecyclerViewCommonAdapter<String>{
    private RecyclerView recyclerView;
    private SHIDMsgAdapter adapter;
    private Context context;
    public SHIDInformationAdapter(Context context, List<String> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, String newsRecords, int position) {
        recyclerView = vh.getView(R.id.m_id_iamge);
        __setRecyclerviewAdapter();

    }

    private void __setRecyclerviewAdapter() {
        // The same three hardcoded names are shown in every row.
        List<String> list = new ArrayList<>();
        list.add("陈晓雨");
        list.add("周总");
        list.add("吴总");
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SHIDMsgAdapter(context, list, R.layout.item_id_msg);
        recyclerView.setAdapter(adapter);
    }
}
