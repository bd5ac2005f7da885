/*
 * Lists as-you-type search suggestions, showing each suggestion's spuName with the typed keyword
 * highlighted. Row taps are reported to an optional OnItemClickListener. The keyword is final and
 * set at construction, so a different keyword needs a new adapter.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchRealTimeBean;
import com.bravinex.cxrbusinessclient.utils.HighlightUtils;

import java.util.List;

public class SearchRealTimeAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference; a null list counts as zero rows.
     */
    private final List<SearchRealTimeBean> items;
    private OnItemClickListener listener;
    private final String keyword;

    public SearchRealTimeAdapter(List<SearchRealTimeBean> items, String keyword) {
        this.keyword = keyword;
        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_realtime, parent, false));
        // The whole rl_search_history row is clickable. The position is read when the row is
        // clicked, so it stays correct after rows move.
        holder.rl_search_history.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    /**
     * Passes HighlightUtils the color_FF4C00 color, resolved from the row's resources, together
     * with the suggestion's spuName and the adapter's keyword. The returned text becomes the row
     * label.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).tv_text.setText(HighlightUtils.highlightKeyword(holder.itemView.getResources().getColor(R.color.color_FF4C00), items.get(position).getSpuName(),keyword));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_search_history)
        RelativeLayout rl_search_history;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.iv_time)
        ImageView iv_time;

        ViewHolder(android.view.View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every row gets the same real_time_search icon once, when its holder is created, so
            // binding only has to set the text.
            iv_time.setImageResource(R.mipmap.real_time_search);
        }
    }
}
