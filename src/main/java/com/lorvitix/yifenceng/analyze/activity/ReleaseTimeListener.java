/*
 * Handles the release time chosen in the date wheel dialog by comparing it with the current
 * minute, storing startTime and resetting endTime from it with DateUtils.getSpecifiedDayAfter.
 * Because endTime is overwritten, a close time chosen earlier is lost, so release must be picked
 * before close.
 */
package com.lorvitix.yifenceng.analyze.activity;

import com.lorvitix.yifenceng.dialog.DateChooseWheelViewDialog;
import com.lorvitix.yifenceng.utils.DateUtils;

import java.util.Calendar;

class ReleaseTimeListener implements DateChooseWheelViewDialog.DateChooseInterface {
    final ReservationPublishActivity activity;

    ReleaseTimeListener(ReservationPublishActivity r1) {
        this.activity = r1;
    }

    public void getDateTime(String str, boolean z) {
        String now = DateUtils.calendarToString(Calendar.getInstance(), "yyyy-MM-dd HH:mm");
        int compare_date = DateUtils.compare_date(str, now);
        if (compare_date == 0) {
            // A pick equal to the current minute shows the immediate-publish label but still keeps
            // the picked string as startTime.
            this.activity.tv_release_time.setText("立即发布");
            this.activity.startTime = str;
            ReservationPublishActivity reservationPublishActivity = this.activity;
            reservationPublishActivity.endTime = DateUtils.getSpecifiedDayAfter(reservationPublishActivity.startTime);
        } else if (compare_date == 1) {
            this.activity.tv_release_time.setText(str);
            this.activity.startTime = str;
            ReservationPublishActivity reservationPublishActivity2 = this.activity;
            reservationPublishActivity2.endTime = DateUtils.getSpecifiedDayAfter(reservationPublishActivity2.startTime);
        } else if (compare_date == -1) {
            // A time in the past means publishing right away
            this.activity.tv_release_time.setText("立即发布");
            // Using now instead of the past pick keeps startTime from falling before the current
            // minute.
            this.activity.startTime = now;
            ReservationPublishActivity reservationPublishActivity3 = this.activity;
            reservationPublishActivity3.endTime = DateUtils.getSpecifiedDayAfter(reservationPublishActivity3.startTime);
        }
        // Runs after every branch, so the close label always shows endTime, even when compare_date
        // returns some other value.
        this.activity.tv_close_time.setText(this.activity.endTime);
    }
}
