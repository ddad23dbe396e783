/*
 * Plain data for one route. trafficEvents starts empty, informType and tmcData stay null until
 * set, and getInformType returns the field as it is.
 */
package com.didi.hawiinav.guide.data;

import com.didi.navi.core.model.traffic.TrafficEventModel;

import java.util.ArrayList;

/**
 * 一条路线：路况事件、路况数据(tmc)，以及计时区间的配置
 */
public class RouteOptions {

    public ArrayList<TrafficEventModel> trafficEvents = new ArrayList<>();
    public String informType;
    public byte[] tmcData;

    public int spanBeginSeconds;
    public int spanBeginMinutes;
    public int spanEnd;

    public String getInformType() {
        return informType;
    }
}
