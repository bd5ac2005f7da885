/*
 * Connects a CouponClassifyBigTabHolder's tv_tab and ll_tab fields to the matching views in its
 * inflated item layout, and later clears them. The constructor looks up both views by id and
 * checks their types. unbind nulls both fields and the target.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class CouponClassifyBigTabAdapter$CouponClassifyBigTabHolder_ViewBinding<T extends CouponClassifyBigTabAdapter.CouponClassifyBigTabHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CouponClassifyBigTabAdapter$CouponClassifyBigTabHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_tab = null;
        target.ll_tab = null;

        this.target = null;
    }
}
