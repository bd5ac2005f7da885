/*
 * Binds and releases the three views of a HomeAdvertAdapter.ViewHolder. The constructor looks each
 * view up by resource id in the source view and stores it in the holder's field, and unbind() sets
 * those fields back to null. ButterKnife's required lookup throws when an id is missing from the
 * layout.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class HomeAdvertAdapter$ViewHolder_ViewBinding<T extends HomeAdvertAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdvertAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_advert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'iv_advert'", ImageView.class);
    target.iv_triangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'iv_triangle'", ImageView.class);
    target.recy_advert_product = Utils.findRequiredViewAsType(source, R.id.recy_advert_product, "field 'recy_advert_product'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared at the end, a second call to unbind() throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_advert = null;
    target.iv_triangle = null;
    target.recy_advert_product = null;

    this.target = null;
  }
}
