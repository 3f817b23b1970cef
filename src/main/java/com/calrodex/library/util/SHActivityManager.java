package com.calrodex.library.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the activities that push themselves here (most recent on top), so that a flow can
 * close several screens at once. It is kept apart from the base activities' own stack, which
 * holds every screen.
 */
public class SHActivityManager {

    private static SHActivityManager sInstance;
    private final Stack<Activity> mStack = new Stack<>();

    private SHActivityManager() {
    }

    public static synchronized SHActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new SHActivityManager();
        }
        return sInstance;
    }

    public void pushOneActivity(Activity activity) {
        mStack.push(activity);
    }

    /**
     * Forgets the activity without finishing it (called from its onDestroy).
     */
    public void removeOneActivity(Activity activity) {
        mStack.remove(activity);
    }

    /**
     * Finishes the count most recently pushed activities, e.g. 1 closes the top screen only.
     */
    public void finishActivity(int count) {
        for (int i = 0; i < count && !mStack.isEmpty(); i++) {
            mStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        finishActivity(mStack.size());
    }

    public int getStackSize() {
        return mStack.size();
    }
}
