/*
 * ImageSpan that centres its drawable vertically on the text's glyph extent instead of sitting it
 * on the baseline.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();

        Rect rect = b.getBounds();
        // Paint.FontMetricsInt 用于获得 textSize,top,ascent,descent,bottom,leading ，一般单位都是 px
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the midpoint between y+ascent and
        // y+descent; for example, y=100, ascent=-30 and descent=8 give 89.
        int span_center = (metrics.descent + y + y + metrics.ascent) / 2;

        // rect.bottom is used as the height, which assumes bounds that start at 0; a 20 px
        // drawable at centre 89 is drawn from 79.
        int transY = span_center - rect.bottom / 2;

        //绘制图片位置
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
