/*
 * Connects the ten view fields of a CouponListAdapter.CouponListHolder to views in the coupon item
 * layout, and releases them again. The constructor resolves each field by id and checks it against
 * its declared LinearLayout, TextView or ImageView type. So a layout that lacks one of these ids,
 * or uses another widget type there, fails when the holder is created. unbind nulls the ten fields
 * and then the target.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class CouponListAdapter$CouponListHolder_ViewBinding<T extends CouponListAdapter.CouponListHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CouponListAdapter$CouponListHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup also passes a field description, which the binding library puts into its
        // exception message when that view is missing or has the wrong type.
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_coupon_condition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tv_coupon_condition'", TextView.class);
        target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
        target.tv_coupon_vaildtime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_vaildtime, "field 'tv_coupon_vaildtime'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_can_product = Utils.findRequiredViewAsType(source, R.id.tv_can_product, "field 'tv_can_product'", TextView.class);
        target.iv_redpacket_label = Utils.findRequiredViewAsType(source, R.id.iv_redpacket_label, "field 'iv_redpacket_label'", ImageView.class);
        target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
        target.tv_coupon_double_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_double_money, "field 'tv_coupon_double_money'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null check makes a second unbind throw rather than pass silently, since the first
        // call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_coupon = null;
        target.tv_coupon_price = null;
        target.tv_coupon_condition = null;
        target.tv_coupon_title = null;
        target.tv_coupon_vaildtime = null;
        target.tv_time = null;
        target.tv_can_product = null;
        target.iv_redpacket_label = null;
        target.tv_coupon_money = null;
        target.tv_coupon_double_money = null;

        this.target = null;
    }
}
