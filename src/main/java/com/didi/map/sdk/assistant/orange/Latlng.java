package com.didi.map.sdk.assistant.orange;

/**
 * 助手自己的经纬度类型
 */
public class Latlng {
}
