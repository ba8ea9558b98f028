package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：教材数据写入本地完成事件<br>
 * needRefresh is true when no textbook was cached before, so screens showing books reload them.
 */
public class TextBookInitEvent {

    private boolean needRefresh;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
