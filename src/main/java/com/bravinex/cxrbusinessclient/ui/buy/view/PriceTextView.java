/*
 * Displays a price string with its number part enlarged by a RelativeSizeSpan, optionally in fake
 * bold, and reads the number back out. Every path through setText stores the raw string in text,
 * and the deprecated setPrice, prependText and appendText helpers and getStringPrice and getPrice
 * build on that string. The setters for size, bold and fraction mode only affect later setText
 * calls.
 */
package com.bravinex.cxrbusinessclient.ui.buy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.binaryfork.spanny.SpannableBuilder;

import java.text.DecimalFormat;

/**
 * 价格文本
 */
public class PriceTextView extends AppCompatTextView {
    private String text = "";
    private float relativeSize = 1.5f;
    private boolean useBoldSymbol;
    private boolean fractionOnly;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // If the TextView constructor routes its XML text through the overridden setText, that
        // call runs before this class's field initializers, which then reset text to an empty
        // string; rereading getText() restores it.
        text = getText().toString();
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = getText().toString();
    }

    @Deprecated
    public PriceTextView setPrice(String price) {
        double p = 0;
        try {
            // Unparseable input leaves p at 0, so setPrice("abc") stores "0.00"; the value is only
            // stored, not shown, until applyText or another setText call.
            p = Double.parseDouble(price);
        } catch (Exception e) {}
        text = formatPrice(p);
        return this;
    }

    @Deprecated
    public void applyText() {
        super.setText(text);
    }

    @Deprecated
    public PriceTextView prependText(String s) {
        s = TextUtils.isEmpty(s) ? "" : s;
        super.setText(s + this.text);
        return this;
    }

    @Deprecated
    public PriceTextView appendText(String s) {
        s = TextUtils.isEmpty(s) ? "" : s;
        super.setText(this.text + s);
        return this;
    }

    public PriceTextView setRelativeSize(float relativeSize) {
        this.relativeSize = relativeSize;
        return this;
    }

    public PriceTextView setBoldSymbol(boolean bold) {
        this.useBoldSymbol = bold;
        return this;
    }

    public PriceTextView setFractionOnly(boolean fractionOnly) {
        this.fractionOnly = fractionOnly;
        return this;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        this.text = text.toString();

        int dotIndex = this.text.indexOf(".");//小数点

        //计算起始位置
        int start = this.text.length();
        for (int i = 0; i < this.text.length(); i++) {
            char c = this.text.charAt(i);
            if (c >= '0' && c <= '9') {
                start = i;
                break;
            }
        }

        // Text with no digit anywhere, such as "免费", is shown without spans.
        if (start >= this.text.length()) {
            super.setText(text, type);
            return;
        }

        // 计算终止位置
        int end = 0;
        // Without a dot the span runs from the first digit to the next non-digit or to the end, so
        // "¥12元" enlarges "12" (indices 1 to 3).
        if (dotIndex == -1) {//没有小数点
            for (int i = start; i < this.text.length(); i++) {
                char c = this.text.charAt(i);
                if (c < '0' || c > '9') {
                    end = i;
                    break;
                }
            }

            if (end <= 0) end = this.text.length();
        } else if (fractionOnly) {
            end = dotIndex ;//包含小数点后面的数字
            for (int i = dotIndex+1; i < this.text.length(); i++) {
                char c = this.text.charAt(i);
                if (c < '0' || c > '9') {
                    end = i;
                    break;
                }
                end = i+1;
            }
        } else {
            end = dotIndex;
        }

        // Without fractionOnly, a dot before the first digit, as in ".5", gives start 1 and end 0,
        // so the text is shown without spans.
        if (start >= end) {
            super.setText(text, type);
            return;
        }

        Spannable spannable = new SpannableString(this.text);
        // relativeSize is still 0 if setText runs before field initialization, so 0 falls back to
        // the default 1.5.
        spannable.setSpan(new RelativeSizeSpan(this.relativeSize == 0 ? 1.5f : this.relativeSize),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (useBoldSymbol) {
            super.setText(
                    new SpannableBuilder().
                            appendWithSpan(spannable, new FakeBoldStyle()),
                    type);
        } else {
            super.setText(spannable, type);
        }
    }

    public double getPrice() {
        try {
            // Anything Double cannot parse yields 0, for example an empty string or "1,200.00".
            return Double.parseDouble(getStringPrice());
        } catch (Exception e) {
            return 0d;
        }
    }


    /**
     * Trims non-digits from both ends of the stored text: "¥12.50元" becomes "12.50", and a text
     * with no digits becomes empty.
     */
    public String getStringPrice() {
        String s = stripLeadingNonDigits(text);
        s = stripTrailingNonDigits(s);
        return s;
    }

    private String formatPrice(double p) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(p);
    }

    private String stripLeadingNonDigits(String s) {
        String r = s;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                break;
            }
            r = s.substring(i + 1, s.length());
        }
        return r;
    }

    private String stripTrailingNonDigits(String s) {
        String r = s;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(s.length() - (i + 1));
            if (c >= '0' && c <= '9') {
                break;
            }
            r = s.substring(0, s.length() - (i + 1));
        }
        return r;
    }
}
