package com.didi.navi.outer.json;

import com.didi.navi.core.model.traffic.TrafficEventModel;
import com.didi.navi.core.model.traffic.TrafficTimeModel;

import java.util.List;

/**
 * 路况应答：data 为 JSON 文本（按 charset 解码）；data 为空时使用已解码的 routeEvents 与 trafficTimes
 */
public class TrafficResponseData {
    public byte[] data;
    public String charset = "UTF-8";
    public List<TrafficEventModel> routeEvents;
    public List<TrafficTimeModel> trafficTimes;
}
