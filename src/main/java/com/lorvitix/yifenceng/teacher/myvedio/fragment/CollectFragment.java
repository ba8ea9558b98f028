/*
 * Shows the type 2 list and, on a VedioEvent of type 1, updates the isCollect value of one row in
 * place.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioEvent;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.utils.LogUtils;

public class CollectFragment extends BaseNetFragment {
    @Override
    public int setType() {
        return 2;
    }

    //*************以下是订阅事件**************
    public void onEventMainThread(VedioEvent event) {
        LogUtils.e("list的长度" + adapter.getDatas().size());
        if (event != null) {
            // Rows are offset by one from the event position: position 3 passes the size check
            // only when there are more than 3 rows, then sets data index 2 and notifies adapter
            // position 3.
            if (adapter != null && adapter.getDatas().size() > event.getPosition()) {
                if (event.getType() == 1) {
                    adapter.getDatas().get(event.getPosition() - 1).setIsCollect(event.getValue());
                    adapter.notifyItemChanged(event.getPosition());
                }
                LogUtils.e("event" + event.getPosition() + " " + event.getType() + " " + event.getValue());
            }
        }

    }
}
