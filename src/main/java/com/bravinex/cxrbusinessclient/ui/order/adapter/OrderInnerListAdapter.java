/*
 * Shows one card per order record, each with a horizontal strip of photos and action buttons that
 * the record's flags show or hide. Click handlers are attached once per holder in
 * onCreateViewHolder and read the holder's adapter position at click time. bindHolder only sets
 * text, colours and visibility for the current record. Four listener slots are filled by setters,
 * and a click whose slot is null is ignored. Card, inner-layout, photo-strip and refund taps go to
 * clickListener, while pay, confirm and reorder each have their own listener.
 */
package com.bravinex.cxrbusinessclient.ui.order.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.adapter.OrderListPhotoAdapter;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListBean;

import java.util.List;

public class OrderInnerListAdapter extends RecyclerView.Adapter<OrderInnerListAdapter.TakeOutHolder> {
    /**
     * Stored by reference. A null list is treated as empty by getItemCount.
     */
    private final List<OrderListBean.Records> records;
    /**
     * Receives taps on the card, the inner layout, the photo strip and the refund button.
     */
    private com.bravinex.baselib.listener.OnItemClickListener clickListener;
    private OnGoPayListener goPayListener;
    private OnConfirmOrderListener confirmOrderListener;
    /**
     * Receives only reorder-button taps, which arrive through dispatchItemClick.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnGoPayListener {
        void onItemClick(View view, int position);
    }
    public interface OnConfirmOrderListener {
        void onConfirmOrderClick(View view, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OrderInnerListAdapter(List<OrderListBean.Records> records) {
        this.records = records;
    }

    @Override
    @NonNull
    public TakeOutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TakeOutHolder holder = new TakeOutHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist3, parent, false));
        // Listeners are set here, once per holder, rather than in bind, so recycling a holder
        // never stacks them. The position is looked up at the moment of the click, so it reflects
        // later inserts and removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.ll_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        // Turns a short touch on the photo strip into a card click by recording the X position on
        // down and comparing it on release.
        holder.mRcvTakeoutInner.setOnTouchListener(new View.OnTouchListener() {
            private int downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Uses the screen X coordinate, so the distance measured does not depend
                        // on where the view sits.
                        downX = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // 抬起时水平位移不超过 30 像素才视为点击
                        int upX = (int) event.getRawX();
                        // For example, a down at 100 and an up at 125 is a move of 25 and counts
                        // as a click. An up at 140 is a move of 40 and is treated as a swipe.
                        if (Math.abs(upX - downX) > 30) break;
                        if (null != clickListener)
                            clickListener.onItemClick(v, holder.getAdapterPosition());
                        break;
                }
                // Returning false leaves the event to the list, so the photos can still scroll
                // sideways.
                return false;
            }
        });
        holder.tv_gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != goPayListener)
                    goPayListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.tv_confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != confirmOrderListener)
                    confirmOrderListener.onConfirmOrderClick(v, holder.getAdapterPosition());
            }
        });
        // Unlike the other buttons, this one reports to onItemClickListener rather than
        // clickListener.
        holder.tv_again_more_order.setOnClickListener(v -> dispatchItemClick(holder, v));
        holder.tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    private void dispatchItemClick(TakeOutHolder holder, View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(TakeOutHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Sets every toggled view on each bind, because a recycled holder still carries the previous
     * record's colours and visibility.
     */
    public void bindHolder(TakeOutHolder holder, int position) {
        OrderListBean.Records info = records.get(position);
        // A new photo adapter is created on every bind, so the strip always shows this record's
        // pictures.
        holder.mRcvTakeoutInner.setAdapter(new OrderListPhotoAdapter(info.getPictureList()));
        holder.tv_gopay.setVisibility(View.GONE);
        // Restores the colour captured when the holder was created, before the flags below may
        // override it.
        holder.tv_status.setTextColor(holder.defaultStatusColors);
        holder.tv_status.setText(info.getStatusName());
        if (info.isIfAllowPay()) {
            //待付款
            holder.tv_status.setTextColor(holder.itemView.getResources().getColor(R.color.main_color));
            holder.tv_gopay.setVisibility(View.VISIBLE);
        }

        // Orders that allow receiving show the confirm button and hide refund. All others show
        // refund and hide confirm, so the two buttons never appear together.
        if (info.isIfAllowReceive()) {
            //待收货
            holder.tv_status.setTextColor(holder.itemView.getResources().getColor(R.color.main_color));
            holder.tv_confirm_order.setVisibility(View.VISIBLE);
            holder.tv_refund.setVisibility(View.GONE);
        } else {
            holder.tv_confirm_order.setVisibility(View.GONE);
            holder.tv_refund.setVisibility(View.VISIBLE);
        }

        if (info.isIfAllowOneMoreOrder()) {
            holder.tv_again_more_order.setVisibility(View.VISIBLE);
        } else {
            holder.tv_again_more_order.setVisibility(View.GONE);
        }

        holder.tv_order_type.setText(info.getOrderTime());
        holder.tv_status.setText(info.getStatusName());
        // Fills the item-count string resource, using getSkuCount as its argument.
        holder.mTvDiscountMoney.setText(DisplayUtils.getString(R.string.total_shop_num_des, new Object[]{info.getSkuCount()}));
        holder.mTvTotalmoney.setText(" " + info.getOrderPrice());
        holder.mTvTotalText.setText(info.getPricePrefix());
    }

    @Override
    public int getItemCount() {
        // A null records list reports 0 items instead of failing.
        return null == records ? 0 : records.size();
    }

    static class TakeOutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.rcv_takeout_inner)
        RecyclerView mRcvTakeoutInner;
        @BindView(R.id.tv_discount_money)
        TextView mTvDiscountMoney;
        @BindView(R.id.tv_total_text)
        TextView mTvTotalText;
        @BindView(R.id.tv_totalmoney)
        TextView mTvTotalmoney;
        @BindView(R.id.ll_inner)
        LinearLayout ll_inner;
        @BindView(R.id.tv_refund)
        TextView tv_refund;
        @BindView(R.id.tv_gopay)
        TextView tv_gopay;
        @BindView(R.id.tv_confirm_order)
        TextView tv_confirm_order;
        @BindView(R.id.tv_again_more_order)
        TextView tv_again_more_order;
        /**
         * The status text colours as inflated from the layout, saved so bindHolder can undo the
         * highlight colour.
         */
        ColorStateList defaultStatusColors;

        TakeOutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStatusColors = tv_status.getTextColors();
            // A horizontal layout with nested scrolling off, so the photos scroll sideways without
            // passing scroll to the vertical parent list.
            mRcvTakeoutInner.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRcvTakeoutInner.setNestedScrollingEnabled(false);
        }
    }

    public void setClickListener(com.bravinex.baselib.listener.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setGoPayListener(OnGoPayListener goPayListener) {
        this.goPayListener = goPayListener;
    }

    public void setConfirmOrderListener(OnConfirmOrderListener confirmOrderListener) {
        this.confirmOrderListener = confirmOrderListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
