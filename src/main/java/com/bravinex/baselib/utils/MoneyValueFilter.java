package com.bravinex.baselib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 *
 * 用于输入金额EditText
 */

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";
    /**
     * At most two digits after the decimal point unless set otherwise.
     */
    private int maxDecimals = 2;

    public MoneyValueFilter() {
        // Only digits and a decimal point are accepted; signs are not.
        super(false, true);
    }


    public MoneyValueFilter setMaxDecimalPlaces(int maxDecimalPlaces){
        this.maxDecimals = maxDecimalPlaces;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent filter removes characters that are not allowed. A null result means the input
        // passed unchanged.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // A point typed at the start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // When the field is exactly "0", only "." may be added; any other input is dropped,
        // wherever the cursor is.
        if (!source.toString().equals(".")&&  dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            // Example: dest "12.3" with the cursor after the point, typing "4": 4 - 3 + 1 = 2, so
            // it is accepted. A further "5" makes 3 and is dropped.
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen-(i+1) + len > maxDecimals) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen-dend) + (end-(i+1)) > maxDecimals) {
                    return "";
                } else {
                    break;
                }
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
