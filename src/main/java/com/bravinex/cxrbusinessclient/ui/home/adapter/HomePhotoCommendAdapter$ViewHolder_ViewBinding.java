/*
 * Binds and releases the eight views of a HomePhotoCommendAdapter.ViewHolder. The constructor
 * looks up each view by resource id in the source view, casts it to the field's type, and assigns
 * it to the holder. unbind() sets the same eight fields to null and then drops the holder, so a
 * second unbind() throws.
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

public class HomePhotoCommendAdapter$ViewHolder_ViewBinding<T extends HomePhotoCommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePhotoCommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws from ButterKnife if the id is absent from the inflated item layout or the
    // view has another type. The quoted string names the field in that error.
    target.ll_seckill = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'll_seckill'", LinearLayout.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_shopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'iv_shopcart'", ImageView.class);
    target.iv_isbuy = Utils.findRequiredViewAsType(source, R.id.iv_isbuy, "field 'iv_isbuy'", ImageView.class);
    target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
    target.tv_baseunitname = Utils.findRequiredViewAsType(source, R.id.tv_baseunitname, "field 'tv_baseunitname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_seckill = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.iv_shopcart = null;
    target.iv_isbuy = null;
    target.recy_label = null;
    target.tv_baseunitname = null;

    // Cleared last so that the null check above catches a repeated call.
    this.target = null;
  }
}
