/*
 * Contract for fetching a route: requestRoute takes search options, a start, several end points
 * and a RouteMessage and returns a JSON response, while the other methods read the result and
 * cancel or reset a request.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.JsonRouteResponse;
import com.didi.navi.outer.navigation.RouteSearchOptions;
import com.didi.navi.outer.navigation.RouteSearchResult;

import java.util.List;

public interface RouteRequester {
    RouteSearchResult getRouteResult();

    void cancelRequest();

    void resetRequest();

    JsonRouteResponse requestRoute(
            RouteSearchOptions totalRouteSearchOption,
            LatLng startPoint,
            List<LatLng> endPoints,
            RouteMessage routeMessage);
}
