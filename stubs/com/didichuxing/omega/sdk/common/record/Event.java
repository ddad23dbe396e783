// Stand-in for the analytics SDK's event record (com.didichuxing.omega.sdk.common.record.Event): an event id, an optional label and the attributes put in.
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this(eventId, null);
    }

    public Event(String eventId, String label) {
        this.eventId = eventId;
        this.label = label;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getAttrs() {
        return Collections.unmodifiableMap(attrs);
    }

    public void putAllAttrs(Map<String, ?> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /**
     * Puts "net_type": the active network's type name, "NONE" without one, "UNKNOWN" before init.
     */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        Context context = OmegaSDK.getContext();
        String type = "UNKNOWN";
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            type = info == null || !info.isConnected() ? "NONE" : info.getTypeName();
        }
        attrs.put("net_type", type);
    }

    @Override
    public String toString() {
        return eventId + (label == null || label.isEmpty() ? "" : "[" + label + "]") + " " + attrs;
    }
}
