/*
 * Connects a SearchHistoryAdapter.ViewHolder to its row. The constructor finds ll_tab and tv_tab
 * in the source view and stores them in the holder's fields, and unbind clears both.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHistoryAdapter$ViewHolder_ViewBinding(T target, android.view.View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null. The holder's fields are
    // cleared before target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_tab = null;
    target.tv_tab = null;

    this.target = null;
  }
}
