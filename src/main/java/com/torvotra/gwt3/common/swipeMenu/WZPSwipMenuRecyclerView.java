package com.torvotra.gwt3.common.swipeMenu;

import android.content.Context;
import android.util.AttributeSet;

import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * The list that holds a WZPSwipMenuAdapter: a WZPWrapRecyclerView (headers and footers); the
 * rows of the adapter do the swiping themselves.
 */
public class WZPSwipMenuRecyclerView extends WZPWrapRecyclerView {
    public WZPSwipMenuRecyclerView(Context context) {
        super(context);
    }

    public WZPSwipMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPSwipMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
