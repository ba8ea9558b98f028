/*
 * Takes the close time picked in the date wheel dialog and writes it, or a raised value, into the
 * activity's endTime and close-time label. It reads startTime and suggestTime, so both must be set
 * beforehand.
 */
package com.lorvitix.yifenceng.analyze.activity;

import com.lorvitix.yifenceng.dialog.DateChooseWheelViewDialog;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.DateUtils;

class CloseTimeListener implements DateChooseWheelViewDialog.DateChooseInterface {
    final ReservationPublishActivity activity;

    CloseTimeListener(ReservationPublishActivity r1) {
        this.activity = r1;
    }

    public void getDateTime(String str, boolean z) {
        // startTime must use the yyyy-MM-dd HH:mm pattern; suggestTime holds minutes, so
        // multiplying by 60 turns it into seconds.
        long timeStamp = TimeUtils.getTimeStamp(this.activity.startTime, "yyyy-MM-dd HH:mm");
        ReservationPublishActivity reservationPublishActivity = this.activity;
        // Earliest allowed close time: start time plus the suggested duration
        String timeStampToString = DateUtils.timeStampToString(timeStamp + reservationPublishActivity.suggestTime * 60, "yyyy-MM-dd HH:mm");
        // Picks at or after the floor are kept, and an earlier pick is raised to it: a 10:00 start
        // with 90 minutes gives 11:30, so choosing 11:00 yields 11:30.
        int compare_date = DateUtils.compare_date(str, timeStampToString);
        if (compare_date == 0) {
            reservationPublishActivity.endTime = str;
            reservationPublishActivity.tv_close_time.setText(reservationPublishActivity.endTime);
        } else if (compare_date == 1) {
            reservationPublishActivity.endTime = str;
            reservationPublishActivity.tv_close_time.setText(reservationPublishActivity.endTime);
        } else if (compare_date == -1) {
            reservationPublishActivity.endTime = timeStampToString;
            reservationPublishActivity.tv_close_time.setText(reservationPublishActivity.endTime);
        }
    }
}
