package com.didi.sdk.business.api.twohundredfortytwohqueyecrt;

/**
 * The app's serving flags, as AppInfoProvider.getServingFlags() reports them.
 */
public interface AppFlags {
}
