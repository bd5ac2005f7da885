/*
 * Reads the top activity of the first task returned by ActivityManager.getRunningTasks(1). One
 * method returns its simple class name and the other the full component string.
 */
package com.lorrolor.nttools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

class TopActivityUtils {

    public static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return "";
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        String topActivity = null;
        if (runningTasks != null) {
            // Keeps the text after the last dot, e.g. "com.example.MainActivity" gives
            // "MainActivity"; it returns "" without a manager but null when the task list is null.
            String className = runningTasks.get(0).topActivity.getClassName();
            String[] arr = className.split("\\.");
            topActivity = arr[arr.length - 1];
        }
        return topActivity;
    }

    public static String getTopActivityInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager
                .getRunningTasks(1);
        String topActivity = null;
        if (runningTasks != null) {
            // ComponentName.toString gives the "ComponentInfo{package/class}" form; a missing
            // manager returns null here rather than "".
            topActivity = runningTasks.get(0).topActivity.toString();
        }
        return topActivity;
    }
}
