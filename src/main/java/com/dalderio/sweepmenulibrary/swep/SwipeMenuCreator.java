package com.dalderio.sweepmenulibrary.swep;

/**
 * Fills the menus of a row of the given view type: items added to swipeLeftMenu show when the row
 * is swiped to the right, items added to swipeRightMenu when it is swiped to the left.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
