/*
 * Shows a list of GetMineButtonSetBean entries as rows with an icon, a label and an optional count
 * badge, and forwards row taps to one OnItemClickListener. onCreateViewHolder inflates
 * item_mine_buttonset and attaches the click handler once per holder, and onBindViewHolder fills
 * the text, badge and icon for a position. The coupon count is shared by all rows but is shown
 * only on the row whose link name equals the coupon label. setCouponCount updates the count and
 * redraws every row.
 */
package com.bravinex.cxrbusinessclient.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;

import java.util.List;

public class MineButtonSetAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as is, and a null list counts as zero rows in getItemCount.
     */
    private final List<GetMineButtonSetBean> items;
    private int couponCount;

    public MineButtonSetAdapter(List<GetMineButtonSetBean> items, int couponCount) {
        this.items = items;
        this.couponCount=couponCount;
    }
    public void setCouponCount(int couponCount){
        this.couponCount=couponCount;
        // Rebinds every row, because the position of the badge row is not tracked.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindInfoHolder((InfoHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createInfoHolder(parent,viewType);
    }

    public  @NonNull
    InfoHolder createInfoHolder(@NonNull ViewGroup parent, int viewType){
        final InfoHolder holder = new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_mine_buttonset,
                parent,
                false));
        // The listener is read at click time, so setOnItemClickListener may be called after
        // holders exist, and taps are ignored while none is set. getLayoutPosition gives the row's
        // current position, not the one it was bound at.
        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }
    public void bindInfoHolder(@NonNull InfoHolder holder, int position){
        holder.tv_text.setText(items.get(position).getLinkName());
        // Only the row with this exact link name gets a badge; a couponCount of 3 shows 3张可用.
        // Every other row hides tv_num, which also clears a badge left on a recycled view.
        if (items.get(position).getLinkName().equals("我的优惠券")){
            if(couponCount>0){
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText(couponCount+"张可用");
            }else{
                holder.tv_num.setVisibility(View.GONE);
            }
        }else {
            holder.tv_num.setVisibility(View.GONE);
        }

        // Glide loads the icon into the recycled ImageView and replaces any earlier request on
        // that view.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getLinkIcon()).into(holder.iv_image);



    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }



    static class InfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;

        public InfoHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view, and the adapter's click wiring
            // and binding rely on them being set here.
            ButterKnife.bind(this, view);
        }
    }
}
