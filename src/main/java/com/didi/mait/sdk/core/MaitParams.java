/*
 * Gives the SDK its runtime settings through getters: host context, feature flags, version and
 * platform data, reporting targets, bundle configurations and a retry limit.
 */
package com.didi.mait.sdk.core;

import android.content.Context;

import com.didi.mait.sdk.bean.BundleConfig;

public interface MaitParams {

    Context getContext();

    boolean isDebug();

    boolean isEnabled();

    String getVersionName();

    int getPlatformType();

    String getNativeVersion();

    String getStatUrl();

    String getTrackerName();

    BundleConfig getStaticConfig();

    BundleConfig getCurConfig();

    int getRetryLimit();
}
