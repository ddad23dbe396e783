// Stand-in for the map SDK entry (an outside SDK): keeps the config it is given and asks its
// driver-info provider whenever the SDK needs the driver's identity.
package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.map.sug.business.data.SugDriverInfo;

public class MapSdk {
    private static final MapSdk INSTANCE = new MapSdk();
    private MapSdkConfig config;

    public static MapSdk instance() {
        return INSTANCE;
    }

    public void init(MapSdkConfig config) {
        this.config = config;
        Log.i("MapSdk", "init sourceType=" + config.sourceType + " driverInfo=" + getDriverInfo());
    }

    public MapSdkConfig getConfig() {
        return config;
    }

    /** The driver's identity as the provider gives it now, or null before init. */
    public SugDriverInfo getDriverInfo() {
        return config == null || config.driverInfoProvider == null ? null : config.driverInfoProvider.getDriverInfo();
    }
}
