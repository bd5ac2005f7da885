/*
 * Connects a CouponClassifyFragmentAdapter.ViewHolder's view_classify_select, tv_classify_text and
 * rl_tab fields to views in its item layout, and undoes it. view_classify_select is looked up as a
 * plain View. The other two are also checked against their TextView and RelativeLayout types.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class CouponClassifyFragmentAdapter$ViewHolder_ViewBinding<T extends CouponClassifyFragmentAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CouponClassifyFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.view_classify_select = Utils.findRequiredView(source, R.id.view_classify_select, "field 'view_classify_select'");
        target.tv_classify_text = Utils.findRequiredViewAsType(source, R.id.tv_classify_text, "field 'tv_classify_text'", TextView.class);
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works once per binding: the first call leaves target null, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_classify_select = null;
        target.tv_classify_text = null;
        target.rl_tab = null;

        this.target = null;
    }
}
