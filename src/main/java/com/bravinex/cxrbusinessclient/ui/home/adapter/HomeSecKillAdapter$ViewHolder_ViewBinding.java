/*
 * Binds the nine view fields of a seckill row holder to views in the row layout, and clears them
 * again. The constructor finds each view by resource id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong type. unbind
 * sets all nine fields and the stored target to null, so a second call fails.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class HomeSecKillAdapter$ViewHolder_ViewBinding<T extends HomeSecKillAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public HomeSecKillAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the id is missing from the
    // layout.
    target.ll_seckill = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'll_seckill'", LinearLayout.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_suggest_price = Utils.findRequiredViewAsType(source, R.id.tv_suggest_price, "field 'tv_suggest_price'", TextView.class);
    target.iv_shopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'iv_shopcart'", ImageView.class);
    target.iv_isbuy = Utils.findRequiredViewAsType(source, R.id.iv_isbuy, "field 'iv_isbuy'", ImageView.class);
    target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
    target.tv_baseunitname = Utils.findRequiredViewAsType(source, R.id.tv_baseunitname, "field 'tv_baseunitname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on a holder whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ll_seckill = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_suggest_price = null;
    target.iv_shopcart = null;
    target.iv_isbuy = null;
    target.recy_label = null;
    target.tv_baseunitname = null;

    // Clearing the target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
