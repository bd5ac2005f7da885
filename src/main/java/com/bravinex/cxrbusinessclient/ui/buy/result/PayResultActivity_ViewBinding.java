/*
 * Connects PayResultActivity to its layout: the constructor looks up each required view by id,
 * casts it and assigns it to the activity's bound fields. The three navigation buttons get
 * debouncing click listeners that route to OnClickView. unbind undoes this by nulling the fields
 * and removing the listeners.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept so unbind can remove their listeners later.
   */
  private View llBackView;

  private View goHomeView;

  private View orderStatusView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recy_commend = Utils.findRequiredViewAsType(source, R.id.recy_commend, "field 'recy_commend'", RecyclerView.class);
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
    target.tv_alert_text = Utils.findRequiredViewAsType(source, R.id.tv_alert_text, "field 'tv_alert_text'", TextView.class);
    target.llCommend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'llCommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    llBackView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not run
    // OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gohome, "method 'OnClickView'");
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status, "method 'OnClickView'");
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_back = null;
    target.recy_commend = null;
    target.sm_content = null;
    target.tv_alert_text = null;
    target.llCommend = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;

    this.target = null;
  }
}
