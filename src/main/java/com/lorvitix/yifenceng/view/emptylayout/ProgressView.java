/*
 * Draws a centred row of filled dots for a loading indicator. onMeasure asks for 20 dp of width
 * per dot and 20 dp of height; onDraw splits the actual width into equal cells and puts one dot in
 * the middle of each.
 */
package com.lorvitix.yifenceng.view.emptylayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的一排圆点：dotCount dots of dotColor, evenly spread and centred.
 */
public class ProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept at 1 or more by setDotCount; 3 until set.
     */
    private int mDotCount = 3;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#2B9DF6"));
    }

    public void setDotCount(int count) {
        // Counts below 1 become 1, so onDraw always divides by a positive count.
        mDotCount = Math.max(count, 1);
        invalidate();
    }

    public void setDotColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps these wishes within the parent's limits; 3 dots at density 2 ask for
        // 120 by 40 px.
        setMeasuredDimension(resolveSize((int) (20 * density * mDotCount), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One equal cell per dot; with width 180 and 3 dots each cell is 60 px.
        float step = getWidth() / (float) mDotCount;
        // The radius is a quarter of the cell or the height, whichever is smaller; 180 by 60 with
        // 3 dots gives radius 15 and centres at 30, 90 and 150.
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < mDotCount; i++) {
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, mPaint);
        }
    }
}
