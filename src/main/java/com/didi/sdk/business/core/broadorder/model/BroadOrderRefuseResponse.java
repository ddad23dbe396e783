/*
 * Refuse reply parsed by Gson: errno 0 means success, and ERRNO_NET means a transport failure.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * 拒单结果
 */
public class BroadOrderRefuseResponse {
    public int errno;
    public String errmsg;
    public String oid;
}
