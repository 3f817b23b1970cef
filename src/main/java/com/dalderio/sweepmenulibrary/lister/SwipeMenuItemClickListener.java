package com.dalderio.sweepmenulibrary.lister;

import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;

/**
 * Receives a tap on a swipe-menu button.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
