/*
 * Connects the activity's annotated fields to the views with those ids in the source view. Clicks
 * on the category selector, cart and back views are routed to OnClickView through debouncing
 * listeners. unbind clears every bound field, listener and the target, so a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponClassifyProductActivity_ViewBinding<T extends CouponClassifyProductActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is then the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * These clicked views are kept so unbind can remove their listeners; tv_back has no field on the
   * activity and is held only here.
   */
  private View viewSelectClassify;

  private View viewShopcart;

  private View viewBack;

  @UiThread
  public CouponClassifyProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that failure message.
    target.recy_product = Utils.findRequiredViewAsType(source, R.id.recy_product, "field 'recy_product'", RecyclerView.class);
    target.smOrderInner = Utils.findRequiredViewAsType(source, R.id.sm_order_inner, "field 'smOrderInner'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.ll_select_classify, "field 'll_select_classify' and method 'OnClickView'");
    target.ll_select_classify = Utils.castView(view, R.id.ll_select_classify, "field 'll_select_classify'", LinearLayout.class);
    viewSelectClassify = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_coupon_text = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tv_coupon_text'", TextView.class);
    target.iv_triangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'iv_triangle'", ImageView.class);
    target.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
    target.tv_select_classify = Utils.findRequiredViewAsType(source, R.id.tv_select_classify, "field 'tv_select_classify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rl_shopcart' and method 'OnClickView'");
    target.rl_shopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
    viewShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
    target.tv_validTime = Utils.findRequiredViewAsType(source, R.id.tv_validTime, "field 'tv_validTime'", TextView.class);
    // Back is bound only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_product = null;
    target.smOrderInner = null;
    target.ll_select_classify = null;
    target.rl_top = null;
    target.tv_coupon_text = null;
    target.iv_triangle = null;
    target.ll_inner = null;
    target.tv_select_classify = null;
    target.rl_shopcart = null;
    target.tv_goodcarnum = null;
    target.tv_validTime = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    viewSelectClassify.setOnClickListener(null);
    viewSelectClassify = null;
    viewShopcart.setOnClickListener(null);
    viewShopcart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
