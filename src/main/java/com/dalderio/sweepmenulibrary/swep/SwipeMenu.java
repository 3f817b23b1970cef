package com.dalderio.sweepmenulibrary.swep;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row, in the order they were added.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
