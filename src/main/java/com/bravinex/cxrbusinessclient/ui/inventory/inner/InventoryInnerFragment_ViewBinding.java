/*
 * Binds and releases InventoryInnerFragment's layout, refresh layout and list views. The
 * constructor looks each id up in the fragment's root view and stores it in the matching field;
 * unbind nulls them.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryInnerFragment_ViewBinding<T extends InventoryInnerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InventoryInnerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
        target.smHomeIntener = Utils.findRequiredViewAsType(source, R.id.sm_home_inner, "field 'smHomeIntener'", SmartRefreshLayout.class);
        target.rcyHomeInner = Utils.findRequiredViewAsType(source, R.id.rcv_home_inner, "field 'rcyHomeInner'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_inner = null;
        target.smHomeIntener  = null;
        // Nulling the fields lets any later use of these views fail quickly instead of touching
        // released views.
        target.rcyHomeInner  = null;

        this.target = null;
    }
}
