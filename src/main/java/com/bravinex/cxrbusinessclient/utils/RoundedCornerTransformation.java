/*
 * A Glide transformation that redraws the image at its own size with rounded corners of a dp
 * radius (4 dp by default). outWidth and outHeight do not affect the result.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {

    /**
     * The corner radius in pixels, set by the constructor.
     */
    private float radius = 0;

    public RoundedCornerTransformation(Context context) {
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int dp) {
        // For example, 4 dp at density 2.75 gives an 11 px radius.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 从 bitmap 池中取 bitmap 没有则创建
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // When the pool has no bitmap of the source's size, a new ARGB_8888 one is created.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source
                    .getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        // 画一个圆角
        Paint paint = new Paint();
        // The shader draws the source pixel for pixel, so the rounded rectangle covering the whole
        // bitmap cuts the corners. The corner areas are not painted, so a freshly created bitmap
        // keeps them transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
