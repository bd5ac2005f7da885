/*
 * Binds a ViewHolder's round header image: the constructor finds it by id in the source view and
 * stores it, and unbind nulls it and forgets the target.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.CircleImageView;
import com.bravinex.cxrbusinessclient.R;

public class GoodsDetailBuyPhotoAdapter$ViewHolder_ViewBinding<T extends GoodsDetailBuyPhotoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailBuyPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a repeat call throws instead of touching a
        // released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeader = null;

        this.target = null;
    }
}
