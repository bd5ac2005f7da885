/*
 * Shows the photos from a caller-supplied list of URLs and removes a photo when it is tapped. The
 * list passed in is the one edited, so each removal also changes the caller's list. Every image is
 * loaded at a fixed pixel size read from a dimension resource.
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

public class PhotoAdapter extends RecyclerView.Adapter {

    private final List<String> photoUrls;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoAdapterHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    public PhotoAdapter(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @NonNull
    public PhotoAdapterHolder createPhotoHolder(@NonNull ViewGroup parent, int viewType) {
        final PhotoAdapterHolder holder = new PhotoAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        // 点击图片即从列表中移除
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time, because earlier removals
                // shift the rows; NO_POSITION means the row has no current adapter position, so
                // the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Throws if the caller passed an unmodifiable list, for example one from
                // Arrays.asList.
                photoUrls.remove(position);
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    public void bindPhoto(@NonNull PhotoAdapterHolder holder, int position) {
        int size = holder.itemView.getResources().getDimensionPixelSize(R.dimen.px_105);
        // override uses the one value for both width and height, so each image is decoded to a
        // square of size by size pixels.
        RequestOptions requestOptions = new RequestOptions().override(size);
        Glide.with(holder.itemView.getContext()).load(photoUrls.get(position)).apply(requestOptions).into(holder.iv_photo);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return photoUrls.size();
    }

    static class PhotoAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView iv_photo;

        PhotoAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
