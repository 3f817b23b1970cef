package com.dalderio.recyclerview.util;

/**
 * Receives a tap on a list row, with the row's index in the adapter's data (header rows of a
 * WZPWrapRecyclerView are not counted).
 */
public interface WZPItemClickListener {
    void onItemClick(int position);
}
