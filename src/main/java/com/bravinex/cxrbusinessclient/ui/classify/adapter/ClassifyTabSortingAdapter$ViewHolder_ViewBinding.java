/*
 * Binds the tab container, name text and sort icon of a ClassifyTabSortingAdapter.ViewHolder by id
 * from the row view, and clears them again on unbind. Each lookup must find a view of the given
 * type, or binding fails.
 */
package com.bravinex.cxrbusinessclient.ui.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class ClassifyTabSortingAdapter$ViewHolder_ViewBinding<T extends ClassifyTabSortingAdapter.ViewHolder>
implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyTabSortingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tv_tab_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv_tab_name'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_tab = null;
    target.tv_tab_name = null;
    target.iv_sort = null;

    this.target = null;
  }
}
