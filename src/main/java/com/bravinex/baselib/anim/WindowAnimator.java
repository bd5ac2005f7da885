/*
 * Runs a float ValueAnimator between two values and feeds each frame's value to applyAlpha, which
 * subclasses implement for the window. The listener is attached in the constructor, so only
 * startAnimation, with a duration in milliseconds, is needed to run it.
 */
package com.bravinex.baselib.anim;

import android.animation.ValueAnimator;
import android.view.Window;

public abstract class WindowAnimator {

    protected Window window;
    protected ValueAnimator animator = null;

    public WindowAnimator(Window window, float from, float to) {
        this.window = window;
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                applyAlpha(value);
            }
        });
    }

    public void startAnimation(int duration) {
        animator.setDuration(duration).start();
    }

    protected abstract void applyAlpha(float value);

}
