package com.didi.sdk.business.api.twohundredfortytwoweaydye;

/**
 * The one listener slot of PushService (setListener/getListener).
 */
public interface PushListener {
}
