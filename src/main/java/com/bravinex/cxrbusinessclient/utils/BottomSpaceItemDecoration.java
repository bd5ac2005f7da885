/*
 * RecyclerView decoration that adds the same bottom gap, in the pixels passed to the constructor,
 * below every item.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int bottomSpace;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so every edge except the bottom stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        //设置item的底部间距
        outRect.bottom=bottomSpace;
    }

    public BottomSpaceItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }
}
