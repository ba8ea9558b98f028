package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：试题收藏状态改变事件<br>
 * id is the question id and collected is 1 for collected, 0 for not. A bare instance carries
 * neither and only asks the lists to refresh.
 */
public class Add2CollectEvent {

    private String id;
    private int collected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }
}
