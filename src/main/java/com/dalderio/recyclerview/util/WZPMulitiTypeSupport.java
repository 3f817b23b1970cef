package com.dalderio.recyclerview.util;

/**
 * Picks the row layout for each item of a WZPRecyclerViewCommonAdapter; the layout id is also the
 * row's view type.
 */
public interface WZPMulitiTypeSupport<T> {
    int getLayout(T item);
}
