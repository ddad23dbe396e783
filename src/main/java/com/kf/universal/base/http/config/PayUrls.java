/*
 * Holds the pay and common service hosts, which carry the scheme and no trailing slash, and the
 * path prefixes joined to them, which each start with a slash.
 */
package com.kf.universal.base.http.config;

/**
 * 服务地址
 */

public class PayUrls {

    public static final String payHost = "https://pay.payservice.example";
    public static final String commonHost = "https://common.payservice.example";
    public static final String didiPayPath = "/gulfstream/pay/v1/didipay/";
    public static final String clientPayPath = "/gulfstream/pay/v1/client/";
    public static final String webWalletPayPath = "/web_wallet/passenger/pay";
}
