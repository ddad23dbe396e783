/*
 * Reports analytics events through OmegaSDK: the general path adds the passenger and city ids from
 * the base parameters to each event, while the bind-error path maps a pay-way code to an event
 * name and sends only the error message.
 */
package com.didi.payment.sign.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void track(Context context, String eventName) {
        track(context, eventName, new HashMap<String, Object>());
    }

    /**
     * Writes into the caller's map, so it must be mutable and still holds both ids afterwards;
     * missing base entries are stored as null.
     */
    public static void track(Context context, String eventName, Map<String, Object> eventMap) {
        Map<String,Object> map = PayBaseParamUtil.getBaseParams(context);
        eventMap.put(TrackConstants.Keys.PASSENGER_ID, map.get("uid"));
        eventMap.put(TrackConstants.Keys.CITY_ID, map.get("city_id"));
        OmegaSDK.trackEvent(eventName, eventMap);
    }

    public static void trackBindError(int payWay, String msg) {
        String eventName = null;
        // 134 selects the Alipay event, and 133 and 194 both select the WeChat one; any other code
        // leaves eventName null, so nothing is sent.
        switch (payWay) {
            case 134:
                eventName = TrackConstants.EventNames.ALIPAY_BIND_ERROR;
                break;
            case 133:
                eventName = TrackConstants.EventNames.WECHAT_BIND_ERROR;
                break;
            case 194:
                eventName = TrackConstants.EventNames.WECHAT_BIND_ERROR;
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", msg);
            OmegaSDK.trackEvent(eventName, "", params);
        }
    }
}
