/*
 * Binds TelePhoneLoginActivity's views by id and routes five of them to onViewClicked. The
 * constructor finds each required view in the source, casts it to its field type and stores it on
 * the target. For each clickable view it also keeps the view in a private field so that unbind()
 * can detach the listener later. unbind() may run only once: it clears every view field on the
 * target, removes the five listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.VerificationSeekBar;

public class TelePhoneLoginActivity_ViewBinding<T extends TelePhoneLoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View backView;

  private View bindTitleView;

  private View getCodeView;

  private View serviceView;

  @UiThread
  public TelePhoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that lacks any of these ids fails at binding time.
    target.tvUserpwd = Utils.findRequiredViewAsType(source, R.id.tv_userpwd, "field 'tvUserpwd'", PwdOrClearEditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", PwdOrClearEditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener collapses clicks that arrive in one quick burst into a single
    // onViewClicked call, so a fast double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_login_gray gets no listener, so taps on the gray button do nothing.
    target.tv_login_gray = Utils.findRequiredViewAsType(source, R.id.tv_login_gray, "field 'tv_login_gray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    // tv_bind_title gets a listener here even though the onViewClicked switch has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_bind_title, "field 'tvBindTitle' and method 'onViewClicked'");
    target.tvBindTitle = Utils.castView(view, R.id.tv_bind_title, "field 'tvBindTitle'", TextView.class);
    bindTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_getcode, "field 'rlGetcode' and method 'onViewClicked'");
    target.rlGetcode = Utils.castView(view, R.id.rl_getcode, "field 'rlGetcode'", RelativeLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The slider is bound without a click listener; the activity attaches its own change listener
    // in initListener.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", VerificationSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This null check makes a second unbind fail clearly instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserpwd = null;
    target.tvUsername = null;
    target.tvGetcode = null;
    target.tv_back = null;
    target.tv_login = null;
    target.tv_login_gray = null;
    target.llBack = null;
    target.llHead = null;
    target.tvBindTitle = null;
    target.rlGetcode = null;
    target.tvService = null;
    target.seekBar = null;

    // Listeners are removed before the kept views are dropped, since these fields are the only
    // handles on those views here.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    bindTitleView.setOnClickListener(null);
    bindTitleView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    this.target = null;
  }
}
