/*
 * Fills the eleven view fields of an OrderInnerListAdapter.TakeOutHolder from one inflated row,
 * and clears them again in unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. The adapter then reads these fields in onCreateViewHolder and bindHolder.
 */
package com.bravinex.cxrbusinessclient.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class OrderInnerListAdapter$TakeOutHolder_ViewBinding<T extends OrderInnerListAdapter.TakeOutHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInnerListAdapter$TakeOutHolder_ViewBinding(T target, View source) {
    // target is kept so that unbind can clear the same holder it filled.
    this.target = target;

    // Every lookup is required. A row layout that lacks any of these ids, or holds a different
    // view type, throws during holder creation rather than later at bind time.
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Only the field is assigned here. The holder's constructor then gives this list its
    // horizontal layout manager.
    target.mRcvTakeoutInner = Utils.findRequiredViewAsType(source, R.id.rcv_takeout_inner, "field 'mRcvTakeoutInner'", RecyclerView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'mTvTotalText'", TextView.class);
    target.mTvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'mTvTotalmoney'", TextView.class);
    target.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.tv_gopay = Utils.findRequiredViewAsType(source, R.id.tv_gopay, "field 'tv_gopay'", TextView.class);
    target.tv_confirm_order = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tv_confirm_order'", TextView.class);
    target.tv_again_more_order = Utils.findRequiredViewAsType(source, R.id.tv_again_more_order, "field 'tv_again_more_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the row's views from the holder. No listeners are removed here,
    // because the adapter attached them, not this binding.
    target.tv_order_type = null;
    target.tv_status = null;
    target.mRcvTakeoutInner = null;
    target.mTvDiscountMoney = null;
    target.mTvTotalText = null;
    target.mTvTotalmoney = null;
    target.ll_inner = null;
    target.tv_refund = null;
    target.tv_gopay = null;
    target.tv_confirm_order = null;
    target.tv_again_more_order = null;

    this.target = null;
  }
}
