/*
 * Binds the coupon activity's tab bar, pager and back text to its fields, and sends debounced
 * clicks on the back row to OnClickView. unbind clears those fields and the listener, and may run
 * only once.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bravinex.cxrbusinessclient.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * The back row has no field on the activity, so this reference is what unbind uses to remove its
   * listener.
   */
  private View llBackView;

  @UiThread public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabTakout = Utils.findRequiredViewAsType(source, R.id.tab_takout, "field 'mTabTakout'", XTabLayout.class);
    target.mVpTakout = Utils.findRequiredViewAsType(source, R.id.vp_takout, "field 'mVpTakout'", ViewPager.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    llBackView = view;
    // Debouncing lets a quick burst of taps reach OnClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabTakout = null;
    target.mVpTakout = null;
    target.tv_back = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
