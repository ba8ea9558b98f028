/*
 * Dialog confirm handler that passes control to the activity's NetIntID; the dialog and button
 * index are ignored.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.DialogInterface;

class ConfirmNetListener implements DialogInterface.OnClickListener {
    final ReservationPublishActivity activity;

    ConfirmNetListener(ReservationPublishActivity r1) {
        this.activity = r1;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.NetIntID();
    }
}
