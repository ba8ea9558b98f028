/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry
 * serves: the callers use only its wheel types and its time listener; the picker itself is
 * built on view.BasePickerView and view.WheelTime.
 */
package com.bigkoo.pickerview;

import java.util.Date;

public class TimePickerView {

    /** Which wheels show: year, month, day, hours and minutes, or a part of them. */
    public enum Type {
        ALL, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
