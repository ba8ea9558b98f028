/*
 * Event wrapping one Android Bundle passed to the constructor and returned by getBundle.
 */
package com.lorvitix.yifenceng.assign.event;

import android.os.Bundle;

public class FloatViewEvent {

    Bundle bundle;

    public FloatViewEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
