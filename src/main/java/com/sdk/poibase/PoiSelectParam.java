package com.sdk.poibase;

/**
 * 地图选点页面的参数
 */
public class PoiSelectParam {
}
