/*
 * Holds one route's sections, geometry, timestamps and tracking state in public fields, with no
 * method to keep them consistent.
 */
package com.didi.map.route;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteInfo {
    public static final int INVALID_INDEX = -1;

    public ArrayList<RouteSectionWithName> sections = new ArrayList<>();

    /**
     * Unlike the other lists, points and segments start null, so readers must check them before
     * use.
     */
    public ArrayList<LatLng> points;
    public ArrayList<RouteSegment> segments;

    public ArrayList<LatLng> pathPoints = new ArrayList<>();

    public ArrayList<LatLng> guidePoints = new ArrayList<>();

    public ArrayList<Long> timestamps = new ArrayList<>();

    public String summary;

    public boolean offRoute = false;

    /**
     * Starts at INVALID_INDEX (-1), the value meaning no index is set.
     */
    public int currentIndex = INVALID_INDEX;

    public LatLng lastLocation = null;

    public int distanceMeters = 0;

    public int durationSeconds = 0;

    public int sectionIndex;
}
