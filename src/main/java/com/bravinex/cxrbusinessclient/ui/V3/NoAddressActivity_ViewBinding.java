/*
 * Connects the ll_empty view to NoAddressActivity.onClickView and detaches it again. The
 * constructor finds the required view, keeps it, and installs a debouncing click listener that
 * forwards to the target. unbind clears that listener and both references, and may run only once.
 */
package com.bravinex.cxrbusinessclient.ui.V3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class NoAddressActivity_ViewBinding<T extends NoAddressActivity> implements Unbinder {
  protected T target;

  private View llEmptyView;

  @UiThread
  public NoAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if ll_empty is missing from source; the text names the bound method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'onClickView'");
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    llEmptyView.setOnClickListener(null);
    llEmptyView = null;

    this.target = null;
  }
}
