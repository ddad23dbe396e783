/*
 * Wraps OmegaSDK event reporting and adds order context from the currently held pay params, when
 * there are any.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.track.TrackKeys.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点包装类
 * <p>
 * 上报omega埋点时带上必要的公共参数
 */
public class Tracker {
    public static void track(String eventId) {
        trackWithParams(eventId, null);
    }

    public static void trackWithParams(String eventId, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.params.get();
        // With no held params the event is sent with the caller's map unchanged, which may be
        // null.
        if (payParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            // The caller's map is changed in place, and these puts replace any entries it already
            // had under the same keys.
            params.put(ParamKeys.BUSINESS_ID, payParams.bid);
            params.put(ParamKeys.ORDER_ID, payParams.oid);
            params.put(ParamKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(ParamKeys.CARLEVEL, payParams.carLevel);
            // Prepay orders always report source as 1; for example, a source of 3 is sent as 1
            // when isPrepay is true.
            params.put(ParamKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventId, params);
    }
}
