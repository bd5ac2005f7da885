/*
 * Wires the product-list row's views into a ViewHolder and later releases them. The constructor
 * looks up each view by id in the inflated row and writes it into the holder's fields. `unbind`
 * clears those same fields and then drops the holder reference. Because of that, each binding
 * instance can be unbound only once.
 */
package com.bravinex.cxrbusinessclient.adapter;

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
import com.bravinex.cxrbusinessclient.view.TagTextView;

public class ProductListAdapter$ViewHolder_ViewBinding<T extends ProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and casts it to the given class. The quoted field text
    // is what the lookup reports when the id is absent from the row or holds a view of another
    // type. So a renamed or retyped layout view fails here, when the holder is created, rather
    // than later during binding.
    target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
    target.iv_product_head = Utils.findRequiredViewAsType(source, R.id.iv_product_head, "field 'iv_product_head'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TagTextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.iv_isbuy = Utils.findRequiredViewAsType(source, R.id.iv_isbuy, "field 'iv_isbuy'", ImageView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tv_product_type'", TextView.class);
    target.iv_right_label = Utils.findRequiredViewAsType(source, R.id.iv_right_label, "field 'iv_right_label'", ImageView.class);
    target.tv_product_spection = Utils.findRequiredViewAsType(source, R.id.tv_product_spection, "field 'tv_product_spection'", TextView.class);
    target.tv_select_specs = Utils.findRequiredViewAsType(source, R.id.tv_select_specs, "field 'tv_select_specs'", TextView.class);
    target.recy_selectr_specs = Utils.findRequiredViewAsType(source, R.id.recy_selectr_specs, "field 'recy_selectr_specs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` already ran. A second call therefore throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the holder from keeping the row's view tree reachable after
    // unbinding.
    target.recy_label = null;
    target.iv_product_head = null;
    target.tv_product_title = null;
    target.tv_product_price = null;
    target.iv_car = null;
    target.ll_product = null;
    target.iv_isbuy = null;
    target.tv_product_type = null;
    target.iv_right_label = null;
    target.tv_product_spection = null;
    target.tv_select_specs = null;
    target.recy_selectr_specs = null;

    // The target is cleared last, so the null check above can detect a repeated call.
    this.target = null;
  }
}
