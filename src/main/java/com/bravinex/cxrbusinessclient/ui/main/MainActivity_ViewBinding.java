/*
 * Binds the main screen's views onto a MainActivity with ButterKnife. The constructor looks up
 * fifteen views in the given source view and stores them in the activity's fields, and unbind
 * clears those same fields so the activity no longer holds them. The constructor must run on the
 * UI thread before the fields are used, and unbind may run only once per binding.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.NoScrollViewPager;
import com.bravinex.cxrbusinessclient.R;
import com.jauker.widget.BadgeView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the requested class, so a layout lacking any of these ids cannot be
    // bound.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoScrollViewPager.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbCar = Utils.findRequiredViewAsType(source, R.id.rb_car, "field 'mRbCar'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mRbapply = Utils.findRequiredViewAsType(source, R.id.rb_apply, "field 'mRbapply'", RadioButton.class);
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.mRbInventory = Utils.findRequiredViewAsType(source, R.id.rb_inventory, "field 'mRbInventory'", RadioButton.class);
    target.message_unread_count_view = Utils.findRequiredViewAsType(source, R.id.message_unread_count_view, "field 'message_unread_count_view'", BadgeView.class);
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", RelativeLayout.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    target.iv_shopcart_makeorder_down = Utils.findRequiredViewAsType(source, R.id.iv_shopcart_makeorder_down, "field 'iv_shopcart_makeorder_down'", ImageView.class);
    target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
    target.tv_dialog_price = Utils.findRequiredViewAsType(source, R.id.tv_dialog_price, "field 'tv_dialog_price'", TextView.class);
    // The activity's container field is bound to main_container, so here the field name and the id
    // differ.
    target.container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'container'", RelativeLayout.class);
    target.rl_shopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpMain = null;
    target.mRbHome = null;
    target.mRbCar = null;
    target.mRbMine = null;
    target.mRbapply = null;
    target.mRgMain = null;
    target.mRbInventory = null;
    target.message_unread_count_view = null;
    target.ll_dialog = null;
    target.rl_dialog = null;
    target.iv_shopcart_makeorder_down = null;
    target.tv_dialog_content = null;
    target.tv_dialog_price = null;
    target.container = null;
    target.rl_shopcart = null;

    this.target = null;
  }
}
