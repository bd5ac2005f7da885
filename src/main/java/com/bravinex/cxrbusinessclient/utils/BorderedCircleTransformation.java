/*
 * A Glide bitmap transformation: it cuts the centre square from a loaded image, paints that square
 * as a circle and, if a border was configured, strokes a coloured ring over its edge. transform
 * passes the source to createCircleBorderBitmap. The border paint exists only when the
 * three-argument constructor is used. The requested output size is not used; the result's size
 * comes from the source.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderedCircleTransformation extends BitmapTransformation {

    private Paint borderPaint;
    private float borderWidth;


    /**
     * borderPaint stays null and borderWidth stays 0, so only the plain circle is drawn.
     */
    public BorderedCircleTransformation(Context context) {
    }

    public BorderedCircleTransformation(Context context, int borderWidth, int borderColor) {
        // The width argument is in dp and is converted with the system density; for example, 2 dp
        // at density 3 becomes 6 px.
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
     * The diameter is the shorter side minus half the border width. For example, a 200x300 source
     * with a 6 px border gives 197, and the centred square then starts at ((200-197)/2,
     * (300-197)/2) = (1, 51).
     */
    private Bitmap createCircleBorderBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // 取 source.width 和 height 中较小的一边为直径
        int diameter = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));

        // 截取 source 最中间的区域
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - diameter) / 2, (source.getHeight() - diameter) / 2, diameter, diameter);

        // 从 bitmap 池中取 bitmap, 如果不存在则创建
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap of diameter x diameter is created when the pool gives none back.
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }
        // 生成 result
        Canvas canvas = new Canvas(result);
        // 画一个圆
        Paint paint = new Paint();
        // With CLAMP, the shader maps the square crop 1:1 onto the canvas, so the inscribed circle
        // shows the crop's centre.
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // A stroke is centred on its path, so pulling the radius in by half the stroke width
            // keeps the whole ring inside the bitmap; for example, r=98.5 with width 6 gives 95.5,
            // and the outer edge reaches 98.5.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
