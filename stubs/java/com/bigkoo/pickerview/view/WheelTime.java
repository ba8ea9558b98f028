/*
 * Stand-in for Android-PickerView's WheelTime (com.bigkoo.pickerview.view), which no registry
 * serves: fills the given container with number wheels for the year, month, day, hour and
 * minute (those of the chosen type show), keeps the day within the month, and gives the chosen
 * time as text in dateFormat.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private final NumberPicker wvYear;
    private final NumberPicker wvMonth;
    private final NumberPicker wvDay;
    private final NumberPicker wvHours;
    private final NumberPicker wvMins;

    public WheelTime(View view, TimePickerView.Type type) {
        ViewGroup group = (ViewGroup) view;
        boolean date = type == TimePickerView.Type.ALL;
        wvYear = addWheel(group, date);
        wvMonth = addWheel(group, date);
        wvDay = addWheel(group, date);
        wvHours = addWheel(group, true);
        wvMins = addWheel(group, true);
        wvYear.setMaxValue(2100);
        wvYear.setMinValue(1900);
        wvMonth.setMinValue(1);
        wvMonth.setMaxValue(12);
        wvDay.setMinValue(1);
        wvHours.setMinValue(0);
        wvHours.setMaxValue(23);
        wvMins.setMinValue(0);
        wvMins.setMaxValue(59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wvYear.setOnValueChangedListener(dayRange);
        wvMonth.setOnValueChangedListener(dayRange);
        updateDays();
    }

    private static NumberPicker addWheel(ViewGroup group, boolean visible) {
        NumberPicker wheel = new NumberPicker(group.getContext());
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, 1);
        wvDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** month counts from 0, as in Calendar; a value out of a wheel's range goes to its nearest end. */
    public void setPicker(int year, int month, int day, int h, int m) {
        setValue(wvYear, year);
        setValue(wvMonth, month + 1);
        updateDays();
        setValue(wvDay, day);
        setValue(wvHours, h);
        setValue(wvMins, m);
    }

    private static void setValue(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(value, wheel.getMaxValue())));
    }

    public void setStartYear(int startYear) {
        wvYear.setMinValue(startYear);
        updateDays();
    }

    public void setEndYear(int endYear) {
        wvYear.setMaxValue(endYear);
        updateDays();
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setWrapSelectorWheel(cyclic);
        wvMonth.setWrapSelectorWheel(cyclic);
        wvDay.setWrapSelectorWheel(cyclic);
        wvHours.setWrapSelectorWheel(cyclic);
        wvMins.setWrapSelectorWheel(cyclic);
    }

    /** The chosen time, e.g. "2018-03-05 09:30". */
    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d", wvYear.getValue(), wvMonth.getValue(),
                wvDay.getValue(), wvHours.getValue(), wvMins.getValue());
    }
}
