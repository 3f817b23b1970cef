/*
 * Registers, unregisters and posts on the default EventBus. The isRegistered checks make a
 * repeated register or unregister call for the same subscriber do nothing.
 */
package com.calrodex.library.eventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class WZPEventBusUil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(WZPEvent event) {
        EventBus.getDefault().post(event);
    }
}
