package com.bravinex.cxrbusinessclient.ui.buy.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/***
 * Custom style that draws the text in fake bold
 */
public class FakeBoldStyle extends CharacterStyle {

    /**
     * Runs on every draw-state update, so spanned text is thickened by the paint rather than by a
     * bold typeface.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }
}
