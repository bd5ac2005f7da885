/*
 * Binds CouponInnerFragment's list and refresh layout to views found by id under the given root
 * view, and clears both fields again on unbind.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponInnerFragment_ViewBinding<T extends CouponInnerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponInnerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain both ids with these view types.
    target.mRcvCouponInner = Utils.findRequiredViewAsType(source, R.id.rcv_coupon_inner, "field 'mRcvCouponInner'", RecyclerView.class);
    target.smOrderInner = Utils.findRequiredViewAsType(source, R.id.sm_order_inner, "field 'smOrderInner'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvCouponInner = null;
    target.smOrderInner = null;

    this.target = null;
  }
}
