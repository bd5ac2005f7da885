/*
 * When the popup closes, fades the given window's alpha from 0.6 back to fully opaque over 500
 * milliseconds.
 */
package com.bravinex.baselib.anim;

import android.view.Window;
import android.widget.PopupWindow;

public class WindowDismissListener implements PopupWindow.OnDismissListener {
    private Window window;

    public WindowDismissListener(Window window) {
        this.window = window;
    }

    @Override
    public void onDismiss() {
        new WindowAlphaAnimator(window, 0.6f, 1f).startAnimation(500);
    }
}
