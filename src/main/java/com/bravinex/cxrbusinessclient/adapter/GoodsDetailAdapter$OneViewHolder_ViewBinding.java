/*
 * Finds each view that a OneViewHolder needs in its inflated row and stores it in the holder's
 * matching field, then clears those fields again on unbind. The constructor must run first, since
 * it records the holder that unbind later empties. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the quoted field name in its message if the id is
 * missing or the view has another class. A layout change that drops or retypes any of these ids
 * therefore breaks construction of the holder. After unbind the target is null, so a second unbind
 * throws.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.youth.banner.Banner;

/**
 * The bound T may be OneViewHolder or any subclass of it, so one binding serves both.
 */
public class GoodsDetailAdapter$OneViewHolder_ViewBinding<T extends GoodsDetailAdapter.OneViewHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind; a null here is how unbind recognises that the
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public GoodsDetailAdapter$OneViewHolder_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind can later reach the same holder.
    this.target = target;

    // The banner must be a Banner; the adapter later gives it square layout params and starts its
    // image rotation.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_label = Utils.findRequiredViewAsType(source, R.id.tv_goods_label, "field 'tv_goods_label'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_suggestprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_suggestprice, "field 'tv_goods_suggestprice'", TextView.class);
    target.tv_goods_sales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tv_goods_sales'", TextView.class);
    target.tv_goods_sendtime = Utils.findRequiredViewAsType(source, R.id.tv_goods_sendtime, "field 'tv_goods_sendtime'", TextView.class);
    // The RecyclerView fields bound here get their layout managers and adapters only later, when
    // the adapter binds row 0.
    target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    target.recy_buy_photos = Utils.findRequiredViewAsType(source, R.id.recy_buy_photos, "field 'recy_buy_photos'", RecyclerView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_sec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);
    // Both ll_rush_time and rl_rush_time are looked up, although the adapter only toggles
    // fr_rush_time to show or hide the countdown.
    target.ll_rush_time = Utils.findRequiredViewAsType(source, R.id.ll_rush_time, "field 'll_rush_time'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.rl_service_dialog = Utils.findRequiredViewAsType(source, R.id.rl_service_dialog, "field 'rl_service_dialog'", RelativeLayout.class);
    target.rl_rush_time = Utils.findRequiredViewAsType(source, R.id.rl_rush_time, "field 'rl_rush_time'", RelativeLayout.class);
    target.tv_end_day = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tv_end_day'", TextView.class);
    target.fr_rush_time = Utils.findRequiredViewAsType(source, R.id.fr_rush_time, "field 'fr_rush_time'", FrameLayout.class);
    target.ll_send_time = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.iv_invitation = Utils.findRequiredViewAsType(source, R.id.iv_invitation, "field 'iv_invitation'", ImageView.class);
    target.tv_service_text = Utils.findRequiredViewAsType(source, R.id.tv_service_text, "field 'tv_service_text'", TextView.class);
    target.recy_price = Utils.findRequiredViewAsType(source, R.id.recy_price, "field 'recy_price'", RecyclerView.class);
    target.ll_goods_label = Utils.findRequiredViewAsType(source, R.id.ll_goods_label, "field 'll_goods_label'", LinearLayout.class);
    target.iv_goodsdetail_inspection = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_inspection, "field 'iv_goodsdetail_inspection'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: the first call sets target to null, so any later call
    // throws here instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor filled is set back to null, so the holder no longer points at
    // the row's views.
    target.banner = null;
    target.tv_goods_name = null;
    target.tv_goods_label = null;
    target.tv_goods_price = null;
    target.tv_goods_suggestprice = null;
    target.tv_goods_sales = null;
    target.tv_goods_sendtime = null;
    target.recy_label = null;
    target.tv_buy_count = null;
    target.recy_buy_photos = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_sec = null;
    target.ll_rush_time = null;
    target.ll_share = null;
    target.rl_service_dialog = null;
    target.rl_rush_time = null;
    target.tv_end_day = null;
    target.fr_rush_time = null;
    target.ll_send_time = null;
    target.ll_invite = null;
    target.iv_invitation = null;
    target.tv_service_text = null;
    target.recy_price = null;
    target.ll_goods_label = null;
    target.iv_goodsdetail_inspection = null;

    // Clearing target last is what makes the guard above trip on a repeated unbind.
    this.target = null;
  }
}
