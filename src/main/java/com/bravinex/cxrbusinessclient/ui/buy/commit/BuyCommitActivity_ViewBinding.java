/*
 * Connects BuyCommitActivity's annotated view fields and click handler to a layout. The
 * constructor looks up each field's view by id in source, throwing when a required view is missing
 * or has the wrong type. The five clickable ids (iv_right, tv_buy, ll_back, ll_note, rL_coupon)
 * get debouncing listeners that forward to OnClickView. unbind reverses both steps and may be
 * called only once.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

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
 * T lets the same binding serve BuyCommitActivity or any subclass of it.
 */
public class BuyCommitActivity_ViewBinding<T extends BuyCommitActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clicked views are kept only so unbind can remove their listeners, including ll_back,
   * ll_note and rL_coupon, which have no field on the target.
   */
  private View ivRightView;

  private View tvBuyView;

  private View llBackView;

  private View llNoteView;

  private View rLCouponView;

  @UiThread
  public BuyCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description string that names the field, used in the exception thrown
    // when the id is missing or the view has the wrong type.
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_coupon_price_all = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price_all, "field 'tv_coupon_price_all'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_price_pay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
    target.tv_product_frieght = Utils.findRequiredViewAsType(source, R.id.tv_product_frieght, "field 'tv_product_frieght'", TextView.class);
    target.ll_self_support = Utils.findRequiredViewAsType(source, R.id.ll_self_support, "field 'll_self_support'", LinearLayout.class);
    target.recy_car = Utils.findRequiredViewAsType(source, R.id.recy_car, "field 'recy_car'", RecyclerView.class);
    target.tv_note_alert = Utils.findRequiredViewAsType(source, R.id.tv_note_alert, "field 'tv_note_alert'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_logistics_address = Utils.findRequiredViewAsType(source, R.id.ll_logistics_address, "field 'll_logistics_address'", LinearLayout.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_coupon_text = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tv_coupon_text'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // iv_right is both a field and a click target, so it is looked up once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'OnClickView'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", TextView.class);
    ivRightView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one burst of taps cannot
    // start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // tv_buy is handled the same way as iv_right: field, click target and kept view.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'OnClickView'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.ll_order_time = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
    // ll_back, ll_note and rL_coupon have no field on the activity and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "method 'OnClickView'");
    llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rL_coupon, "method 'OnClickView'");
    rLCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields drops the activity's
   * references to the views, and clearing the listeners drops the views' references to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_note = null;
    target.tv_coupon_count = null;
    target.tv_coupon_price_all = null;
    target.tv_product_price = null;
    target.tv_receiver_name = null;
    target.tv_receiver_address = null;
    target.tv_shop_name = null;
    target.tv_price_pay = null;
    target.tv_product_frieght = null;
    target.ll_self_support = null;
    target.recy_car = null;
    target.tv_note_alert = null;
    target.tv_back = null;
    target.ll_logistics_address = null;
    target.tv_send_time = null;
    target.tv_coupon_text = null;
    target.tv_tip = null;
    target.iv_right = null;
    target.tv_buy = null;
    target.ll_content = null;
    target.tv_order_time = null;
    target.ll_order_time = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llNoteView.setOnClickListener(null);
    llNoteView = null;
    rLCouponView.setOnClickListener(null);
    rLCouponView = null;

    // Marks the binding as cleared, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
