/*
 * Adapter over a list of strings using the given row layout. Its convert writes nothing, so each
 * row shows the layout as inflated and the string is unused.
 */
package com.torvotra.gwt3.apply.education.course.adapter;

import android.content.Context;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHCourseContentAdapter extends WZPRecyclerViewCommonAdapter<String> {

    public SHCourseContentAdapter(Context context, List<String> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, String s, int i) {

    }
}
