/*
 * Sends order tracking events to OmegaSDK.
 */
package com.peltelin.driver.util;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * 订单埋点
 */
public class OrderReporter {
    /**
     * Event name passed to OmegaSDK when a speed order is cancelled.
     */
    public static final String EVENT_SPEED_ORDER_CANCEL = "hh_speed_order_cancel_ck";

    public static void reportSpeedOrderCancel(Map<String, Object> reportInfo) {
        OmegaSDK.trackEvent(EVENT_SPEED_ORDER_CANCEL, reportInfo);
    }
}
