/*
 * Binds the single recy_commend RecyclerView of a ThreeViewHolder from its row by resource id and
 * nulls it on unbind. The lookup fails if the id is missing or is not a RecyclerView. Calling
 * unbind a second time throws, because the stored target is already null.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class GoodsDetailAdapter$ThreeViewHolder_ViewBinding<T extends GoodsDetailAdapter.ThreeViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailAdapter$ThreeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recy_commend = Utils.findRequiredViewAsType(source, R.id.recy_commend, "field 'recy_commend'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_commend = null;

    this.target = null;
  }
}
