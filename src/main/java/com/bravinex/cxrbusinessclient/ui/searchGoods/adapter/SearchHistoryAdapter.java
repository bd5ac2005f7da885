/*
 * Shows search history strings as tappable tabs in a RecyclerView. Each row's text is the string
 * at its position. A tap on a row's ll_tab passes the tapped view and the holder's current adapter
 * position to an optional OnItemClickListener, which can be set after construction.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter{

    /**
     * The list is kept by reference, not copied. A null list counts as zero items. After changing
     * the list, the caller must notify the adapter itself.
     */
    private final List<String> items;
    private OnItemClickListener listener;

    public SearchHistoryAdapter(List<String> items) {
        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
        // The click handler is attached once per holder. It reads getAdapterPosition at click
        // time, so a recycled row reports its current position. It also reads the listener field
        // on each click, so a listener set later still receives clicks.
        holder.ll_tab.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).tv_tab.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_tab)
        LinearLayout ll_tab;
        @BindView(R.id.tv_tab)
        TextView tv_tab;

        ViewHolder(android.view.View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
