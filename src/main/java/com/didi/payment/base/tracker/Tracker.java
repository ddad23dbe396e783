package com.didi.payment.base.tracker;

import java.util.Map;

/**
 * Entry point for analytics events: track() sends a prepared map, while createEvent() returns a
 * builder for chaining parameters.
 */
public interface Tracker {
    /**
     * 开发者无需直接使用这个方法
     *
     * @param eventId event id
     * @param params  extra params
     */
    void track(String eventId, Map<String, Object> params);

    /**
     * 创建一个事件
     *
     * @param eventId event id
     * @return event builder
     */
    EventBuilder createEvent(String eventId);

    /**
     * 创建一个事件记录
     *
     * @param eventId   event id
     * @param paramName param name
     * @param value     param value
     * @return event record
     */

    EventRecord createRecord(String eventId, String paramName, String value);
}
