/*
 * Turns a route response into the traffic data used during navigation, and keeps the latest
 * traffic events, inform type and traffic times in public lists for other code to read. parse runs
 * the route response parser and hands any attached traffic data to parseResponse. It then takes
 * the first route's events and returns that route's tmc bytes. parseResponse reads either a JSON
 * body or lists that are already built. validate checks the event order before any list is
 * replaced, so a rejected batch leaves the previous events in place. Any exception is reported and
 * turns into a null result.
 */
package com.didi.hawiinav.outer.traffic;

import com.didi.hawaii.utils.JsonUtil;
import com.didi.hawiinav.data.response.RouteResponse;
import com.didi.hawiinav.guide.data.RouteOptions;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.traffic.TrafficEventModel;
import com.didi.navi.core.model.traffic.TrafficTimeModel;
import com.didi.navi.outer.json.TrafficResponseData;
import com.didi.util.ExceptionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficParser {
    // constant definition in response message
    private static final String X = "x";
    /**
     * Y is read as latitude and X as longitude when the event parser below builds each LatLng.
     */
    private static final String Y = "y";
    private static final String END_X = "endX";
    private static final String END_Y = "endY";
    private static final String EVENT_ID = "eventID";
    private static final String EVENT_TYPE = "eventType";
    private static final String INFORM_TYPE = "informType";
    private static final String SHAPE_TYPE = "shapeType";
    private static final String SPEED = "speed";
    private static final String COORDINATE_START = "coordinateStart";
    private static final String COORDINATE_END = "coordinateEnd";
    private static final String ARROW_PIC_URL = "arrowPicUrl";
    private static final String ROUTE_EVENTS = "routeEvents";
    private static final String TRAFFIC_TIMES = "trafficTimes";
    private static final String TRAFFIC_TIME = "trafficTime";

    /**
     * Handed to the route response parser on every parse call.
     */
    private final NavigationWrapper_V2 navigationWrapper;

    // traffic information
    public ArrayList<TrafficEventModel> trafficEvents = new ArrayList<>();
    /**
     * Set only when the first route carries at least one traffic event; otherwise it keeps its
     * previous value.
     */
    public String informType = null;
    /**
     * Filled only from the traffic data attached to a response, never from the route itself, and
     * left unchanged when that data has no times.
     */
    public ArrayList<TrafficTimeModel> trafficTimes = new ArrayList<>();

    public TrafficParser(NavigationWrapper_V2 navigationWrapper) {
        this.navigationWrapper = navigationWrapper;
    }

    /**
     * Parses the route response and returns the traffic data of its first route,
     * keeping that route's traffic events and inform type.
     */
    public synchronized byte[] parse(byte[] bytes) {
        try {
            // A null response, or one without routes, ends parsing with null before any stored
            // list is touched.
            RouteResponse response = RouteResponseParser.parse(bytes, null, -1, navigationWrapper, -1L);
            if (response == null || response.routes == null || response.routes.size() < 1) {
                return null;
            }
            // Traffic data sent along with the route (JSON or decoded) is applied first; a
            // rejected event list is reported below like any other failure.
            if (response.trafficData != null) {
                parseResponse(response.trafficData);
            }
            // Only the first route is consulted, and its events replace whatever parseResponse
            // stored just before. If that route has no events, the lists from parseResponse stay,
            // but the method still returns null.
            RouteOptions routeOptions = response.routes.get(0);
            if (routeOptions != null && routeOptions.trafficEvents != null && routeOptions.trafficEvents.size() >= 1) {
                trafficEvents.clear();
                trafficEvents.addAll(routeOptions.trafficEvents);
                informType = routeOptions.getInformType();
                return routeOptions.tmcData;
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Validation IOExceptions thrown from parseResponse also land here, so a malformed
            // event list makes the whole call return null.
            ExceptionUtil.report(ex);
            return null;
        }
    }

    /**
     * A non-null data array is read as JSON in the given charset; otherwise the prebuilt
     * routeEvents and trafficTimes lists are used. Each stored list is replaced only when its key
     * or field is present.
     */
    private void parseResponse(TrafficResponseData responseBytesData) throws Exception {
        if (responseBytesData.data != null) {
            JSONObject rawData = new JSONObject(new String(responseBytesData.data, responseBytesData.charset));

            if (rawData.has(ROUTE_EVENTS)) {
                JSONArray routeEvents = JsonUtil.getJsonArray(rawData, ROUTE_EVENTS);
                if (routeEvents != null) {
                    int len = routeEvents.length();
                    ArrayList<TrafficEventModel> trafficEventModels = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = routeEvents.getJSONObject(i);
                        TrafficEventModel model = new TrafficEventModel();
                        model.eventId = JsonUtil.getInt(object, EVENT_ID);
                        model.eventType = JsonUtil.getInt(object, EVENT_TYPE);
                        model.informType = JsonUtil.getInt(object, INFORM_TYPE);
                        model.shapeType = JsonUtil.getInt(object, SHAPE_TYPE);
                        model.speed = JsonUtil.getInt(object, SPEED);

                        model.coordinateStart = JsonUtil.getInt(object, COORDINATE_START);
                        model.coordinateEnd = JsonUtil.getInt(object, COORDINATE_END);

                        // The payload pairs y with latitude and x with longitude, so an object
                        // with x 116.3 and y 39.9 becomes LatLng(39.9, 116.3).
                        double start_lat = JsonUtil.getDouble(object, Y);
                        double start_lon = JsonUtil.getDouble(object, X);
                        LatLng startPoint = new LatLng(start_lat, start_lon);
                        model.startPoint = new LatLng(startPoint);

                        double end_lat = JsonUtil.getDouble(object, END_Y);
                        double end_lon = JsonUtil.getDouble(object, END_X);
                        LatLng endPoint = new LatLng(end_lat, end_lon);
                        model.endPoint = new LatLng(endPoint);

                        trafficEventModels.add(model);

                    }
                    // Validation runs before the clear, so a rejected list throws with the old
                    // events intact, and the traffic times section below is skipped for this
                    // payload.
                    validate(trafficEventModels);
                    trafficEvents.clear();
                    trafficEvents.addAll(trafficEventModels);
                }
            }
            if (rawData.has(TRAFFIC_TIMES)) {
                JSONArray trafficTimes = JsonUtil.getJsonArray(rawData, TRAFFIC_TIMES);
                if (trafficTimes != null) {
                    ArrayList<TrafficTimeModel> timeModels = new ArrayList<>();
                    int len = trafficTimes.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = trafficTimes.getJSONObject(i);
                        TrafficTimeModel timeModel = new TrafficTimeModel();
                        timeModel.trafficTime = JsonUtil.getInt(object, TRAFFIC_TIME);
                        timeModels.add(timeModel);
                    }
                    // Times are not validated, so an empty array clears the stored times, whereas
                    // an empty event array is rejected.
                    this.trafficTimes.clear();
                    this.trafficTimes.addAll(timeModels);
                }
            }
        } else {
            // Same validate-before-replace order as the JSON path; a null list leaves the stored
            // events as they are.
            if (responseBytesData.routeEvents != null) {
                validate(responseBytesData.routeEvents);
                trafficEvents.clear();
                trafficEvents.addAll(responseBytesData.routeEvents);
            }
            if (responseBytesData.trafficTimes != null) {
                trafficTimes.clear();
                trafficTimes.addAll(responseBytesData.trafficTimes);
            }
        }
    }

    // events must be ordered by start; events of shape type 1 must not overlap the previous one
    private void validate(List<TrafficEventModel> trafficEventModels) throws IOException {
        if (trafficEventModels == null || trafficEventModels.size() == 0) {
            throw new IOException("Traffic exception: empty traffic");
        }
        // Both trackers start at 0, so a first event with a negative start fails the
        // previous-start check.
        int oldEnd = 0;
        int oldStart = 0;
        for (TrafficEventModel model : trafficEventModels) {
            if (model.coordinateEnd < model.coordinateStart) {
                throw new IOException("Traffic exception: the end is less than the start");
            }
            if (model.coordinateStart < oldStart) {
                throw new IOException("Traffic exception: the start is less than the last start");
            }
            // Overlap is an error only for shape type 1. After an event spanning 0 to 10, a next
            // event starting at 5 passes with shape 0 but throws with shape 1, and a start of
            // exactly 10 passes either way.
            if (model.coordinateStart < oldEnd && model.shapeType == 1) {
                throw new IOException("Traffic exception: the start is less than the last end");
            }
            // The trackers take the latest event rather than the furthest end seen, so overlap is
            // checked against the immediately preceding event only.
            oldEnd = model.coordinateEnd;
            oldStart = model.coordinateStart;
        }
    }
}
