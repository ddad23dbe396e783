package com.didi.sdk.business.api.push;

/**
 * A handler kept by PushService through addHandler/removeHandler.
 */
public interface PushHandler {
}
