/*
 * Shows banners as category entries, each with a name and an image loaded by Glide. Taps on an
 * entry are reported through the listener set by setOnItemClickListener. At most the first ten
 * banners are shown, whatever the size of the list.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.content.Context;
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
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;

import java.util.List;

public class HomeClassifyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewHomeBannerBean.Banners> banners;
    /**
     * Called in the click handler without a null check, so it must be set before any entry can be
     * tapped.
     */
    private OnItemClickListener itemClickListener;


    public HomeClassifyAdapter(Context context, List<NewHomeBannerBean.Banners> banners) {
        this.context = context;
        this.banners = banners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tv_classify.setText(banners.get(position).getBannerName());
        // Loaded without request options, so no placeholder or error image is configured for this
        // photo.
        Glide.with(context).load(banners.get(position).getPhoto()).into(holder1.iv_classify );
        // The whole entry layout receives the tap, not just the image.
        holder1.ll_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten. A list of 14 banners shows rows 0 to 9, while a list of 6
        // banners shows all 6.
        if (banners.size()>10) {
            return 10;
        } else {
            return banners.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify)
        ImageView iv_classify;
        @BindView(R.id.tv_classify)
        TextView tv_classify;
        @BindView(R.id.ll_classify)
        LinearLayout ll_classify;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
