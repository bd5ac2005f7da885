/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from the inflated layout, and
 * clears them on unbind.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeInnerFragment_ViewBinding<T extends HomeInnerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeInnerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain both views.
    target.recy_commend = Utils.findRequiredViewAsType(source, R.id.recy_commend, "field 'recy_commend'", RecyclerView.class);
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_commend = null;
    target.sm_content = null;

    this.target = null;
  }
}
