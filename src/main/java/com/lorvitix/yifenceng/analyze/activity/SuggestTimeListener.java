/*
 * Stores the suggested duration chosen in its wheel dialog: the first string goes to the label,
 * the other two become suggestTime.
 */
package com.lorvitix.yifenceng.analyze.activity;

import com.lorvitix.yifenceng.dialog.SuggestChooseWheelViewDialog;

class SuggestTimeListener implements SuggestChooseWheelViewDialog.SuggestChooseInterface {
    final ReservationPublishActivity activity;

    SuggestTimeListener(ReservationPublishActivity r1) {
        this.activity = r1;
    }

    public void getDateTime(String str, String str2, String str3) {
        this.activity.tv_suggest_time.setText(str);
        // For example, "1" and "30" give 90, the minutes that CloseTimeListener adds to startTime.
        this.activity.suggestTime = (Integer.parseInt(str2) * 60) + Integer.parseInt(str3);
    }
}
