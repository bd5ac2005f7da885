/*
 * Lists the items of one order. Each row shows a name, a price and a quantity, plus an optional
 * out-of-stock count and an optional tip that opens an explanatory dialog. orderType decides which
 * quantity is shown. onBindViewHolder reads the SKU list by position, and each row's views are
 * bound when its OrderHolder is built.
 */
package com.bravinex.cxrbusinessclient.ui.order.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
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
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.dialog.ProductServiceDialog;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailBean;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {
    private final List<OrderDetailBean.SkuList> skuList;
    /**
     * Only the value 1 is checked: it shows the sale quantity. Any other value shows the refund
     * quantity.
     */
    private final int orderType;

    static class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_specifications)
        TextView tv_specifications;
        @BindView(R.id.iv_order)
        ImageView mIvOrder;
        @BindView(R.id.tv_desp)
        TextView mTvDesp;
        @BindView(R.id.tv_orgprice)
        TextView mTvOrgprice;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_return_copies)
        TextView tv_return_copies;
        @BindView(R.id.ll_return_copies)
        LinearLayout ll_return_copies;
        @BindView(R.id.ll_sharp_tip)
        LinearLayout ll_sharp_tip;
        @BindView(R.id.tv_return_tip)
        TextView tv_return_tip;

        OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder. The dialog does not depend on the row, so no position is
            // needed.
            ll_sharp_tip.setOnClickListener(v -> showRefundDescription(itemView, v));
        }

        /**
         * Reads the tips text from the app's system params at click time, turning null or empty
         * into "" so the dialog always gets a string. The dialog is titled "Refund description"
         * and cannot be closed by tapping outside it.
         */
        private static void showRefundDescription(View itemView, View v) {
            SystemParamsBean systemParams = YCAppContext.getInstance().getSystemParams();
            String shortWeightTipsContent = systemParams.getShortWeightTipsContent();
            shortWeightTipsContent = TextUtils.isEmpty(shortWeightTipsContent) ? "" : shortWeightTipsContent;
            ProductServiceDialog productServiceDialog = new ProductServiceDialog(itemView.getContext(), "退款说明", shortWeightTipsContent);
            productServiceDialog.setCanceledOnTouchOutside(false);
            productServiceDialog.show();
        }

    }

    public OrderListAdapter(List<OrderDetailBean.SkuList> skuList, int orderType) {

        this.skuList = skuList;
        this.orderType = orderType;
    }

    @Override
    @NonNull
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderHolder orderHolder = new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderdetail3, parent, false));
        return orderHolder;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        OrderDetailBean.SkuList skuListBean = skuList.get(position);
        holder.mTvDesp.setText(String.format("%s ", skuListBean.getSpuName()));
        holder.mTvOrgprice.setText(String.format("%s", skuListBean.getSalePrice()));
        // For example, with orderType 1 and a sale count of 3 the text is "x3". With any other
        // orderType the refund count is shown instead.
        if (orderType == 1)
            holder.tv_num.setText(String.format("x%d", skuListBean.getSaleNum()));
        else
            //退款
            holder.tv_num.setText(String.format("x%d", skuListBean.getRefundNum()));
        // A zero or negative count hides the out-of-stock row. A positive count, such as 2, fills
        // the return_copies string with "2".
        if (skuListBean.getOutOfStockNumber() > 0) {
            holder.ll_return_copies.setVisibility(View.VISIBLE);
            holder.tv_return_copies.setText(DisplayUtils.getString(R.string.return_copies, new Object[]{String.valueOf(skuListBean.getOutOfStockNumber())}));
        } else {
            holder.ll_return_copies.setVisibility(View.GONE);
        }
        // The tip row, which opens the dialog, appears only when the SKU has non-empty tips text.
        if (TextUtils.isEmpty(skuListBean.getShortWeightTips())) {
            holder.ll_sharp_tip.setVisibility(View.GONE);
        } else {
            holder.ll_sharp_tip.setVisibility(View.VISIBLE);
            holder.tv_return_tip.setText(skuListBean.getShortWeightTips());
        }
        holder.tv_specifications.setText(skuListBean.getSpecification());
        // A failed load shows the default photo. Loading into the same ImageView on each bind
        // replaces any earlier request from a recycled row.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_photo_120);
        Glide.with(holder.itemView.getContext()).load(skuListBean.getPhoto()).apply(requestOptions).into(holder.mIvOrder);

    }

    @Override
    public int getItemCount() {
        // A null SKU list reports 0 items.
        return null == skuList ? 0 : skuList.size();
    }
}
