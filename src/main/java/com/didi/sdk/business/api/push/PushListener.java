package com.didi.sdk.business.api.push;

/**
 * The one listener slot of PushService (setListener/getListener).
 */
public interface PushListener {
}
