/*
 * Contract for a pull-to-refresh header: four state constants, a drag callback, release handling
 * and a completion call.
 */
package com.lorvitix.yifenceng.view.yimathbaseview.recyclerview;

interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
