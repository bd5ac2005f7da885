/*
 * Flies a small cart icon along a Bezier curve from a start point to a target view, over the
 * window's decor view. A factory binds the decor view and a weakly held FlyListener. flyToTarget
 * or flyFromPosition then adds a MoveImageView to the decor view and animates its "mPointF"
 * property with BezierPointEvaluator. When the flight ends, the listener is notified, the icon is
 * removed and the target plays a scale animation; cancelFly stops the flight without these steps.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.MoveImageView;

import java.lang.ref.WeakReference;

public class CartAnimationHelper {

    /**
     * Only the latest flight's animator is kept, so cancelFly reaches only the most recent one.
     */
    private ObjectAnimator animator;
    private ViewGroup parentView;
    private View targetView;
    /**
     * Held weakly so the helper does not keep the listener alive; once the listener is collected,
     * the finish callback is skipped.
     */
    private WeakReference<FlyListener> listenerRef;

    public static CartAnimationHelper createForActivity(Activity activity, FlyListener listener) {
        CartAnimationHelper helper = new CartAnimationHelper();
        // The decor view is used as parent so the icon can be placed anywhere in the window.
        helper.setParentView((ViewGroup) activity.getWindow().getDecorView());
        helper.setListener(listener);
        return helper;
    }

    public static CartAnimationHelper createForFragment(Fragment fragment, FlyListener listener) {
        CartAnimationHelper helper = new CartAnimationHelper();
        // The fragment must be attached, because getActivity() is dereferenced.
        helper.setParentView((ViewGroup) fragment.getActivity().getWindow().getDecorView());
        helper.setListener(listener);
        return helper;
    }

    void setListener(FlyListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void flyToTarget(View from, View target) {

        flyToTargetWithOffset(from, target, 0, 0);
    }

    /**
     * @param from     动画执行的view
     * @param target   目标view
     * @param offsetX  贝塞尔x偏移量
     * @param offsetY  贝塞尔y偏移量
     */
    public void flyToTargetWithOffset(View from, View target, int offsetX, int offsetY) {
        // A null start view is ignored, and no flight starts.
        if (null == from) {
            return;
        }
        int[] imageStartLocation = new int[2];
        // These are window coordinates; flyFromPosition makes them relative to the parent.
        from.getLocationInWindow(imageStartLocation);
        flyFromPosition(imageStartLocation, target, offsetX, offsetY);

    }


    public void flyFromPosition(int[] imageStartLocation, View target, int offsetX, int offsetY) {
        // The location must be exactly [x, y] in window coordinates, as getLocationInWindow gives.
        if (null == imageStartLocation || imageStartLocation.length != 2) {
            return;
        }

        // Kept so onAnimationEnd can scale this view; a later flight replaces it.
        targetView = target;

        int[] tmpLocation = new int[2];
        int[] targetImageLocation = new int[2];

        // Subtracting the parent's own window offset from both points puts them in the parent's
        // coordinate space.
        parentView.getLocationInWindow(tmpLocation);
        target.getLocationInWindow(targetImageLocation);

        MoveImageView animView = new MoveImageView(parentView.getContext());
        animView.setImageResource(R.mipmap.ic_shopcart_drop);

        // The icon starts at the curve's start point, so it does not jump on the first frame.
        animView.setX(imageStartLocation[0] - tmpLocation[0]);
        animView.setY(imageStartLocation[1] - tmpLocation[1]);

        parentView.addView(animView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        PointF start = new PointF();
        PointF end = new PointF();
        PointF control = new PointF();

        start.x = imageStartLocation[0] - tmpLocation[0];
        start.y = imageStartLocation[1] - tmpLocation[1];

        end.x = targetImageLocation[0] - tmpLocation[0] + 75;
        end.y = targetImageLocation[1] - tmpLocation[1];
        // The control point takes the end's x and the start's y, plus the offsets, so the path
        // bends into an arc. For example, start (100,800), end (500,200) and zero offsets give
        // control (500,800).
        control.x = end.x + offsetX;
        control.y = start.y + offsetY;

        BezierPointEvaluator bezierPointEvaluator = new BezierPointEvaluator(control);

        // The animator calls MoveImageView's setter for "mPointF" on each frame, passing the
        // evaluator's shared PointF.
        animator = ObjectAnimator.ofObject(animView, "mPointF", bezierPointEvaluator, start, end);


        animator.setDuration(600);
        animator.addListener(animatorListener);
        animator.start();
    }

    public void cancelFly() {
        if (null == animator) {
            return;
        }

        // Listeners go first, so cancel() does not reach onAnimationEnd. In that case
        // onFlyFinished is not called and no scale runs; the flying view is removed here.
        animator.removeAllListeners();
        animator.cancel();
        // The target is the MoveImageView that was given to ofObject.
        Object targetObject = animator.getTarget();
        if (null != targetObject) {
            parentView.removeView((View) targetObject);
        }
    }

    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Order on arrival: the listener is notified, the flying icon is removed, and the
            // target plays R.anim.shop_scale.
            if (null != listenerRef && null != listenerRef.get()) {
                listenerRef.get().onFlyFinished();
            }

            Object targetObject = ((ObjectAnimator) animation).getTarget();
            if (null != targetObject) {
                parentView.removeView((View) targetObject);
            }

            Animation scaleAnimation = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.shop_scale);


            // This is the target from the most recent flyFromPosition call.
            targetView.startAnimation(scaleAnimation);

        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };


    /**
     * Called when the icon reaches its target; it is not called after cancelFly.
     */
    public interface FlyListener {
        void onFlyFinished();
    }
}
