/*
 * Binds the six views of one receiver list row to the holder's fields by resource id, and clears
 * those fields again on unbind. The constructor must run with the row's root view before any
 * holder field is read. unbind may run only once, because it nulls target and a second call
 * throws.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

/**
 * Typed on the holder class so each assignment below writes straight into that holder's
 * package-visible fields.
 */
public class ReceiverListAdapter$InfoHolder_ViewBinding<T extends ReceiverListAdapter.InfoHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiverListAdapter$InfoHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // another type, so a layout mismatch shows at bind time and not as a later null.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_user_message = Utils.findRequiredViewAsType(source, R.id.tv_user_message, "field 'tv_user_message'", TextView.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.ll_receiver_item = Utils.findRequiredViewAsType(source, R.id.ll_receiver_item, "field 'll_receiver_item'", LinearLayout.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_address = null;
        target.tv_user_message = null;
        target.ll_edit = null;
        target.rl_address = null;
        target.ll_receiver_item = null;
        target.iv_select = null;

        // Dropping target here is what arms the guard against a second unbind.
        this.target = null;
    }
}
