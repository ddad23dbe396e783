/*
 * Declares what a route display layer offers on top of NavigationComponent: attaching to a map or
 * map view, taking route points, traffic segments and labels, controlling visibility and camera
 * movement, and reporting state such as animating, destroyed or empty. Several methods share a
 * signature with a RouteNavigator method, such as measureRoute, focusRoute and setRouteSegments,
 * while the padding and camera methods differ in argument order or types, so match the interface
 * to the call.
 */
package com.didi.map.route;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.OverlayOptions;
import com.didi.map.outer.model.TrafficSegment;
import com.didi.navi.outer.NavigationComponent;
import com.didi.navi.outer.RouteNavListener;
import com.didi.navi.outer.json.JsonRouteResult;
import com.didi.navi.outer.navigation.GuideListener;
import com.didi.navi.outer.navigation.NavigationCallback;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.RouteSearchOptions;

import java.util.List;

public interface RouteOverlay extends NavigationComponent {

    void setRouteImage(byte[] imageBytes);

    /**
     * duration here is an int, while moveCamera and moveCameraTo take a float named duration; the
     * unit of each is not stated.
     */
    void setCameraTarget(LatLng locationOffset, int paddingRatio, int duration, float zoomLevel);

    void setNaviParams(RouteSearchOptions totalRouteSearchOption);

    /**
     * Same parameters as attachToMap; nothing here says how the two differ.
     */
    void updateMap(DidiMap didiMap, boolean showOverview);

    void attachOverlay(MapOverlay overlay);

    void setGuideListener(GuideListener guideListener);

    void refreshRoute();

    void setRoutePoints(List<LatLng> points);

    void setRouteSegments(List<LatLng> points, List<TrafficSegment> segments);

    /**
     * setRouteEnabled, setRouteVisible, setRouteHidden, hideRoute and showRoute all affect route
     * display, and the interface does not say which wins when they disagree.
     */
    void setRouteEnabled(boolean show);

    void setLabelVisible(boolean showLabel);

    void setNavigationCallback(NavigationCallback navigationCallback);

    float measureDistance(List<LatLng> points);

    void resetOverlay();

    void setSelectedIndex(int index);

    void setRouteText(String text);

    /**
     * The expected format of the color string and the meaning of style are not defined here.
     */
    void setRouteTextStyle(String color, int style);

    void setRouteLabel(String name);

    /**
     * Nothing here requires currentRoute to be one of allRoutes.
     */
    void setRouteList(NavigationRoute currentRoute, List<NavigationRoute> allRoutes);

    /**
     * The argument order is top, left, bottom, right. RouteNavigator.setPadding uses left, top,
     * right, bottom, so check which call you are making.
     */
    void setMapPadding(int top, int left, int bottom, int right);

    void recalculateRoute();

    void setAutoZoom(boolean auto);

    /**
     * The only method here returning DoublePoint instead of LatLng.
     */
    List<DoublePoint> getRoutePixels();

    void setCacheEnabled(boolean enabled);

    void moveToNextStep();

    /**
     * clearOverlay, resetOverlay, recycle and clearListeners are separate calls, and the interface
     * does not say whether any of them includes another.
     */
    void clearOverlay();

    void drawRoute();

    /**
     * RouteInfo.points and RouteInfo.segments may be null, and currentIndex may be INVALID_INDEX,
     * so implementations should handle those states.
     */
    NavigationRoute createRouteOverlay(RouteInfo routeInfo);

    void moveCamera(DidiMap didiMap, LatLng latLng, float duration);

    void selectRoute(int index);

    /**
     * Takes only left and top, unlike setMapPadding and RouteNavigator.setPadding.
     */
    void setPadding(int left, int top);

    boolean containsPoint(LatLng point);

    void setRouteNames(List<String> names);

    void setRouteVisible(boolean visible);

    boolean isAnimating();

    LatLng getCurrentLocation();

    /**
     * Marked deprecated. The moveCamera overload with an explicit map, and animateCameraTo, are
     * not.
     */
    @Deprecated
    void moveCameraTo(LatLng latLng, float duration);

    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    boolean isOverviewMode();

    void startNavigation();

    void focusRoute(int index);

    void attachMapView(MapView mapView);

    void setNavigating(boolean navigating);

    void attachToMap(DidiMap didiMap, boolean showOverview);

    boolean isDestroyed();

    void hideRoute();

    void clearListeners();

    void recycle();

    void restoreRoute();

    void showRoute();

    void updateOverlay();

    void setMapListener(DidiMap.MapListener mapListener);

    /**
     * Takes both a float duration and an int durationNs, the only camera method here with two
     * duration arguments.
     */
    void animateCameraTo(LatLng latLng, float duration, int durationNs);

    void applyRouteResult(JsonRouteResult result);

    /**
     * Same parameter as attachMapView.
     */
    void setMapView(MapView mapView);

    void setOverlayModel(MapOverlay overlay);

    void setRouteHighlight(NavigationRoute route, boolean highlight);

    void setRouteNavListener(RouteNavListener routeNavListener);

    boolean isRouteNamed(String name);

    void setPoints(List<LatLng> points);

    void setRouteLocked(boolean locked);

    /**
     * The meaning of the returned int is not defined here.
     */
    int getRouteStatus();

    /**
     * Same signature as RouteNavigator.measureRoute.
     */
    float measureRoute(List<LatLng> points, List<TrafficSegment> segments);

    void setRouteHidden(boolean hidden);

    OverlayOptions getRouteParams();

    long getTimestamp();

    void setTimestampEnabled(boolean enabled);

    /**
     * How emptiness is judged, for instance against points passed to setPoints or setRoutePoints,
     * is left to implementations.
     */
    boolean isRouteEmpty();
}
