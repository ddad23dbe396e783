package com.didi.map.sdk.assistant;

/**
 * 解析前请求的附加路线选项
 */
public class RouteOption {
}
