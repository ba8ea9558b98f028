/*
 * Shows a date picker inside an alert dialog whose OK button passes the picker's year, month and
 * day to a callback. The day column can be hidden, which leaves a year-and-month picker. The
 * dialog has no other state than the picker it wraps.
 */
package com.lorvitix.yifenceng.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * @Description 日期选择框：确定时回调所选的年、月（从 0 起）、日
 */
public class DatePickerDialog extends AlertDialog {

    /**
     * The only place the date lives; the OK handler reads it back from here when clicked.
     */
    private final DatePicker mDatePicker;

    /**
     * @param theme        0 for the default theme
     * @param isDayVisible false hides the day, leaving year and month
     */
    public DatePickerDialog(Context context, int theme, final OnDateSetListener callBack,
                            int year, int monthOfYear, int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        mDatePicker = new DatePicker(context);
        // The null listener means nothing is told about changes while scrolling; the date is only
        // read on OK.
        mDatePicker.init(year, monthOfYear, dayOfMonth, null);
        if (!isDayVisible) {
            // The day column is looked up by the platform's own view id; if the picker has no view
            // with that id, the day simply stays visible.
            View day = mDatePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        setView(mDatePicker);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    // Clearing focus first lets a value still being edited in a field take effect
                    // before the getters read it.
                    mDatePicker.clearFocus();
                    // The month is passed as the picker gives it, from 0, so March arrives as 2.
                    callBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
            }
        });
        // A null listener makes Cancel only close the dialog, with no callback.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth);
    }
}
