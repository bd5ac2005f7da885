/*
 * Binds RefundSelectActivity's three view fields and its two clickable views from a source view,
 * and undoes the binding in unbind(). The constructor looks up each id with the
 * Utils.findRequiredView methods, so a missing or wrongly typed view fails at binding time. Both
 * click targets route to target.OnClickView, which the activity switches on by view id.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class RefundSelectActivity_ViewBinding<T extends RefundSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind() can clear its listener; backView is kept for the same reason.
     */
    private View commitView;

    private View backView;

    @UiThread
    public RefundSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'OnClickView'");
        commitView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcv_order = null;
        target.tv_back = null;
        target.tv_orderId = null;

        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Clearing target last marks this binding as released.
        this.target = null;
    }
}
