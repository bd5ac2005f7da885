/*
 * Binds the four views of one InfoHolder row by resource id when constructed, and clears them in
 * unbind. findRequiredViewAsType looks each id up under the source view and checks its type, and
 * the quoted string names the field in the error thrown when a view is absent or of another type.
 */
package com.bravinex.cxrbusinessclient.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class MineButtonSetAdapter$InfoHolder_ViewBinding<T extends MineButtonSetAdapter.InfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineButtonSetAdapter$InfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rl_layout = null;
    target.iv_image = null;
    target.tv_text = null;
    target.tv_num = null;

    this.target = null;
  }
}
