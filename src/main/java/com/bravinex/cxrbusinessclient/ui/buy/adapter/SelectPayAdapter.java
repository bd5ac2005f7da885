/*
 * Lists payment methods in a RecyclerView and marks the chosen one by writing the check flag into
 * the caller's PayWaysBean list. A click on a row first notifies the optional OnItemClickListener,
 * then moves the check to that row and rebinds every row. Binding reads each bean's logo, name,
 * sub text, tag image and check flag, and it resizes the tag image when the tag URL carries a _WxH
 * size.
 */
package com.bravinex.cxrbusinessclient.ui.buy.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayWaysBean;
import com.bravinex.cxrbusinessclient.view.BoldTextView;

import java.util.List;

public class SelectPayAdapter extends RecyclerView.Adapter<SelectPayAdapter.ViewHolder> {
    private OnItemClickListener itemClickListener;
    /**
     * This is the caller's list itself, not a copy, so the check flags that clicks change are
     * visible to the caller.
     */
    private final List<PayWaysBean> payWays;
    /**
     * Index of the currently checked item. It starts at 0 and is set to the clicked item on each
     * change of selection.
     */
    private int selectedPosition = 0;

    public SelectPayAdapter(List<PayWaysBean> payWays) {
        this.payWays = payWays;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode_of_payment, parent, false));
        // One listener is set per holder at creation time, so it must read the position when
        // clicked because the holder is reused for other rows.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION when the holder no longer maps to an
                // item, for example after its item was removed, and the click is then dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    // The listener hears every click, including a click on the row that is already
                    // checked, and it hears it before any check flag changes.
                    itemClickListener.onItemClick(v, position);
                }

                // Clicking the already checked item changes nothing. Otherwise the new item is
                // checked and every other item is unchecked, which keeps exactly one item checked.
                if (!payWays.get(position).isCheck()) {
                    for (PayWaysBean payWay : payWays) {
                        payWay.setCheck(false);
                    }
                    payWays.get(position).setCheck(true);
                    selectedPosition = position;
                    // Rebinding every row refreshes the indicators of both the old and the new row
                    // from the beans' flags.
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayWaysBean payWay = payWays.get(position);
        Glide.with(holder.itemView.getContext()).load(payWay.getLogo()).into(holder.ivPaymentLogo);
        holder.tvPaymentName.setText(payWay.getName());
        // Null or empty sub text hides the view with GONE so that it takes no space, and a
        // recycled row keeps no old sub text.
        if (!TextUtils.isEmpty(payWay.getSubText())) {
            holder.tvPaymentSub.setVisibility(View.VISIBLE);
            holder.tvPaymentSub.setText(payWay.getSubText());
        } else {
            holder.tvPaymentSub.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(payWay.getTag())) {
            applyLabelSize(holder.ivPaymentLabel, payWay.getTag());
            holder.ivPaymentLabel.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(payWay.getTag()).into(holder.ivPaymentLabel);
        } else {
            holder.ivPaymentLabel.setVisibility(View.GONE);
        }

        // The indicator's selected state mirrors the bean's check flag, which the click handler
        // keeps up to date.
        holder.ivPaymentSelect.setSelected(payWay.isCheck());
    }

    /**
     * 用于适配给定的营销标签的宽高
     *
     * @param ivPaymentLabel 展示给定的标签
     * @param tag            该标签的链接地址，需要对链接进行截取获取对应的宽高
     */
    private void applyLabelSize(ImageView ivPaymentLabel, String tag) {
        if (!tag.contains("_") || !tag.contains("x")) {
            return;
        }
        // 链接中没有可截取的宽高时不处理
        int xIndex = tag.lastIndexOf("x");
        // The search for '_' runs backwards from the last x, so only an underscore before that x
        // counts. With none, underscoreIndex is -1 and the width would start at index 0.
        int underscoreIndex = tag.lastIndexOf("_", xIndex);
        // Rejects a URL with no '.' after the last x, such as "label_120x40", where the height
        // substring would have a negative length and throw.
        if (underscoreIndex + 1 > xIndex || xIndex + 1 > tag.lastIndexOf(".")) {
            return;
        }
        // Width runs from the last '_' before the last 'x' to that 'x', and height from the last 'x'
        // to the last '.'. For "label_120x40.png": width = "120" (index 6 to 9), height = "40"
        // (index 10 to 12).
        String widthStr = tag.substring(underscoreIndex + 1, xIndex);
        String heightStr = tag.substring(xIndex + 1, tag.lastIndexOf("."));
        // An empty side, as in "a_x40.png" (width) or "a_120x.png" (height), leaves the view's
        // size unchanged.
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)) {
            return;
        }
        try {
            ViewGroup.LayoutParams layoutParams = ivPaymentLabel.getLayoutParams();
            // Parsing as a float and then casting truncates, so "40.5" gives 40 pixels. A
            // non-numeric side throws a NumberFormatException, which is caught and logged before
            // setLayoutParams runs.
            layoutParams.height = (int) Float.parseFloat(heightStr);
            layoutParams.width = (int) Float.parseFloat(widthStr);
            ivPaymentLabel.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Log.e("tag", "-------->" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return payWays.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_payment_logo)
        ImageView ivPaymentLogo;
        @BindView(R.id.tv_payment_name)
        BoldTextView tvPaymentName;
        @BindView(R.id.tv_payment_sub)
        TextView tvPaymentSub;
        @BindView(R.id.ll_payment_name)
        LinearLayout llPaymentName;
        @BindView(R.id.iv_payment_label)
        ImageView ivPaymentLabel;
        @BindView(R.id.iv_payment_select)
        ImageView ivPaymentSelect;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
