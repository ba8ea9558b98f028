// Stand-in for RongCloud IM's io.rong.eventbus.EventBus: the kit's own event bus, kept apart from the
// app's. It is a separate instance of the served greenrobot EventBus 2 (same onEvent* conventions).
package io.rong.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
