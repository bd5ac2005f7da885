/*
 * Click callback that passes the clicked View and its item position.
 */
package com.bravinex.baselib.listener;

import android.view.View;

/**
 * Item点击对象
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);

}
