/*
 * A Glide transformation that turns a loaded image into a circle cut from its centre square and
 * optionally draws a coloured ring over the edge. transform sends the source to
 * createCircleBorderBitmap. The ring appears only when the constructor with width and colour was
 * used. The output's size comes from the source, not from outWidth or outHeight.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

    private Paint borderPaint;
    private float borderWidth;


    /**
     * Without a border paint, only the clipped circle is drawn.
     */
    public CircleBorderTransformation(Context context) {
    }

    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        // The border width is given in dp and scaled by the system density; for example, 3 dp at
        // density 2 gives 6 px.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBorderBitmap(pool, toTransform);
    }


    /**
     * The diameter is the shorter side minus half the border. For example, a 300x200 source with a
     * 4 px border gives diameter 198 and a centred crop starting at (51, 1).
     */
    private Bitmap createCircleBorderBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // 取 source.width 和 height 中较小的一边为直径
        int diameter = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));

        // 截取 source 最中间的区域
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - diameter) / 2, (source.getHeight() - diameter) / 2, diameter, diameter);

        // 从 bitmap 池中取 bitmap, 如果不存在则创建
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 square is created when the pool has no matching bitmap.
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }
        // 生成 result
        Canvas canvas = new Canvas(result);
        // 画一个圆
        Paint paint = new Paint();
        // The CLAMP shader draws the square crop pixel for pixel, so the inscribed circle shows
        // the centre of the image.
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // The ring's stroke straddles its radius, so the radius is reduced by half the width;
            // for example, r=99 with width 4 puts the ring from 95 to 99.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
