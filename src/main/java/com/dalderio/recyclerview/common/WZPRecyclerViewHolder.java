/*
 * Caches child views by id in a SparseArray, so findViewById runs once per id for each row as long
 * as the view is found. setText and setImageResource both look views up through getView and return
 * the holder so calls can be chained.
 */
package com.dalderio.recyclerview.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of WZPRecyclerViewCommonAdapter: looks views up by id once and keeps them.
 */
public class WZPRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public WZPRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view class fails with ClassCastException where
     * the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public WZPRecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public WZPRecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
