/*
 * Paints a centred search icon and a fixed 搜索 hint over an EditText whenever its text is empty.
 * Sizes and hint colour are read from the searchedit styleable when the view is built. The icon is
 * loaded and sized on attach and released on detach. Each onDraw paints the hint after the normal
 * EditText drawing.
 */
package com.bravinex.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bravinex.baselib.R;

@SuppressLint("AppCompatCustomView")
public class SearchView extends EditText {
    private Paint textPaint;
    private Drawable  searchIcon;
    // 图标的大小
    private float iconSize = 0;
    private float textSize = 0;
    // 默认黑色
    private int textColor = Color.BLACK;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaint();
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.searchedit);
        float scale = context.getResources().getDisplayMetrics().density;

        // The defaults convert dp to pixels and round. At density 3, 18dp becomes 18*3+0.5 = 54.5
        // px, and 14dp becomes 42.5 px.
        iconSize = a.getDimension(R.styleable.searchedit_imagewidth,(18 * scale + 0.5f));
        // 默认灰色
        textColor = a.getColor(R.styleable.searchedit_textColor, 0xFF848484);
        textSize = a.getDimension(R.styleable.searchedit_textSize, (14 * scale + 0.5f));

        a.recycle();
    }
    private void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 他的计算中是以getScrollX为起点的x坐标。
        // 因此绘图的时候我们需要把画布位置平移到scrollx为0的位置。

        super.onDraw(canvas);
        drawHint(canvas);
    }
    private void drawHint(Canvas canvas) {

        String hint = "搜索";
        if (getText().toString().length() == 0) {
            float textMsgWidth = textPaint.measureText(hint);
            float fontHeight = measureFontHeight(textPaint);
            // 计算偏移量
            float offset = (getWidth() - iconSize - textMsgWidth - 8) / 2;
            // Translating by half of this places the icon's top at (height - iconSize)/2. Because
            // the icon's bounds start at 0,0, this centres it vertically.
            float contentHeight = (getHeight() - iconSize);
            float x1 = offset;
            float y1 = contentHeight / 2;

            // 保存画布

            canvas.save();
            canvas.translate(getScrollX() + x1, getScrollY() + y1);
            if (searchIcon != null)
                searchIcon.draw(canvas);


            // x starts past the icon and the gap in the translated coordinates. Subtracting
            // contentHeight/2 undoes the vertical translation, so the text is centred against the
            // full view height, with its descent taken off the baseline.
            canvas.drawText(hint, getScrollX() + iconSize + 8, getScrollY() + (getHeight() - (getHeight() - fontHeight) / 2) - textPaint.getFontMetrics().bottom - contentHeight / 2, textPaint);


            canvas.restore();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If loading fails the error is swallowed and searchIcon stays null, so only the hint text
        // is drawn. The bounds truncate iconSize to whole pixels.
        if (searchIcon == null) {
            try {
                searchIcon=getContext().getResources().getDrawable(R.mipmap.ic_search_classify);
                searchIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);

            } catch (Exception ex) {
            }
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Dropping the callback and the reference releases the drawable. Attaching the view again
        // reloads it.
        if (searchIcon != null) {
            searchIcon.setCallback(null);
            searchIcon = null;
        }

        super.onDetachedFromWindow();
    }

    public float measureFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

}
