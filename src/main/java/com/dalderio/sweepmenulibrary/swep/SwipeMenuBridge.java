package com.dalderio.sweepmenulibrary.swep;

/**
 * What a swipe-menu tap hands to the listener: the side of the menu (-1 right, 1 left), the
 * row's adapter position (header rows included) and a way to close the menu.
 */
public class SwipeMenuBridge {
    public static final int RIGHT_DIRECTION = -1;
    public static final int LEFT_DIRECTION = 1;

    private final int mDirection;
    private final int mAdapterPosition;
    private final Runnable mCloser;

    public SwipeMenuBridge(int direction, int adapterPosition, Runnable closer) {
        mDirection = direction;
        mAdapterPosition = adapterPosition;
        mCloser = closer;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mCloser.run();
    }
}
