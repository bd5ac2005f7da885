/*
 * ButterKnife binding for RefundApplyActivity. The constructor finds each view by id in source,
 * assigns it to the activity's @BindView fields and attaches debouncing click listeners that all
 * forward to onViewClicked. The four clickable views are kept here so unbind can remove their
 * listeners. unbind works once: it clears the fields, removes the listeners and drops the target,
 * and a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class RefundApplyActivity_ViewBinding<T extends RefundApplyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Click-bound views kept only so unbind can clear their listeners.
   */
  private View viewRefundCause;

  private View viewAddPhoto;

  private View viewCommit;

  private View viewBack;

  @UiThread
  public RefundApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.tv_refund_money_count = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_count, "field 'tv_refund_money_count'", TextView.class);
    // Found once and used for both the field and the click listener, hence findRequiredView
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.rl_refund_cause, "field 'rl_refund_cause' and method 'onViewClicked'");
    target.rl_refund_cause = Utils.castView(view, R.id.rl_refund_cause, "field 'rl_refund_cause'", RelativeLayout.class);
    viewRefundCause = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until it re-enables, then
    // forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit_refund_instruction = Utils.findRequiredViewAsType(source, R.id.edit_refund_instruction, "field 'edit_refund_instruction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_refundcause = Utils.findRequiredViewAsType(source, R.id.tv_refundcause, "field 'tv_refundcause'", TextView.class);
    target.recy_image = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recy_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", RelativeLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // ll_back has no field in the activity; it is looked up only for its click, which calls
    // finish.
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
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_refund_money_count = null;
    target.rl_refund_cause = null;
    target.edit_refund_instruction = null;
    target.iv_add = null;
    target.tv_refundcause = null;
    target.recy_image = null;
    target.tv_commit = null;
    target.ll_all = null;
    target.tv_back = null;

    // Removing the listeners means these views no longer hold references back to the target.
    viewRefundCause.setOnClickListener(null);
    viewRefundCause = null;
    viewAddPhoto.setOnClickListener(null);
    viewAddPhoto = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last; this null is what the check at the top tests on a later call.
    this.target = null;
  }
}
