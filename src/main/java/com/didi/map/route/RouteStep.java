/*
 * Public-field record of one route step: type, endpoints, shape points, length, heading, optional
 * icon bytes, lane count, speed limit and name.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviStepType;

import java.util.List;

public class RouteStep {
    public NaviStepType type;
    public LatLng startPoint;
    public LatLng endPoint;

    public List<LatLng> shapePoints;

    public int lengthMeters;
    public float heading;

    public byte[] icon = null;

    public int laneCount;

    public float speedLimit;

    public String name;
}
