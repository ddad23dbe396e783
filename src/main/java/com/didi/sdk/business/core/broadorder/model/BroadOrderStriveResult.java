/*
 * Strive reply parsed by Gson: errno 0 is success, while ERRNO_ORDER_CANCELED and ERRNO_NET are
 * the named failures.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * 抢单结果
 */
public class BroadOrderStriveResult {
    public int errno;
    public String errmsg;
    public String oid;
    public String title;
    public String subtitle;
    public String tts;

    public String getOrderID() {
        return oid;
    }
}
