/*
 * Lists the SKUs of a good and highlights exactly one, the one at `selectedPosition`. A tap moves
 * the highlight, refreshes every row and reports the new index to `OnSkuSelectListener`.
 * `updateData` replaces both the list and the selection from outside.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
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
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;

import java.util.List;

public class SelectSkuItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GoodDetail3Bean.SkuList> skuList;
    /**
     * Index into `skuList` of the highlighted SKU. A value outside the list range, such as -1,
     * highlights no row.
     */
    private int selectedPosition;
    private OnSkuSelectListener listener;
    /**
     * Swaps the list and selection together and redraws all rows, since both the count and the
     * highlighted row may change.
     */
    public void updateData(List<GoodDetail3Bean.SkuList> list, int selectedPosition) {
        this.skuList = list;
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }
    public SelectSkuItemAdapter(Context context, List<GoodDetail3Bean.SkuList> skuList, int selectedPosition) {
        this.context = context;
        this.skuList = skuList;
        this.selectedPosition=selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder skuViewHolder = (ViewHolder) (holder);
        // The highlight sets background and both text colours. The else branch restores all three,
        // so a recycled row never keeps a stale highlight.
        if (position == selectedPosition) {
            skuViewHolder.ll_specification.setBackgroundResource(R.drawable.shape_goodetail_ff6b17_10r);
            skuViewHolder.tv_price_specification.setTextColor(context.getResources().getColor(R.color.color_FF6B17));
            skuViewHolder.tv_specification.setTextColor(context.getResources().getColor(R.color.color_FF6B17));
        } else {
            skuViewHolder.tv_specification.setTextColor(context.getResources().getColor(R.color.color_333));
            skuViewHolder.tv_price_specification.setTextColor(context.getResources().getColor(R.color.color_999));
            skuViewHolder.ll_specification.setBackgroundResource(R.drawable.shape_goodetail_f4f5f6_10r);
        }
        skuViewHolder.tv_specification.setText(skuList.get(position).getSpecification());
        skuViewHolder.tv_price_specification.setText(skuList.get(position).getBaseUnitSpecification());
        skuViewHolder.ll_specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `position` is the one captured at bind time. The full refresh then clears the
                // previous highlight before the listener is told the new index.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onSkuSelected(v, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_specification)
        LinearLayout ll_specification;
        @BindView(R.id.tv_specification)
        TextView tv_specification;
        @BindView(R.id.tv_price_specification)
        TextView tv_price_specification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * `selectedPosition` is the tapped row's index in the current SKU list.
     */
    public interface OnSkuSelectListener {
        void onSkuSelected(View view, int selectedPosition);
    }

    public void setOnSkuSelectListener(OnSkuSelectListener listener) {
        this.listener = listener;
    }
}
