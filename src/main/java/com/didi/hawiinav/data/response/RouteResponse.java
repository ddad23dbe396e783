/*
 * The route list starts empty, while trafficData stays null until something assigns it.
 */
package com.didi.hawiinav.data.response;

import com.didi.hawiinav.guide.data.RouteOptions;
import com.didi.navi.outer.json.TrafficResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 算路应答：各条路线，以及随应答下发的路况数据
 */
public class RouteResponse {

    public List<RouteOptions> routes = new ArrayList<>();

    public TrafficResponseData trafficData;
}
