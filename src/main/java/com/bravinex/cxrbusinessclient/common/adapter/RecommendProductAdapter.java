/*
 * Lists recommended products. Each row shows a rounded photo, the name, a price or a hide-price
 * tip, the specification, the unit, a nested row of labels and a cart button. onCreateViewHolder
 * builds a ViewHolder with click handlers that read the row's current position when tapped.
 * onBindViewHolder fills the holder from the products list through fillViewHolder. Row taps go to
 * the OnItemClickListener; cart taps reach the ShopcartClickListener only for saleable products.
 */
package com.bravinex.cxrbusinessclient.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.utils.OssImageSuffixProvider;
import com.bravinex.cxrbusinessclient.view.TagTextView;

import java.util.List;

/**
 * Description:首页推荐商品adapter
 */

public class RecommendProductAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, not copied. getItemCount and every bind read it directly, so the caller's
     * list is what the adapter shows.
     */
    private List<ReCommendedProductList> products;
    /**
     * Both listeners may stay null; the click handlers check before calling them.
     */
    private OnItemClickListener itemClickListener;
    private ShopcartClickListener shopcartClickListener;

    public interface ShopcartClickListener {
        void onShopcartClick(View shopcart, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShopcartClickListener(ShopcartClickListener shopcartClickListener) {
        this.shopcartClickListener = shopcartClickListener;
    }

    public RecommendProductAdapter(List<ReCommendedProductList> products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        fillViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createProductHolder(viewGroup, i);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_commend)
        LinearLayout ll_commend;
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product_name)
        TagTextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_suggest_price)
        TextView tv_suggest_price;
        @BindView(R.id.iv_shopcart)
        ImageView iv_shopcart;
        @BindView(R.id.iv_saleable)
        ImageView iv_saleable;
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.iv_right_label)
        ImageView iv_right_label;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_baseunitname)
        TextView tv_baseunitname;
        /**
         * Captured from the layout when the holder is created. fillViewHolder uses them to restore
         * the original price colors and cart icon after the unpriced or unsaleable branch has
         * replaced them on the same holder.
         */
        private ColorStateList priceColors;
        private Drawable shopcartDrawable;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            priceColors = tv_price.getTextColors();
            shopcartDrawable = iv_shopcart.getDrawable();
        }
    }

    @NonNull
    public ViewHolder createProductHolder(@NonNull ViewGroup viewGroup, int i) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_home_commend, viewGroup, false));
        holder.ll_commend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows items that have moved. It
                // is NO_POSITION (-1) while the holder is being removed, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.iv_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A holder that is being removed reports NO_POSITION; returning here keeps -1 from
                // being used as a list index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // An unsaleable product shows a toast and never reaches the listener, even when
                // one is set.
                if (!products.get(position).isSaleable()) {
                    ToastUtils.showShort("该物品已停售");
                } else {
                    if (shopcartClickListener != null) {
                        shopcartClickListener.onShopcartClick(v, position);
                    }
                }
            }
        });
        return holder;
    }

    public void fillViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        viewHolder.tv_product_name.setText(products.get(i).getSpuName());
        // The corner radius of 20 is in pixels and is applied after the center crop; a failed load
        // shows ic_home_commend_default.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(20))
                .error(R.mipmap.ic_home_commend_default);
        // The image address is the product photo with the OssImageSuffixProvider suffix appended
        // directly, and a new provider is made on every bind.
        Glide.with(context).load(products.get(i).getPhoto() +
                        new OssImageSuffixProvider(context).getImageQuerySuffix()).
                apply(requestOptions).into(viewHolder.iv_product);
        //是否显示商品售卖价格
        if (products.get(i).isIfShowPrice()) {
            viewHolder.tv_price.setText("¥" + products.get(i).getBaseSalePriceYuan());
            viewHolder.tv_suggest_price.setText(products.get(i).getSpecification());
            viewHolder.tv_baseunitname.setText("/" + products.get(i).getBaseUnitName());
            // Both branches set boldness, color and size. A holder once bound for an unpriced item
            // must not keep the grey, 14 sp style when it is later bound for a priced one.
            viewHolder.tv_price.getPaint().setFakeBoldText(true);
            viewHolder.tv_price.setTextColor(viewHolder.priceColors);
            viewHolder.tv_price.setTextSize(16);
        } else {
            //显示商品无价格提示
            final SystemParamsBean bean = YCAppContext.getInstance2().getSystemParams();
            // Falls back to an empty price text when the system parameters or their tip text are
            // missing.
            viewHolder.tv_price.setText(bean != null && bean.getPriceHideTipsText() != null
                    ? bean.getPriceHideTipsText()
                    : "");

            viewHolder.tv_suggest_price.setText(products.get(i).getSpecification());
            viewHolder.tv_baseunitname.setText("");
            viewHolder.tv_price.getPaint().setFakeBoldText(false);
            viewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.color_999));
            viewHolder.tv_price.setTextSize(14);
        }

        //标签为空时隐藏标签
        if (products.get(i).getLabels() != null) {
            // Any non-null list shows the label row, even an empty one, in which case LabelAdapter
            // reports no items. A new layout manager and a new LabelAdapter are made on every
            // bind.
            viewHolder.recy_label.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.recy_label.setLayoutManager(layoutManager);
            LabelAdapter labelAdapter = new LabelAdapter(context, products.get(i).getLabels());
            viewHolder.recy_label.setAdapter(labelAdapter);
        } else {
            viewHolder.recy_label.setVisibility(View.GONE);
            viewHolder.iv_right_label.setVisibility(View.GONE);
        }
        // Unsaleable items show the ifsell badge and the empty cart icon. The saleable branch puts
        // back the drawable saved in the holder.
        if (!products.get(i).isSaleable()) {
            viewHolder.iv_saleable.setVisibility(View.VISIBLE);
            viewHolder.iv_saleable.setImageResource(R.mipmap.ifsell);
            viewHolder.iv_shopcart.setImageResource(R.mipmap.ic_commend_car_empty);
        } else {
            viewHolder.iv_saleable.setVisibility(View.GONE);
            viewHolder.iv_shopcart.setImageDrawable(viewHolder.shopcartDrawable);
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Returning the position makes each position its own view type. RecyclerView then reuses a
     * holder only for the same position, and onCreateViewHolder receives the position as its type
     * argument, e.g. type 4 for the fifth row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
