/*
 * Binds CouponProductActivity's views from an inflated layout and wires the cart and back views to
 * OnClickView through debouncing listeners; unbind undoes this. Each lookup uses a required-view
 * call, so a layout that lacks any of these ids fails at bind time, with the quoted field or
 * method named in the error. The clicked views are kept in fields so that unbind can clear their
 * listeners.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponProductActivity_ViewBinding<T extends CouponProductActivity> implements Unbinder {
    protected T target;

    private View shopcartView;
    private View backView;

    @UiThread
    public CouponProductActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recy_product = Utils.findRequiredViewAsType(source, R.id.recy_product, "field 'recy_product'", RecyclerView.class);
        target.smOrderInner = Utils.findRequiredViewAsType(source, R.id.sm_order_inner, "field 'smOrderInner'", SmartRefreshLayout.class);
        target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'container'", RelativeLayout.class);
        // rl_shopcart is both a bound field and a click target, which is why it has the combined
        // description and a separate cast.
        View viewshopcart = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rl_shopcart' and method 'OnClickView'");
        target.rl_shopcart = Utils.castView(viewshopcart, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
        shopcartView = viewshopcart;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
        // handled, so a quick double tap does not post the cart event twice.
        viewshopcart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });

        target.tv_coupon_text = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tv_coupon_text'", TextView.class);
        target.tv_validTime = Utils.findRequiredViewAsType(source, R.id.tv_validTime, "field 'tv_validTime'", TextView.class);

        // tv_back has no field on the activity, only the click handler, so only its view is kept.
        View viewback = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClickView'");
        backView = viewback;
        viewback.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recy_product = null;
        target.smOrderInner = null;
        target.tv_goodcarnum = null;
        target.container = null;
        target.rl_shopcart = null;
        target.tv_coupon_text = null;
        target.tv_validTime = null;

        // Removing the listeners stops these views from keeping references to the activity.
        shopcartView.setOnClickListener(null);
        shopcartView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
