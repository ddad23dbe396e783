/*
 * Immutable holder for one event parameter: the event id, the parameter name and its value, all
 * set once in the constructor.
 */
package com.didi.payment.base.tracker;

/**
 * 事件记录：一个事件的一个参数
 */
public class EventRecord {
    public final String eventId;
    public final String paramName;
    public final String value;

    public EventRecord(String eventId, String paramName, String value) {
        this.eventId = eventId;
        this.paramName = paramName;
        this.value = value;
    }
}
