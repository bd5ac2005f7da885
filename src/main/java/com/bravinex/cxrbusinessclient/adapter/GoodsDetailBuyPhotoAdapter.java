/*
 * Fills a fixed row of round portraits from the photo paths of the first buy record. For each
 * position it loads that path with an image query suffix appended, and it shows a default portrait
 * where no path exists. The adapter never reads any record past index 0.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.views.CircleImageView;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.GoodsDetailBuyList;
import com.bravinex.cxrbusinessclient.utils.OssImageSuffixProvider;

public class GoodsDetailBuyPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private GoodsDetailBuyList buyList;

    public GoodsDetailBuyPhotoAdapter(Context context, GoodsDetailBuyList buyList) {
        this.context = context;
        this.buyList = buyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodsdetail_buyphoto, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both log lines call getRecords() and read record 0, so an empty record list throws here,
        // before the load below is reached.
        LogUtil2.logError("*******" + buyList.getRecords().size() + "---" + position);
        LogUtil2.logError("当前集合的大小" + buyList.getRecords().get(0).getPhotoPath().size() + "----" + position);
        // getRecords() must hold at least one record, because index 0 is read unconditionally.
        // Rows at or past the number of photo paths get the default portrait back.
        if (buyList.getRecords().get(0).getPhotoPath().size() > position) {
            Glide.with(context)
                    .load(buyList.getRecords().get(0).getPhotoPath().get(position) + new OssImageSuffixProvider(context).getImageQuerySuffix())
                    .into(((ViewHolder) holder).mIvHeader);
        } else {
            // Clearing first stops a request left over from when this recycled view showed a photo
            // from later replacing the default portrait.
            Glide.with(context).clear(((ViewHolder) holder).mIvHeader);
            ((ViewHolder) holder).mIvHeader.setImageResource(R.mipmap.ic_headportrait);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten whatever the number of photos. For example, with 3 paths,
        // rows 3 to 9 show the default portrait.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView mIvHeader;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
