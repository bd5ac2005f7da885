/*
 * Callback that receives a selected position as an int.
 */
package com.bravinex.baselib.listener;

public interface IntCallback {
    void onPositionSelected(int position);
}
