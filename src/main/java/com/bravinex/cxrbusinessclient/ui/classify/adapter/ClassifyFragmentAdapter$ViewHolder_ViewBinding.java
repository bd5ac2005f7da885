/*
 * Binds the three row views of a ClassifyFragmentAdapter.ViewHolder by id from the row layout, and
 * clears them again on unbind. ButterKnife.bind in the holder runs the constructor and passes in
 * the holder and its item view. After that, unbind may be called only once.
 */
package com.bravinex.cxrbusinessclient.ui.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class ClassifyFragmentAdapter$ViewHolder_ViewBinding<T extends ClassifyFragmentAdapter.ViewHolder>
implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.view_classify_select = Utils.findRequiredView(source, R.id.view_classify_select, "field 'view_classify_select'");
    target.tv_classify_text = Utils.findRequiredViewAsType(source, R.id.tv_classify_text, "field 'tv_classify_text'", TextView.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_classify_select = null;
    target.tv_classify_text = null;
    target.rl_tab = null;

    this.target = null;
  }
}
