/*
 * Connects each view field of a ShoppingCartAdapter.ShoppingProductHolder to the view with the
 * matching id in its item layout, and later clears those fields. The constructor runs when
 * ButterKnife.bind is called from the holder's constructor and fills every field from source.
 * unbind nulls the same fields and drops the holder, so the holder's views are usable only between
 * these two calls.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.adapter;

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

public class ShoppingCartAdapter$ShoppingProductHolder_ViewBinding<T extends ShoppingCartAdapter.ShoppingProductHolder> implements Unbinder {
  /**
   * target is the only state; it is non-null from construction until unbind, and unbind uses that
   * to detect a second call.
   */
  protected T target;

  @UiThread
  public ShoppingCartAdapter$ShoppingProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when source has no view with
    // that id or the view is not of the given class. A layout that lacks any of these ids
    // therefore fails while the holder is being created, not when the field is first used.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivProductHead = Utils.findRequiredViewAsType(source, R.id.iv_product_head, "field 'ivProductHead'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvBaseSpecification = Utils.findRequiredViewAsType(source, R.id.tv_base_specification, "field 'tvBaseSpecification'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llMinus = Utils.findRequiredViewAsType(source, R.id.ll_minus, "field 'llMinus'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivShoppingLose = Utils.findRequiredViewAsType(source, R.id.iv_shopping_lose, "field 'ivShoppingLose'", ImageView.class);
    target.llShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.ll_shoppingcart_count, "field 'llShoppingCartCount'", LinearLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
    target.ivRightLabel = Utils.findRequiredViewAsType(source, R.id.iv_right_label, "field 'ivRightLabel'", ImageView.class);
    // viewLine is declared as a plain View, so it is looked up without a type check, and only a
    // missing id makes it fail.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, is rejected here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.ivProductHead = null;
    target.tvProductTitle = null;
    target.tvBaseSpecification = null;
    target.llProduct = null;
    target.llMinus = null;
    target.llAdd = null;
    target.tvCount = null;
    target.llCount = null;
    target.tvSales = null;
    target.ivShoppingLose = null;
    target.llShoppingCartCount = null;
    target.tvSalePrice = null;
    target.tvSpecifications = null;
    target.recyLabel = null;
    target.ivRightLabel = null;
    target.viewLine = null;

    // Cleared after the holder fields, so any later unbind hits the check above.
    this.target = null;
  }
}
