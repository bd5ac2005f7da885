package com.bravinex.cxrbusinessclient.utils;

import android.app.Activity;

import com.bravinex.baselib.utils.ActivityStack;

import java.util.Stack;

/**
 * Questions about where a screen was opened from, answered from the app's activity stack.
 */
public class ActivityUtils {

    /**
     * True when the screen right below this activity is an H5 page, i.e. the payment was started
     * from a web page rather than from the native order flow.
     */
    public static boolean isFromH5Pay(Activity activity) {
        Stack<Activity> stack = ActivityStack.getInstance().getActivityStack();
        if (stack == null) {
            return false;
        }
        int index = stack.indexOf(activity);
        if (index < 1) {
            return false;
        }
        return stack.get(index - 1).getClass().getSimpleName().contains("H5");
    }
}
