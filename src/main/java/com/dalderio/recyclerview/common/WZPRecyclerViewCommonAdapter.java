/*
 * Base adapter that keeps the caller's list by reference, so a caller that changes the list must
 * call a notify method itself. setData only swaps the reference and notifies nothing.
 */
package com.dalderio.recyclerview.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * Base adapter: inflates one layout per row (or the layout that a WZPMulitiTypeSupport picks for
 * the item, which is then the view type), and hands each row to convert(holder, item, position).
 * A tap on a row reaches the WZPItemClickListener with the row's index in mData.
 */
public abstract class WZPRecyclerViewCommonAdapter<T> extends RecyclerView.Adapter<WZPRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;
    private WZPMulitiTypeSupport<T> mTypeSupport;
    private WZPItemClickListener mItemClickListener;

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, WZPMulitiTypeSupport<T> typeSupport) {
        // Layout id 0 is never inflated on this path, because onCreateViewHolder uses viewType
        // whenever mTypeSupport is set.
        this(context, data, 0);
        mTypeSupport = typeSupport;
    }

    protected abstract void convert(WZPRecyclerViewHolder holder, T item, int position);

    public void setData(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(WZPItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTypeSupport != null) {
            // The layout id doubles as the view type, so onCreateViewHolder can inflate it
            // directly.
            return mTypeSupport.getLayout(mData.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mTypeSupport != null ? viewType : mLayoutId;
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new WZPRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WZPRecyclerViewHolder holder, final int position) {
        // A new click listener is set on each bind and captures the position given to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }
}
