/*
 * Binds MakeOrderActivity's view fields from a root view and routes clicks on four of those views
 * to onClickView; unbind undoes both. The constructor looks up each required view by id and casts
 * it to the field's type. It keeps the four clickable views so that unbind can later clear their
 * listeners. unbind may run only once, because it nulls target.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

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

public class MakeOrderActivity_ViewBinding<T extends MakeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewCommend;

  private View viewBack;

  private View viewPrice;

  private View viewBuy;

  @UiThread
  public MakeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted string names the field in that error.
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
    target.recy_commend = Utils.findRequiredViewAsType(source, R.id.recy_commend, "field 'recy_commend'", RecyclerView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // A clickable view is fetched untyped first, so the same object can be cast into its field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_commend, "field 'll_commend' and method 'onClickView'");
    target.ll_commend = Utils.castView(view, R.id.ll_commend, "field 'll_commend'", LinearLayout.class);
    viewCommend = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap runs onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back, price and buy views follow the same pattern, and each one routes to the same
    // onClickView, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickView'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClickView'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvShopcartContent = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_content, "field 'tvShopcartContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClickView'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.iv_price_sort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'iv_price_sort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the inflated views.
    target.sm_content = null;
    target.recy_commend = null;
    target.tv_back = null;
    target.ll_commend = null;
    target.llBack = null;
    target.llHead = null;
    target.tvCommend = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvShopcartContent = null;
    target.tvBuy = null;
    target.llBalance = null;
    target.rlBottom = null;
    target.iv_price_sort = null;

    // Listeners are removed before the views are released, so the views no longer hold callbacks
    // that point back at the activity.
    viewCommend.setOnClickListener(null);
    viewCommend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
