/*
 * Binds a TakeOutInnerHolder's image: the constructor finds it by id in the source view and stores
 * it in the holder, and unbind nulls it and the target.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class OrderListPhotoAdapter$TakeOutInnerHolder_ViewBinding<T extends OrderListPhotoAdapter.TakeOutInnerHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderListPhotoAdapter$TakeOutInnerHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvDesp = Utils.findRequiredViewAsType(source, R.id.iv_desp, "field 'mIvDesp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, because the first call left the target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvDesp = null;

        this.target = null;
    }
}
