// Stand-in for the navigation engine's route-response decoder (the route server's binary protocol,
// which can't be had). It decodes a plain UTF-8 JSON form of the same content instead:
// {"routes":[{"informType":"..","tmc":"<base64>","events":[{"eventID":1,"eventType":2,"informType":3,
//   "shapeType":1,"speed":20,"coordinateStart":0,"coordinateEnd":10}]}], "traffic":{..}}
// "traffic" (optional) is handed on as the JSON body of TrafficResponseData. Bad input throws.
package com.didi.hawiinav.outer.traffic;

import android.util.Base64;

import com.didi.hawiinav.data.response.RouteResponse;
import com.didi.hawiinav.guide.data.RouteOptions;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.navi.core.model.traffic.TrafficEventModel;
import com.didi.navi.outer.json.TrafficResponseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class RouteResponseParser {

    private RouteResponseParser() {
    }

    public static RouteResponse parse(byte[] bytes, RouteQuery query, int routeType,
                                      NavigationWrapper_V2 navigationWrapper, long requestTime) throws Exception {
        JSONObject root = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        RouteResponse response = new RouteResponse();
        JSONArray routes = root.getJSONArray("routes");
        for (int i = 0; i < routes.length(); i++) {
            JSONObject route = routes.getJSONObject(i);
            RouteOptions options = new RouteOptions();
            options.informType = route.optString("informType", null);
            if (route.has("tmc")) {
                options.tmcData = Base64.decode(route.getString("tmc"), Base64.DEFAULT);
            }
            JSONArray events = route.optJSONArray("events");
            for (int j = 0; events != null && j < events.length(); j++) {
                JSONObject e = events.getJSONObject(j);
                TrafficEventModel model = new TrafficEventModel();
                model.eventId = e.getInt("eventID");
                model.eventType = e.optInt("eventType");
                model.informType = e.optInt("informType");
                model.shapeType = e.optInt("shapeType");
                model.speed = e.optInt("speed");
                model.coordinateStart = e.getInt("coordinateStart");
                model.coordinateEnd = e.getInt("coordinateEnd");
                options.trafficEvents.add(model);
            }
            response.routes.add(options);
        }
        JSONObject traffic = root.optJSONObject("traffic");
        if (traffic != null) {
            response.trafficData = new TrafficResponseData();
            response.trafficData.data = traffic.toString().getBytes(StandardCharsets.UTF_8);
        }
        return response;
    }
}
