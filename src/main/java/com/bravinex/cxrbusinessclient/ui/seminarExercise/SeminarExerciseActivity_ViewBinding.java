/*
 * Binds SeminarExerciseActivity's views with ButterKnife. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches debounced click listeners to
 * fr_shopcar and ll_back, both of which call OnClickView. unbind reverses this by clearing the
 * fields and listeners, and it can run only once.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeminarExerciseActivity_ViewBinding<T extends SeminarExerciseActivity> implements Unbinder {
  protected T target;

  private View shopcarView;

  private View backView;

  @UiThread
  public SeminarExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recy_commend = Utils.findRequiredViewAsType(source, R.id.recy_commend, "field 'recy_commend'", RecyclerView.class);
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
    target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // fr_shopcar is both a bound field and a click target, so it is found once and then cast; the
    // raw View is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fr_shopcar, "field 'fr_shopcar' and method 'OnClickView'");
    target.fr_shopcar = Utils.castView(view, R.id.fr_shopcar, "field 'fr_shopcar'", FrameLayout.class);
    shopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_back is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.recy_commend = null;
    target.sm_content = null;
    target.tv_goodcarnum = null;
    target.iv_head = null;
    target.fr_shopcar = null;

    shopcarView.setOnClickListener(null);
    shopcarView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
