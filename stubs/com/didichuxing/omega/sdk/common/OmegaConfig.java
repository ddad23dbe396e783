// Stand-in for the analytics SDK's config (com.didichuxing.omega.sdk.common.OmegaConfig): IS_INIT turns true once OmegaSDK.init has run.
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {
    public static volatile boolean IS_INIT = false;
}
