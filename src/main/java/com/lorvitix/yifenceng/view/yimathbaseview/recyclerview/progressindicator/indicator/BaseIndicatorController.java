package com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载指示器：画在目标 View 上，动画作用于目标 View。
 * Subclasses draw one frame in draw() and build (and start) their animators in createAnimation().
 */
public abstract class BaseIndicatorController {

    private View mTarget;
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    /**
     * Starts the animation unless it is already running.
     */
    public void startAnimation() {
        if (mAnimators == null) {
            mAnimators = createAnimation();
        }
    }

    /**
     * Cancels the running animators; a later startAnimation builds new ones.
     */
    public void stopAnimation() {
        if (mAnimators != null) {
            for (Animator animator : mAnimators) {
                animator.cancel();
            }
            mAnimators = null;
        }
    }
}
