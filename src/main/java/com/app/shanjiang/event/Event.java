/*
 * Carries an integer code and an optional typed payload over the event bus; subscribers branch on
 * the code and cast data to the type they expect.
 */
package com.app.shanjiang.event;

/**
 * EventBus 通用事件：eventCode 区分事件（见各订阅者里的 655xx 常量），data 为携带的数据
 */
public class Event<T> {

    private int eventCode;

    private T data;

    /**
     * Leaves data null, for events that carry only a code.
     */
    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
