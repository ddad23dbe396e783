/*
 * Read-only view of an order's serving setup that joins the IM and order-service order views. It
 * adds toggles, a retry count, a service tag, the city, the start and end points and waypoints.
 * Options pairs an enabled flag with a timeout in milliseconds and is returned by getFlags.
 */
package com.didi.sdk.business.api.serving.status;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface ServingConfig extends IMServiceProvider.OrderInfo, OrderServiceProvider.ServingOrder {

    int MODE_PRIMARY = 0;
    int MODE_SECONDARY = 1;

    /**
     * MODE_DEFAULT equals MODE_SECONDARY (1), not MODE_PRIMARY (0).
     */
    int MODE_DEFAULT = 1;

    boolean isCacheEnabled();

    int getRetryCount();

    boolean isSilentMode();
    boolean isSafetyMode();

    boolean isCompact();
    boolean isStrictMode();

    interface Options {
        boolean isEnabled();

        long getTimeoutMillis();
    }

    Options getFlags();

    boolean isReady();

    boolean isRecording();

    boolean isPaused();

    boolean isPriorityOrder();

    boolean isAutoAssign();

    boolean isFallbackEnabled();

    String getServiceTag();

    boolean isRouteEnabled();

    /**
     * getPriority and getMode are declared again from the parent interfaces, so one implementation
     * serves all three types.
     */
    @Override
    int getPriority();

    @Override
    int getMode();

    int getType();

    boolean isVoiceEnabled();

    String getCityName();

    boolean isPoiSearchEnabled();

    boolean isMapEnabled();

    boolean isTrafficVisible();

    boolean isLogEnabled();

    MapServiceProvider.Poi getStartPoi();
    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getWaypoints();
}
