/*
 * Loads banner images with Glide into the banner's ImageView, styled by the type chosen when the
 * loader is built.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.R;
import com.youth.banner.loader.ImageLoader;

public class MyLoader  extends ImageLoader {
    private Context mContext;

    /**
     * Type 1, the default, stretches with FIT_XY, rounds corners with a 20-pixel radius and shows
     * a default banner image on error. Type 2 center-crops. Any other value loads nothing.
     */
    private int type=1;

    public MyLoader(Context context) {
        mContext=context;
    }

    public MyLoader(Context context, int type) {
        mContext=context;
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (type==1){
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //圆角设置
            RequestOptions options = new RequestOptions().
                    transforms(new RoundedCorners(20)).error(R.mipmap.photo_default_home_banner);
            // path must be a String or the cast throws. Glide is bound to the constructor's
            // context, not the context passed in.
            Glide.with(mContext).load((String)path).apply(options).into(imageView);
        }else if (type==2){
            RequestOptions options =new RequestOptions().centerCrop();
            Glide.with(mContext).load((String)path).apply(options).into(imageView);
        }
    }
}
