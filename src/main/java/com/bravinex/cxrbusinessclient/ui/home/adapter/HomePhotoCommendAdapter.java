/*
 * Shows a horizontal strip of recommended products. Each product has a name, a price with its
 * unit, a photo, a not-for-sale marker, a cart icon and its own list of labels. HomeAdvertAdapter
 * creates one of these per banner and sets its two listeners. A tap on the product area goes to
 * the item listener. A tap on the cart icon goes to the cart listener only when the product is
 * saleable; otherwise a short toast is shown.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;

import java.util.List;

public class HomePhotoCommendAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Click handlers read this list again at tap time, using the position captured during bind.
     */
    private List<ReCommendedProductList> records;
    private OnItemClickListener itemClickListener;
    /**
     * Both listeners are called without a null check, so each must be set before its view is
     * tapped.
     */
    private OnCartClickListener cartClickListener;

    public HomePhotoCommendAdapter(Context context, List<ReCommendedProductList> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_advert_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final  int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tv_product_name.setText(records.get(position).getSpuName());


        // Price and unit are written only when the yuan price is a non-empty string. Otherwise
        // those views are cleared.
        if (records.get(position).getBaseSalePriceYuan()!=null&&!TextUtils.isEmpty(records.get(position).getBaseSalePriceYuan())){
            // Prefixes the ¥ sign. For example, a price of "12.50" with unit "box" shows "¥12.50"
            // and "/box".
            holder1.tv_price.setText("\u00A5" + records.get(position).getBaseSalePriceYuan());
            holder1.tv_baseunitname.setVisibility(View.VISIBLE);
            holder1.tv_baseunitname.setText("/"+records.get(position).getBaseUnitName());
            holder1.tv_price.getPaint().setFakeBoldText(true); //加粗
        } else {
            // Only the text is emptied here; the unit view's visibility stays as it was on the
            // recycled holder.
            holder1.tv_price.setText("");
            holder1.tv_baseunitname.setText("");
        }
        // Only an error image is configured, so a photo that fails to load shows
        // default_photo_180.
        RequestOptions options = new RequestOptions() .error(R.mipmap.default_photo_180);
        Glide.with(context).load(records.get(position).getPhoto()).apply(options).into(holder1.iv_product);
        // A product that is not saleable shows the marker and the empty cart icon. A saleable
        // product hides the marker and shows the normal cart icon. Both branches set the marker
        // and the icon, so a recycled row keeps neither from its previous product.
        if (!records.get(position).isSaleable()) {
            holder1.iv_isbuy.setVisibility(View.VISIBLE);
            holder1.iv_isbuy.setImageResource(R.mipmap.saleable);
            holder1.iv_shopcart.setImageResource(R.mipmap.ic_commend_car_empty);
        } else {
            holder1.iv_isbuy.setVisibility(View.GONE);
            holder1.iv_shopcart.setImageResource(R.mipmap.ic_commend_car);
        }

        holder1.ll_seckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });

        holder1.iv_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saleability is checked again at tap time. The icon stays clickable, but a
                // product that is not saleable never reaches the cart listener.
                if (!records.get(position).isSaleable()){
                    ToastUtils.showShort("该物品已停售");
                    return;
                }
                cartClickListener.onCartClick(view,position);
            }
        });

        // A new horizontal layout manager and LabelAdapter are created on every bind for this
        // product's labels.
        holder1.recy_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LabelAdapter labelAdapter = new LabelAdapter(context, records.get(position).getLabels());
        holder1.recy_label.setAdapter(labelAdapter);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_seckill)
        LinearLayout ll_seckill;
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_shopcart)
        ImageView iv_shopcart;
        @BindView(R.id.iv_isbuy)
        ImageView iv_isbuy;
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.tv_baseunitname)
        TextView tv_baseunitname;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnCartClickListener{
        void onCartClick(View view, int position);
    }

    public void setOnCartClickListener(OnCartClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
    }
}
