/*
 * Binds ClassifyFragment's view fields to their ids in the inflated layout and routes debounced
 * clicks on ll_search to OnclickView; unbind nulls every bound field and detaches that listener.
 * The constructor must be given a view that contains all five ids, because each lookup is
 * required.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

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

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the search view.
   */
  private View searchView;

  @UiThread
  public ClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'OnclickView'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    target.rectTab = Utils.findRequiredViewAsType(source, R.id.rect_tab, "field 'rectTab'", RecyclerView.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    target.llPopWindow = Utils.findRequiredViewAsType(source, R.id.ll_popwindow, "field 'llPopWindow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.llSearch = null;
    target.rectTab = null;
    target.flView = null;
    target.llPopWindow = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
