/*
 * Binds ReceiverListActivity's views and click handlers from an inflated view tree, and unbind
 * later releases them. The constructor looks up each required view, casting it where the activity
 * field has a specific type, and routes both clickable views to OnClickView. unbind reverses every
 * step and may be called only once.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiverListActivity_ViewBinding<T extends ReceiverListActivity> implements Unbinder {
    protected T target;

    private View llBottomView;

    private View llBackView;

    @UiThread
    public ReceiverListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recy_address = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recy_address'", RecyclerView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
        View view;
        // ll_bottom is both an injected field and a click target, so one lookup serves both;
        // ll_back is only a click target and gets no field.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'OnClickView'");
        target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        llBottomView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
        // double tap does not start UpdateReceiverActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
        llBackView = view;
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
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recy_address = null;
        target.tv_back = null;
        target.sm_content = null;
        target.ll_bottom = null;

        // Listeners are cleared so the views stop referencing the activity through the click
        // handlers.
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;

        this.target = null;
    }
}
