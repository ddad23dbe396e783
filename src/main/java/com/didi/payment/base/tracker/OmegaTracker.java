/*
 * Tracker backed by the Omega SDK. track copies the params into a fresh EventBuilder and submits
 * it, and returns early on an empty event id or null params. createEvent and createRecord only
 * construct the builder or record.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        if (TextUtils.isEmpty(eventId) || params == null) {
            return;
        }

        createEvent(eventId).putAll(params).track();

    }

    @Override
    public EventRecord createRecord(String eventId, String paramName, String value) {
        return new EventRecord(eventId, paramName, value);
    }

    @Override
    public EventBuilder createEvent(String eventId) {
        return new EventBuilder(eventId);
    }
}
