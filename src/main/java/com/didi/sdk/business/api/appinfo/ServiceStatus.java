package com.didi.sdk.business.api.appinfo;

/**
 * The app's service status, as AppInfoProvider.getServiceStatus() reports it.
 */
public interface ServiceStatus {
}
