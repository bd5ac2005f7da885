/*
 * Callback that receives a status string, optionally with an int code.
 */
package com.bravinex.baselib.listener;

public interface MessageCallback {
    void onMessage(String status);
    void onMessageWithCode(String status, int code);
}
