/*
 * Binds the single image view of a photo row into its holder and releases it on `unbind`, which
 * may run only once per instance.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class ProductPhotosAdapter$PhotoHolder_ViewBinding<T extends ProductPhotosAdapter.PhotoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductPhotosAdapter$PhotoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if `unbind` already cleared the target, so a double unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;

    this.target = null;
  }
}
