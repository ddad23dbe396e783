/*
 * Data record of segment endpoints, an int mode, and start and end indexes.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public LatLng origin;
    public LatLng destination;

    public int mode;

    public int startIndex;

    public int endIndex;
}
