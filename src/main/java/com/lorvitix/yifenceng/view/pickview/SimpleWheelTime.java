package com.lorvitix.yifenceng.view.pickview;

import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;

/**
 * MyTimePickerView 的时间滚轮：the picker library's wheels, filled into the given container.
 */
class SimpleWheelTime extends WheelTime {

    SimpleWheelTime(View view, TimePickerView.Type type) {
        super(view, type);
    }
}
