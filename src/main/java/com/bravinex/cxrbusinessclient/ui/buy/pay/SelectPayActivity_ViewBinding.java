/*
 * Binds SelectPayActivity's view fields to their layout views and wires the back row and the
 * confirm button to the activity's OnClickView. The constructor looks up each required view by id
 * under source, casts it, and stores it on the target. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind may run only once, and afterwards the target's view
 * fields are null.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.buy.view.PriceTextView;

public class SelectPayActivity_ViewBinding<T extends SelectPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the target's own field is cleared separately.
   */
  private View llBackView;

  private View btnPayConfirmView;

  @UiThread
  public SelectPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout, so a renamed id fails here with the field and method named.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'OnClickView'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not run OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    // The view under this id must be a PriceTextView; the lookup throws if it is another type.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", PriceTextView.class);
    target.rvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.rv_mode_of_payment, "field 'rvModeOfPayment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btnPayConfirm' and method 'OnClickView'");
    target.btnPayConfirm = Utils.castView(view, R.id.btn_pay_confirm, "field 'btnPayConfirm'", Button.class);
    btnPayConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvPayMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_title, "field 'tvPayMoneyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvBack = null;
    target.tvTopRight = null;
    target.rlRight = null;
    target.llHead = null;
    target.tvPayMoney = null;
    target.rvModeOfPayment = null;
    target.btnPayConfirm = null;
    target.tvPayMoneyTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnPayConfirmView.setOnClickListener(null);
    btnPayConfirmView = null;

    this.target = null;
  }
}
