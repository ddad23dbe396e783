package com.sdk.poibase.model.poi;

/**
 * 逆地理的站点信息
 */
public class ReverseStationsInfo {
}
