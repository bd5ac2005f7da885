/*
 * Shows the top-level categories as vertical tabs and tracks the selected one through the isSelect
 * flag on each ClassIfyTabListBean. The flag lives in the caller's list, which the adapter keeps
 * by reference. Both selectTab and row clicks rewrite the flags and then call
 * notifyDataSetChanged, after which onBindViewHolder restyles every row. A click on an unselected
 * row also reports its position to the optional OnTabClickListener.
 */
package com.bravinex.cxrbusinessclient.ui.classify.adapter;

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
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;

import java.util.List;

/**
 * 分类界面分类列表适配器
 */
public class ClassifyFragmentAdapter extends RecyclerView.Adapter<ClassifyFragmentAdapter.ViewHolder>  {

    /**
     * Shared with the caller and not copied, so changes to the list or its flags show up on the
     * next rebind.
     */
    List<ClassIfyTabListBean> tabs;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    private OnTabClickListener onTabClickListener;

    public ClassifyFragmentAdapter(List<ClassIfyTabListBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * 选中tab
     */
    public void selectTab(int position) {
        // Clears every flag first so that exactly one tab ends up selected. The position must lie
        // in 0..size-1, or tabs.get throws.
        for (int i=0;i< tabs.size();i++){
            tabs.get(i).setSelect(false);
        }
        tabs.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_new, parent, false));

        holder.rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the index follows the row's current
                // place in the list. Clicking the tab that is already selected does nothing and
                // does not reach the listener.
                if(!tabs.get(holder.getLayoutPosition()).isSelect()){
                    for (int i=0;i< tabs.size();i++){
                        tabs.get(i).setSelect(false);
                    }
                    tabs.get(holder.getLayoutPosition()).setSelect(true);
                    // The listener runs after the flags are updated but before the views are
                    // refreshed.
                    if (onTabClickListener!=null)onTabClickListener.onItemClick(v,holder.getLayoutPosition());
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(tabs.get(position).isSelect()){
            holder.view_classify_select.setVisibility(View.VISIBLE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.view_classify_select.setVisibility(View.GONE);
            holder.rl_tab.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_F5F5F5));
            holder.tv_classify_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.tv_classify_text.setText(tabs.get(position).getBigTypeName());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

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

    public interface OnTabClickListener{
        void onItemClick(View view, int position);
    }
}
