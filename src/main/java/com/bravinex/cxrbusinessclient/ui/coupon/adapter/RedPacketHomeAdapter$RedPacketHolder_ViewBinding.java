/*
 * Connects a RedPacketHomeAdapter.RedPacketHolder to the card and image views of its item layout,
 * and later detaches it. Binding fills each holder field by resource id. Unbinding nulls the same
 * fields and drops the target so that a repeat call is caught.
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

public class RedPacketHomeAdapter$RedPacketHolder_ViewBinding<T extends RedPacketHomeAdapter.RedPacketHolder> implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind.
     */
    protected T target;

    @UiThread
    public RedPacketHomeAdapter$RedPacketHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class.
        target.ll_red_packet = Utils.findRequiredViewAsType(view, R.id.ll_red_packet, "field 'll_red_packet'", LinearLayout.class);
        target.tv_redpacket_title = Utils.findRequiredViewAsType(view, R.id.tv_redpacket_title, "field 'tv_redpacket_title'", TextView.class);
        target.tv_redpacket_condition = Utils.findRequiredViewAsType(view, R.id.tv_redpacket_condition, "field 'tv_redpacket_condition'", TextView.class);
        target.tv_money_double = Utils.findRequiredViewAsType(view, R.id.tv_money_double, "field 'tv_money_double'", TextView.class);
        target.tv_redpacket_price = Utils.findRequiredViewAsType(view, R.id.tv_redpacket_price, "field 'tv_redpacket_price'", TextView.class);
        target.tv_redpacket_time = Utils.findRequiredViewAsType(view, R.id.tv_redpacket_time, "field 'tv_redpacket_time'", TextView.class);
        target.iv_gift = Utils.findRequiredViewAsType(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ll_red_packet = null;
        target.tv_redpacket_title = null;
        target.tv_redpacket_condition = null;
        target.tv_money_double = null;
        target.tv_redpacket_price = null;
        target.tv_redpacket_time = null;
        target.iv_gift = null;

        this.target = null;
    }
}
