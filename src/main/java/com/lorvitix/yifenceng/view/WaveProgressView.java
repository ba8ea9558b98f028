/*
 * Draws a circular progress ball: a stroked outline, a half-transparent water shape clipped to the
 * circle, and the percentage centred as text. setPercent clamps and stores the value and asks for
 * a redraw; onDraw rebuilds both paths from the current size each time, so resizing needs no extra
 * step. The wave is a fixed sine shape and does not move on its own.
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
 * 水波进度球：a circle filled with water up to the percent set, with a wave on the water's top
 * and the percent written in the middle.
 */
public class WaveProgressView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCirclePath = new Path();
    private final Path mWavePath = new Path();
    /**
     * Always within 0 to 100 after setPercent; starts at 0.
     */
    private int mPercent;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.parseColor("#2B9DF6"));
        // Stroke is 2 dp, converted to pixels with the screen density.
        mCirclePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Same blue as the outline with 0x80 alpha, so the water is half transparent.
        mWavePaint.setColor(Color.parseColor("#802B9DF6"));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent 0 to 100; values outside are clamped
     */
    public void setPercent(int percent) {
        // Clamps out-of-range input, e.g. 150 becomes 100 and -5 becomes 0.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Before layout the view may be 0 wide or high; drawing is skipped then.
        if (size <= 0) {
            return;
        }
        // Inset by the stroke width so the outline stays inside the view.
        float radius = size / 2 - mCirclePaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCirclePath.reset();
        mCirclePath.addCircle(cx, cy, radius, Path.Direction.CW);

        // Water rises from the circle's bottom by percent of its diameter; with cy 100, radius 90
        // and 25 percent, waterTop = 100 + 90 - 45 = 145.
        float waterTop = cy + radius - 2 * radius * mPercent / 100f;
        // Empty and full get a flat surface; otherwise the wave is a tenth of the radius high.
        float amplitude = mPercent == 0 || mPercent == 100 ? 0 : radius / 10;
        mWavePath.reset();
        mWavePath.moveTo(cx - radius, waterTop);
        // Samples every 2 px across the diameter; the sine makes one full period from left edge to
        // right edge.
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            mWavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin((x - cx) / radius * 2 * Math.PI)));
        }
        // Runs down to the circle's bottom and back so the path encloses the water as a filled
        // shape.
        mWavePath.lineTo(cx + radius, cy + radius);
        mWavePath.lineTo(cx - radius, cy + radius);
        mWavePath.close();

        canvas.save();
        // Clips the water to the circle, then restores so the outline and text are not clipped.
        canvas.clipPath(mCirclePath);
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restore();
        canvas.drawPath(mCirclePath, mCirclePaint);
        mTextPaint.setTextSize(radius / 2);
        // Shifts the baseline by half of ascent plus descent so the text is centred vertically on
        // cy.
        canvas.drawText(mPercent + "%", cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
