/*
 * Feeds a RecyclerView with product cards showing photo, name, a price or a hidden-price tip,
 * specification, unit, labels and saleable state. Click handlers are attached once per holder at
 * creation. They look up the adapter position at click time, so they always read the shared
 * products list instead of a captured item. Binding rewrites the views on each call. For products
 * that show a price or are saleable, it restores the defaults the holder captured from the layout
 * when it was constructed. Card taps go to the item listener, and cart taps reach the cart
 * listener only for saleable products.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.adapter;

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
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.utils.OssImageSuffixProvider;
import com.bravinex.cxrbusinessclient.view.TagTextView;

import java.util.List;

public class CouponProductAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored by reference as passed in. A caller that changes it must notify the
     * adapter.
     */
    private final List<ReCommendedProductList> products;
    /**
     * Both listeners are optional. When a listener is null, the matching tap does nothing beyond
     * the saleable check.
     */
    private OnItemClickListener itemClickListener;
    private ShopCartListener shopCartListener;

    public CouponProductAdapter(Context context, List<ReCommendedProductList> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindProductHolder((ViewHolder) holder, position);
    }


    @NonNull
    public ViewHolder createProductHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_home_commend, parent, false));
        holder.ll_commend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at creation. NO_POSITION means
                // the holder is not tied to a current item, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(view, pos);
                }
            }
        });
        holder.iv_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Unsaleable products stop here with a short toast, so the cart listener only ever
                // receives saleable positions.
                if (!products.get(pos).isSaleable()) {
                    ToastUtils.showShort("该物品已停售");
                    return;
                }
                if (shopCartListener != null) {
                    shopCartListener.onShopCartClick(view, pos);
                }
            }
        });
        return holder;
    }

    public void bindProductHolder(@NonNull ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Only the last card shows the extra view. With five products, position 4 gives size 5,
        // which equals 4 + 1, so it is visible; every other position hides it.
        if (products.size() == position + 1) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        holder.tv_product_name.setText(products.get(position).getSpuName());
        // Applies a center crop, then rounded corners of 20 pixels. A failed load shows the
        // default recommended image.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(20)).error(R.mipmap.ic_home_commend_default);
        // The URL is the product photo with the query suffix from a new OssImageSuffixProvider
        // appended, built again on each bind.
        Glide.with(context).load(products.get(position).getPhoto() + new OssImageSuffixProvider(context).getImageQuerySuffix()).apply(options).into(holder.iv_product);
        // Both branches set text and color on every price view, so rebinding never keeps values
        // from another state.
        if (products.get(position).isIfShowPrice()) {
            holder.tv_price.setText("¥" + products.get(position).getBaseSalePriceYuan());
            holder.tv_suggest_price.setText(products.get(position).getSpecification());
            holder.tv_baseunitname.setText("/" + products.get(position).getBaseUnitName());
            holder.tv_price.getPaint().setFakeBoldText(true);
            // Restores the color list the holder read from the layout, undoing the grey set by the
            // hidden-price branch.
            holder.tv_price.setTextColor(holder.priceColors);
        } else {
            // With the price hidden, the tip text comes from the app-wide system params, and the
            // unit view falls back to its layout text.
            holder.tv_price.setText(YCAppContext.getInstance2().getSystemParams().getPriceHideTipsText());
            holder.tv_baseunitname.setText(holder.unitText);
            holder.tv_suggest_price.setText(products.get(position).getSpecification());
            holder.tv_price.getPaint().setFakeBoldText(true);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        // A null label list hides both the label row and the right label image. Any non-null list,
        // even an empty one, shows the row with a new horizontal LabelAdapter on every bind.
        if (products.get(position).getLabels() != null) {
            holder.recy_label.setVisibility(View.VISIBLE);
            holder.recy_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recy_label.setAdapter(new LabelAdapter(context, products.get(position).getLabels()));
        } else {
            holder.recy_label.setVisibility(View.GONE);
            holder.iv_right_label.setVisibility(View.GONE);
        }

        // Unsaleable products show the stop-sale badge and the empty cart icon. Saleable ones get
        // back the badge visibility and both images captured from the layout.
        if (!products.get(position).isSaleable()) {
            holder.iv_saleable.setVisibility(View.VISIBLE);
            holder.iv_saleable.setImageResource(R.mipmap.ifsell);
            holder.iv_shopcart.setImageResource(R.mipmap.ic_commend_car_empty);
        } else {
            holder.iv_saleable.setVisibility(holder.saleableVisibility);
            holder.iv_saleable.setImageDrawable(holder.saleableImage);
            holder.iv_shopcart.setImageDrawable(holder.shopcartImage);
        }
    }

    // One view type per position, so holders are never reused for another item
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list is dereferenced directly, so it must not be null.
        return products.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShopCartListener(ShopCartListener shopCartListener) {
        this.shopCartListener = shopCartListener;
    }

    /**
     * Receives the tapped cart icon and its adapter position, and is called only for saleable
     * products.
     */
    public interface ShopCartListener {
        void onShopCartClick(View view, int pos);
    }

    /**
     * Holds the card views and snapshots their layout defaults, so binding can undo the changes
     * made for hidden prices or unsaleable items.
     */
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
        ColorStateList priceColors;
        CharSequence unitText;
        Drawable saleableImage;
        Drawable shopcartImage;
        int saleableVisibility;

        public ViewHolder(View view) {
            super(view);
            // The fields must be bound before the lines below read from them.
            ButterKnife.bind(this, view);
            // These snapshots are taken once, right after inflation, so they reflect the layout as
            // inflated and not any bound product.
            priceColors = tv_price.getTextColors();
            unitText = tv_baseunitname.getText();
            saleableImage = iv_saleable.getDrawable();
            shopcartImage = iv_shopcart.getDrawable();
            saleableVisibility = iv_saleable.getVisibility();
        }

    }


}
