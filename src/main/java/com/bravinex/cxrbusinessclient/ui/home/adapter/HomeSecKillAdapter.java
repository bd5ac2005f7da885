/*
 * Shows limited-time promotion goods in a RecyclerView, one item_home_seckill row per entry of the
 * list given to the constructor. onBindViewHolder fills the row's texts and loads the photo with
 * Glide. It picks the cart icon and the overlay from the item's saleable flag and attaches click
 * handlers that pass the row position to the two listeners. The constructor stores the caller's
 * list reference as given. Both listeners must be set before a row or cart icon is tapped, because
 * the handlers call them without a null check.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillBean;

import java.util.List;

/**
 * 首页促销活动限时抢购
 */
public class HomeSecKillAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads this list's size, so a null list fails on the first layout pass.
     */
    private List<HomeSecKillBean.CurrentSecondKillGoodsVoList> goodsList;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnCartClickListener cartClickListener;

    public HomeSecKillAdapter(Context context, List<HomeSecKillBean.CurrentSecondKillGoodsVoList> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params and leaves adding the view to the RecyclerView.
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_seckill, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        h.tv_product_name.setText(goodsList.get(position).getSpuName());
        // Prices are shown as given with only a currency sign added, so a baseSalePriceYuan of
        // "9.9" is shown as "¥9.9".
        h.tv_price.setText("¥" + goodsList.get(position).getBaseSalePriceYuan());
        h.tv_baseunitname.setText("/" + goodsList.get(position).getBaseUnitName());
        h.tv_suggest_price.setText("¥" + goodsList.get(position).getBaseReferencePriceYuan());
        // ORing the strike-through flag into the existing flags keeps the paint's other flags and
        // marks the reference price as struck through.
        h.tv_suggest_price.getPaint().setFlags(h.tv_suggest_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Bold is set on every bind because holders are recycled and their paint keeps its state
        // from earlier rows.
        h.tv_price.getPaint().setFakeBoldText(true);
        h.tv_suggest_price.getPaint().setFakeBoldText(false);

        // The placeholder is shown when the photo load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_photo_180);
        Glide.with(context).load(goodsList.get(position).getPhoto()).apply(options).into(h.iv_product);
        // Both branches set the overlay visibility and the cart icon, so a recycled row never
        // keeps the state of the item it showed before.
        if (!goodsList.get(position).isSaleable()) {
            h.iv_isbuy.setVisibility(View.VISIBLE);
            h.iv_isbuy.setImageResource(R.mipmap.saleable);
            h.iv_shopcart.setImageResource(R.mipmap.ic_commend_car_empty);
        } else {
            h.iv_isbuy.setVisibility(View.GONE);
            h.iv_shopcart.setImageResource(R.mipmap.ic_commend_car);
        }
        h.ll_seckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener set by setOnItemClickListener, with the position captured
                // when the row was bound.
                itemClickListener.onItemClick(v, position);
            }
        });
        h.iv_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks saleable again when the icon is tapped: an item that can't be sold gets a
                // short toast, and only sellable items reach the cart listener.
                if (!goodsList.get(position).isSaleable()) {
                    ToastUtils.showShort("该物品已停售");
                    return;
                } else {
                    cartClickListener.onCartClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Its fields are filled in by the generated HomeSecKillAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_seckill)
        LinearLayout ll_seckill;
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_suggest_price)
        TextView tv_suggest_price;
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
            // The Unbinder returned here is discarded, so the fields stay bound for as long as the
            // holder exists.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCartClickListener(OnCartClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
    }

    /**
     * Receives cart-icon taps, and only for items whose saleable flag is true.
     */
    public interface OnCartClickListener {
        void onCartClick(View v, int position);
    }
}
