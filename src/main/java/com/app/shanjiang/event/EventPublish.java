/*
 * Posts to the default EventBus, which delivers to every registered subscriber.
 */
package com.app.shanjiang.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送事件
 */
public class EventPublish {

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
