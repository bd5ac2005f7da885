/*
 * Shows product photos one per row at full screen width. Each view starts as a square of the
 * display width. Once the bitmap arrives, the view's height is set to keep the bitmap's aspect
 * ratio. Every URL gets the suffix from `OssImageSuffixProvider` appended before loading through
 * Glide.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bravinex.baselib.utils.ScreenUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.utils.OssImageSuffixProvider;

import java.util.List;

public class ProductPhotosAdapter extends RecyclerView.Adapter {
    private List<String> photoUrls;
    private Context context;

    public ProductPhotosAdapter(List<String> photoUrls, Context context) {
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new PhotoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_produce_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        // The display width from the window manager sizes the placeholder square before any image
        // is known.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 先按屏幕宽度占一个正方形，图片加载后再按比例调整
        layoutParams.width = width;
        layoutParams.height = width;
        photoHolder.iv.setLayoutParams(layoutParams);
        // The suffix from OssImageSuffixProvider is appended to every URL. The load goes into a
        // view target on the ImageView, and the listener resizes the view before the bitmap is set.
        Glide.with(context).asBitmap().load(photoUrls.get(position) + new OssImageSuffixProvider(context).getImageQuerySuffix())
                .apply(new RequestOptions().placeholder(R.mipmap.default_photo_200)).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, which shows the default photo;
                // the view keeps the square size given above.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return showBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            // Computes the height as h × screenWidth / w, multiplying before the integer division
            // to keep precision. Example: an 800×600 bitmap on a 1080-wide screen gives 600 × 1080
            // / 800 = 810. The layout params are changed in place on the existing object.
            public boolean showBitmap(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int height = h * ScreenUtils.getScreenWidth(context) / w;
                ViewGroup.LayoutParams layoutParams = photoHolder.iv.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = ScreenUtils.getScreenWidth(context);
                photoHolder.iv.setImageBitmap(bitmap);
                // Returning false lets Glide still deliver the bitmap to the
                // `BitmapImageViewTarget`, so the image is set again there.
                return false;
            }
        }).into(new BitmapImageViewTarget(photoHolder.iv));
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    /**
     * An inner, non-static class, so each holder is tied to its adapter instance.
     */
    class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        public PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
