/*
 * Fades a window by writing each animated float into its layout params' alpha and handing the
 * params back to the window.
 */
package com.bravinex.baselib.anim;

import android.view.Window;
import android.view.WindowManager;

public class WindowAlphaAnimator extends WindowAnimator {

    private final WindowManager.LayoutParams attributes;

    public WindowAlphaAnimator(Window window, float from, float to) {
        super(window, from, to);
        attributes = window.getAttributes();
    }

    @Override
    protected void applyAlpha(float value) {
        attributes.alpha = value;
        window.setAttributes(attributes);
    }
}
