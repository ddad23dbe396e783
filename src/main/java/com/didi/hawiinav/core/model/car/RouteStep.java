package com.didi.hawiinav.core.model.car;

/**
 * 路线中的一步，即 com.didi.map.route.RouteStep
 */
public class RouteStep extends com.didi.map.route.RouteStep {
}
