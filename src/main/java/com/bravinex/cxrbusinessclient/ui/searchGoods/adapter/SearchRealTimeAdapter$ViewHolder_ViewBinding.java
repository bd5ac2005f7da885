/*
 * Connects a SearchRealTimeAdapter.ViewHolder to its row by finding rl_search_history, tv_text and
 * iv_time in the source view and assigning them to the holder's fields. unbind sets all three back
 * to null and lets go of the holder.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class SearchRealTimeAdapter$ViewHolder_ViewBinding<T extends SearchRealTimeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchRealTimeAdapter$ViewHolder_ViewBinding(T target, android.view.View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks one of these ids, binding fails here and the
    // error names the quoted field.
    target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_search_history = null;
    target.tv_text = null;
    target.iv_time = null;

    this.target = null;
  }
}
