/*
 * Draws a 120-degree arc across the indicator's bounds and spins its target view through an
 * endless rotation animator.
 */
package com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF drawRectF = new RectF(0, 0, getWidth(), getHeight());
        // Canvas angles start at 3 o'clock and run clockwise, so start -60 with sweep 120 covers
        // -60 to 60, and false draws an open arc with no wedge.
        canvas.drawArc(drawRectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();

        // From 0 through 180 to 360 in 600 ms makes one full turn per cycle, and a repeat count of
        // -1 repeats forever.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getTarget(),
                "rotation", 0f, 180f, 360f);
        rotateAnim.setDuration(600);
        rotateAnim.setRepeatCount(-1);
        // Started here, so the caller receives an animator that is already running.
        rotateAnim.start();
        animators.add(rotateAnim);

        return animators;
    }
}
