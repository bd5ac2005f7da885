/*
 * Binds the fragment's refresh layout and RecyclerView by view id in the constructor and clears
 * both fields in unbind. findRequiredViewAsType fails when a view is missing or of another type,
 * using the field description in its message. unbind works once only; a second call throws
 * IllegalStateException because target is already null.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderInnerFragment_ViewBinding<T extends OrderInnerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderInnerFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.smOrderInner = Utils.findRequiredViewAsType(source, R.id.sm_order_inner, "field 'smOrderInner'", SmartRefreshLayout.class);
        target.mRcvOrderInner = Utils.findRequiredViewAsType(source, R.id.rcv_order_inner, "field 'mRcvOrderInner'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.smOrderInner = null;
        target.mRcvOrderInner = null;

        this.target = null;
    }
}
