/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the key of the
 * data sets' colours and labels, drawn under the chart while enabled.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
