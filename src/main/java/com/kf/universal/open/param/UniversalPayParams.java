package com.kf.universal.open.param;

/**
 * Params of one pay: business, order and car level, and where the pay comes from.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public int source;
    public boolean isPrepay;
}
