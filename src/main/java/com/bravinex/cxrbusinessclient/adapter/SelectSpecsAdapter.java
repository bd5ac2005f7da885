/*
 * Lists the SKUs of one product as spec rows. Each row shows the unit, the specification, either
 * the SKU's price text or the global hidden-price tip, an optional horizontal label strip, and
 * either a cart icon or a sold-out marker depending on saleability. Tapping the cart icon on a
 * saleable row stores that row as selectedPosition, redraws the list and passes the position to
 * the OnSpecClickListener. On an unsaleable row the tap only shows a short toast. The holder's
 * views are bound through ButterKnife.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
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

import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;

import java.util.List;

public class SelectSpecsAdapter extends RecyclerView.Adapter {
    private List<GoodBean.SkuList> specs;
    /**
     * Index of the last saleable row whose cart icon was tapped. It starts at 0, and binding never
     * reads it.
     */
    private int selectedPosition = 0;
    private Context context;

    public SelectSpecsAdapter(Context context, List<GoodBean.SkuList> specs) {
        this.context = context;
        this.specs = specs;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_select_specs, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder tabHolder = (ViewHolder) holder;
        tabHolder.tv_baseunitwithnum.setText(specs.get(position).getBaseUnitWithNum());
        tabHolder.tv_product_title.setText(specs.get(position).getSpecification());
        // isIfShowPrice chooses between the SKU's own text and the tip read from YCAppContext at
        // bind time, so a change to the system params appears on the next rebind.
        if (specs.get(position).isIfShowPrice()) {
            tabHolder.tv_product_price.setText(specs.get(position).getBaseUnitSpecification());
        } else {
            tabHolder.tv_product_price.setText(YCAppContext.getInstance2().getSystemParams().getPriceHideTipsText());
        }


        // A null label list hides the strip, but an empty non-null list still shows it with an
        // empty LabelAdapter. A new layout manager and adapter are created on every bind.
        if (specs.get(position).getLabels() != null) {
            tabHolder.recy_label.setVisibility(View.VISIBLE);
            tabHolder.recy_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tabHolder.recy_label.setAdapter(new LabelAdapter(context, specs.get(position).getLabels()));
        } else {
            tabHolder.recy_label.setVisibility(View.GONE);
        }
        // Both views are set in each branch, so a recycled holder never keeps the previous row's
        // sold-out state.
        if (specs.get(position).isSaleable()) {
            tabHolder.tv_sellout.setVisibility(View.GONE);
            tabHolder.iv_car.setVisibility(View.VISIBLE);
        } else {
            tabHolder.tv_sellout.setVisibility(View.VISIBLE);
            tabHolder.iv_car.setVisibility(View.GONE);
        }

        tabHolder.iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saleability is checked again at tap time against the current list, using the
                // position captured when the row was bound.
                if (specs.get(position).isSaleable()) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The listener is called without a null check, so setOnSpecClickListener must
                    // be called before any cart tap on a saleable row. selectedPosition is already
                    // updated when the callback runs.
                    listener.onItemClick(v, selectedPosition);
                } else {
                    ToastUtils.showShort("该物品售罄");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return specs == null ? 0 : specs.size();
    }

    private OnSpecClickListener listener;

    public void setOnSpecClickListener(OnSpecClickListener listener) {
        this.listener = listener;
    }

    public interface OnSpecClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * SelectSpecsAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_baseunitwithnum)
        TextView tv_baseunitwithnum;
        @BindView(R.id.tv_product_title)
        TextView tv_product_title;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.iv_car)
        ImageView iv_car;
        @BindView(R.id.tv_sellout)
        TextView tv_sellout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
