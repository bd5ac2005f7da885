/*
 * ButterKnife binding for MineFragment. The constructor finds thirteen views in the fragment's
 * layout and stores them in the fragment's fields. It then gives eleven more views a debouncing
 * click listener that forwards to target.OnClickView. unbind undoes all of this, nulling the
 * fragment fields, detaching the listeners and clearing target. A binding can be unbound only
 * once.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.baselib.views.CircleImageView;
import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  protected T target;

  /**
   * The click views are kept here, not in the fragment, so that unbind can later remove their
   * listeners.
   */
  private View viewRlMessage;

  private View viewLlUserMessage;

  private View viewLlOrderRefund;

  private View viewLlOrderGet;

  private View viewLlOrderFinish;

  private View viewLlOrderUnfinish;

  private View viewLlOrderNonepay;

  private View viewLlAllOrder;

  private View viewLlAboutWe;

  private View viewRlSet;

  private View viewTvBusinessEdit;

  /**
   * Must run on the UI thread with source as the root of the fragment's inflated layout. A missing
   * id makes ButterKnife's findRequiredView throw, and the description string identifies the field
   * or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a layout widget of the wrong type fails here at bind
    // time rather than at first use.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // mStatusBar is bound as a plain View with no cast, so any widget type with that id is
    // accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    target.tv_user_spection = Utils.findRequiredViewAsType(source, R.id.tv_user_spection, "field 'tv_user_spection'", TextView.class);
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
    target.tv_goodcarnum = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum, "field 'tv_goodcarnum'", TextView.class);
    target.tv_messagenum = Utils.findRequiredViewAsType(source, R.id.tv_messagenum, "field 'tv_messagenum'", TextView.class);
    target.iv_invitation = Utils.findRequiredViewAsType(source, R.id.iv_invitation, "field 'iv_invitation'", ImageView.class);
    target.ll_invitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'll_invitation'", LinearLayout.class);
    target.recy_mine_button = Utils.findRequiredViewAsType(source, R.id.recy_mine_button, "field 'recy_mine_button'", RecyclerView.class);
    target.iv_shop_status = Utils.findRequiredViewAsType(source, R.id.iv_shop_status, "field 'iv_shop_status'", ImageView.class);
    target.tv_goodcarnum_unfinish = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum_unfinish, "field 'tv_goodcarnum_unfinish'", TextView.class);
    target.tv_goodcarnum_get = Utils.findRequiredViewAsType(source, R.id.tv_goodcarnum_get, "field 'tv_goodcarnum_get'", TextView.class);
    // The local view variable is reused for every click target, so each one is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnClickView'");
    viewRlMessage = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been re-enabled on the main thread, so a quick double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same OnClickView, so the fragment has to tell the eleven views
        // apart by the clicked view's id.
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_user_message, "method 'OnClickView'");
    viewLlUserMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_order_refund, "method 'OnClickView'");
    viewLlOrderRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_order_get, "method 'OnClickView'");
    viewLlOrderGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_order_finish, "method 'OnClickView'");
    viewLlOrderFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_order_unfinish, "method 'OnClickView'");
    viewLlOrderUnfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_order_nonepay, "method 'OnClickView'");
    viewLlOrderNonepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'OnClickView'");
    viewLlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.ll_about_we, "method 'OnClickView'");
    viewLlAboutWe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'OnClickView'");
    viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
    view = Utils.findRequiredView(source, R.id.tv_business_edit, "method 'OnClickView'");
    viewTvBusinessEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }

      
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to views from a layout that is
    // being torn down.
    target.iv_header = null;
    target.tv_username = null;
    target.mStatusBar = null;
    target.tv_user_spection = null;
    target.sm_content = null;
    target.tv_goodcarnum = null;
    target.tv_messagenum = null;
    target.iv_invitation = null;
    target.ll_invitation = null;
    target.recy_mine_button = null;
    target.iv_shop_status = null;
    target.tv_goodcarnum_unfinish = null;
    target.tv_goodcarnum_get = null;

    // Each listener captures target, so it is removed from its view before the field is cleared;
    // otherwise the view would keep the fragment reachable.
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewLlUserMessage.setOnClickListener(null);
    viewLlUserMessage = null;
    viewLlOrderRefund.setOnClickListener(null);
    viewLlOrderRefund = null;
    viewLlOrderGet.setOnClickListener(null);
    viewLlOrderGet = null;
    viewLlOrderFinish.setOnClickListener(null);
    viewLlOrderFinish = null;
    viewLlOrderUnfinish.setOnClickListener(null);
    viewLlOrderUnfinish = null;
    viewLlOrderNonepay.setOnClickListener(null);
    viewLlOrderNonepay = null;
    viewLlAllOrder.setOnClickListener(null);
    viewLlAllOrder = null;
    viewLlAboutWe.setOnClickListener(null);
    viewLlAboutWe = null;
    viewRlSet.setOnClickListener(null);
    viewRlSet = null;
    viewTvBusinessEdit.setOnClickListener(null);
    viewTvBusinessEdit = null;

    // Cleared last, so the null check at the start of unbind catches any repeat call.
    this.target = null;
  }
}
