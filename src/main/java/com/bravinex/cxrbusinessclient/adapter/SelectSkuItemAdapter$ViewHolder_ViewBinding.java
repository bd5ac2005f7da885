/*
 * Binds the SKU row's container and its two text views into the holder. It clears them again on a
 * single permitted `unbind`.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class SelectSkuItemAdapter$ViewHolder_ViewBinding<T extends SelectSkuItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSkuItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the id exists with the expected view type. It reports the quoted field
    // when the check fails.
    target.ll_specification = Utils.findRequiredViewAsType(source, R.id.ll_specification, "field 'll_specification'", LinearLayout.class);
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
    target.tv_price_specification = Utils.findRequiredViewAsType(source, R.id.tv_price_specification, "field 'tv_price_specification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, so `unbind` works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the row's views be released together with the binding.
    target.ll_specification = null;
    target.tv_specification = null;
    target.tv_price_specification = null;

    this.target = null;
  }
}
