/*
 * Lists what the assistant reads from the hosting order: the location, the order, passenger and
 * session ids, the city name and the current POI. It also has calls to send or cancel the
 * pre-parse request and to toggle the recording and POI flags.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.RouteOption;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 订单信息接口
 */
public interface OrderService {

    Latlng getLocation();

    String getOrderId();

    String getPassengerId();

    String getCityName();

    String getSessionId();

    /**
     * 解析前请求
     */
    void request(boolean exitRemind, RouteOption extra);

    void cancel();

    /**
     * 组合功能导航智能是否开启标记位
     */
    void setRecording(boolean isRecording);

    RpcPoiBaseInfo getPoiInfo();

    void setPoiEnabled(boolean enabled);
}
