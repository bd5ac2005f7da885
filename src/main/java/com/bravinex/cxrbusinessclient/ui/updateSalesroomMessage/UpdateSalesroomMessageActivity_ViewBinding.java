/*
 * Binds the activity's views and click handling. The constructor finds each required view in
 * source by id, casts it to the field's type and assigns it onto the target. The back and update
 * containers also get click listeners that call onClickView. unbind() reverses this: it nulls
 * every bound field, removes both listeners and drops the target, so a second call fails.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class UpdateSalesroomMessageActivity_ViewBinding<T extends UpdateSalesroomMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view itself, not a listener, so that unbind can remove the listener attached to
   * it.
   */
  private View llBackClickListener;

  private View llUpdateBtnClickListener;

  @UiThread
  public UpdateSalesroomMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails when the id is missing from the layout; the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClickView'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickListener = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The update container is bound the same way as back; both ids route to the single
    // onClickView, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_update_btn, "field 'llUpdateBtn' and method 'onClickView'");
    target.llUpdateBtn = Utils.castView(view, R.id.ll_update_btn, "field 'llUpdateBtn'", LinearLayout.class);
    llUpdateBtnClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.tvSalesroomId = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_id, "field 'tvSalesroomId'", TextView.class);
    target.tvSalesroomName = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_name, "field 'tvSalesroomName'", TextView.class);
    target.tvSalesroomSyle = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_syle, "field 'tvSalesroomSyle'", TextView.class);
    target.tvSalesroomAddress = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_address, "field 'tvSalesroomAddress'", TextView.class);
    target.tvSalesroomAddressRoom = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_address_room, "field 'tvSalesroomAddressRoom'", TextView.class);
    target.tvSalesroomLinkName = Utils.findRequiredViewAsType(source, R.id.tv_salesroom_link_name, "field 'tvSalesroomLinkName'", TextView.class);
    target.salesroomPhoto = Utils.findRequiredViewAsType(source, R.id.salesroom_photo, "field 'salesroomPhoto'", ImageView.class);
    target.tv_update_btn = Utils.findRequiredViewAsType(source, R.id.tv_update_btn, "field 'tv_update_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is null after the first unbind, so calling unbind twice
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvBack = null;
    target.llUpdateBtn = null;
    target.llHead = null;
    target.tvSalesroomId = null;
    target.tvSalesroomName = null;
    target.tvSalesroomSyle = null;
    target.tvSalesroomAddress = null;
    target.tvSalesroomAddressRoom = null;
    target.tvSalesroomLinkName = null;
    target.salesroomPhoto = null;
    target.tv_update_btn = null;

    // The listener views were kept in their own fields, so they can still be reached here after
    // the target's fields are nulled.
    llBackClickListener.setOnClickListener(null);
    llBackClickListener = null;
    llUpdateBtnClickListener.setOnClickListener(null);
    llUpdateBtnClickListener = null;

    // Cleared last, which marks this binding as finished for the check at the top of unbind.
    this.target = null;
  }
}
