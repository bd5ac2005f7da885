/*
 * Checks that SpannableBuilder puts a span on exactly the text appended with it, and that
 * applySpanToAll marks each match of a pattern with its own span taken from the supplier.
 */
package com.binaryfork.spanny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.text.style.StyleSpan;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableBuilderTest {
    @Test
    public void spansCoverOnlyTheirText() {
        SpannableBuilder builder = new SpannableBuilder("ab");
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        builder.appendWithSpan("cde", bold);
        assertEquals("abcde", builder.toString());
        // "ab" fills indexes 0 and 1, so the appended "cde" runs from 2 to the exclusive end 5.
        assertEquals(2, builder.getSpanStart(bold));
        assertEquals(5, builder.getSpanEnd(bold));

        SpannableBuilder all = new SpannableBuilder("aaa-aa");
        // In "aaa-aa" the test expects matches at 0 and 4 only, so "aaa" yields one match at 0 and
        // none at 1.
        all.applySpanToAll("aa", () -> new StyleSpan(Typeface.ITALIC));
        StyleSpan[] spans = all.getSpans(0, all.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        // The supplier must be called once per match, because a Spannable keeps only one range for
        // each span object.
        assertNotSame(spans[0], spans[1]);
        int[] starts = {all.getSpanStart(spans[0]), all.getSpanStart(spans[1])};
        // getSpans does not promise an order, so the starts are sorted before they are compared.
        java.util.Arrays.sort(starts);
        assertEquals(0, starts[0]);
        assertEquals(4, starts[1]);
    }
}
