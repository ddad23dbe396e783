package com.didi.sdk.business.api.twohundredfortytwoweaydye;

/**
 * A handler kept by PushService through addHandler/removeHandler.
 */
public interface PushHandler {
}
