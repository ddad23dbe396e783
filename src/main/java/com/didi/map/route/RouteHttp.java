/*
 * Static wrappers that send a POST body or a GET to a URL through NetUtil and return the
 * response's raw bytes; NetUtil exceptions pass to the caller.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

public class RouteHttp {
    // Returns null when no response was received.
    public static byte[] postRequest(String url, byte[] data) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, data);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }

    /**
     * Works like postRequest but sends no body, and it also yields null when NetUtil returns no
     * response.
     */
    public static byte[] getRequest(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }
}
