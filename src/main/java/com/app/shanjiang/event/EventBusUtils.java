/*
 * Both methods act on the process-wide default EventBus, the same instance EventPublish posts to,
 * so subscribers registered here receive those events.
 */
package com.app.shanjiang.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与注销；重复注册、未注册时注销都被忽略
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
