/*
 * Shows the type 1 list with its header, removes a row on a type 2 VedioEvent, and refreshes when
 * it receives the string refresh.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioEvent;
import com.lorvitix.yifenceng.utils.LogUtils;

public class MyVedioFragment extends BaseNetFragment {

    @Override
    public int setType() {
        return 1;
    }
    //*************以下是订阅事件**************
    public void onEventMainThread(VedioEvent event) {
        LogUtils.e("list的长度" + adapter.getDatas().size());
        if (event != null) {
            // Rows are offset by two: an event at position 5 removes data index 3 and notifies
            // adapter position 5.
            if (adapter != null && adapter.getDatas().size() > event.getPosition()-2) {
                if (event.getType() == 2) {
                    adapter.getDatas().remove(event.getPosition()-2);
                    adapter.notifyItemRemoved(event.getPosition());
                }
            }
        }
        LogUtils.e("event" + event.getPosition() + " " + event.getType() + " " + event.getValue());
    }

    /**
     * Any other string is ignored.
     */
    public void onEventMainThread(String msg) {
        if ("refresh".equals(msg)) {
            onRefresh();
        }
    }
}
