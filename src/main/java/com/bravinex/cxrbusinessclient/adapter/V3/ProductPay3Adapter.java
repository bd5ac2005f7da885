/*
 * Feeds one prepay order's SKUs into a CommitGoodsAdapter nested inside a single outer row. Every
 * bind of that row rebuilds both the inner layout manager and the inner adapter from the current
 * payBean. The constructor only stores the context and the bean, and payBean must be non-null
 * before the first bind.
 */
package com.bravinex.cxrbusinessclient.adapter.V3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayBean;

/**
 * Its single row holds a non-scrolling vertical list of all SKUs in the prepay bean.
 */
public class ProductPay3Adapter extends RecyclerView.Adapter {
    private Context context;

    private CommitGoodsAdapter goodsAdapter;
    private int mode = 1;
    private PrePayBean payBean;

    public ProductPay3Adapter(Context context, PrePayBean payBean, int mode) {
        this.context = context;
        this.payBean = payBean;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_self, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SearchProductHolder holder2 = (SearchProductHolder) holder;
        // With canScrollVertically returning false, the inner list never scrolls on its own, and
        // scrolling is left to the enclosing view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder2.recy__product_list.setLayoutManager(linearLayoutManager);
        // A new CommitGoodsAdapter is created on each bind, reading the SKU list at that moment,
        // so a changed list appears once the outer row is rebound. The list must be non-null,
        // because CommitGoodsAdapter reads its size directly.
        goodsAdapter = new CommitGoodsAdapter(payBean.getSkuList());
        holder2.recy__product_list.setAdapter(goodsAdapter);
    }

    @Override
    public int getItemCount() {
        // A single row holds the whole SKU list.
        return 1;
    }

    class SearchProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy__product_list)
        RecyclerView recy__product_list;

        public SearchProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
