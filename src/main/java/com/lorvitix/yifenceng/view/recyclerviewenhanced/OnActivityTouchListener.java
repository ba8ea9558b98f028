/*
 * Single-method callback interface that receives a MotionEvent through getTouchCoordinates.
 */
package com.lorvitix.yifenceng.view.recyclerviewenhanced;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
