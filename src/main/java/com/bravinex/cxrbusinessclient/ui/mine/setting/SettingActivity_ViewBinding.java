/*
 * Connects SettingActivity to its layout. The constructor fills tv_clear, tv_back and tv_app_code
 * and wires four clickable views to onClickView, keeping each view so unbind can detach it.
 * DebouncingOnClickListener drops a click that comes before it has re-enabled itself after an
 * earlier one, so a quick double tap calls onClickView once. unbind nulls the fields and removes
 * the listeners, and a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View clearView;

  private View backView;

  private View appServiceView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_app_code = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tv_app_code'", TextView.class);
    // If any of the four ids is missing from the layout, findRequiredView throws, and its message
    // names onClickView.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickView'");
    loginView = view;
    // Each listener calls target directly, so unbind has to clear it to stop clicks reaching the
    // activity afterwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClickView'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_service, "method 'onClickView'");
    appServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_clear = null;
    target.tv_back = null;
    target.tv_app_code = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    appServiceView.setOnClickListener(null);
    appServiceView = null;

    this.target = null;
  }
}
