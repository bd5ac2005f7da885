/*
 * Shows one image for each URL in the list given at construction. The RecyclerView callbacks
 * delegate to the public createInnerHolder and bindPhoto methods, which inflate the row and load
 * the URL into it.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.cxrbusinessclient.R;

import java.util.List;

public class OrderListPhotoAdapter extends RecyclerView.Adapter {
    private final List<String> photoUrls;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhoto((TakeOutInnerHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createInnerHolder(parent, viewType);
    }

    public OrderListPhotoAdapter(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @NonNull
    public TakeOutInnerHolder createInnerHolder(@NonNull ViewGroup parent, int viewType) {
        return new TakeOutInnerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist_photo_inner, parent, false));
    }

    public void bindPhoto(@NonNull TakeOutInnerHolder holder, int position) {
        // If a load fails, the default photo is shown in place of the image.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_photo_120);
        // Loading into the same view again replaces that view's earlier request, so a recycled row
        // does not end up showing a stale photo.
        Glide.with(holder.itemView.getContext()).load(photoUrls.get(position)).apply(options).into(holder.mIvDesp);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and bindPhoto is never reached.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    static class TakeOutInnerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_desp)
        ImageView mIvDesp;

        TakeOutInnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
