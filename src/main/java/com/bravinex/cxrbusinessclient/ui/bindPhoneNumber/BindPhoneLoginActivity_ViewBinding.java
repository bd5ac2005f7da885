/*
 * Binds BindPhoneLoginActivity's views. The constructor looks up each required id in source,
 * assigns the typed view to the activity's field and routes clicks on four views to onViewClicked,
 * and unbind() reverses all of this. The four clickable views are kept in their own fields so
 * their listeners can be removed, even for ids that have no activity field.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.cxrbusinessclient.R;

public class BindPhoneLoginActivity_ViewBinding<T extends BindPhoneLoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  private View loginView;

  private View getCodeView;

  private View backView;

  private View serviceView;

  @UiThread
  public BindPhoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message uses the quoted description.
    target.tvUserpwd = Utils.findRequiredViewAsType(source, R.id.tv_userpwd, "field 'tvUserpwd'", PwdOrClearEditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", PwdOrClearEditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // tv_login is both a field and a click target. It is found once as a plain View, cast for the
    // field and kept in loginView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a quick repeat click before forwarding, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_login_gray = Utils.findRequiredViewAsType(source, R.id.tv_login_gray, "field 'tv_login_gray'", TextView.class);
    target.tv_bind_title = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'tv_bind_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_getcode, "field 'rlGetCode' and method 'onViewClicked'");
    target.rlGetCode = Utils.castView(view, R.id.rl_getcode, "field 'rlGetCode'", RelativeLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and tv_service have no activity field, only a click listener, so the stored views
    // are the only references to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserpwd = null;
    target.tvUsername = null;
    target.tvGetcode = null;
    target.tv_back = null;
    target.tv_login = null;
    target.tv_login_gray = null;
    target.tv_bind_title = null;
    target.rlGetCode = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    this.target = null;
  }
}
