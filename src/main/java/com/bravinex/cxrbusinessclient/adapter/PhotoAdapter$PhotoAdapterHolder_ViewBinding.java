/*
 * Binds a PhotoAdapterHolder's image view: the constructor looks it up by id and stores it, and
 * unbind nulls the field and the target.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class PhotoAdapter$PhotoAdapterHolder_ViewBinding<T extends PhotoAdapter.PhotoAdapterHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PhotoAdapter$PhotoAdapterHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target is already null, so each binding is released
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_photo = null;

        this.target = null;
    }
}
