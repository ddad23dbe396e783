/*
 * Holds a single traffic time value, which is zero until set.
 */
package com.didi.navi.core.model.traffic;

/**
 * 路况时间
 */
public class TrafficTimeModel {
    public int trafficTime;
}
