/*
 * Screen callbacks for hiding the loading state and reporting errors and status codes.
 */
package com.bravinex.baselib.base;

import com.bravinex.baselib.net.YCException;

public interface LoadingView {

    void showError(YCException e);

    void hideLoading();

    void handleError(YCException throwable);

    void onStatusCode(int code);
}
