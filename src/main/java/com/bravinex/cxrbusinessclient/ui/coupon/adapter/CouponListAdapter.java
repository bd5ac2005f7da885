/*
 * Fills coupon cards from a list of records, showing amount, spending condition, name, usage
 * limits, validity time and a badge image. A display type fixed at construction decides whether
 * cards keep the layout's styling or are greyed out. onCreateViewHolder passes to createHolder,
 * which sends a card tap to the base library's OnItemClickListener. onBindViewHolder passes to
 * bindHolder, which fills the views from the record at the given position. Bound holders are kept
 * out of reuse, so views that are set only on some paths never show another record's values.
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
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponListHolder) holder, position);
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Held as given and may be null; getItemCount then reports zero, so no bind reads it.
     */
    private final List<CouponListBean.Records> coupons;
    private OnItemClickListener listener;
    /**
     * Only 2 and 3 change the look; 1 and any other value keep the layout's default styling.
     */
    private final int type;

    public CouponListAdapter(List<CouponListBean.Records> data, int type) {
        this.coupons = data;
        this.type = type;
    }

    public
    @NonNull
    CouponListHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        final CouponListHolder holder = new CouponListHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_coupon_new, parent, false));
        holder.ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so it reflects inserts or removals
                // made after the holder was bound.
                if (listener != null)
                    listener.onItemClick(v, holder.getAdapterPosition());
            }
        });


        return holder;
    }


    public void bindHolder(@NonNull CouponListHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Keeps this holder out of RecyclerView's reuse pool. tv_coupon_double_money and
        // tv_coupon_vaildtime are set only on some paths, so a reused card could otherwise keep
        // the previous record's decimal part or limit text.
        holder.setIsRecyclable(false);
        holder.tv_can_product.setText("查看可用商品");

        // Glide loads the badge image asynchronously into iv_redpacket_label, tied to the item
        // view's context.
        Glide.with(context).load(coupons.get(position).getBadgeUrl()).into(holder.iv_redpacket_label);
        String amountYuan = coupons.get(position).getAmountYuan();
        // Splits the amount on a literal dot (escaped because split takes a regex) so the whole
        // and decimal parts go to separate views. For example, "12.50" shows "12" in
        // tv_coupon_price and ".50" in tv_coupon_double_money.
        String[] split = amountYuan.split("\\.");
        if (split.length > 1) {
            holder.tv_coupon_price.setText(split[0]);
            holder.tv_coupon_double_money.setText("." + split[1]);
        } else {
            // With no dot, as in "20", the whole string goes to tv_coupon_price and
            // tv_coupon_double_money is left as it was.
            holder.tv_coupon_price.setText(coupons.get(position).getAmountYuan());
        }

        holder.tv_coupon_condition.setText("满" + coupons.get(position).getConsumeConditionYuan() + "可用");
        holder.tv_coupon_title.setText(coupons.get(position).getRedpaperName());
        // Skipped when the limit is null or empty; otherwise each comma becomes a line break, so
        // "A,B" shows on two lines.
        if (!TextUtils.isEmpty(coupons.get(position).getUseLimit())) {
            holder.tv_coupon_vaildtime.setText(coupons.get(position).getUseLimit().replace(",", "\n"));
        }
        holder.tv_time.setText("有效期: " + coupons.get(position).getValidTime());

        if (type == 1) {

        } else if (type == 2 || type == 3) {
            // Types 2 and 3 hide the badge and the available-products text, and turn every text
            // view on the card grey.
            holder.iv_redpacket_label.setVisibility(View.GONE);
            holder.tv_can_product.setVisibility(View.GONE);

            holder.tv_can_product.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_condition.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_price.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_title.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_vaildtime.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_money.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_coupon_double_money.setTextColor(context.getResources().getColor(R.color.color_999));
        }
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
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
        @BindView(R.id.tv_can_product)
        TextView tv_can_product;
        @BindView(R.id.iv_redpacket_label)
        ImageView iv_redpacket_label;
        @BindView(R.id.tv_coupon_money)
        TextView tv_coupon_money;
        @BindView(R.id.tv_coupon_double_money)
        TextView tv_coupon_double_money;

        public CouponListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
