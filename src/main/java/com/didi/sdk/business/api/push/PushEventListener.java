package com.didi.sdk.business.api.push;

/**
 * A listener for push-channel events, kept by PushService through addListener/removeListener.
 */
public interface PushEventListener {
}
