/*
 * Binds a RefundOrderHolder's view fields to the views in its row layout, and clears them again
 * later. The constructor looks up each view by resource id under the given source view, casts it
 * to the field's type and assigns it to the target. unbind sets every one of those fields to null
 * and then drops the target, so a binding can be cleared only once.
 */
package com.bravinex.cxrbusinessclient.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class RefundOrderAdapter$RefundOrderHolder_ViewBinding<T extends RefundOrderAdapter.RefundOrderHolder> implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind call is detected.
   */
  protected T target;

  @UiThread
  public RefundOrderAdapter$RefundOrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. The quoted field text is what
    // ButterKnife puts in its error when the id is absent, so it names the holder field that
    // failed.
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.iv_count_minus = Utils.findRequiredViewAsType(source, R.id.iv_count_minus, "field 'iv_count_minus'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_count_add = Utils.findRequiredViewAsType(source, R.id.iv_count_add, "field 'iv_count_add'", ImageView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_specifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    target.iv_order_refunds = Utils.findRequiredViewAsType(source, R.id.iv_order_refunds, "field 'iv_order_refunds'", ImageView.class);
    target.ll_refund_content = Utils.findRequiredViewAsType(source, R.id.ll_refund_content, "field 'll_refund_content'", LinearLayout.class);
    target.tv_refund_content = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tv_refund_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_choose = null;
    target.iv_count_minus = null;
    target.tv_count = null;
    target.iv_count_add = null;
    target.order_title = null;
    target.tv_money = null;
    target.iv_order = null;
    target.tv_sales = null;
    target.tv_specifications = null;
    target.iv_order_refunds = null;
    target.ll_refund_content = null;
    target.tv_refund_content = null;

    this.target = null;
  }
}
