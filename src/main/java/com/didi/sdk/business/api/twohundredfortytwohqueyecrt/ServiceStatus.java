package com.didi.sdk.business.api.twohundredfortytwohqueyecrt;

/**
 * The app's service status, as AppInfoProvider.getServiceStatus() reports it.
 */
public interface ServiceStatus {
}
