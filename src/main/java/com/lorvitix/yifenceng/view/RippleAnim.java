/*
 * Plays a growing-circle transition over a whole activity. fullActivity records the activity and
 * start view, colorOrImageRes sets what fills the circle, and go adds a full-screen RippleView to
 * the decor view and animates its radius from 0 to the distance of the farthest corner. At the end
 * the listener runs first and the overlay is removed after it. colorOrImageRes must be called
 * before go, or onDraw draws nothing and only the listener effect remains.
 */
package com.lorvitix.yifenceng.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * 水波纹转场动画：a circle of a colour or image grows from the centre of a view until it covers
 * the activity, then the listener runs (e.g. to start the next screen) and the circle goes away.
 */
public class RippleAnim {

    /**
     * Length of the grow animation in milliseconds.
     */
    private static final long DURATION = 400;

    private final Activity mActivity;
    private final View mStartView;
    /**
     * Read by every RippleView frame; while it is null the overlay is invisible.
     */
    private Drawable mDrawable;

    private RippleAnim(Activity activity, View startView) {
        this.mActivity = activity;
        this.mStartView = startView;
    }

    /**
     * @param startView the circle starts at its centre
     */
    public static RippleAnim fullActivity(Activity activity, View startView) {
        return new RippleAnim(activity, startView);
    }

    /**
     * @param res a colour or drawable resource that fills the circle
     */
    public RippleAnim colorOrImageRes(int res) {
        // A colour resource also yields a drawable, so one method serves both kinds.
        mDrawable = ContextCompat.getDrawable(mActivity, res);
        return this;
    }

    public void go(final OnAnimationEndListener listener) {
        // The overlay goes into the decor view so it covers the action bar and status area of the
        // window as well as the content.
        final ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        int[] start = new int[2];
        int[] origin = new int[2];
        mStartView.getLocationInWindow(start);
        decorView.getLocationInWindow(origin);
        // Both positions are window coordinates, so subtracting the decor view's origin gives the
        // centre inside the overlay; e.g. start view at x 100 with width 80 and decor at x 0 gives
        // cx = 140.
        final float cx = start[0] - origin[0] + mStartView.getWidth() / 2f;
        final float cy = start[1] - origin[1] + mStartView.getHeight() / 2f;
        final RippleView rippleView = new RippleView(mActivity, cx, cy);
        decorView.addView(rippleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Far enough to reach the farthest corner of the screen.
        float width = Math.max(cx, decorView.getWidth() - cx);
        float height = Math.max(cy, decorView.getHeight() - cy);
        // The end radius is the hypotenuse of the farthest horizontal and vertical gaps; on a 1080
        // by 1920 decor with centre (140, 340) that is hypot(940, 1580), about 1838, so the circle
        // reaches every corner.
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(width, height));
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new radius on the overlay and asks it to redraw.
                rippleView.radius = (Float) animation.getAnimatedValue();
                rippleView.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // Runs while the overlay still covers the screen, so the next screen can start
                    // behind a fully painted circle.
                    listener.onAnimationEnd();
                }
                decorView.removeView(rippleView);
            }
        });
        animator.start();
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * An inner class, so every frame reads the outer mDrawable as it is at draw time.
     */
    private class RippleView extends View {

        private final float cx;
        private final float cy;
        private final Path mPath = new Path();
        /**
         * Written only by the animator in go; starts at 0, so nothing shows before the first
         * frame.
         */
        float radius;

        RippleView(Context context, float cx, float cy) {
            super(context);
            this.cx = cx;
            this.cy = cy;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mDrawable == null) {
                return;
            }
            mPath.reset();
            mPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mPath);
            // The drawable fills the whole overlay, and the clip set above leaves only the part
            // inside the circle on screen.
            mDrawable.setBounds(0, 0, getWidth(), getHeight());
            mDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
