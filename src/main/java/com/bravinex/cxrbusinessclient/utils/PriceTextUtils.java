/*
 * Formats price strings for display: it drops a ".00" ending and gives the integer part and the
 * decimal part separate text sizes.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class PriceTextUtils {

    /**
     * Sizes are in dp because the span's dip flag is true, and the span indices come from the
     * untrimmed string. For example, "12.50" shows "12" at intSize and ".50" at decimalSize, while
     * "12.00" becomes "12" at intSize with an empty decimal span. A null input returns an empty
     * builder.
     */
    public static SpannableStringBuilder buildPriceSpannable(String priceStr, int intSize, int decimalSize) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (priceStr == null) {
            return stringBuilder;
        }

        stringBuilder.append(trimTrailingZeros(priceStr));

        if (priceStr.contains(".")) {
            stringBuilder.setSpan(new AbsoluteSizeSpan(intSize, true), 0, priceStr.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new AbsoluteSizeSpan(decimalSize, true), priceStr.indexOf("."), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.setSpan(new AbsoluteSizeSpan(intSize, true), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return stringBuilder;
    }

    /**
     * String 去除无效的小数位 .00
     */
    public static String trimTrailingZeros(String pure) {
        if (TextUtils.isEmpty(pure)) {
            return "";
        }
        // Only exactly "00" after the first dot is removed: "5.00" becomes "5", while "5.0" and
        // "5.10" stay as they are; null or empty gives "".
        if (pure.contains(".") && pure.substring(pure.indexOf(".") + 1).equals("00")) {
            return pure.substring(0, pure.indexOf("."));
        } else {
            return pure;
        }
    }
}
