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

/**
 * Binds the nine views of a SKU row, and clears them again on unbind.
 */
public class OrderListAdapter$OrderHolder_ViewBinding<T extends OrderListAdapter.OrderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$OrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so the
    // layout and these fields must change together.
    target.tv_specifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
    target.mTvDesp = Utils.findRequiredViewAsType(source, R.id.tv_desp, "field 'mTvDesp'", TextView.class);
    target.mTvOrgprice = Utils.findRequiredViewAsType(source, R.id.tv_orgprice, "field 'mTvOrgprice'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_return_copies = Utils.findRequiredViewAsType(source, R.id.tv_return_copies, "field 'tv_return_copies'", TextView.class);
    target.ll_return_copies = Utils.findRequiredViewAsType(source, R.id.ll_return_copies, "field 'll_return_copies'", LinearLayout.class);
    target.ll_sharp_tip = Utils.findRequiredViewAsType(source, R.id.ll_sharp_tip, "field 'll_sharp_tip'", LinearLayout.class);
    target.tv_return_tip = Utils.findRequiredViewAsType(source, R.id.tv_return_tip, "field 'tv_return_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound view is cleared so the holder keeps no view references after unbinding.
    target.tv_specifications = null;
    target.mIvOrder = null;
    target.mTvDesp = null;
    target.mTvOrgprice = null;
    target.tv_num = null;
    target.tv_return_copies = null;
    target.ll_return_copies = null;
    target.ll_sharp_tip = null;
    target.tv_return_tip = null;

    this.target = null;
  }
}
