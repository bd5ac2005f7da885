/*
 * Binds RefundDetailActivity's view fields and click handlers to a view tree. The constructor
 * looks up each required view by id and casts it to the field's type, then attaches debounced
 * click listeners to the back and copy views, and both call OnClickView. unbind reverses this by
 * nulling every field, removing both listeners and dropping the target, so a second unbind fails.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

/**
 * The type parameter lets a subclass of the activity reuse the same binding.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view itself, not a listener, so unbind can clear that view's click listener.
   */
  private View backClickListener;

  private View copyClickListener;

  @UiThread
  public RefundDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mRcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'mRcvOrder'", RecyclerView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_status'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.ll_order_refund_message = Utils.findRequiredViewAsType(source, R.id.ll_order_refund_message, "field 'll_order_refund_message'", LinearLayout.class);
    target.ll_refund_result = Utils.findRequiredViewAsType(source, R.id.ll_refund_result, "field 'll_refund_result'", LinearLayout.class);
    target.tv_order_alertmessage = Utils.findRequiredViewAsType(source, R.id.tv_order_alertmessage, "field 'tv_order_alertmessage'", TextView.class);
    target.tv_getproduct_username = Utils.findRequiredViewAsType(source, R.id.tv_getproduct_username, "field 'tv_getproduct_username'", TextView.class);
    target.tv_getproduct_address = Utils.findRequiredViewAsType(source, R.id.tv_getproduct_address, "field 'tv_getproduct_address'", TextView.class);
    target.ll_getproduct_address_message = Utils.findRequiredViewAsType(source, R.id.ll_getproduct_address_message, "field 'll_getproduct_address_message'", LinearLayout.class);
    target.tv_order_redpacket_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_order_redpacket_refund_money, "field 'tv_order_redpacket_refund_money'", TextView.class);
    target.tv_order_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_money, "field 'tv_order_refund_money'", TextView.class);
    target.tv_order_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_time, "field 'tv_order_refund_time'", TextView.class);
    target.tv_orde_refund_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_orde_refund_apply_time, "field 'tv_orde_refund_apply_time'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // The method name in the description appears in the error if the view is missing; the view is
    // stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    backClickListener = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap runs OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClickView'");
    copyClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected with the layout; any later access to them
    // from the activity throws a NullPointerException.
    target.tv_back = null;
    target.mRcvOrder = null;
    target.tv_send_time = null;
    target.tv_status = null;
    target.tv_order_price = null;
    target.tv_pay_status = null;
    target.ll_order_refund_message = null;
    target.ll_refund_result = null;
    target.tv_order_alertmessage = null;
    target.tv_getproduct_username = null;
    target.tv_getproduct_address = null;
    target.ll_getproduct_address_message = null;
    target.tv_order_redpacket_refund_money = null;
    target.tv_order_refund_money = null;
    target.tv_order_refund_time = null;
    target.tv_orde_refund_apply_time = null;
    target.tv_service = null;
    target.tv_order_num = null;

    // Clearing the listeners breaks their reference back to the target activity.
    backClickListener.setOnClickListener(null);
    backClickListener = null;
    copyClickListener.setOnClickListener(null);
    copyClickListener = null;

    // Cleared last so the guard above catches any repeat call.
    this.target = null;
  }
}
