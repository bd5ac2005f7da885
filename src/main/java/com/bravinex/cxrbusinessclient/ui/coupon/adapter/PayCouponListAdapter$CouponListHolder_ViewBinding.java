/*
 * Connects a PayCouponListAdapter.CouponListHolder to the views of its inflated coupon layout, and
 * later detaches it. The constructor looks up each view by resource id within the item view and
 * writes it into the holder field of the same name. unbind nulls the same fields and then drops
 * the target, so a second call can be detected. The holder constructor triggers this binding
 * before any of the adapter's bind code touches the fields.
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

public class PayCouponListAdapter$CouponListHolder_ViewBinding<T extends PayCouponListAdapter.CouponListHolder> implements Unbinder {
    /**
     * Holder being filled. It becomes null once unbind has run.
     */
    protected T target;

    @UiThread
    public PayCouponListAdapter$CouponListHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing from the item layout or the view is not
        // of the expected class. The quoted field name is what that error reports.
        target.ll_coupon = Utils.findRequiredViewAsType(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.tv_coupon_price = Utils.findRequiredViewAsType(view, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_coupon_condition = Utils.findRequiredViewAsType(view, R.id.tv_coupon_condition, "field 'tv_coupon_condition'", TextView.class);
        target.tv_coupon_title = Utils.findRequiredViewAsType(view, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
        target.tv_coupon_vaildtime = Utils.findRequiredViewAsType(view, R.id.tv_coupon_vaildtime, "field 'tv_coupon_vaildtime'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_select = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
        target.tv_coupon_remind = Utils.findRequiredViewAsType(view, R.id.tv_coupon_remind, "field 'tv_coupon_remind'", TextView.class);
        target.iv_redpacket_label = Utils.findRequiredViewAsType(view, R.id.iv_redpacket_label, "field 'iv_redpacket_label'", ImageView.class);
        target.tv_coupon_money = Utils.findRequiredViewAsType(view, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
        target.tv_coupon_double_money = Utils.findRequiredViewAsType(view, R.id.tv_coupon_double_money, "field 'tv_coupon_double_money'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ll_coupon = null;
        target.tv_coupon_price = null;
        target.tv_coupon_condition = null;
        target.tv_coupon_title = null;
        target.tv_coupon_vaildtime = null;
        target.tv_time = null;
        target.iv_select = null;
        target.tv_coupon_remind = null;
        target.iv_redpacket_label = null;
        target.tv_coupon_money = null;
        target.tv_coupon_double_money = null;

        // Clearing the target last ensures the null check above catches any repeated call.
        this.target = null;
    }
}
