/*
 * Shows an order's products as RecyclerView rows where the user picks which items to refund and
 * how many of each. The adapter edits the caller's RefundSelectProductListBean list in place.
 * Tapping the check box flips an item's select flag. The minus and plus buttons move its
 * canApplyNum between 1 and the value it had when the adapter was built, then rebind every row.
 * Callers read the choices back through getProducts, which returns that same list object.
 */
package com.bravinex.cxrbusinessclient.ui.order.adapter;

import android.content.Context;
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
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.ProductServiceDialog;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundSelectProductListBean;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter {

    private final List<RefundSelectProductListBean> products;
    // upper limit per item, taken from the initial canApplyNum
    private final List<Integer> maxApplyNums = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRefundItem((RefundOrderHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRefundHolder(parent, viewType);
    }

    /**
     * Records each product's starting canApplyNum as its ceiling before any button can change it.
     * For example, an item opened at 3 can go down to 1 and back up to 3, but no higher.
     */
    public RefundOrderAdapter(List<RefundSelectProductListBean> products) {
        this.products = products;
        for (int i = 0; i < this.products.size(); i++) {
            maxApplyNums.add(products.get(i).getCanApplyNum());
        }
    }

    @NonNull
    public RefundOrderHolder createRefundHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once here rather than in bindRefundItem. They look the item up
        // through getLayoutPosition at click time, so they act on whichever row the holder
        // currently shows.
        final RefundOrderHolder holder = new RefundOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refundsale_order3, parent, false));
        holder.iv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state and the bean's flag are flipped together without a
                // rebind, so the check box and the data stay in step.
                if (holder.iv_choose.isSelected()) {
                    holder.iv_choose.setSelected(false);
                    products.get(holder.getLayoutPosition()).setSelect(false);
                } else {
                    holder.iv_choose.setSelected(true);
                    products.get(holder.getLayoutPosition()).setSelect(true);
                }

            }
        });
        holder.iv_count_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1, so the quantity never drops to zero. The count text only changes
                // after the full rebind that follows.
                if (products.get(holder.getLayoutPosition()).getCanApplyNum() > 1) {
                    products.get(holder.getLayoutPosition()).setCanApplyNum(products.get(holder.getLayoutPosition()).getCanApplyNum() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        holder.iv_count_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the count at the ceiling stored for this position. With a ceiling of 2, a
                // tap while the count is already 2 does nothing.
                if (products.get(holder.getLayoutPosition()).getCanApplyNum() < maxApplyNums.get(holder.getLayoutPosition())) {
                    products.get(holder.getLayoutPosition()).setCanApplyNum(products.get(holder.getLayoutPosition()).getCanApplyNum() + 1);
                    notifyDataSetChanged();
                }
            }
        });

        return holder;
    }

    public List<RefundSelectProductListBean> getProducts() {
        return products;
    }

    public void bindRefundItem(@NonNull RefundOrderHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Keeps this holder out of the recycled pool, so the views set up here are not reused for
        // another position.
        holder.setIsRecyclable(false);
        Glide.with(context).load(products.get(position).getPhoto()).into(holder.iv_order);
        holder.order_title.setText(products.get(position).getSpuName());
        holder.tv_money.setText("¥" + products.get(position).getSalePrice());
        // Appending an empty string passes a String to setText. The int overload would treat the
        // number as a string resource id.
        holder.tv_count.setText(products.get(position).getCanApplyNum() + "");

        // Items that cannot be refunded show the sales label and the refund badge, gray out their
        // title and price, and hide the check box and quantity controls. The else branch sets each
        // of those same views back.
        if (!products.get(position).isIfCanApply()) {
            holder.tv_sales.setVisibility(View.VISIBLE);
            holder.iv_choose.setVisibility(View.GONE);
            holder.iv_order_refunds.setVisibility(View.VISIBLE);
            holder.order_title.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.iv_count_minus.setVisibility(View.GONE);
            holder.iv_count_add.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);
        } else {
            holder.tv_sales.setVisibility(View.GONE);
            holder.iv_choose.setVisibility(View.VISIBLE);
            holder.iv_order_refunds.setVisibility(View.GONE);
            holder.order_title.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.iv_count_minus.setVisibility(View.VISIBLE);
            holder.iv_count_add.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
        }

        // Runs for both branches, so even a hidden check box carries the item's stored select
        // flag.
        holder.iv_choose.setSelected(products.get(position).isSelect());

        // The tip row appears only when the tip text is neither null nor empty.
        if (!TextUtils.isEmpty(products.get(position).getShortWeightTips())) {
            holder.ll_refund_content.setVisibility(View.VISIBLE);
            holder.tv_refund_content.setText(products.get(position).getShortWeightTips());
        } else {
            holder.ll_refund_content.setVisibility(View.GONE);
        }

        holder.tv_specifications.setText(products.get(position).getSkuSpecification());

    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * Holds the views of one row. ButterKnife fills the annotated fields from the given ids, so
     * every id must exist in the row layout.
     */
    static class RefundOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order)
        ImageView iv_order;
        @BindView(R.id.iv_order_refunds)
        ImageView iv_order_refunds;
        @BindView(R.id.tv_sales)
        TextView tv_sales;
        @BindView(R.id.iv_choose)
        ImageView iv_choose;
        @BindView(R.id.order_title)
        TextView order_title;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_specifications)
        TextView tv_specifications;
        @BindView(R.id.iv_count_minus)
        ImageView iv_count_minus;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_count_add)
        ImageView iv_count_add;
        @BindView(R.id.ll_refund_content)
        LinearLayout ll_refund_content;
        @BindView(R.id.tv_refund_content)
        TextView tv_refund_content;


        RefundOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_refund_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tip body from the app-wide system parameters at tap time. When
                    // that text is null or empty, the dialog opens with an empty string, and it
                    // cannot be dismissed by touching outside it.
                    SystemParamsBean bean = YCAppContext.getInstance2().getSystemParams();
                    String content = "";
                    if (!TextUtils.isEmpty(bean.getShortWeightTipsContent())) {
                        content = bean.getShortWeightTipsContent();
                    }
                    ProductServiceDialog productServiceDialog = new ProductServiceDialog(itemView.getContext(), "退款说明", content);
                    productServiceDialog.setCanceledOnTouchOutside(false);
                    productServiceDialog.show();
                }
            });
        }
    }
}
