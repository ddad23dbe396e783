package com.didi.hawiinav.data.route;

import com.didi.hawiinav.guide.data.RoutePointInfo;

/**
 * 路线请求中的位置点，即 RoutePointInfo
 */
public class RoutePoint extends RoutePointInfo {
}
