/*
 * Shows a list of banners, each as a row with an advert image sized to the screen width. When a
 * banner has goods, the row also holds a horizontal nested product list built with
 * HomePhotoCommendAdapter. Binding first loads the banner photo as a bitmap only to learn its
 * size, then sets the image view's height to keep the photo's aspect ratio, and finally loads the
 * photo again into the view with rounded corners. Clicks on the advert image, a product or a
 * product's cart icon are passed with the row position to the three listeners set through the
 * setters.
 */
package com.bravinex.cxrbusinessclient.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.utils.ScreenUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;

import java.util.List;

public class HomeAdvertAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Every bind reads this list by index and getItemCount reads its size. The adapter keeps the
     * reference passed in, so later changes to the list appear only after the adapter is notified.
     */
    private List<NewHomeBannerBean.Banners> banners;
    /**
     * The three listeners are called inside click handlers without a null check, so each must be
     * set before its view can be clicked.
     */
    private OnProductItemClickListener productItemClickListener;
    private OnAdvertItemClickListener advertItemClickListener;
    private OnAdvertClickListener advertClickListener;

    public HomeAdvertAdapter(Context context, List<NewHomeBannerBean.Banners> banners) {
        this.context = context;
        this.banners = banners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_advert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Hidden on every bind, and nothing in this adapter shows it again.
        viewHolder.iv_triangle.setVisibility(View.GONE);
        // Cancels the size-probe request that a recycled holder may still hold from its previous
        // position, so a late result cannot resize this row for a different banner.
        Glide.with(context).clear(viewHolder.photoSizeTarget);
       // Submits a bitmap load that is not attached to any view. Its only use is to read the
       // photo's pixel size in the listener, and the FutureTarget is kept on the holder so the
       // next bind can cancel it.
       viewHolder.photoSizeTarget = Glide.with(context).asBitmap().load(banners.get(position).getPhoto())
               .listener(new RequestListener<Bitmap>() {
                   @Override
                   public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                       // Returning false leaves the failure to Glide. The second load below runs
                       // only on success, so after a failure the advert view gets no image from
                       // this bind.
                       return false;
                   }

                   @Override
                   public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                       int wi = resource.getWidth();
                       int hi = resource.getHeight();

                       // The usable width is the screen width minus 40 pixels, and the height
                       // scales by the photo's aspect ratio using integer division. For example, a
                       // 1080 screen and a 750x300 photo give (1040*300)/750 = 416.
                       int hight=((ScreenUtils.getScreenWidth(context)-40)*hi)/wi;

                       ViewGroup.LayoutParams params = viewHolder.iv_advert.getLayoutParams();;
                       params.height = hight;
                       params.width = ScreenUtils.getScreenWidth(context)-40;
                       viewHolder.iv_advert.setLayoutParams(params);

                       // The second load uses center crop with 20 pixel rounded corners.
                       // DiskCacheStrategy.ALL caches both the source data and the transformed
                       // image on disk, and the placeholder and error image share one default
                       // drawable.
                       RequestOptions options = new RequestOptions()
                               .centerCrop()
                               .placeholder(R.mipmap.photo_default_home_advet)
                               .diskCacheStrategy(DiskCacheStrategy.ALL).transforms(new CenterCrop(),new RoundedCorners(20))
                               .error(R.mipmap.photo_default_home_advet);
                       // This runs inside the size callback, so the view gets its photo only after
                       // the probe load has finished.
                       Glide.with(context).load(banners.get(position).getPhoto()).apply(options).into(viewHolder.iv_advert);
                       return false;
                   }
               }).submit();

        // A null or empty goods list hides the nested list. Otherwise a fresh layout manager and
        // HomePhotoCommendAdapter are created on every bind.
        if (banners.get(position).getBannerGoodsInfoList() != null&&banners.get(position).getBannerGoodsInfoList().size()>0) {
            viewHolder.recy_advert_product.setVisibility(View.VISIBLE);
            viewHolder.recy_advert_product.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            HomePhotoCommendAdapter adapter = new HomePhotoCommendAdapter(context, banners.get(position).getBannerGoodsInfoList());
            viewHolder.recy_advert_product.setAdapter(adapter);
            adapter.setOnCartClickListener(new HomePhotoCommendAdapter.OnCartClickListener() {
                @Override
                public void onCartClick(View view, int childPosition) {
                    // Callbacks receive both the banner's row position and the product's index
                    // within that banner's goods list.
                    productItemClickListener.onItemClick2(position,view,childPosition);
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                   advertItemClickListener.onItemClick3(position,view,childPosition);
                }
            });
        } else {
            viewHolder.recy_advert_product.setVisibility(View.GONE);
        }

        viewHolder.iv_advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receives the position captured when this row was bound.
                advertClickListener.onAdvertClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every banner gets a row; this adapter has no cap on the count.
        return banners.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_advert)
        ImageView iv_advert;
        @BindView(R.id.iv_triangle)
        ImageView iv_triangle;
        @BindView(R.id.recy_advert_product)
        RecyclerView recy_advert_product;
        /**
         * Pending size-probe request for the photo bound to this holder. The next bind clears it
         * before replacing it.
         */
        FutureTarget<Bitmap> photoSizeTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnProductItemClickListener(OnProductItemClickListener itemClickListener) {
        productItemClickListener = itemClickListener;
    }

    public interface OnProductItemClickListener{
        void onItemClick2(int position, View view, int chlidPosition);
    }

    public interface OnAdvertItemClickListener{
        void onItemClick3(int position,View view,int childPosition);
    }
    public void setAdvertItemClickListener(OnAdvertItemClickListener advertItemClickListener) {
        this.advertItemClickListener = advertItemClickListener;
    }

    public interface OnAdvertClickListener{
        void onAdvertClick(View view, int position);
    }

    public void setAdvertClickListener(OnAdvertClickListener advertClickListener) {
        this.advertClickListener = advertClickListener;
    }
}
