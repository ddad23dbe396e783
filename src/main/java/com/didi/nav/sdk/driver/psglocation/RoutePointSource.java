/*
 * Defines the contract for a component with start, stop, reset and release calls that takes
 * RoutePoint lists from added supplier callbacks and exposes points through a consumer callback
 * and a getter.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.List;

public interface RoutePointSource {

    interface PointSupplier {
        List<RoutePoint> getPoints();
    }

    interface PointConsumer {
        void onPointsReceived(List<RoutePoint> points);
    }

    void start();

    void stop();

    void refresh();

    /**
     * The interface gives no meaning or range for mode values.
     */
    void setMode(int mode);

    void addSupplier(PointSupplier supplier);

    void setConsumer(PointConsumer consumer);

    void reset();

    void release();

    List<RoutePoint> getPoints();
}
