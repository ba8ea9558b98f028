/*
 * Storage permission callback for the voice remark tap; only success does anything.
 */
package com.lorvitix.yifenceng.student.do_homework;

import com.lorvitix.yifenceng.utils.permission.PermissionCallback;

class TapePermissionCallback implements PermissionCallback {

    final TapeClickListener listener;

    TapePermissionCallback(TapeClickListener listener) {
        this.listener = listener;
    }

    public void onSuccess() {
        // Reaches the activity through the listener's field and starts the download and playback.
        this.listener.activity.uploadTape();
    }

    public void onFail() {
    }

    public void onDenyItem(String permission, int time) {
    }

    public void onGuaranteeItem(String permission, int time) {
    }
}
