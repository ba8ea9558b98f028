/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis
 * of a LineChart, which may draw a line at zero.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawZeroLine = false;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }
}
