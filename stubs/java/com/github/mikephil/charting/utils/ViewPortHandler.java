/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the part
 * of the chart view where the data is drawn, inside the axis labels.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
