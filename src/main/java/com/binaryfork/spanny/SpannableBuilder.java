package com.binaryfork.spanny;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Provides easy way to apply span to string, find similar text spans.
 */
public class SpannableBuilder extends SpannableStringBuilder{

    /**
     * Must return a new span on each call, since setting the same span object again only moves it.
     */
    public interface SpanProvider {
        Object create();
    }

    /**
     * Used by every applySpan call. Changing it affects only spans applied afterwards.
     */
    private int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpannableBuilder() {
        super("");
    }

    public SpannableBuilder(CharSequence text) {
        super(text);
    }

    public SpannableBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    public SpannableBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, length());
        }
    }

    /**
     * Append string and apply spans to it.
     *
     * @param text  text to append
     * @param spans spans to apply
     * @return This SpannableBuilder object.
     */
    public SpannableBuilder appendWithSpans(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            // The start is computed after appending. For example, "ab" plus "cde" gives the span
            // 2..5, which covers only the new text.
            applySpan(span, length()-text.length(), length());
        }
        return this;
    }

    /**
     * Append string and apply span to it.
     *
     * @param text  text to append
     * @param span span to apply
     * @return This SpannableBuilder object.
     */
    public SpannableBuilder appendWithSpan(CharSequence text, Object span) {
        append(text);
        applySpan(span, length()-text.length(), length());
        return this;
    }

    /**
     * Appends image span.
     *
     * @param image span with image
     * @return This SpannableBuilder object.
     */
    public SpannableBuilder appendImage(CharSequence debug, ImageSpan image) {
        // The image covers only the "." character, and the debug text follows as plain text.
        // Appending at length 3 spans 3..4.
        CharSequence prefix = "." + debug;
        append(prefix);
        applySpan(image, length() - prefix.length(), length() - prefix.length() + 1);
        return this;
    }

    /**
     * Base append method
     *
     * @param text text to append
     * @return This SpannableBuilder object.
     */
    @Override
    public SpannableBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Deprecated
    public SpannableBuilder appendPlain(CharSequence text) {
        append(text);
        return this;
    }



    /**
     * Set default flags for spans
     * @see Spanned
     *
     * @param flags span flags
     */
    public void setSpanFlags(int flags) {
        // Spans already applied keep their old flags.
        spanFlags = flags;
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    /**
     * Search and apply span to all similar substrings from this string.
     *
     * @param substring text to search
     * @param provider  provides new span for each apply
     * @return This SpannableBuilder object.
     */
    public SpannableBuilder applySpanToAll(CharSequence substring, SpanProvider provider) {
        // Matches do not overlap, because searching resumes after each match. For example, "aa" in
        // "aaa" matches only at 0.
        int start = 0;
        while (start != -1) {
            start = toString().indexOf(substring.toString(), start);
            if (start != -1) {
                Object span = provider.create();
                applySpan(span, start, start + substring.length());
                start += substring.length();
            }
        }
        return this;
    }


    /**
     * Always uses SPAN_EXCLUSIVE_EXCLUSIVE, never an instance's flags.
     */
    public static SpannableString createSpannable(CharSequence text, Object... spans) {
        SpannableString span = new SpannableString(text);
        for (Object spanObj : spans) {
            span.setSpan(spanObj, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString createSpannable(CharSequence text, Object span) {
        SpannableString span1 = new SpannableString(text);
        span1.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span1;
    }
}
