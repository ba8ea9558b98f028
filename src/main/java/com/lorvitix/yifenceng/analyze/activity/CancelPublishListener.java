/*
 * Dialog button handler for the publish screen that only shows a short cancellation toast on the
 * owning activity and changes no state.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.DialogInterface;

import com.lorvitix.yifenceng.utils.NToast;

class CancelPublishListener implements DialogInterface.OnClickListener {
    final ReservationPublishActivity activity;

    CancelPublishListener(ReservationPublishActivity r1) {
        this.activity = r1;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        NToast.shortToast(this.activity, "发布取消");
    }
}
