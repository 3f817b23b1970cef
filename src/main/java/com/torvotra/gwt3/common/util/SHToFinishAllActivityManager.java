/*
 * Keeps a process-wide stack of activities so screens can be closed from the top down in bulk.
 * Activities are pushed when registered and may be removed one by one. finishAllActivity and
 * finishActivity repeatedly take the top entry, call finish on it and drop it from the stack. The
 * stack is created on the first push, so until then getStackSize reports 0 and the finish methods
 * do nothing.
 */
package com.torvotra.gwt3.common.util;

import android.app.Activity;

import com.calrodex.library.util.logger.SHLogUtil;

import java.util.Stack;

public class SHToFinishAllActivityManager {
    private static SHToFinishAllActivityManager instance = null;
    private Stack<Activity> activityStack;

    private SHToFinishAllActivityManager() {

    }

    public static SHToFinishAllActivityManager getInstance() {
        if (instance == null) {
            instance = new SHToFinishAllActivityManager();
        }
        return instance;
    }
    //添加activity
    public void pushOneActivity(Activity actvity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.push(actvity);
        SHLogUtil.i("栈管理","==当前有的="+actvity);
        SHLogUtil.i("栈管理","==所有="+activityStack.size());
        SHLogUtil.i("栈管理","==**="+activityStack);
    }
    //移除activity
    public void removeOneActivity(Activity activity) {
        // A null activity is ignored, and remove drops only the first matching entry.
        if (activityStack != null&&activityStack.size()>0&&!activityStack.empty()) {
            if(activity!=null){
                activityStack.remove(activity);
            }

        }
    }

    //退出app
    public void finishAllActivity() {
        if (activityStack != null&&!activityStack.empty()) {
            // Each pass removes the top entry, so the loop ends once the stack is emptied.
            while (activityStack.size() > 0) {
                __finishLastActivity();
            }
        }
    }

    //退出几个activity
    public void finishActivity(int count) {
        if (activityStack != null&&!activityStack.isEmpty()) {
            // Stops after count activities or when the stack runs out; a count of zero or less
            // finishes nothing.
            for (int i = 0; i < count && !activityStack.isEmpty(); i++) {
                __finishLastActivity();
            }
        }
    }
    //获取当前activity 的个数
    public int getStackSize(){
        if (activityStack == null) {
            return 0;
        }
        return activityStack.size();
    }
    private void __finishLastActivity() {
        Activity activity = getLastActivity();
        if (activity == null) {
            return;
        }
        popOneActivity(activity);

    }
    //获取栈顶的activity
    public Activity getLastActivity() {
        return activityStack.peek();
    }

    //结束并删除某个activity
    private void popOneActivity(Activity activity) {
        if (activityStack != null&&activityStack.size()>0&&!activityStack.isEmpty()) {
            if (activity != null) {
                // finish is called first and then the entry is removed, so the top is gone before
                // the next pass peeks again.
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

}
