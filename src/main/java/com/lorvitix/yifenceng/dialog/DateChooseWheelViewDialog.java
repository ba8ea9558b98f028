/*
 * Shows a three-wheel day/hour/minute picker in a platform AlertDialog and reports the chosen
 * moment as a formatted string. showDateChooseDialog labels the day wheel from a copy of the
 * current time and adds three NumberPickers made by the static addPicker helper. On 确定 it rebuilds
 * the time by offsetting that same captured moment by the chosen day index. Set the title before
 * showing, since it is read only when the dialog is built; addPicker is also used by
 * SuggestChooseWheelViewDialog.
 */
package com.lorvitix.yifenceng.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：three wheels for the day (from today on, a year ahead), the hour and the
 * minute; 确定 gives the time as "yyyy-MM-dd HH:mm".
 */
public class DateChooseWheelViewDialog {

    /**
     * Number of day entries: the wheel's index runs 0 to 365, so index 0 is today and the last
     * index is 365 days later.
     */
    private static final int DAYS = 366;

    private final Context mContext;
    private final DateChooseInterface mDateChooseInterface;
    /**
     * Null until setDateDialogTitle is called, and passed as is to the dialog.
     */
    private String mTitle;

    public DateChooseWheelViewDialog(Context context, DateChooseInterface dateChooseInterface) {
        this.mContext = context;
        this.mDateChooseInterface = dateChooseInterface;
    }

    public void setDateDialogTitle(String title) {
        this.mTitle = title;
    }

    public void showDateChooseDialog() {
        // Captured once and shared with the click handler, so the day offset is added to the
        // moment the dialog opened, not the moment 确定 is pressed; its seconds survive but the
        // output pattern drops them.
        final Calendar today = Calendar.getInstance();
        String[] days = new String[DAYS];
        // Locale.CHINA makes EEE print the weekday in Chinese.
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);
        // The labels advance on a copy so that today stays fixed for the confirm handler.
        Calendar day = (Calendar) today.clone();
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        LinearLayout layout = new LinearLayout(mContext);
        // Weight 2 makes the day wheel twice as wide as each of the others; displayed values need
        // exactly max - min + 1 entries, which DAYS gives.
        final NumberPicker dayPicker = addPicker(layout, 0, DAYS - 1, 2);
        dayPicker.setDisplayedValues(days);
        final NumberPicker hourPicker = addPicker(layout, 0, 23, 1);
        // Hour and minute start at the current time, while the day wheel stays at 0, today.
        hourPicker.setValue(today.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minutePicker = addPicker(layout, 0, 59, 1);
        minutePicker.setValue(today.get(Calendar.MINUTE));

        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = (Calendar) today.clone();
                        // Adding to DAY_OF_MONTH rolls over into later months and years. For
                        // example, index 2 with hour 9 and minute 5 gives two days after opening
                        // at 09:05.
                        chosen.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
                        chosen.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                        chosen.set(Calendar.MINUTE, minutePicker.getValue());
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(chosen.getTime());
                        // With a null listener the choice is dropped; longTimeChecked is always
                        // passed as false here.
                        if (mDateChooseInterface != null) {
                            mDateChooseInterface.getDateTime(time, false);
                        }
                    }
                })
                .show();
    }

    /**
     * Makes a picker on the layout's context bounded to [min, max] and turns off wrapping, so the
     * wheel stops at its ends. It gets zero width plus the given weight, so the pickers split the
     * row in proportion to their weights.
     */
    static NumberPicker addPicker(LinearLayout layout, int min, int max, int weight) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }
}
