/*
 * Declares, without implementing, what a route guidance component offers on top of
 * NavigationComponent: binding to a map or map view, taking route geometry and JSON results,
 * driving guidance through start, pause, resume, stop and step calls, and reporting progress and
 * state. Each listener type has its own setter, and two listener types are nested here. Nothing in
 * the interface fixes a call order, a unit for times or distances, or the range of any int index,
 * so callers and implementations must agree on these.
 */
package com.didi.map.route;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.OverlayOptions;
import com.didi.map.outer.model.TrafficSegment;
import com.didi.map.route.callback.NavigatorGuideListener;
import com.didi.map.route.callback.NavigatorRouteListener;
import com.didi.map.route.callback.NavigatorStateListener;
import com.didi.map.route.callback.NavigatorStatusListener;
import com.didi.navi.outer.NavigationComponent;
import com.didi.navi.outer.json.JsonRouteResponse;
import com.didi.navi.outer.json.JsonRouteResult;
import com.didi.navi.outer.navigation.GuideEventListener;
import com.didi.navi.outer.navigation.NavigationCallback;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.RouteSearchOptions;
import com.didi.navi.outer.navigation.SpeedListener;
import com.didi.navi.outer.navigation.VoiceListener;

import java.util.List;

/**
 * Extends NavigationComponent, so implementations must meet that contract as well as the guidance
 * methods below.
 */
public interface RouteNavigator extends NavigationComponent {

    /**
     * Takes the map and a zoom explicitly, while moveCameraTo takes neither a map nor a zoom, only
     * a location and a float.
     */
    void moveCamera(DidiMap map, LatLng location, float zoom);

    /**
     * Registered through setArrivalListener; the interface does not say what a false result means
     * or whether routeSection can be null.
     */
    interface ArrivalListener {
        void onArrive(boolean result, NavigationRoute routeSection);
    }

    void addOverlay(MapOverlay overlay);

    void setStateListener(NavigatorStateListener stateListener);

    void setGuideListener(NavigatorGuideListener guideListener);

    void setStatusListener(NavigatorStatusListener statusListener);

    /**
     * The byte format of the image is not defined here, and the same holds for setGuideIcon.
     */
    void setGuideImage(byte[] imageBytes);

    void resumeGuide();

    /**
     * Among startGuide, resumeGuide, pauseGuide, stopGuide, finishGuide and destroyGuide, this
     * interface enforces no order or allowed transition.
     */
    void startGuide();

    void setGuideEnabled(boolean show);

    void nextStep();

    /**
     * hasStep, isStepValid, getStepIndex, getStepOffset, selectStep and setGuideIndex all take an
     * int index whose valid range is not stated here.
     */
    boolean hasStep(int index);

    void updateGuide();

    /**
     * Takes no map argument, so the map it acts on must come from state the implementation keeps,
     * such as one passed to attachMap, attachMapView or setMapView.
     */
    void moveCameraTo(LatLng latLng, float duration);

    void setVoiceListener(VoiceListener voiceListener);

    String getGuideText();

    void applyJsonResult(JsonRouteResult result);

    void setGuidePoints(List<LatLng> points);

    LatLng getGuideLocation();

    void setGuideLocked(boolean lockStatus);

    void setViewport(int mapWidth, int mapHeight);

    boolean isStepValid(int index);

    void resetRoute();

    void attachOverlay(MapOverlay overlay);

    void setEventListener(GuideEventListener eventListener);

    void setNaviOptions(RouteSearchOptions options);
    void clearGuide();
    void setVoiceEnabled(boolean enabled);

    int getStepIndex(int index);

    void setRouteIndex(int routeIndex);

    void attachMap(DidiMap didiMap, boolean fitInView);

    /**
     * Same parameter as setMapView; the interface does not distinguish the two.
     */
    void attachMapView(MapView mapView);

    void setAutoReroute(boolean enabled);

    void setRouteListener(NavigatorRouteListener routeListener);

    /**
     * The meaning of the int result is not defined by this interface, so callers and
     * implementations must agree on its values.
     */
    void setRouteStyle(List<LatLng> points, List<TrafficSegment> segments, int result);

    /**
     * The order is left, top, right, bottom. RouteOverlay.setMapPadding uses top, left, bottom,
     * right, so swapping calls between the two interfaces silently swaps sides.
     */
    void setPadding(int left, int top, int right, int bottom);

    void setRouteSelected(NavigationRoute route, boolean selected);

    boolean hasGuideData();

    void setRouteSegments(List<LatLng> points, List<TrafficSegment> segments);

    void setRoutePoints(List<LatLng> points);

    void captureGuideImage();

    void setGuideTitle(String title);

    /**
     * Takes the same points and segments as setRouteStyle, plus a listener that receives progress.
     */
    void setRouteStyleCallback(
            List<LatLng> points,
            List<TrafficSegment> segments,
            int status,
            ProgressListener progressListener);

    void setGuideFlags(boolean hasData, boolean hasIcon);

    void setStepLoop(boolean loop);

    /**
     * Only setRouteStyleCallback takes this listener. The scale of the progress value is not fixed
     * here.
     */
    interface ProgressListener {
        void onProgress(float progress);
    }

    void destroyGuide();

    /**
     * isNavigating and isNavigationActive both report a boolean state, and nothing here says how
     * they differ.
     */
    boolean isNavigating();

    void showGuide();

    void setGuideIcon(byte[] iconBytes);

    /**
     * getElapsedTime, getStartTime and getDuration return longs in units this interface does not
     * state.
     */
    long getElapsedTime();

    long getStartTime();

    void cancelRoute();

    void setTimeTracking(boolean enabled);

    void finishGuide();

    void setStepMode(boolean enabled);

    int getStepOffset(int index);

    void setGuideVisible(boolean hasData);

    int getCurrentStep();

    boolean isOnRoute(LatLng position);

    /**
     * Takes only points, while measureRoute also takes traffic segments; the unit of the float
     * result is not stated.
     */
    float computeDistance(List<LatLng> points);

    void setGuideRoute(List<LatLng> points);

    void setRouteName(String name);

    void stopGuide();

    void setGuideIndex(int index);

    void selectStep(int index);

    void setZoomLevel(float zoomLevel);

    void setCurrentLocation(LatLng location);

    boolean isInitialized();

    void setArrivalListener(ArrivalListener arrivalListener);

    void setRouteResponse(JsonRouteResponse routeResponse);

    void setSpeedListener(SpeedListener speedListener);

    void setFloatWindowEnabled(boolean enabled);

    OverlayOptions getGuideOptions();

    void setSoundEnabled(boolean enabled);

    void setRemainingTracking(boolean enabled);

    boolean isAutoReroute();

    void setDurationTracking(boolean enabled);

    long getDuration();

    void setTimeUpdateEnabled(boolean enabled);

    boolean isNavigationActive();

    /**
     * Marked deprecated, while the matching getter isAutoPlay is not.
     */
    @Deprecated
    void setAutoPlay(boolean autoPlay);

    /**
     * The unit of this int distance is not stated here.
     */
    int getRemainingDistance();

    void pauseGuide();

    boolean isArrived();

    /**
     * Same inputs as measureRoute plus an int mode, whose allowed values this interface does not
     * define.
     */
    float measureRouteWithMode(List<LatLng> points, List<TrafficSegment> segments, int mode);

    float measureRoute(List<LatLng> points, List<TrafficSegment> segments);

    void focusRoute(int index);

    void setGuideMuted(boolean muted);

    void setCallback(NavigationCallback callback);

    /**
     * Getter that pairs with the deprecated setAutoPlay.
     */
    boolean isAutoPlay();

    void setPathPoints(List<LatLng> points);

    boolean isRerouting();

    void setMapView(MapView mapView);

    boolean isGuideReady();

    void hideGuide();

    /**
     * Returns the same route type that ArrivalListener.onArrive receives and setRouteSelected
     * takes.
     */
    NavigationRoute getCurrentRoute();

}
