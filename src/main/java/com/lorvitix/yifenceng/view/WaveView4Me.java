/*
 * Draws two filled sine waves along the bottom of the view, a half-transparent back wave and a
 * white front wave a quarter period apart. Each onDraw computes both from the view's size alone
 * and then reports a front-wave height to the listener. Nothing in this view schedules redraws, so
 * the waves move only if a caller changes them.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * "我的"页顶部的波浪：two light waves across the bottom of the view. After each drawing the
 * listener gets the height of the front wave at the middle of the view, where something can be
 * set to float on it.
 */
public class WaveView4Me extends View {

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * May be null; onDraw then only draws.
     */
    private OnWaveAnimationListener mWaveAnimationListener;

    public WaveView4Me(Context context) {
        this(context, null);
    }

    public WaveView4Me(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrontPaint.setColor(Color.WHITE);
        mBackPaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        mWaveAnimationListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Skipped before layout, when the size is still 0.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Waves swing a quarter of the height either side of a line three quarters down; for
        // height 200, base 150 and y runs from 100 to 200.
        float amplitude = height / 4f;
        float base = height - amplitude;
        // The back wave is drawn first and shifted by a quarter period so the front wave covers it
        // and their crests differ.
        drawWave(canvas, mBackPaint, width, height, base, amplitude, (float) Math.PI / 2);
        drawWave(canvas, mFrontPaint, width, height, base, amplitude, 0);
        if (mWaveAnimationListener != null) {
            // At the middle x the sine argument is π, whose sine is 0, so the value reported is
            // the base line, e.g. 150 for height 200.
            mWaveAnimationListener.OnWaveAnimation(waveY(width / 2f, width, base, amplitude, 0));
        }
    }

    /**
     * Fills from the view's bottom up to the wave and back down, so the area under the curve is
     * painted.
     */
    private void drawWave(Canvas canvas, Paint paint, int width, int height, float base, float amplitude, float phase) {
        mPath.reset();
        mPath.moveTo(0, height);
        // Samples every 4 px; the closing lineTo reaches the right edge even when width is not a
        // multiple of 4.
        for (float x = 0; x <= width; x += 4) {
            mPath.lineTo(x, waveY(x, width, base, amplitude, phase));
        }
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }

    /**
     * One full sine period spans the view's width; phase shifts it in radians.
     */
    private static float waveY(float x, int width, float base, float amplitude, float phase) {
        return (float) (base + amplitude * Math.sin(2 * Math.PI * x / width + phase));
    }

    public interface OnWaveAnimationListener {
        void OnWaveAnimation(float y);
    }
}
