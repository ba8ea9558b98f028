/*
 * Event wrapping one Android Bundle given at construction and handed back by getBundle.
 */
package com.lorvitix.yifenceng.assign.event;

import android.os.Bundle;

public class FloatHideEvent {
    Bundle bundle;

    public FloatHideEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
