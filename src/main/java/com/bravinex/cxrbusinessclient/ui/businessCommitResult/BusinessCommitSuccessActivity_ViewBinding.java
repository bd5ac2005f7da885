/*
 * Binds the result screen's views for ButterKnife. The constructor looks up the four text and
 * image views plus the reset button into the activity's fields, then attaches click listeners to
 * the reset and finish buttons, both calling OnClickView. The two clicked views are kept in fields
 * so that unbind can remove their listeners. unbind then nulls every bound field and the target.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class BusinessCommitSuccessActivity_ViewBinding<T extends BusinessCommitSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131297617;

  private View view2131297741;

  @UiThread
  public BusinessCommitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if a view is missing or has the wrong
    // type, so the layout must hold all these ids.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    View view;
    // The reset view is both a bound field and a click source, hence the plain lookup followed by
    // a separate cast.
    view = Utils.findRequiredView(source, R.id.tv_reset_applybussiness, "field 'tv_reset_applybussiness' and method 'OnClickView'");
    target.tv_reset_applybussiness = Utils.castView(view, R.id.tv_reset_applybussiness, "field 'tv_reset_applybussiness'", TextView.class);
    view2131297617 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable
    // posted by the previous click has run, which limits repeated loadShopInfo calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The finish view has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'OnClickView'");
    view2131297741 = view;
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
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;
    target.tv_title = null;
    target.tv_back = null;
    target.iv_status = null;
    target.tv_reset_applybussiness = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;

    this.target = null;
  }
}
