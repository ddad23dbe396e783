/*
 * Plain public-field holder for one traffic event with no behaviour; every field starts at zero or
 * null.
 */
package com.didi.navi.core.model.traffic;

import com.didi.map.outer.model.LatLng;

/**
 * 路况事件；coordinateStart/coordinateEnd 为其在路线形点上的起止位置
 */
public class TrafficEventModel {
    public int eventId;
    public int eventType;
    public int informType;
    public int shapeType;
    public int speed;
    public int coordinateStart;
    public int coordinateEnd;
    public LatLng startPoint;
    public LatLng endPoint;
}
