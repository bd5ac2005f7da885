/*
 * Binds the inventory fragment's views from its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's fields and routes clicks on the search row to
 * `OnclickView`. `unbind` clears those fields and the click listener. A required id that is
 * missing from the layout makes `findRequiredView` throw.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class InventoryFragment_ViewBinding<T extends InventoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that `unbind` can detach the listener from the search row.
   */
  private View clickView;

  @UiThread
  public InventoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'OnclickView'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);

    clickView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, then calls
    // `OnclickView`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    target.rectTab = Utils.findRequiredViewAsType(source, R.id.rect_tab, "field 'rectTab'", RecyclerView.class);
    target.fl_view_inventory = Utils.findRequiredViewAsType(source, R.id.fl_view_inventory, "field 'fl_view_inventory'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of the first `unbind`, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.llSearch = null;
    target.rectTab = null;
    target.fl_view_inventory = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
