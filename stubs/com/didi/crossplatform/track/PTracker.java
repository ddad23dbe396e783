// Stand-in for the cross-platform tracker (com.didi.crossplatform.track.PTracker): each start and end of an indicator goes to the analytics stand-in (OmegaSDK) as one event, with the module's TrackInfo and the extras.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {
    public static final String EVENT_START = "cross_platform_track_start";
    public static final String EVENT_END = "cross_platform_track_end";

    private final TrackInfo info;

    public PTracker(TrackInfo info) {
        this.info = info;
    }

    public void trackStart(EngineItem.CommonIndicator indicator, HashMap<String, Object> extras) {
        OmegaSDK.trackEvent(EVENT_START, attrs(indicator, extras));
    }

    public void trackEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                         HashMap<String, Object> extras) {
        Map<String, Object> attrs = attrs(indicator, extras);
        attrs.put("success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        OmegaSDK.trackEvent(EVENT_END, attrs);
    }

    private Map<String, Object> attrs(EngineItem.CommonIndicator indicator, HashMap<String, Object> extras) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("type", info.type);
        attrs.put("version", info.version);
        attrs.put("module_name", info.moduleName);
        attrs.put("module_version", info.moduleVersion);
        attrs.put("resource", info.resource);
        attrs.put("indicator", indicator.name);
        if (extras != null) {
            attrs.putAll(extras);
        }
        return attrs;
    }
}
