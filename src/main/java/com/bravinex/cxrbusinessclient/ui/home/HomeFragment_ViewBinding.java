/*
 * Binds HomeFragment's view fields to views found in a source layout, wires click handling, and
 * undoes both in unbind. The constructor looks up each required id, checks it against the field's
 * type and stores it on the target. Eight clickable views are also kept in private fields, and
 * each gets a debouncing listener that forwards the clicked view to target.OnclcikView, so all
 * eight share one handler. unbind() may run only once: it nulls every field the constructor set,
 * detaches the eight listeners and clears target, so a second call throws IllegalStateException.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove this view's click listener; the other seven private View
   * fields below serve the same role.
   */
  private View viewHomeNotify;

  private View viewPhoneTop;

  private View viewPhone;

  private View viewMessage;

  private View viewSearch;

  private View viewSearchTop;

  private View viewSeckillMore;

  private View viewDefault;

  /**
   * Every lookup is required: a missing id or a wrong view type throws at bind time, and the
   * description string names the field or method that failed. None of the bound fields is null
   * once the constructor returns.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sm_content = Utils.findRequiredViewAsType(source, R.id.sm_content, "field 'sm_content'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recy_classify = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recy_classify'", RecyclerView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_sec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);
    target.recy_seckill = Utils.findRequiredViewAsType(source, R.id.recy_seckill, "field 'recy_seckill'", RecyclerView.class);
    target.ll_seckill = Utils.findRequiredViewAsType(source, R.id.ll_seckill, "field 'll_seckill'", LinearLayout.class);
    // No type check is made here: mStatusBar and mStatusBar_top are bound as plain View, so any
    // view type under these ids is accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    target.mStatusBar_top = Utils.findRequiredView(source, R.id.fillStatusBarView_top, "field 'mStatusBar_top'");
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    target.banner_iv_invitation = Utils.findRequiredViewAsType(source, R.id.banner_iv_invitation, "field 'banner_iv_invitation'", Banner.class);
    // ll_home_notify is both a field and a click target, so the view is fetched once, with a
    // description naming both, and then cast separately.
    view = Utils.findRequiredView(source, R.id.ll_home_notify, "field 'll_home_notify' and method 'OnclcikView'");
    // castView checks the already-found view against LinearLayout; a view of another type throws
    // with this field's description.
    target.ll_home_notify = Utils.castView(view, R.id.ll_home_notify, "field 'll_home_notify'", LinearLayout.class);
    viewHomeNotify = view;
    // DebouncingOnClickListener passes on only the first of rapid repeated clicks, so one quick
    // double tap does not call OnclcikView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    target.iv_home_notify = Utils.findRequiredViewAsType(source, R.id.iv_home_notify, "field 'iv_home_notify'", ImageView.class);
    target.rl_banner_back = Utils.findRequiredViewAsType(source, R.id.rl_banner_back, "field 'rl_banner_back'", RelativeLayout.class);
    target.xTablayout_homecommend = Utils.findRequiredViewAsType(source, R.id.xTablayout_homecommend, "field 'xTablayout_homecommend'", XTabLayout.class);
    target.xTablayout_homecommend_top = Utils.findRequiredViewAsType(source, R.id.xTablayout_homecommend_top, "field 'xTablayout_homecommend_top'", XTabLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.cl_home = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'cl_home'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.iv_home_banner_default = Utils.findRequiredViewAsType(source, R.id.iv_home_banner_default, "field 'iv_home_banner_default'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_commend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'll_commend'", LinearLayout.class);
    target.recy_advert = Utils.findRequiredViewAsType(source, R.id.recy_advert, "field 'recy_advert'", RecyclerView.class);
    target.tv_messagenum = Utils.findRequiredViewAsType(source, R.id.tv_messagenum, "field 'tv_messagenum'", TextView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    // The remaining seven views are click targets only, with no field on the fragment, so each
    // view is held just in this binding until unbind.
    view = Utils.findRequiredView(source, R.id.ll_phone_top, "method 'OnclcikView'");
    viewPhoneTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'OnclcikView'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnclcikView'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'OnclcikView'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_top, "method 'OnclcikView'");
    viewSearchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seckll_more, "method 'OnclcikView'");
    viewSeckillMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
    // Like every other lookup here, a missing ll_default id throws at bind time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.ll_default, "method 'OnclcikView'");
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclcikView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads target into a local once and throws on null, so a repeated unbind fails at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's references to these views; after this point, any use of them from
    // the fragment gives a NullPointerException.
    target.sm_content = null;
    target.banner = null;
    target.recy_classify = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_sec = null;
    target.recy_seckill = null;
    target.ll_seckill = null;
    target.mStatusBar = null;
    target.mStatusBar_top = null;
    target.ll_classify = null;
    target.banner_iv_invitation = null;
    target.ll_home_notify = null;
    target.iv_home_notify = null;
    target.rl_banner_back = null;
    target.xTablayout_homecommend = null;
    target.xTablayout_homecommend_top = null;
    target.app_bar_layout = null;
    target.cl_home = null;
    target.toolbar = null;
    target.rl_banner = null;
    target.iv_home_banner_default = null;
    target.scrollView = null;
    target.ll_nodata = null;
    target.ll_commend = null;
    target.recy_advert = null;
    target.tv_messagenum = null;
    target.vpHome = null;

    // Each anonymous listener captures target, so clearing the listener before dropping the view
    // stops the view from keeping the fragment reachable.
    viewHomeNotify.setOnClickListener(null);
    viewHomeNotify = null;
    viewPhoneTop.setOnClickListener(null);
    viewPhoneTop = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchTop.setOnClickListener(null);
    viewSearchTop = null;
    viewSeckillMore.setOnClickListener(null);
    viewSeckillMore = null;
    viewDefault.setOnClickListener(null);
    viewDefault = null;

    // Cleared last, so any further unbind() call hits the null check above.
    this.target = null;
  }
}
