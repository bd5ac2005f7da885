/*
 * Shows a list of goods, each row with photo, title, specification, price, labels and sold-out
 * marks. A row whose good has several SKUs gets a button that expands a nested SKU list. A good
 * with a single SKU gets a cart icon instead. Expanded state lives in `expandedMap`, keyed by
 * spuId, and survives view recycling. Taps go outward through two listeners: `itemClickListener`
 * receives the row position. `specsListener` receives the row position plus the chosen SKU index.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.view.TagTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private final List<GoodBean> goods;
    //规格选择监听器
    private OnSpecsSelectListener specsListener;
    //itemClickListener
    private OnItemClickListener itemClickListener;
    //记录expanded 状态
    private final Map<Integer, Boolean> expandedMap = new HashMap<>();


    public ProductListAdapter(List<GoodBean> goods) {
        this.goods = goods;
        initExpandedState();
    }


    /**
     * Seeds every good as collapsed. A null or empty list leaves the map empty, which is harmless
     * because binding adds entries lazily.
     */
    void initExpandedState() {
        if (goods == null || goods.isEmpty())
            return;
        for (GoodBean good : goods) {
            expandedMap.put(good.getSpuId(), false);
        }
    }

    @NonNull
    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false));
        holder.tv_select_specs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag for this row's good, then rebinds only that row. Example: spuId 7
                // goes from false to true, so the nested list becomes visible and the button text
                // changes. The map entry exists by now because the row was bound before it could
                // be tapped.
                int spuId = goods.get(holder.getLayoutPosition()).getSpuId();
                expandedMap.put(spuId, !expandedMap.get(spuId));
                notifyItemChanged(holder.getLayoutPosition());
            }
        });

        holder.iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (specsListener == null || position == RecyclerView.NO_POSITION) return;
                // The cart icon is visible only for single-SKU goods, so SKU index 0 is the only
                // choice. It is therefore passed as the spec index.
                if (goods.get(position).getSkuList().get(0).isSaleable()) {
                    specsListener.onSpecsSelected(v, position, 0);
                } else {
                    ToastUtils.showShort("该物品售罄");
                }
            }
        });

        holder.ll_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    // A negative position means the row is no longer in the adapter, for example
                    // during removal. The click is dropped in that case.
                    if(adapterPosition<0){
                        return;
                    }
                    itemClickListener.onItemClick(v, adapterPosition);
                }

            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListAdapter.ViewHolder holder, int position) {
        // Reads the good at the holder's current adapter position rather than the `position`
        // argument.
        GoodBean item = goods.get(holder.getAdapterPosition());
        int spuId = item.getSpuId();
        // Shows the default photo when the image load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_photo_200);
        Glide.with(holder.itemView.getContext()).load(item.getPhoto()).apply(options).into(holder.iv_product_head);
        holder.tv_product_title.setText(item.getSpuName());
        holder.tv_product_spection.setText(item.getSpecification());
        if (expandedMap.get(spuId) == null) {
            expandedMap.put(spuId, false);
        }
        if (expandedMap.get(spuId)) {
            holder.recy_selectr_specs.setVisibility(View.VISIBLE);
            holder.tv_select_specs.setText("收起");
        } else {
            holder.recy_selectr_specs.setVisibility(View.GONE);
            holder.tv_select_specs.setText("选规格");
        }

        // Several SKUs: show the expand button and hide the cart. One SKU: the reverse.
        if (item.getSkuList().size() > 1) {
            holder.tv_select_specs.setVisibility(View.VISIBLE);
            holder.iv_car.setVisibility(View.GONE);
            if (expandedMap.get(spuId)) {
                // Vertical scrolling is disabled so the nested list does not scroll on its own
                // inside the outer list. A fresh `SelectSpecsAdapter` is built on each bind of an
                // expanded row.
                holder.recy_selectr_specs.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                final SelectSpecsAdapter adapter = new SelectSpecsAdapter(holder.itemView.getContext(),
                        item.getSkuList());
                holder.recy_selectr_specs.setAdapter(adapter);
                adapter.setOnSpecClickListener(new SelectSpecsAdapter.OnSpecClickListener() {
                    @Override
                    public void onItemClick(View v, int specsPosition) {
                        // Reports the row's current adapter position together with the tapped
                        // SKU's index in `getSkuList`.
                        specsListener.onSpecsSelected(v, holder.getAdapterPosition(), specsPosition);
                    }
                });
            }
        } else {
            holder.tv_select_specs.setVisibility(View.GONE);
            holder.iv_car.setVisibility(View.VISIBLE);
            // A single unsaleable SKU swaps in the empty-cart image. Tapping it still only shows
            // the sold-out toast.
            if (!item.getSkuList().get(0).isSaleable()) {
                holder.iv_car.setImageResource(R.mipmap.ic_commend_car_empty);
            } else {
                holder.iv_car.setImageResource(R.mipmap.ic_commend_car);
            }
        }

        // Goods with hidden prices show the app-wide hint text from the system params, unbolded
        // and grey, instead of the price range.
        if (item.isIfShowPrice()) {
            holder.tv_product_price.setText(item.getPriceRange());
            holder.tv_product_price.getPaint().setFakeBoldText(true);
            holder.tv_product_price.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF3436));
        } else {
            holder.tv_product_price.setText(YCAppContext.getInstance2().getSystemParams().getPriceHideTipsText());
            holder.tv_product_price.getPaint().setFakeBoldText(false);
            holder.tv_product_price.setTextColor(holder.itemView.getResources().getColor(R.color.color_999));
        }
        // The type tag is hidden on every bind.
        holder.tv_product_type.setVisibility(View.GONE);
        if (item.getLabels() != null) {
            //标签
            holder.recy_label.setVisibility(View.VISIBLE);
            holder.recy_label.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.recy_label.setAdapter(new LabelAdapter(holder.itemView.getContext(), item.getLabels()));
        } else {
            holder.recy_label.setVisibility(View.GONE);
        }
        // The sold-out overlay follows the good-level saleable flag, independently of the per-SKU
        // checks used for the cart.
        if (!item.getSaleable()) {
            holder.iv_isbuy.setVisibility(View.VISIBLE);
        } else {
            holder.iv_isbuy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSpecsListener(OnSpecsSelectListener specsListener) {
        this.specsListener = specsListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.iv_product_head)
        ImageView iv_product_head;
        @BindView(R.id.tv_product_title)
        TagTextView tv_product_title;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.iv_car)
        ImageView iv_car;
        @BindView(R.id.ll_product)
        LinearLayout ll_product;
        @BindView(R.id.iv_isbuy)
        ImageView iv_isbuy;
        @BindView(R.id.tv_product_type)
        TextView tv_product_type;
        @BindView(R.id.iv_right_label)
        ImageView iv_right_label;
        @BindView(R.id.tv_product_spection)
        TextView tv_product_spection;
        @BindView(R.id.tv_select_specs)
        TextView tv_select_specs;
        @BindView(R.id.recy_selectr_specs)
        RecyclerView recy_selectr_specs;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * `product` is the adapter position of the row. `specs` is the index into that good's SKU
     * list.
     */
    public interface OnSpecsSelectListener {
        void onSpecsSelected(View v, int product, int specs);
    }
}
