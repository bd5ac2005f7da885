package com.bravinex.cxrbusinessclient.view;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * The image that CartAnimationHelper flies to the cart; its ObjectAnimator moves it through setMPointF.
 */
public class MoveImageView extends ImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
