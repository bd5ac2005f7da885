/*
 * Builds a SpannableString in which each non-overlapping occurrence of the keyword gets its own
 * ForegroundColorSpan in the given colour.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword inside a text (search suggestions).
 */
public class HighlightUtils {

    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text returns an empty string rather than a span.
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: in "aaa" with
            // keyword "aa", only index 0 is coloured.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }
}
