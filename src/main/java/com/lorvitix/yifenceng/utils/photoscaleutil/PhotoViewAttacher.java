/*
 * Installs itself as the image view's touch listener and feeds every event to a
 * ScaleGestureDetector and a GestureDetector. Both detectors change one shared Matrix and a
 * running scale. apply switches the view to MATRIX scaling on first use and update returns it to
 * FIT_CENTER. Because onTouch returns true, the view's own click handling never runs, so taps
 * arrive only through setOnClickListener.
 */
package com.lorvitix.yifenceng.utils.photoscaleutil;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to scale between 1x and 3x, drag to move, double tap to
 * reset. A single tap is handed to the click listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private View.OnClickListener onClickListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The scale is clamped to [1, 3] and the applied factor is recomputed from the
                // clamp. With scale 2.5 and a gesture factor of 1.5, the target 3.75 becomes 3, so
                // the matrix is scaled by 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) {
                    onClickListener.onClick(PhotoViewAttacher.this.imageView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                update();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the image only while it is zoomed in; at 1x it stays fitted.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    /**
     * 恢复原始大小
     */
    public void update() {
        scale = 1f;
        matrix.reset();
        // Going back to FIT_CENTER also makes the next apply seed the matrix again from the fitted
        // image matrix.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void apply() {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // On the first gesture the FIT_CENTER image matrix is combined with the gesture
            // matrix, so the image continues from where it is shown rather than jumping to the
            // top-left corner.
            Matrix start = new Matrix(imageView.getImageMatrix());
            start.postConcat(matrix);
            matrix.set(start);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        imageView.setImageMatrix(matrix);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // All events are consumed, including ones that neither detector acts on.
        return true;
    }
}
