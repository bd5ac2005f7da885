/*
 * Lists payment coupons and lets the user pick at most one usable coupon. The constructor
 * preselects the coupon whose serial matches the one passed in. Taps then toggle selection
 * directly on the shared beans, tell the item listener, and redraw the whole list. Binding splits
 * the amount into integer and decimal views and fills the condition, title, use limits and
 * validity text. It also greys out unusable coupons and shows the invalid reason when one is
 * given.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.PayCouponListBean;

import java.util.List;

public class PayCouponListAdapter extends RecyclerView.Adapter {
    /**
     * Selection state lives on these beans, so after each tap the caller's own list reflects the
     * choice.
     */
    private final List<PayCouponListBean> coupons;
    private OnItemClickListener itemClickListener;

    public PayCouponListAdapter(List<PayCouponListBean> coupons, String serial) {
        this.coupons = coupons;
        // A null or empty serial preselects nothing. Otherwise only the first matching coupon is
        // marked, and every coupon checked before the match must have a non-null serial.
        if (!TextUtils.isEmpty(serial)) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getSerial().equals(serial)) {
                    coupons.get(i).setSelect(true);
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCouponHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCouponHolder((CouponListHolder) holder, position);
    }


    @NonNull
    public CouponListHolder createCouponHolder(@NonNull ViewGroup parent, int viewType) {
        final CouponListHolder holder = new CouponListHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_pay_coupon_new, parent, false));
        holder.ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is resolved at tap time. NO_POSITION means the holder has no
                // current item, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PayCouponListBean couponListBean = coupons.get(position);
                // Null or unusable coupons ignore taps completely: no state change, no callback
                // and no redraw.
                if (couponListBean != null && couponListBean.isIfCanUse()) {
                    // Tapping the already selected coupon clears it and leaves nothing selected.
                    if (couponListBean.isSelect()) {
                        couponListBean.setSelect(false);
                    } else {
                        // Only one coupon may be selected at a time
                        for (int i = 0; i < coupons.size(); i++) {
                            if (coupons.get(i) != null) {
                                coupons.get(i).setSelect(false);
                            }
                        }
                        // For example, with A selected, tapping B clears A in the loop and then
                        // marks B, so exactly one stays selected.
                        couponListBean.setSelect(true);
                    }
                    // The listener runs after the flags change, so it sees the new selection.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                    // Every row is redrawn because the tap may have cleared another row's
                    // selection.
                    notifyDataSetChanged();
                }

            }
        });
        return holder;
    }

    public void bindCouponHolder(@NonNull CouponListHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Holders are marked not recyclable, so the grey colors and the decimal text set below for
        // one row are not carried into another.
        holder.setIsRecyclable(false);
        holder.iv_select.setVisibility(View.VISIBLE);
        PayCouponListBean couponListBean = coupons.get(position);
        // A null entry returns after only the select icon has been made visible.
        if (couponListBean == null) return;
        Glide.with(context).load(couponListBean.getBadgeUrl()).into(holder.iv_redpacket_label);
        // The icon's selected flag mirrors the bean, letting the drawable show checked or
        // unchecked.
        holder.iv_select.setSelected(couponListBean.isSelect());
        if (TextUtils.isEmpty(couponListBean.getAmountYuan())) {
            holder.tv_coupon_price.setText("");
        } else {
            // Integer part and decimal part are shown in separate views
            String s[] = couponListBean.getAmountYuan().split("\\.");
            if (s.length > 1) {
                holder.tv_coupon_price.setText(s[0]);
                holder.tv_coupon_double_money.setText("." + s[1]);
            } else {
                holder.tv_coupon_price.setText(couponListBean.getAmountYuan());
            }
        }
        holder.tv_coupon_condition.setText("满" + coupons.get(position).getConsumeConditionYuan() + "元可用");
        holder.tv_coupon_title.setText(couponListBean.getRedpaperName());
        if (!TextUtils.isEmpty(couponListBean.getUseLimit()))
            holder.tv_coupon_vaildtime.setText(couponListBean.getUseLimit().replace(",", "\n"));
        holder.tv_time.setText("有效期:" + couponListBean.getValidTimePeriod());
        // Only unusable coupons are recolored; usable ones keep the colors from the layout.
        if (!couponListBean.isIfCanUse()) {
            holder.tv_coupon_condition.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_price.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_title.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_vaildtime.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_money.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_double_money.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        // The reminder line appears only when an invalid reason is present and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(couponListBean.getInvalidReason())) {
            holder.tv_coupon_remind.setVisibility(View.VISIBLE);
            holder.tv_coupon_remind.setText(couponListBean.getInvalidReason());
        } else {
            holder.tv_coupon_remind.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class CouponListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_coupon)
        LinearLayout ll_coupon;
        @BindView(R.id.tv_coupon_price)
        TextView tv_coupon_price;
        @BindView(R.id.tv_coupon_condition)
        TextView tv_coupon_condition;
        @BindView(R.id.tv_coupon_title)
        TextView tv_coupon_title;
        @BindView(R.id.tv_coupon_vaildtime)
        TextView tv_coupon_vaildtime;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_coupon_remind)
        TextView tv_coupon_remind;
        @BindView(R.id.iv_redpacket_label)
        ImageView iv_redpacket_label;
        @BindView(R.id.tv_coupon_money)
        TextView tv_coupon_money;
        @BindView(R.id.tv_coupon_double_money)
        TextView tv_coupon_double_money;

        public CouponListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
