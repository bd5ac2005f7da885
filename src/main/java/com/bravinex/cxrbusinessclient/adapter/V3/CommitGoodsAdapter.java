/*
 * Renders the goods lines of an order: photo, name, price, specification, quantity, a label strip
 * and a marker for invalid items. The overridden create and bind methods only delegate to the
 * public createSearchProductHolder and bindProduct, which hold the layout and binding logic. The
 * label RecyclerView gets its horizontal layout manager once, in the holder constructor, while its
 * adapter is replaced on every bind.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.ui.buy.bean.GoodsBean;

import java.util.List;

public class CommitGoodsAdapter extends RecyclerView.Adapter {
    private List<GoodsBean> goods;

    public CommitGoodsAdapter(List<GoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindProduct((SearchProductHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSearchProductHolder(parent, viewType);
    }


    @NonNull
    public SearchProductHolder createSearchProductHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_pay3, parent, false));
    }

    public void bindProduct(final @NonNull SearchProductHolder holder, final int position) {
        // The divider is hidden for position 0 and shown for every other row.
        if (position == 0) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        final GoodsBean bean = goods.get(position);
        // Glide is tied to the row's context, and shows the default photo if the load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_photo_120);
        Glide.with(holder.itemView.getContext()).load(bean.getPhoto()).apply(options).into(holder.iv_product_head);
        holder.tv_product_title.setText(bean.getSpuName());
        // A null price sets empty text, so a recycled holder does not keep the previous row's
        // price.
        if (bean.getSalePrice() != null) {
            holder.tv_price.setText(bean.getSalePrice());
        } else {
            holder.tv_price.setText("");
        }

        holder.tv_spection.setText(bean.getSpecification());
        // For example, a getNum of 3 shows "x3".
        holder.tv_count.setText("x" + bean.getNum());

        // Setting a null adapter when there are no labels clears any strip left over from the row
        // this holder showed before.
        if (bean.getLabels() != null && bean.getLabels().size() > 0) {
            holder.recy_label.setAdapter(new LabelAdapter(bean.getLabels()));
        } else {
            holder.recy_label.setAdapter(null);
        }

        // A row whose isIfValid is false shows the iv_shopping_lose overlay. goods.get(position)
        // returns the same bean read above.
        if (!goods.get(position).isIfValid()) {
            holder.iv_shopping_lose.setVisibility(View.VISIBLE);
        } else {
            holder.iv_shopping_lose.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // goods must be non-null, because its size is read directly.
        return goods.size();
    }

    static class SearchProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_head)
        ImageView iv_product_head;
        @BindView(R.id.tv_product_type)
        TextView tv_product_type;
        @BindView(R.id.tv_product_title)
        TextView tv_product_title;
        @BindView(R.id.tv_spection)
        TextView tv_spection;
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_shopping_lose)
        ImageView iv_shopping_lose;
        @BindView(R.id.iv_right_label)
        ImageView iv_right_label;
        @BindView(R.id.view_line)
        View view_line;

        SearchProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recy_label.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With a fixed size, the label strip does not re-measure itself when its adapter
            // contents change.
            recy_label.setHasFixedSize(true);
        }
    }
}
