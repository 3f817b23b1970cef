/*
 * Wraps any adapter in WrapAdapter, which puts the header views before the inner rows and the
 * footer views after them. Inner change events are forwarded with each position shifted by the
 * header count. Headers and footers get their own ranges of view types, so onCreateViewHolder can
 * map a type back to a fixed view. A later setAdapter call releases the old wrapper's observer
 * before wrapping the new adapter.
 */
package com.dalderio.recyclerview.headerAndFoot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views. setAdapter wraps the given adapter: the headers come
 * first, then the adapter's rows, then the footers. Adapter positions seen by the RecyclerView
 * (for example ViewHolder.getAdapterPosition()) count the headers; getHeadView() is their number.
 */
public class WZPWrapRecyclerView extends RecyclerView {
    /**
     * Header types are MIN_VALUE + index and footer types are MIN_VALUE/2 + index. An inner
     * adapter must not return view types in these ranges, or its rows would be taken for fixed
     * views.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;

    public WZPWrapRecyclerView(Context context) {
        super(context);
    }

    public WZPWrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPWrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // Unregisters the old observer so the previous inner adapter stops forwarding into a
            // wrapper that is no longer shown.
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View view) {
        // Adding the same view twice is ignored.
        if (mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // The new header sits at index size - 1, which is also its adapter position.
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public void addFooterView(View view) {
        if (mFooterViews.contains(view)) {
            return;
        }
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            // getItemCount already includes the new footer, so count - 1 is its position.
            mWrapAdapter.notifyItemInserted(mWrapAdapter.getItemCount() - 1);
        }
    }

    /** The number of header views. */
    public int getHeadView() {
        return mHeaderViews.size();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        /**
         * Shifts each reported position by the header count. For example, with 2 headers, a change
         * to inner item 3 is reported at position 5.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + mHeaderViews.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + mHeaderViews.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + mHeaderViews.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + mHeaderViews.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // Reports the move one item at a time, each with both ends shifted by the header
                // count.
                for (int i = 0; i < count; i++) {
                    notifyItemMoved(from + i + mHeaderViews.size(), to + i + mHeaderViews.size());
                }
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            // Stable ids follow the inner adapter. Headers and footers get ids from getItemId
            // below.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInner.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return HEADER_TYPE + position;
            }
            // For example, with 2 headers and 5 inner rows, position 7 gives inner 5, which is
            // past the rows and becomes FOOTER_TYPE + 0.
            int inner = position - headers;
            if (inner < mInner.getItemCount()) {
                return mInner.getItemViewType(inner);
            }
            return FOOTER_TYPE + inner - mInner.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            int inner = position - mHeaderViews.size();
            if (inner >= 0 && inner < mInner.getItemCount()) {
                return mInner.getItemId(inner);
            }
            // Headers and footers use their view type as their id, which differs for each fixed
            // view.
            return getItemViewType(position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - HEADER_TYPE);
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + mFooterViews.size()) {
                fixed = mFooterViews.get(viewType - FOOTER_TYPE);
            }
            if (fixed == null) {
                return mInner.onCreateViewHolder(parent, viewType);
            }
            // A view can have only one parent, so a fixed view still attached elsewhere is
            // detached first.
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            if (fixed.getLayoutParams() == null) {
                fixed.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // A plain holder around the fixed view. onBindViewHolder skips it because there is
            // nothing to bind.
            return new ViewHolder(fixed) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only inner rows are bound, at their unshifted index.
            int inner = position - mHeaderViews.size();
            if (inner >= 0 && inner < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, inner);
            }
        }
    }
}
