/*
 * Drives an int ValueAnimator from one value to another and passes each frame's value to
 * applyValue, which subclasses implement to change the view. The animator is built once in the
 * constructor, and startAnimation sets its duration and starts it.
 */
package com.bravinex.baselib.anim;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class ViewAnimator {

    protected View view;
    protected ValueAnimator animator = null;

    public ViewAnimator(View view, int from, int to) {
        this.view = view;
        animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                applyValue(value);
            }
        });
    }

    public void startAnimation(int duration) {
        animator.setDuration(duration).start();
    }

    protected abstract void applyValue(int value);

}
