/*
 * Custom view for load progress. setProgerss clamps and stores the fraction, then calls
 * invalidate. onDraw centres a circle in the view, sweeps the arc clockwise from the top in
 * proportion to the fraction and, if asked, writes the whole percent in the middle.
 */
package com.lorvitix.yifenceng.teacher.markhomework.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular download progress: a grey ring with a blue arc swept over the part loaded so far, and
 * the percent in the middle.
 */
public class LoadingCircleView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress;
    private boolean mShowText;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels, used by both ring and arc; at density 3 this is 9 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.LTGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setColor(Color.parseColor("#2B9DF6"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress the part loaded, 0 to 1; values outside are clamped
     * @param showText whether the percent is written in the middle
     */
    public void setProgerss(float progress, boolean showText) {
        // For example, 1.2 becomes 1 and -0.1 becomes 0.
        mProgress = Math.max(0f, Math.min(1f, progress));
        mShowText = showText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Width or height can be 0 before layout, and then nothing is drawn.
        if (size <= 0) {
            return;
        }
        // Taking off the whole stroke width keeps the outer half of the stroke inside the view; a
        // 100 px view with a 9 px stroke gives radius 41.
        float radius = size / 2 - mRingPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(mOval, mRingPaint);
        // -90 degrees starts at the top; a progress of 0.25 sweeps 90 degrees.
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mArcPaint);
        if (mShowText) {
            mTextPaint.setTextSize(radius / 2);
            // The cast truncates, so 0.999 shows 99%. ascent is negative, so subtracting half of
            // ascent plus descent moves the baseline to centre the text on cy.
            canvas.drawText((int) (mProgress * 100) + "%", cx,
                    cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }
}
