// Stand-in for the map-router SDK's route point value type.
package com.didichuxing.map.maprouter.sdk.base;

/**
 * Stand-in for the map-router SDK's route point value type; RoutePointSource only passes it on.
 */
public final class RoutePoint {
}
