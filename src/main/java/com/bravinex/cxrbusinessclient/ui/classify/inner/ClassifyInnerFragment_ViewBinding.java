/*
 * Binds the category-content fragment's views to its fields and wires two click targets, then
 * undoes this on unbind. The constructor finds each required view in the source view and stores it
 * on the target. The banner image and the more-tabs row both send debounced clicks to onClickView.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyInnerFragment_ViewBinding<T extends ClassifyInnerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the banner's click listener after the fragment's field has been
   * cleared.
   */
  private View ivBannerView;

  /**
   * The more-tabs row has no field on the fragment, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View llTabMoreView;

  @UiThread public ClassifyInnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that failure message.
    target.smHomeIntener = Utils.findRequiredViewAsType(source, R.id.sm_home_inner, "field 'smHomeIntener'", SmartRefreshLayout.class);
    target.rcyHomeInner = Utils.findRequiredViewAsType(source, R.id.rcv_home_inner, "field 'rcyHomeInner'", RecyclerView.class);
    target.recy_tab = Utils.findRequiredViewAsType(source, R.id.recy_tab, "field 'recy_tab'", RecyclerView.class);
    target.ll_popwindow = Utils.findRequiredViewAsType(source, R.id.ll_popwindow, "field 'll_popwindow'", LinearLayout.class);
    target.rL_tab = Utils.findRequiredViewAsType(source, R.id.rL_tab, "field 'rL_tab'", RelativeLayout.class);
    target.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
    // The banner is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onClickView'");
    target.iv_banner = Utils.castView(view, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    ivBannerView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a burst of taps reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recy_sort = Utils.findRequiredViewAsType(source, R.id.recy_sort, "field 'recy_sort'", RecyclerView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.tv_select_tab = Utils.findRequiredViewAsType(source, R.id.tv_select_tab, "field 'tv_select_tab'", TextView.class);
    // This row is bound only for clicks. Both listeners call the same onClickView and pass the
    // clicked view, which lets the handler tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.ll_tab_more, "method 'onClickView'");
    llTabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smHomeIntener = null;
    target.rcyHomeInner = null;
    target.recy_tab = null;
    target.ll_popwindow = null;
    target.rL_tab = null;
    target.ll_inner = null;
    target.iv_banner = null;
    target.recy_sort = null;
    target.rl_sort = null;
    target.tv_select_tab = null;

    // The listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable from the views.
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    llTabMoreView.setOnClickListener(null);
    llTabMoreView = null;

    this.target = null;
  }
}
