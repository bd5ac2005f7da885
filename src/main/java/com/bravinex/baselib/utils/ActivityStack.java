/*
 * Tracks open activities in one static stack so that the current activity, one of a given class,
 * or all of them can be finished, and the app can be shut down. The stack is created by the first
 * pushActivity call. Before that, the lookup, remove and finish methods throw
 * NullPointerException, and getActivityStack returns null.
 */
package com.bravinex.baselib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    private ActivityStack() {}
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }

        activityStack.add(activity);
    }

    public Activity getCurrentActivity() {
        // Stack.lastElement throws NoSuchElementException when the stack is empty, and
        // finishCurrentActivity shares this rule.
        return activityStack.lastElement();
    }

    // 结束Activity(最后一个元素)
    public void finishCurrentActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    // 结束指定的Activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    // 结束第一个属于指定类的activity
    public void finishActivitiesOfClass(Class<?> cls) {

        // Searches from the bottom of the stack and finishes only the first match. Later instances
        // of the same class stay.
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().equals(cls)) {
                Activity activity = activityStack.get(i);
                finishActivity(activity);
                removeActivity(activity);
                return;
            }
        }
    }

    // 获取栈
    public Stack<Activity> getActivityStack() {

        return activityStack;
    }

    // 结束所有Activity
    public void finishAllActivities() {

        // Activities that are already finishing are skipped. The stack is cleared only after the
        // loop, because removing entries inside the for-each would throw
        // ConcurrentModificationException.
        for (Activity activity : activityStack) {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        activityStack.clear();

    }

    /**
     * Finishes every tracked activity and asks ActivityManager to kill this package's background
     * processes. It then ends the process with System.exit(0). Any exception before the exit is
     * only printed.
     */
    public void exitApp() {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) DisplayUtils
                    .getAppContext().getSystemService(
                            Context.ACTIVITY_SERVICE);
            if (activityMgr != null) {
                activityMgr.killBackgroundProcesses(DisplayUtils.getAppContext()
                        .getPackageName());
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
