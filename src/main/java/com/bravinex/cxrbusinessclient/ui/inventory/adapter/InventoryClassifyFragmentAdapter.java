/*
 * Renders a list of category tabs with one tab highlighted, keeping the choice both in each bean's
 * select flag and in selectedTypeCode. Tapping a row's rl_tab, or calling selectItem, clears every
 * flag, marks the chosen row, stores its type code and redraws all rows. Only the tap path also
 * reports the position to the registered OnItemClickListener, and only when the tapped tab differs
 * from the current one. bindItem then turns each bean's flag into the indicator, background and
 * font weight.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.adapter;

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
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryTabListBean;

import java.util.List;

public class InventoryClassifyFragmentAdapter extends RecyclerView.Adapter{

    /**
     * Shared with the caller; the select flags are written straight into these beans, so the
     * caller's list sees the selection too.
     */
    List<InventoryTabListBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Type code of the current tab, compared on each tap so that tapping the already selected tab
     * does nothing.
     */
    private Integer selectedTypeCode;

    /**
     * items must hold at least one entry because items.get(0) is read here. No bean's select flag
     * is set, so the row shown highlighted at first depends on the flags the beans arrive with.
     */
    public InventoryClassifyFragmentAdapter(List<InventoryTabListBean> items) {
        this.items = items;
        selectedTypeCode = items.get(0).getTypeCode();
    }

    /**
     * Clears every flag before setting one, so exactly one tab is highlighted; position must be
     * within items. selectedTypeCode is set to that tab's type code.
     */
    public void selectItem(int position){
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(false);
        }
        // Unlike a tap, this path never calls onItemClickListener, so the caller is not told about
        // its own programmatic selection.
        items.get(position).setSelect(true);
        selectedTypeCode = items.get(position).getTypeCode();
        // A full refresh is needed because both the old and the new row change appearance.
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public @NonNull
    ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_new, parent, false));
        // One listener per holder. The position is read at click time because a recycled holder
        // shows different rows over its life; NO_POSITION means the row is no longer laid out, so
        // the click is dropped.
        holder.rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: tabs with codes 1, 2 and 3, current code 1, tap at position 2. The
                // flags become false, false, true, selectedTypeCode becomes 3, the listener gets
                // position 2, and then every row is rebound.
                if(selectedTypeCode != items.get(position).getTypeCode()){
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelect(false);
                    }
                    items.get(position).setSelect(true);
                    selectedTypeCode = items.get(position).getTypeCode();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    /**
     * Every branch sets all three visual properties and the text because a recycled holder keeps
     * whatever the previous row set. Selected rows get the visible indicator, a white background
     * and bold text; the rest get a hidden indicator, the F5F5F5 colour and normal text.
     */
    public void bindItem(@NonNull final ViewHolder holder, int position) {
        if(items.get(position).isSelect()){
            holder.view_classify_select.setVisibility(View.VISIBLE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.view_classify_select.setVisibility(View.GONE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_F5F5F5));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        holder.tv_classify_text.setText(items.get(position).getTypeName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and read by the click listener
     * and bindItem.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_classify_select)
        View view_classify_select;
        @BindView(R.id.tv_classify_text)
        TextView tv_classify_text;
        @BindView(R.id.rl_tab)
        RelativeLayout rl_tab;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
