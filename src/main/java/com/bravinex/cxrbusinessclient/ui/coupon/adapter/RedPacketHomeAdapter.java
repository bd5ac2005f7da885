/*
 * Shows red packets in a list, each either as a plain image or as a card with name, end date,
 * spend condition and amount. Every holder comes from one layout that contains both the image and
 * the card. Binding decides which of the two is visible for each item, and sets both visibilities
 * every time. No click handling is attached here.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;
import com.bravinex.cxrbusinessclient.utils.PriceTextUtils;

import java.util.List;

public class RedPacketHomeAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored as passed in. Binding reads items by position without null checks.
     */
    private final List<RedPacketList.Redpapers> redPackets;

    public RedPacketHomeAdapter(List<RedPacketList.Redpapers> redPackets) {
        this.redPackets = redPackets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRedPacketHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRedPacketHolder((RedPacketHolder) holder, position);
    }


    /**
     * Only inflates the layout unattached. There are no listeners, because these items have no tap
     * handling.
     */
    public RedPacketHolder createRedPacketHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPacketHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_red_home_packet, parent, false));
    }

    public void bindRedPacketHolder(@NonNull RedPacketHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // View type 1 shows a gift image instead of a red packet
        if (redPackets.get(position).getViewType() == 1) {
            // A failed image load falls back to the default banner image.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.photo_default_home_banner);
            Glide.with(context).load(redPackets.get(position).getImageUrl()).apply(requestOptions).into(holder.iv_gift);
            holder.iv_gift.setVisibility(View.VISIBLE);
            holder.ll_red_packet.setVisibility(View.GONE);
        } else {
            // Both visibilities are set in each branch, so a holder reused between the two kinds
            // shows only one of them.
            holder.iv_gift.setVisibility(View.GONE);
            holder.ll_red_packet.setVisibility(View.VISIBLE);
            holder.tv_redpacket_title.setText(redPackets.get(position).getRedpaperName());
            holder.tv_redpacket_time.setText(DisplayUtils.getString2(R.string.valid_end_time, redPackets.get(position).getValidEndTime()));
            // The condition line appears only when the value is above zero, so "0" hides it and
            // "10" shows it. The value must be a numeric string, or parsing throws.
            if (Double.parseDouble(redPackets.get(position).getConsumeConditionYuan()) > 0) {
                holder.tv_redpacket_condition.setVisibility(View.VISIBLE);
                holder.tv_redpacket_condition.setText(DisplayUtils.getString2(R.string.red_limit_price, PriceTextUtils.trimTrailingZeros(redPackets.get(position).getConsumeConditionYuan())));
            } else {
                holder.tv_redpacket_condition.setVisibility(View.GONE);
            }
            // The amount text is a spannable built by PriceTextUtils, so its styling comes from
            // that helper rather than from the layout.
            SpannableStringBuilder builder = PriceTextUtils.buildPriceSpannable(redPackets.get(position).getAmountYuan(), 30, 12);
            holder.tv_redpacket_price.setText(builder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return redPackets == null ? 0 : redPackets.size();
    }

    /**
     * Holds the image view and the card views, and binds them in its constructor.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_red_packet)
        LinearLayout ll_red_packet;
        @BindView(R.id.tv_redpacket_title)
        TextView tv_redpacket_title;
        @BindView(R.id.tv_redpacket_condition)
        TextView tv_redpacket_condition;
        @BindView(R.id.tv_money_double)
        TextView tv_money_double;
        @BindView(R.id.tv_redpacket_price)
        TextView tv_redpacket_price;
        @BindView(R.id.tv_redpacket_time)
        TextView tv_redpacket_time;
        @BindView(R.id.iv_gift)
        ImageView iv_gift;

        public RedPacketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
