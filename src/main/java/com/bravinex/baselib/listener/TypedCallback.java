/*
 * Callback for start, a typed result on success, or an error string.
 */
package com.bravinex.baselib.listener;

public interface TypedCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(String error);
}
