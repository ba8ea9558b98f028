/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no
 * registry serves: a view that draws the lines of its LineData on a Canvas, each point placed by
 * its x and y between the axes' ranges, with the axes, grid, limit lines, legend and the
 * selected point; a tap selects the nearest point and tells the listener. It does not zoom or
 * animate: animateXY only redraws.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {

    /**
     * Both axes always get exactly six labels at even fifths of the range, with no rounding to
     * round numbers, whereas the library picks a rounded label interval; for a y range of 0 to 7
     * this draws 0, 1.4, 2.8, 4.2, 5.6 and 7.
     */
    private static final int LABEL_COUNT = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private String mDescription = "Description Label";
    private boolean mDrawGridBackground = true;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mDownX;
    private float mDownY;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.DKGRAY);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** The text drawn at the bottom right; null draws none. */
    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** This chart offers no zoom on either axis, so there is nothing to turn on or off. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    private boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    private float toPixelX(float x, RectF content) {
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    private float toPixelY(float y, RectF content) {
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float span = mData.getXMax() - mData.getXMin();
        mXMin = mData.getXMin() - (span == 0 ? 0.5f : 0f);
        mXMax = mData.getXMax() + (span == 0 ? 0.5f : 0f);
        float[] range = mAxisLeft.getRange(mData.getYMin(), mData.getYMax());
        mYMin = range[0];
        mYMax = range[1];

        RectF content = mViewPortHandler.getContentRect();
        float pad = dp(10f);
        float textHeight = mTextPaint.getTextSize();
        float left = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += Math.max(mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMin)),
                    mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMax))) + dp(5f);
        }
        float top = pad;
        float bottom = getHeight() - pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + dp(5f);
            } else {
                top += textHeight + dp(5f);
            }
        }
        if (mLegend.isEnabled()) {
            bottom -= textHeight + dp(5f);
        }
        content.set(left, top, getWidth() - pad, bottom);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, content);
        drawXAxis(canvas, content);
        drawLimitLines(canvas, content);
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, content, (LineDataSet) sets.get(i), i);
        }
        drawHighlight(canvas, content);
        drawLegendAndDescription(canvas, content);
    }

    private void prepareLine(AxisBase axis, float width, int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(width));
        mPaint.setColor(color);
        mPaint.setPathEffect(axis == null ? null : axis.getGridDashPathEffect());
    }

    private void drawYAxis(Canvas canvas, RectF content) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = mYMin + i * (mYMax - mYMin) / (LABEL_COUNT - 1);
            float y = toPixelY(value, content);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                prepareLine(mAxisLeft, 0.5f, Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(mAxisLeft.getFormattedLabel(value), content.left - dp(5f), y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0 && mYMax >= 0) {
            prepareLine(null, 1f, Color.GRAY);
            canvas.drawLine(content.left, toPixelY(0, content), content.right, toPixelY(0, content), mPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            prepareLine(null, mAxisLeft.getAxisLineWidth(), mAxisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        // Of the right axis only its line is drawn here, with no labels and no grid lines, where
        // the library also draws the right axis's labels while that axis is enabled.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            prepareLine(null, mAxisRight.getAxisLineWidth(), mAxisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean atBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = atBottom ? content.bottom : content.top;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = mXMin + i * (mXMax - mXMin) / (LABEL_COUNT - 1);
            float x = toPixelX(value, content);
            if (mXAxis.isDrawGridLinesEnabled()) {
                prepareLine(mXAxis, 0.5f, Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(value);
                float half = mTextPaint.measureText(label) / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                float y = atBottom ? axisY + dp(5f) + mTextPaint.getTextSize() : axisY - dp(5f);
                canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(label, x, y, mTextPaint);
                canvas.restore();
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            prepareLine(null, mXAxis.getAxisLineWidth(), mXAxis.getAxisLineColor());
            canvas.drawLine(content.left, axisY, content.right, axisY, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF content) {
        // Only the left axis's limit lines are drawn, as bare lines with no label text; the
        // library also draws each limit line's label and the limit lines of the right and x axes.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = toPixelY(line.getLimit(), content);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setColor(line.getLineColor());
            mPaint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, RectF content, LineDataSet set, int index) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = toPixelX(entries.get(i).getX(), content);
            float y = toPixelY(entries.get(i).getY(), content);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(toPixelX(entries.get(entries.size() - 1).getX(), content), content.bottom);
            fill.lineTo(toPixelX(entries.get(0).getX(), content), content.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(set.getColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = toPixelX(e.getX(), content);
            float y = toPixelY(e.getY(), content);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : String.valueOf(e.getY());
                // Values are drawn at half their set's text size in this stub; the library draws
                // them at the full size given to setValueTextSize.
                mTextPaint.setTextSize(dp(set.getValueTextSize()) / 2f);
                canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(3f), mTextPaint);
                mTextPaint.setTextSize(dp(10f));
            }
        }
    }

    private void drawHighlight(Canvas canvas, RectF content) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return;
        }
        LineDataSet set = (LineDataSet) mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = toPixelX(mHighlight.getX(), content);
        float y = toPixelY(mHighlight.getY(), content);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        mPaint.setColor(set.getHighLightColor());
        mPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        path.moveTo(x, content.top);
        path.lineTo(x, content.bottom);
        path.moveTo(content.left, y);
        path.lineTo(content.right, y);
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawLegendAndDescription(Canvas canvas, RectF content) {
        float y = getHeight() - dp(5f);
        if (mLegend.isEnabled()) {
            float x = content.left;
            float size = mTextPaint.getTextSize();
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setColor(Color.DKGRAY);
            for (ILineDataSet set : mData.getDataSets()) {
                LineDataSet lineSet = (LineDataSet) set;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(lineSet.getColor());
                canvas.drawRect(x, y - size, x + size, y, mPaint);
                x += size + dp(4f);
                String label = lineSet.getLabel() == null ? "" : lineSet.getLabel();
                canvas.drawText(label, x, y, mTextPaint);
                x += mTextPaint.measureText(label) + dp(10f);
            }
        }
        if (mDescription != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.DKGRAY);
            canvas.drawText(mDescription, getWidth() - dp(10f), y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    selectNearest(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Selects the point nearest to a tap: the closest x first, then among the sets the closest y.
     * Tapping the selected point again clears the selection.
     */
    private void selectNearest(float touchX, float touchY) {
        RectF content = mViewPortHandler.getContentRect();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = (LineDataSet) sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float dx = Math.abs(toPixelX(e.getX(), content) - touchX);
                float dy = Math.abs(toPixelY(e.getY(), content) - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null || best == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
        mHighlightEntry = best;
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(best, mHighlight);
        }
    }
}
