// Stand-in for the analytics upload SDK (com.didichuxing.omega.sdk.init.OmegaSDK): nothing is uploaded; every tracked event is kept in memory with its params as sent, readable by tests, and printed to logcat.
package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OmegaSDK {
    private static final String TAG = "Omega";
    private static final List<Event> events = new ArrayList<>();
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        OmegaConfig.IS_INIT = true;
    }

    public static Context getContext() {
        return context;
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        trackEvent(eventId, null, params);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> params) {
        Event event = new Event(eventId, label);
        event.putAllAttrs(params);
        trackEvent(event);
    }

    /**
     * Kept in the same store as an event named errorName, labelled with errorMsg.
     */
    public static void trackError(String errorName, String errorMsg, Map<String, Object> attrs) {
        trackEvent(errorName, errorMsg, attrs);
    }

    public static void trackEvent(Event event) {
        if (event == null) {
            return;
        }
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "trackEvent " + event);
    }

    /**
     * Every event tracked so far, oldest first.
     */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
