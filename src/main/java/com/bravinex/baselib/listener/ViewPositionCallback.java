/*
 * Click callback that passes the clicked View and a position.
 */
package com.bravinex.baselib.listener;

import android.view.View;

public interface ViewPositionCallback {
    void onViewClick(View v,int position);
}
