/*
 * Shows a shopping cart's products as RecyclerView rows in one of two layouts, picked by the mode
 * given at construction: editable rows with a selection toggle, count controls and labels, or
 * greyed rows with select and count hidden. All binding happens in the payload overload of
 * onBindViewHolder: an empty payload list rebinds the whole row, and a payload of 0 refreshes only
 * the selection icon. Each holder attaches its click handlers once, when it is created, and passes
 * every tap with its layout position to the matching listener the caller set. The product list is
 * held by reference and emptied in place by clear.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * mode is final, so each adapter keeps one mode. With MODE_UNSET a full rebind sets only the
     * divider, and no select handler is attached.
     */
    public static final int MODE_UNSET = 0;
    public static final int MODE_EDITABLE = 1;
    public static final int MODE_DISABLED = 2;

    /**
     * Marks int parameters that take one of the MODE_ constants. It is kept only in source, so it
     * documents the value but checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ViewParam {
    }

    /**
     * A source-only parameter marker like ViewParam, with no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ItemParam {
    }

    private final Context context;
    private final int mode;
    /**
     * Not copied, so clear empties the caller's list as well, and getItemCount reads the list's
     * current size.
     */
    private List<ShoppingCartBean.Product> products;
    private OnItemAddClickListener addListener;
    private OnItemMinusClickListener minusListener;
    private OnItemSelectListener selectListener;
    private OnItemClickListener itemClickListener;
    private OnItemCountClickListener countClickListener;// 编辑数量


    public ShoppingCartAdapter(Context context, List<ShoppingCartBean.Product> products, @ViewParam int mode) {
        this.context = context;
        this.products = products;
        this.mode = mode;
    }

    public void setOnItemAddClickListener(OnItemAddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setOnItemMinusClickListener(OnItemMinusClickListener minusListener) {
        this.minusListener = minusListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemCountClickListener(OnItemCountClickListener countClickListener) {
        this.countClickListener = countClickListener;
    }

    /**
     * Does nothing when no list was given. Otherwise it empties the shared list and redraws, which
     * leaves getItemCount at 0.
     */
    public void clear() {
        if (products != null) {
            products.clear();
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. attachToRoot is false because
        // RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcart3, parent, false);
        return new ShoppingProductHolder(view);
    }

    // 局部刷新 payload
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int pos, @NonNull List payloads) {
        // Uses the holder's current adapter position instead of pos, both to pick the product and
        // to decide the divider.
        int adapterPosition = holder.getAdapterPosition();
        ShoppingProductHolder holders = (ShoppingProductHolder) holder;
        ShoppingCartBean.Product product = products.get(adapterPosition);
        // Only the first row hides its divider: position 0 gets GONE, and positions 1, 2 and so on
        // get VISIBLE. This also runs on partial refreshes.
        if (adapterPosition == 0) {
            holders.viewLine.setVisibility(View.GONE);
        } else {
            holders.viewLine.setVisibility(View.VISIBLE);
        }

        if (payloads.isEmpty()) {
            // 全部刷新
            if (mode == ShoppingCartAdapter.MODE_EDITABLE) {
                // A null product keeps whatever the recycled holder last showed, apart from the
                // divider set above.
                if (product == null) return;
                // If the photo fails to load, Glide shows default_photo_200 instead.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_photo_200);
                Glide.with(context).load(product.getPhoto()).apply(options).into(holders.ivProductHead);
                holders.tvProductTitle.setText(product.getSpuName());
                holders.tvBaseSpecification.setText(product.getBaseUnitSpecification());
                // Appending an empty string turns the count into text. setText with a bare int
                // would treat the number as a string resource id.
                holders.tvCount.setText( product.getNum() + "");
                // Price and specification are hidden when null, so a recycled row does not keep an
                // earlier product's text in these views.
                if (product.getSalePriceYuan() != null) {
                    holders.tvSalePrice.setVisibility(View.VISIBLE);
                    holders.tvSalePrice.setText(product.getSalePriceYuan());
                } else {
                    holders.tvSalePrice.setVisibility(View.GONE);
                }
                if (product.getSpecification() != null) {
                    holders.tvSpecifications.setVisibility(View.VISIBLE);
                    holders.tvSpecifications.setText(product.getSpecification());
                } else {
                    holders.tvSpecifications.setVisibility(View.GONE);
                }
                // The icon's state comes only from the product's ifChecked flag; tapping the icon
                // does not change it directly.
                holders.ivSelect.setSelected(product.isIfChecked());
                holders.ivRightLabel.setVisibility(View.GONE);

                // A new layout manager and LabelAdapter are attached on every full bind, so the
                // label row shows this product's labels, not those of a recycled row. A null or
                // empty label list hides the row.
                if (product.getLabels() != null && product.getLabels().size() > 0) {
                    holders.recyLabel.setVisibility(View.VISIBLE);
                    holders.recyLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
                    holders.recyLabel.setAdapter(new LabelAdapter(context, product.getLabels()));
                } else {
                    holders.recyLabel.setVisibility(View.GONE);
                }
            } else if (mode == ShoppingCartAdapter.MODE_DISABLED) {
                // product must be non-null here, because its fields are read straight away.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_photo_200);
                Glide.with(context).load(product.getPhoto()).apply(options).into(holders.ivProductHead);

                // These visibility and colour changes are never reset. That holds only because
                // mode is final, so every row of one adapter takes the same branch.
                holders.ivShoppingLose.setVisibility(View.VISIBLE);
                holders.tvSales.setVisibility(View.VISIBLE);
                holders.ivSelect.setVisibility(View.GONE);
                holders.llShoppingCartCount.setVisibility(View.GONE);
                holders.tvProductTitle.setText(product.getSpuName());
                holders.tvBaseSpecification.setText(product.getBaseUnitSpecification());
                if (product.getSalePriceYuan() != null) {
                    holders.tvSalePrice.setVisibility(View.VISIBLE);
                    holders.tvSalePrice.setText(product.getSalePriceYuan());
                } else {
                    holders.tvSalePrice.setVisibility(View.GONE);
                }
                if (product.getSpecification() != null) {
                    holders.tvSpecifications.setVisibility(View.VISIBLE);
                    holders.tvSpecifications.setText(product.getSpecification());
                } else {
                    holders.tvSpecifications.setVisibility(View.GONE);
                }
                // Title, specification and price are all drawn in color_999, while editable rows
                // keep the layout's colours.
                holders.tvProductTitle.setTextColor(context.getResources().getColor(R.color.color_999));
                holders.tvSpecifications.setTextColor(context.getResources().getColor(R.color.color_999));
                holders.tvSalePrice.setTextColor(context.getResources().getColor(R.color.color_999));
            }
        } else {
            // payload 0: only the selection state changed
            if ((Integer) payloads.get(0) == 0) {
                // Reached only when the first payload is 0. Payloads must be Integers, or the cast
                // throws; any other value, and any payload after the first, leaves the row
                // unchanged apart from the divider.
                holders.ivSelect.setSelected(product.isIfChecked());
            }
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload above for every bind, and that
     * overload does all the work.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return products == null ? 0 : products.size();
    }

    @SuppressLint("NonConstantResourceId")
    class ShoppingProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_product_head)
        ImageView ivProductHead;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.recy_label)
        RecyclerView recyLabel;
        @BindView(R.id.tv_base_specification)
        TextView tvBaseSpecification;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;
        @BindView(R.id.ll_minus)
        LinearLayout llMinus;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.iv_shopping_lose)
        ImageView ivShoppingLose;
        @BindView(R.id.ll_shoppingcart_count)
        LinearLayout llShoppingCartCount;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.iv_right_label)
        ImageView ivRightLabel;
        @BindView(R.id.view_line)
        View viewLine;

        public ShoppingProductHolder(View itemView) {
            super(itemView);
            // Views must be bound before bindListeners runs, because it sets handlers on them.
            ButterKnife.bind(this, itemView);
            bindListeners();
        }

        private void bindListeners() {
            // mode is checked once per holder, so only editable rows get a clickable select icon.
            // The other handlers are attached in every mode, including on the count controls that
            // disabled rows hide.
            if (mode == ShoppingCartAdapter.MODE_EDITABLE) {
                ivSelect.setOnClickListener(view -> {
                    onSelectClick(view);
                });
            }
            llMinus.setOnClickListener(v -> {
                onMinusClick(v);
            });
            llAdd.setOnClickListener(view -> {
                onAddClick(view);
            });
            llProduct.setOnClickListener(view -> {
                onProductClick(view);
            });
            llCount.setOnClickListener(view -> {
                onCountClick(view);
            });

        }

        private void onSelectClick(View view) {
            // Passes the opposite of the icon's current state but leaves the icon as it is. The
            // icon changes only once the product's ifChecked is updated and the row is rebound,
            // for example with payload 0. selectListener must be set before the first tap.
            selectListener.onItemSelectClick(view, getLayoutPosition(), !ivSelect.isSelected());
        }

        private void onMinusClick(View view) {
            // Taps for which LocationUtils.isFastClick returns true are dropped before the
            // listener is called; add does the same.
            if (LocationUtils.isFastClick()) return;
            minusListener.onItemMinusClick(view, getLayoutPosition());
        }

        private void onAddClick(View view) {
            if (LocationUtils.isFastClick()) return;
            addListener.onItemAddClick(view, getLayoutPosition());
        }

        private void onProductClick(View view) {
            // Product taps reach itemClickListener only in editable mode and are ignored in the
            // other modes.
            if (mode == ShoppingCartAdapter.MODE_EDITABLE) {
                itemClickListener.onItemClick(view, getLayoutPosition());
            }
        }

        private void onCountClick(View view) {
            // Unlike add and minus, count taps are not filtered by isFastClick, and they are
            // forwarded in every mode.
            countClickListener.onItemSelectClick(view, getLayoutPosition());
        }
    }

    /**
     * Receives the tapped view and the holder's layout position at the time of the tap.
     */
    public interface OnItemAddClickListener {
        void onItemAddClick(View v, int pos);
    }

    public interface OnItemMinusClickListener {
        void onItemMinusClick(View v, int pos);
    }

    /**
     * isSelect is the requested new state, the inverse of the icon's state when it was tapped.
     */
    public interface OnItemSelectListener {
        void onItemSelectClick(View v, int pos, boolean isSelect);
    }

    public interface OnItemCountClickListener {
        void onItemSelectClick(View v, int pos);
    }


}
