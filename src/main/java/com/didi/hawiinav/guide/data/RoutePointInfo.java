/*
 * Plain mutable holder for one route point: position, target, offset, altitude, accuracy, heading,
 * timestamp, type, label, index and counts, with no logic of its own.
 */
package com.didi.hawiinav.guide.data;

import com.didi.map.core.point.GeoPoint;

public class RoutePointInfo {

    public GeoPoint position;
    public int offset;
    public int altitude;
    public int accuracy;
    public int heading;
    public long timestamp;
    public int type;
    public String label;
    public int index;
    public int segmentCount;
    public int satellites;

    public GeoPoint target;


    /**
     * The level scale runs 0, 1, 3, 4, with no constant defined for 2.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_HIGHEST = 4;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;

}
