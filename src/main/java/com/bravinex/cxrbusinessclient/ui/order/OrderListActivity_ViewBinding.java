/*
 * Connects OrderListActivity's annotated view fields and its back-row click to views in the
 * layout, and undoes both on unbind. The constructor fills the fields and stores the back view.
 * unbind clears them and may be called only once.
 */
package com.bravinex.cxrbusinessclient.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mTabTakout = Utils.findRequiredViewAsType(source, R.id.tab_takout, "field 'mTabTakout'", TabLayout.class);
    target.mVpTakout = Utils.findRequiredViewAsType(source, R.id.vp_takout, "field 'mVpTakout'", ViewPager.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The view is kept so unbind can detach the listener. The debouncing listener ignores a click
    // that comes right after another one.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabTakout = null;
    target.mVpTakout = null;
    target.tv_back = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
