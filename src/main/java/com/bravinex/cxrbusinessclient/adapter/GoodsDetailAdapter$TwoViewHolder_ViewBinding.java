/*
 * Binds the detail row of a TwoViewHolder: the photo list RecyclerView, the LinearLayout around
 * the text and photos, and the detail TextView, each looked up by id and checked against its
 * class. Unbind nulls all three fields and then the target. A second unbind throws.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class GoodsDetailAdapter$TwoViewHolder_ViewBinding<T extends GoodsDetailAdapter.TwoViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailAdapter$TwoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If any of the three ids is missing from the layout, construction fails here, before the
    // adapter can bind the row.
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.ll_textphoto = Utils.findRequiredViewAsType(source, R.id.ll_textphoto, "field 'll_textphoto'", LinearLayout.class);
    target.tv_details_text = Utils.findRequiredViewAsType(source, R.id.tv_details_text, "field 'tv_details_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Once the first unbind has cleared target, any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_photo = null;
    target.ll_textphoto = null;
    target.tv_details_text = null;

    this.target = null;
  }
}
