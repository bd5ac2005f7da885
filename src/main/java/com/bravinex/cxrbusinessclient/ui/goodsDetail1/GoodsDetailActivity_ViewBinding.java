/*
 * ButterKnife binder. The constructor looks up each required view in source and assigns it to a
 * field of target, then gives every id in CLICK_IDS its own debouncing listener that forwards to
 * target.OnClickView. unbind reverses this: it nulls every field, detaches the listeners and drops
 * both references, so a second unbind throws. The ids here must stay in step with the activity's
 * fields and the layout.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

/**
 * Binds GoodsDetailActivity's @BindView fields and its @OnClick handler (OnClickView) from
 * ac_goodsdetail1. The fields stay set until unbind clears them.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Shared by the constructor and unbind, so an id added here is both wired and cleared. Every id
   * must exist in the layout, because findRequiredView throws when a view is absent.
   */
  private static final int[] CLICK_IDS = {R.id.ll_service, R.id.iv_totop, R.id.ll_add_checklist,
      R.id.iv_home, R.id.ll_back, R.id.ll_shopcart, R.id.tv_buy, R.id.ll_dialog};

  /**
   * Kept only so unbind can look up the clicked views again. It is set to null at the end of
   * unbind.
   */
  private View source;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    this.source = source;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change therefore fails here at bind time rather than later on a null field.
    target.recy_tab = Utils.findRequiredViewAsType(source, R.id.recy_tab, "field 'recy_tab'", RecyclerView.class);
    target.recy_content = Utils.findRequiredViewAsType(source, R.id.recy_content, "field 'recy_content'", RecyclerView.class);
    target.iv_totop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'iv_totop'", ImageView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", RelativeLayout.class);
    target.ll_visible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'll_visible'", RelativeLayout.class);
    target.rl_goodsdetail = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail, "field 'rl_goodsdetail'", RelativeLayout.class);
    target.tv_dialog_price = Utils.findRequiredViewAsType(source, R.id.tv_dialog_price, "field 'tv_dialog_price'", TextView.class);
    target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
    target.ll_no_commision = Utils.findRequiredViewAsType(source, R.id.ll_no_commision, "field 'll_no_commision'", LinearLayout.class);
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_add_checklist = Utils.findRequiredViewAsType(source, R.id.tv_add_checklist, "field 'tv_add_checklist'", TextView.class);
    target.ll_add_checklist = Utils.findRequiredViewAsType(source, R.id.ll_add_checklist, "field 'll_add_checklist'", LinearLayout.class);
    target.iv_add_checklist = Utils.findRequiredViewAsType(source, R.id.iv_add_checklist, "field 'iv_add_checklist'", ImageView.class);
    target.iv_shopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'iv_shopcart'", ImageView.class);
    target.ll_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_shopcart, "field 'll_shopcart'", LinearLayout.class);
    target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    for (int id : CLICK_IDS) {
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
      // the current one, so a quick double tap calls OnClickView only once.
      Utils.findRequiredView(source, id, "method 'OnClickView'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed through as is, so OnClickView must tell the eight ids apart
          // itself, for example by v.getId().
          target.OnClickView(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call stops here with an exception instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's hold on its layout views once unbind has run.
    target.recy_tab = null;
    target.recy_content = null;
    target.iv_totop = null;
    target.ll_tab = null;
    target.ll_visible = null;
    target.rl_goodsdetail = null;
    target.tv_dialog_price = null;
    target.tv_dialog_content = null;
    target.ll_no_commision = null;
    target.ll_dialog = null;
    target.tv_back = null;
    target.tv_buy = null;
    target.tv_add_checklist = null;
    target.ll_add_checklist = null;
    target.iv_add_checklist = null;
    target.iv_shopcart = null;
    target.ll_shopcart = null;
    target.tv_goodcarnum = null;
    target.rl_nodata = null;

    // Must run before source is nulled, because the views are found again through it. Removing the
    // listeners stops any later click from reaching OnClickView.
    for (int id : CLICK_IDS) {
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;

    // Cleared last, so the null check at the top of unbind also marks this binding as spent.
    this.target = null;
  }
}
