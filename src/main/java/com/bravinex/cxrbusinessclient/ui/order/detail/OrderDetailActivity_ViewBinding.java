/*
 * Binds OrderDetailActivity's annotated fields to views found under a source view, wires its click
 * handler, and undoes both in unbind. The constructor looks up each required id, casts it to the
 * field's type, and stores it on the activity. Each of the three clickable ids gets a debouncing
 * listener that forwards the clicked view to OnClickView. The clickable views are also kept here
 * so unbind can detach their listeners. A null target marks the bindings as already cleared.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener. rl_right also has a field on the activity, but
   * ll_back and tv_copy do not.
   */
  private View rlRightView;

  private View backView;

  private View copyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mRcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'mRcvOrder'", RecyclerView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_status'", TextView.class);
    target.tv_gopay = Utils.findRequiredViewAsType(source, R.id.tv_gopay, "field 'tv_gopay'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
    target.tv_note_instruction = Utils.findRequiredViewAsType(source, R.id.tv_note_instruction, "field 'tv_note_instruction'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_order_style = Utils.findRequiredViewAsType(source, R.id.tv_order_style, "field 'tv_order_style'", TextView.class);
    target.rl_paystyle = Utils.findRequiredViewAsType(source, R.id.rl_paystyle, "field 'rl_paystyle'", RelativeLayout.class);
    target.ll_order_message = Utils.findRequiredViewAsType(source, R.id.ll_order_message, "field 'll_order_message'", LinearLayout.class);
    target.tv_order_alertmessage = Utils.findRequiredViewAsType(source, R.id.tv_order_alertmessage, "field 'tv_order_alertmessage'", TextView.class);
    target.ll_order_product_detail = Utils.findRequiredViewAsType(source, R.id.ll_order_product_detail, "field 'll_order_product_detail'", LinearLayout.class);
    target.tv_getproduct_username = Utils.findRequiredViewAsType(source, R.id.tv_getproduct_username, "field 'tv_getproduct_username'", TextView.class);
    target.tv_getproduct_address = Utils.findRequiredViewAsType(source, R.id.tv_getproduct_address, "field 'tv_getproduct_address'", TextView.class);
    target.ll_getproduct_address_message = Utils.findRequiredViewAsType(source, R.id.ll_getproduct_address_message, "field 'll_getproduct_address_message'", LinearLayout.class);
    target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_canel_order = Utils.findRequiredViewAsType(source, R.id.tv_canel_order, "field 'tv_canel_order'", TextView.class);
    target.tv_confirm_order = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tv_confirm_order'", TextView.class);
    target.tv_again_more_order = Utils.findRequiredViewAsType(source, R.id.tv_again_more_order, "field 'tv_again_more_order'", TextView.class);
    // rl_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and given the listener.
    View view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClickView'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // reaches OnClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    // No field is bound to ll_back, so it is looked up only to attach the listener, and tv_copy
    // below is handled the same way.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClickView'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  /**
   * Can succeed only once, because a second call throws. It nulls every bound field so the
   * activity keeps no view references, then removes the listeners from the three click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tv_back = null;
    target.mRcvOrder = null;
    target.tv_send_time = null;
    target.tv_status = null;
    target.tv_gopay = null;
    target.tv_product_price = null;
    target.tv_coupon_price = null;
    target.tv_freight_price = null;
    target.tv_note_instruction = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_order_price = null;
    target.tv_pay_status = null;
    target.tv_order_style = null;
    target.rl_paystyle = null;
    target.ll_order_message = null;
    target.tv_order_alertmessage = null;
    target.ll_order_product_detail = null;
    target.tv_getproduct_username = null;
    target.tv_getproduct_address = null;
    target.ll_getproduct_address_message = null;
    target.ll_note = null;
    target.tv_service = null;
    target.tv_canel_order = null;
    target.tv_confirm_order = null;
    target.tv_again_more_order = null;
    target.rl_right = null;
    target.tv_top_right = null;

    rlRightView.setOnClickListener(null);
    rlRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
