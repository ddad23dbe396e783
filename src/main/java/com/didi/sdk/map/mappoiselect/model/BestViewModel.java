/*
 * Plain mutable holder of latitude, longitude and altitude, each defaulting to 0.
 */
package com.didi.sdk.map.mappoiselect.model;

/**
 * 最佳视野的中心点
 */
public class BestViewModel {
    public double lat;
    public double lng;
    public double altitude;
}
