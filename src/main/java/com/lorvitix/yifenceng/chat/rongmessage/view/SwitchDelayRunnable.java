/*
 * Runs the deferred step of a switch tap: when SwitchClickListener posts it, it asks the fragment
 * to update its message status.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

class SwitchDelayRunnable implements Runnable {
    final SwitchClickListener switchClickListener;
    SwitchDelayRunnable(SwitchClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
    }

    @Override
    public void run() {
        switchClickListener.fragment.setMessageStatus();
    }
}
