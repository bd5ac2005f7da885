/*
 * Binds and releases the three views of a HomeClassifyAdapter.ViewHolder. The constructor finds
 * the layout, image and text views by resource id in the source view and stores them on the
 * holder, and unbind() sets them to null again. ButterKnife's required lookup fails when an id is
 * missing from the layout.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class HomeClassifyAdapter$ViewHolder_ViewBinding<T extends HomeClassifyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeClassifyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    target.iv_classify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'iv_classify'", ImageView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Setting this.target to null last means a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_classify = null;
    target.iv_classify = null;
    target.tv_classify = null;

    this.target = null;
  }
}
