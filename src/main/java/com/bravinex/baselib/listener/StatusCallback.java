/*
 * Callback for the start, status text, success and finish of a task.
 */
package com.bravinex.baselib.listener;

public interface StatusCallback {
    void onStart();

    void onMessage(String status);

    void onSuccess();

    void onFinish();
}
