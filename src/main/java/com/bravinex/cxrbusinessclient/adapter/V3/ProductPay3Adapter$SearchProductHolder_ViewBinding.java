/*
 * Binds the nested product-list RecyclerView of the prepay row holder by id on construction and
 * nulls it on unbind. Construction fails if the row layout lacks that id or the view is not a
 * RecyclerView, and a second unbind throws.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class ProductPay3Adapter$SearchProductHolder_ViewBinding<T extends ProductPay3Adapter.SearchProductHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductPay3Adapter$SearchProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recy__product_list = Utils.findRequiredViewAsType(source, R.id.recy__product_list, "field 'recy__product_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy__product_list = null;

    this.target = null;
  }
}
