/*
 * Shows a list of middle-type tabs in a RecyclerView and highlights the one whose code equals a
 * selected code fixed at construction. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to createHolder and bindHolder. Each holder records its layout's default text
 * colors and background when it is made, so bindHolder can restore them for unselected rows. A tap
 * on a tab goes to an optional OnItemClickListener with the holder's current adapter position; the
 * adapter never changes the highlight itself.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;

import java.util.List;

public class CouponClassifyBigTabAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponClassifyBigTabHolder) holder, position);
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Set once for the adapter's lifetime, so moving the highlight needs a new adapter. It is
     * compared with each row's getMiddleTypeCode through equals, so a row whose code is null makes
     * the bind throw.
     */
    private final String selectedCode;
    private final List<CouponClassIfyTabListBean.RedPaperMiddleTypeList> tabList;
    private OnItemClickListener listener;

    public CouponClassifyBigTabAdapter(List<CouponClassIfyTabListBean.RedPaperMiddleTypeList> data, String selectedCode) {
        this.tabList = data;
        this.selectedCode = selectedCode;
    }

    public
    @NonNull
    CouponClassifyBigTabHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        CouponClassifyBigTabHolder holder = new CouponClassifyBigTabHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_home_tab_more, parent, false));
        holder.ll_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the holders exist still
                // gets clicks; with none set, taps do nothing.
                if (listener != null)
                    listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        return holder;
    }

    public void bindHolder(@NonNull CouponClassifyBigTabHolder holder, int position) {
        int viewType = holder.getAdapterPosition();
        holder.tv_tab.setText(tabList.get(viewType).getMiddleTypeName());
        // Both branches set text color, boldness and background, because a reused holder keeps
        // whatever styling its previous row left on it.
        if (tabList.get(viewType).getMiddleTypeCode().equals(selectedCode)) {
            holder.tv_tab.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.main_color));
            holder.tv_tab.getPaint().setFakeBoldText(true);
            holder.ll_tab.setBackgroundResource(R.drawable.shape_soild_dbf1df_10r);
        } else {
            // Restores the colors and background captured in the holder's constructor, so an
            // unselected row looks as the layout defines it even after the holder showed a
            // selected row.
            holder.tv_tab.setTextColor(holder.defaultTextColors);
            holder.tv_tab.getPaint().setFakeBoldText(false);
            holder.ll_tab.setBackgroundDrawable(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    static class CouponClassifyBigTabHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.ll_tab)
        LinearLayout ll_tab;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public CouponClassifyBigTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured after binding and before any bindHolder call, so these hold the layout's
            // original styling that the unselected branch puts back.
            defaultTextColors = tv_tab.getTextColors();
            defaultBackground = ll_tab.getBackground();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
