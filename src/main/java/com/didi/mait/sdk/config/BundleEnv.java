/*
 * Maps a bundle type to server settings; only the endpoint depends on the type, while the channel
 * and app key are the same for every type.
 */
package com.didi.mait.sdk.config;

import com.didi.mait.sdk.common.MaitConfigUrls;

/**
 * 按 bundle 类型取服务参数
 */
public class BundleEnv {

    public static String getDefaultChannel(int bundleType) {
        return MaitConfigUrls.normalMode;
    }

    public static String getPublicUrlsEndpoint(int bundleType) {
        return MaitConfigUrls.getPublicUrlsEndpoint(bundleType);
    }

    public static String getAppKey(int bundleType) {
        return MaitConfigUrls.projectName;
    }
}
