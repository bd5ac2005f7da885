/*
 * Renders tab titles and highlights one of them. The tab at selectedIndex gets a visible underline
 * and dark bold text; every other tab gets a hidden underline and grey plain text.
 * setSelectedIndex stores the index and redraws every row, and a tap on a row sends its position
 * to the listener from setOnTabClickListener.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;

import java.util.List;

public class GoodsDetailTabAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> tabTitles;
    /**
     * Starts at 0, so the first tab shows as selected before any call; -1 turns the highlight off
     * for all tabs.
     */
    private int selectedIndex;

    public GoodsDetailTabAdapter(Context context, List<String> tabTitles) {
        this.context = context;
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_tab, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        final int position = i;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_tab.setText(tabTitles.get(i));
        viewHolder.rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so setOnTabClickListener must run
                // before the first tap; a tap does not change the selection by itself.
                listener.onItemClick(view, position);
            }
        });
        // The -1 branch and an index that matches no row end in the same unselected look. Each
        // branch sets all three properties, so recycled rows never keep old styling.
        if (selectedIndex != -1) {
            if (selectedIndex == position) {
                viewHolder.view_line.setVisibility(View.VISIBLE);
                viewHolder.tv_tab.setTextColor(context.getResources().getColor(R.color.color_333));
                viewHolder.tv_tab.getPaint().setFakeBoldText(true);
            } else {
                viewHolder.view_line.setVisibility(View.GONE);
                viewHolder.tv_tab.setTextColor(context.getResources().getColor(R.color.color_999));
                viewHolder.tv_tab.getPaint().setFakeBoldText(false);
            }
        } else {
            viewHolder.view_line.setVisibility(View.GONE);
            viewHolder.tv_tab.setTextColor(context.getResources().getColor(R.color.color_999));
            viewHolder.tv_tab.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 设置被选中的位置
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        Log.e("点击了", selectedIndex + "");
        // Every row is redrawn rather than just the old and new tab, since only the new index is
        // kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.rl_tab)
        RelativeLayout rl_tab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    //点击事件
    public void setOnTabClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
