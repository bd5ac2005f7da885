package com.bravinex.cxrbusinessclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The slide-to-verify bar of the phone login (ac_telephone_login): a SeekBar that the screen snaps
 * back to 0 unless it is slid all the way.
 */
public class VerificationSeekBar extends SeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
