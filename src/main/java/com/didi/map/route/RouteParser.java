/*
 * Contract that turns a polyline string into a list of RouteSegment.
 */
package com.didi.map.route;

import java.util.List;

public interface RouteParser {
    List<RouteSegment> parseSegments(String polyline);
}
