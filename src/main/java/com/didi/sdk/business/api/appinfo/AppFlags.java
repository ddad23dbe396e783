package com.didi.sdk.business.api.appinfo;

/**
 * The app's serving flags, as AppInfoProvider.getServingFlags() reports them.
 */
public interface AppFlags {
}
