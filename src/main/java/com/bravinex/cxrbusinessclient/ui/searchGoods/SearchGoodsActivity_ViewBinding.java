/*
 * Binds SearchGoodsActivity's view fields to views found under a root view, and routes their focus
 * and click events to the activity's onFocusChange and onViewClicked. The constructor looks up
 * each required id, fails when one is missing or has the wrong type, and assigns it to the target.
 * It also keeps the views that carry listeners in private fields. unbind undoes this: it nulls the
 * target's fields, removes each listener and drops the kept views. A second call throws
 * IllegalStateException.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View viewEditSearch;

  private View viewSearch;

  private View viewShopcart;

  private View viewCrash;

  private View viewBack;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, and castView then checks
    // that the view is a PwdOrClearEditText.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'onFocusChange'");
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", PwdOrClearEditText.class);
    viewEditSearch = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.recy_product = Utils.findRequiredViewAsType(source, R.id.recy_product, "field 'recy_product'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener ignores a click that comes right after another before its reset
    // runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.recy_search_history = Utils.findRequiredViewAsType(source, R.id.recy_search_history, "field 'recy_search_history'", RecyclerView.class);
    target.ll_search_realtime = Utils.findRequiredViewAsType(source, R.id.ll_search_realtime, "field 'll_search_realtime'", LinearLayout.class);
    target.recy_search_realtime = Utils.findRequiredViewAsType(source, R.id.recy_search_realtime, "field 'recy_search_realtime'", RecyclerView.class);
    target.smHomeIntener = Utils.findRequiredViewAsType(source, R.id.sm_home_inner, "field 'smHomeIntener'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "field 'rl_shopcart' and method 'onViewClicked'");
    target.rl_shopcart = Utils.castView(view, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
    viewShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
    // ll_crash and ll_back only receive a listener. No field on the target holds them.
    view = Utils.findRequiredView(source, R.id.ll_crash, "method 'onViewClicked'");
    viewCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_search = null;
    target.ll_show = null;
    target.recy_product = null;
    target.tv_search = null;
    target.ll_product = null;
    target.ll_search_history = null;
    target.recy_search_history = null;
    target.ll_search_realtime = null;
    target.recy_search_realtime = null;
    target.smHomeIntener = null;
    target.rl_shopcart = null;
    target.tv_goodcarnum = null;

    viewEditSearch.setOnFocusChangeListener(null);
    viewEditSearch = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewShopcart.setOnClickListener(null);
    viewShopcart = null;
    viewCrash.setOnClickListener(null);
    viewCrash = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
