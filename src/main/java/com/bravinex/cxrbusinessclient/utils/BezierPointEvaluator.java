/*
 * Moves a point along a quadratic Bezier curve for an animator. evaluate receives the fraction and
 * the start and end points, and the fixed control point comes from the constructor. Each call
 * writes into the same PointF and returns it.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator {
    PointF tempPoint = new PointF();
    PointF controlPoint;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateBezier(fraction, (PointF) startValue, (PointF) endValue);
    }

    public BezierPointEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    public PointF evaluateBezier(float t, PointF start, PointF end) {
        return computeBezierPoint(start, end, controlPoint, t);
    }

    // 二阶贝塞尔曲线: p0 起点, p1 控制点, p2 终点
    private PointF computeBezierPoint(PointF p0, PointF p2, PointF p1, float t) {

        PointF p = tempPoint;

        // For example, t=0.5 with p0=(0,0), p1=(100,0) and p2=(100,100) gives
        // x=0.25*0+0.5*100+0.25*100=75 and y=0+0+0.25*100=25.
        p.x = (1 - t) * (1 - t) * p0.x + 2 * t * (1 - t) * p1.x + t * t * p2.x;
        p.y = (1 - t) * (1 - t) * p0.y + 2 * t * (1 - t) * p1.y + t * t * p2.y;

        return p;
    }
}
