/*
 * Shows a category's sort options as a row of tabs and styles each from its SortTypeList bean. A
 * row shows a sort-direction icon unless the option is single, and bold main-color text when
 * selected. Clicks only report the row position to the optional OnItemClickListener. The adapter
 * never changes isSelect or sortWay itself, so a tab restyles only after those fields change and
 * the adapter is notified.
 */
package com.bravinex.cxrbusinessclient.ui.classify.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;

import java.util.List;

public class ClassifyTabSortingAdapter extends RecyclerView.Adapter<ClassifyTabSortingAdapter.ViewHolder>  {

    /**
     * Held by reference from the constructor, so the next bind reads whatever updates the caller
     * made to these beans.
     */
    private final List<ClassIfyTabListBean.SortTypeList> sortTypes;
    private OnItemClickListener listener;

    public ClassifyTabSortingAdapter(Context context, List<ClassIfyTabListBean.SortTypeList> list) {
        this.sortTypes = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_tab_sorting, parent, false));

        holder.ll_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    // The position is read when the click happens, so it matches the row's current
                    // place in the layout, not the place it had when the holder was made.
                    listener.onItemClick(v, holder.getLayoutPosition());
                }

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       holder.tv_tab_name.setText(sortTypes.get(position).getMessage());
        //设置排序图标
        if(sortTypes.get(position).isIfSingle()){
            // Single options get no icon; otherwise sortWay picks it. For example, 1 gives the
            // down arrow, 2 the up arrow, and the default 0 or any other value the neutral
            // triangle.
            holder.iv_sort.setVisibility(View.GONE);
        }else{
            holder.iv_sort.setVisibility(View.VISIBLE);
            if(sortTypes.get(position).getSortWay() == 1){
                holder.iv_sort.setImageResource( R.mipmap.ic_sort_price_arrow_down);
            }else if(sortTypes.get(position).getSortWay() == 2){
                holder.iv_sort.setImageResource( R.mipmap.ic_sort_price_arrow_up);
            }else{
                holder.iv_sort.setImageResource( R.mipmap.ic_price_triangle);
            }
        }
        //设置Tab选中样式
       if(sortTypes.get(position).isSelect()){
           holder.tv_tab_name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.main_color));
           holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
       }else{
           holder.tv_tab_name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333));
           holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
       }

    }

    @Override
    public int getItemCount() {
        return sortTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab_name)
        TextView tv_tab_name;
        @BindView(R.id.iv_sort)
        ImageView iv_sort;
        @BindView(R.id.ll_tab)
        LinearLayout ll_tab;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
