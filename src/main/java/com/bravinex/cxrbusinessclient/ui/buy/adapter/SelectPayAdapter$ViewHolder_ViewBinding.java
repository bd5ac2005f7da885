/*
 * Binds the seven views of a payment-method row into a SelectPayAdapter.ViewHolder's fields when
 * it is constructed, and sets those fields back to null on unbind(). An instance serves one target
 * and one unbind.
 */
package com.bravinex.cxrbusinessclient.ui.buy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.BoldTextView;

public class SelectPayAdapter$ViewHolder_ViewBinding<T extends SelectPayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing from
    // source or the view is not of the given type, so the row layout must contain all seven ids.
    target.ivPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_payment_logo, "field 'ivPaymentLogo'", ImageView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", BoldTextView.class);
    target.tvPaymentSub = Utils.findRequiredViewAsType(source, R.id.tv_payment_sub, "field 'tvPaymentSub'", TextView.class);
    target.llPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_payment_name, "field 'llPaymentName'", LinearLayout.class);
    target.ivPaymentLabel = Utils.findRequiredViewAsType(source, R.id.iv_payment_label, "field 'ivPaymentLabel'", ImageView.class);
    target.ivPaymentSelect = Utils.findRequiredViewAsType(source, R.id.iv_payment_select, "field 'ivPaymentSelect'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPaymentLogo = null;
    target.tvPaymentName = null;
    target.tvPaymentSub = null;
    target.llPaymentName = null;
    target.ivPaymentLabel = null;
    target.ivPaymentSelect = null;
    target.rlRoot = null;

    // Dropping the target reference marks these bindings as cleared and stops this object from
    // holding the holder.
    this.target = null;
  }
}
