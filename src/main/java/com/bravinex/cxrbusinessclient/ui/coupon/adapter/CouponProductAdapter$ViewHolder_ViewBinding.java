/*
 * Connects a CouponProductAdapter.ViewHolder to the views of its inflated item layout, and later
 * detaches it. The constructor looks up each view by resource id inside the given item view and
 * stores it in the holder field of the same name. unbind clears those same fields and then drops
 * the held target. The holder's own constructor reads initial state from these fields, so this
 * binding has to run before those reads.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.TagTextView;

public class CouponProductAdapter$ViewHolder_ViewBinding<T extends CouponProductAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It turns null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public CouponProductAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup uses ButterKnife's required-view helper. It throws if the id is absent from
        // the layout or the view is not of the given class, and the quoted field name is used in
        // that error message.
        target.ll_commend = Utils.findRequiredViewAsType(view, R.id.ll_commend, "field 'll_commend'", LinearLayout.class);
        target.iv_product = Utils.findRequiredViewAsType(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tv_product_name'", TagTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_suggest_price = Utils.findRequiredViewAsType(view, R.id.tv_suggest_price, "field 'tv_suggest_price'", TextView.class);
        target.iv_shopcart = Utils.findRequiredViewAsType(view, R.id.iv_shopcart, "field 'iv_shopcart'", ImageView.class);
        target.iv_saleable = Utils.findRequiredViewAsType(view, R.id.iv_saleable, "field 'iv_saleable'", ImageView.class);
        target.recy_label = Utils.findRequiredViewAsType(view, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
        target.iv_right_label = Utils.findRequiredViewAsType(view, R.id.iv_right_label, "field 'iv_right_label'", ImageView.class);
        // This is the only view looked up without a class check, so the field keeps the plain View
        // type.
        target.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
        target.tv_baseunitname = Utils.findRequiredViewAsType(view, R.id.tv_baseunitname, "field 'tv_baseunitname'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of nulling the fields of a holder that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ll_commend = null;
        target.iv_product = null;
        target.tv_product_name = null;
        target.tv_price = null;
        target.tv_suggest_price = null;
        target.iv_shopcart = null;
        target.iv_saleable = null;
        target.recy_label = null;
        target.iv_right_label = null;
        target.view = null;
        target.tv_baseunitname = null;

        // Dropping the reference is what arms the check above for any later call.
        this.target = null;
    }
}
