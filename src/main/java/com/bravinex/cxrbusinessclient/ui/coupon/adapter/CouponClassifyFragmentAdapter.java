/*
 * Shows a list of big-type categories in which one row is marked after any selection. The mark is
 * kept in each bean's select flag, not in the adapter. Both selectItem and a tap on a row's rl_tab
 * clear every flag, set one, and redraw the whole list; the tap also reports the position to an
 * optional OnItemClickListener. bindHolder styles each row from its flag: a selected row gets a
 * visible indicator, a white background and bold text. An unselected row gets a hidden indicator,
 * a grey background and normal text.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;

import java.util.List;

public class CouponClassifyFragmentAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * Holds the caller's list as given, so the select flags written here show up in the caller's
     * beans and persist across rebinds.
     */
    List<CouponClassIfyTabListBean> items;

    public CouponClassifyFragmentAdapter(List<CouponClassIfyTabListBean> data) {
        this.items = data;
    }

    /**
     * Moves the selection from code instead of a tap. The position must be from 0 to size-1 or get
     * throws, and no listener is called.
     */
    public void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(false);
        }
        items.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public
    @NonNull
    ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_classify_new, parent, false));
        holder.rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A holder whose row was removed or is not yet laid out reports NO_POSITION (-1),
                // which would make items.get throw, so such taps are dropped.
                if (position == RecyclerView.NO_POSITION) return;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(false);
                }
                items.get(position).setSelect(true);
                // The listener runs after the flags change but before the redraw, so it already
                // sees the new selection in the beans.
                if (listener != null)
                    listener.onItemClick(v, position);
                notifyDataSetChanged();
            }
        });

        return holder;
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        int viewType = holder.getAdapterPosition();
        // Both branches set the indicator, background and typeface, because a reused holder keeps
        // the previous row's look.
        if (items.get(viewType).isSelect()) {
            holder.view_classify_select.setVisibility(View.VISIBLE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.view_classify_select.setVisibility(View.GONE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_F5F5F5));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.tv_classify_text.setText(items.get(viewType).getBigTypeName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tab)
        RelativeLayout rl_tab;
        @BindView(R.id.view_classify_select)
        View view_classify_select;
        @BindView(R.id.tv_classify_text)
        TextView tv_classify_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
