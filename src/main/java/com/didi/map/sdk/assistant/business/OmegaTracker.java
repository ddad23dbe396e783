/*
 * Builds analytics events fluently: event() creates a builder, param() collects key-value pairs in
 * a map, and track() sends the event id with that map to OmegaSDK.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    private OmegaTracker() {
    }

    public static EventBuilder event(String eventId) {
        return new EventBuilder(eventId);
    }

    public static class EventBuilder {
        private final String eventId;
        private final Map<String, Object> params;

        private EventBuilder(String eventId) {
            params = new HashMap<>();
            this.eventId = eventId;
        }

        public EventBuilder param(String key, Object value) {
            // Params is a HashMap, so a repeated key replaces the earlier value.
            params.put(key, value);
            return this;
        }

        /**
         * Track may be called more than once, and each call sends the current params again.
         */
        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
