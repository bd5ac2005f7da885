/*
 * Rejects typed text that is exactly one character from a fixed set of emoji and symbol code point
 * ranges, which are expanded into a static set of strings when the class loads; filter returns an
 * empty string to drop such input and returns the source unchanged otherwise.
 */
package com.bravinex.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

/**
 * 表情过滤器
 */
public class EmojiInputFilter implements InputFilter {

    private static Set<String> emojiSet = new HashSet<>();

    static {

        addRange(emojiSet,0x1F601, 0x1F64F);
        addRange(emojiSet,0x2702, 0x27B0);
        addRange(emojiSet,0x1F680, 0x1F6C0);
        addRange(emojiSet,0x24C2, 0x24C2);
        addRange(emojiSet,0x1F100, 0x1F251);
        addRange(emojiSet,0x1F600, 0x1F636);
        addRange(emojiSet,0x1F681, 0x1F6C5);
        addRange(emojiSet,0x1F30D, 0x1F567);
    }

    private static void addRange(Set<String> emojiSet, int start, int end) {
        if (emojiSet == null) {
            return;
        }
        if (start > end) {
            return;
        }
        for (int codePoint = start; codePoint <= end; ++codePoint) {
            // Builds the string for one code point; points above 0xFFFF become a surrogate pair.
            String hexStr = new String(new int[]{codePoint}, 0, 1);
            emojiSet.add(hexStr);
        }
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (emojiSet.contains(source.toString())) {
            return "";
        }

        return source;
    }


}
