/*
 * Binds the six view fields of a SelectSpecsAdapter row holder to their views by id when it is
 * constructed, and clears all of them on unbind. findRequiredViewAsType fails during construction
 * if an id is missing from the row layout or has a different view type, so the layout and the
 * field types must change together. unbind can run only once: a second call throws, because target
 * has already been set to null.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class SelectSpecsAdapter$ViewHolder_ViewBinding<T extends SelectSpecsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSpecsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names are only used in the error raised for a missing or mistyped view.
    target.tv_baseunitwithnum = Utils.findRequiredViewAsType(source, R.id.tv_baseunitwithnum, "field 'tv_baseunitwithnum'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.tv_sellout = Utils.findRequiredViewAsType(source, R.id.tv_sellout, "field 'tv_sellout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_baseunitwithnum = null;
    target.tv_product_title = null;
    target.tv_product_price = null;
    target.recy_label = null;
    target.iv_car = null;
    target.tv_sellout = null;

    this.target = null;
  }
}
