/*
 * Swaps a view that is already in a layout for a PageStatusLayout that wraps it, keeping the
 * view's slot and layout params in the parent. create and attach both delegate to wrap, so all
 * three give the same result.
 */
package com.bravinex.baselib.views.pagestatus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 给一个已在界面上的 view 套上 PageStatusLayout：状态层在原 view 的位置取代它并包住它
 */
public class BaseLoadingLayout {

    public static PageStatusLayout wrap(Context context, View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(view);
        // The view must leave its parent before PageStatusLayout's constructor adds it as a child,
        // because a View can have only one parent and addView would throw IllegalStateException
        // otherwise.
        if (parent != null) {
            parent.removeViewAt(index);
        }
        PageStatusLayout layout = new PageStatusLayout(context, view);
        if (parent != null) {
            // Putting the layout back at the saved index with the saved params makes it take the
            // view's place; a view at index 2 of a LinearLayout comes back as the status layout at
            // index 2. With no parent, the caller must add the returned layout itself.
            parent.addView(layout, index, params);
        }
        return layout;
    }

    public static PageStatusLayout create(Context context, View view) {
        return wrap(context, view);
    }

    public static PageStatusLayout attach(Context context, View view) {
        return wrap(context, view);
    }
}
